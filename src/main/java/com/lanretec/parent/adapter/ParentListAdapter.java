/*
 * Lists parent names, giving a check icon to entries with user id 0 and a tip label to all others.
 * The check is selected on the entry whose name equals selectedName.
 */
package com.lanretec.parent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.DeviceParent;
import com.lanretec.parent.R;

import java.util.List;

public class ParentListAdapter extends BaseQuickAdapter<DeviceParent, BaseViewHolder> {

    String selectedName;

    public ParentListAdapter(int layoutResId, List<DeviceParent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceParent item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.getView(R.id.icon_check).setSelected(item.getName().equals(getSelectedName()));
        // The check icon and the tip exclude each other: user id 0 shows only the check, and any
        // other id, say 7, shows only the tip.
        helper.setGone(R.id.icon_check, item.getUserId()!=0);
        helper.setGone(R.id.tv_tip, item.getUserId()==0);
        // Every row gets the same fixed tip text, but only rows with a nonzero user id show it.
        helper.setText(R.id.tv_tip, "已绑定");
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
