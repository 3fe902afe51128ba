package com.lanretec.parent.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.parent.R;

/**
 * Grid of poor sitting poses, one title per cell. It starts without data.
 */
public class LightPoorPoseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LightPoorPoseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String pose) {
        holder.setText(R.id.tv_title, pose);
    }
}
