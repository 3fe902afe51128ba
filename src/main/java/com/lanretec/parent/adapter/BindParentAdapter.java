/*
 * Binds each DeviceParent to a row with its name, phone and a fixed identity label that shows only
 * on the logged-in user's own row.
 */
package com.lanretec.parent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.DeviceParent;
import com.lanretec.parent.R;
import com.lanretec.parent.common.UserSession;

import java.util.List;

public class BindParentAdapter extends BaseQuickAdapter<DeviceParent, BaseViewHolder> {
    public BindParentAdapter(int layoutResId, List<DeviceParent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceParent item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_mineId, "我的身份");
        // The label is gone whenever the row's user id differs from the session user's id, so only
        // the current user's row keeps it.
        helper.setGone(R.id.tv_mineId, (item.getUserId() != UserSession.getCurrentUser().getId()));
    }
}
