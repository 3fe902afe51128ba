/*
 * Shows parent names as grid cells, highlights the cell whose name equals selectedName, and
 * enables only the cells whose user id is 0.
 */
package com.lanretec.parent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.DeviceParent;
import com.lanretec.parent.R;

import java.util.List;

public class ParentGridAdapter extends BaseQuickAdapter<DeviceParent, BaseViewHolder> {

    String selectedName;

    public ParentGridAdapter(int layoutResId, List<DeviceParent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceParent item) {
        TextView tv_content = helper.getView(R.id.tv_title);
        tv_content.setText(item.getName());
        // equals is called on the item's name, so a null selectedName leaves every cell
        // unselected.
        tv_content.setSelected(item.getName().equals(getSelectedName()));
        // Any nonzero user id disables the cell; for example, user id 5 gives a disabled cell and
        // user id 0 an enabled one.
        tv_content.setEnabled(item.getUserId() == 0);
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
