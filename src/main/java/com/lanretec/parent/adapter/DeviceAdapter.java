/*
 * Fills each device row from a Device item with its title, nickname, grade name and an optional
 * image, and keeps the import icon hidden.
 */
package com.lanretec.parent.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.bean.Device;
import com.lanretec.parent.R;
import com.lanretec.utils.ImageLoader;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {
    public DeviceAdapter(int layoutResId, List<Device> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {
        // Image loading is skipped for a null or empty image string, so img_icon keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(item.getImage()))
            ImageLoader.loadUrl(getContext(), item.getImage(), (ImageView) helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_username, item.getNickName());
        helper.setText(R.id.tv_grade, item.getGradeName());
        // Passing true hides the import icon on every row this adapter binds.
        helper.setGone(R.id.iv_import, true);
    }
}
