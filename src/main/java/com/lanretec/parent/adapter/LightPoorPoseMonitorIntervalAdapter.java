/*
 * Lists the monitor interval options, showing each option's tip and marking the selected one with
 * a selected title and a visible check icon. Callers store the choice through setSelected. convert
 * compares by reference, so only the same option instance shows as selected.
 */
package com.lanretec.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.light.LightPoorSitPoseSettingActivity;

import java.util.List;

public class LightPoorPoseMonitorIntervalAdapter extends BaseQuickAdapter<LightPoorSitPoseSettingActivity.IntervalOption, BaseViewHolder> {

    /**
     * Null until setSelected is called, and while null no row is marked.
     */
    LightPoorSitPoseSettingActivity.IntervalOption selected;
    public LightPoorPoseMonitorIntervalAdapter(int layoutResId, @Nullable List<LightPoorSitPoseSettingActivity.IntervalOption> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LightPoorSitPoseSettingActivity.IntervalOption option) {
        System.out.println("============="+option);
        TextView text = baseViewHolder.getView(R.id.tv_title);
        text.setText(option.getTip());
        boolean isSelected = selected == option;
        System.out.println("============"+isSelected);
        text.setSelected(isSelected);
        ImageView imageCheck = baseViewHolder.getView(R.id.icon_check);
        imageCheck.setVisibility(isSelected?View.VISIBLE:View.GONE);
        imageCheck.setSelected(isSelected);
    }

    /**
     * Only stores the option; rows show the change when they are rebound, for example after the
     * caller notifies the adapter.
     */
    public void setSelected(LightPoorSitPoseSettingActivity.IntervalOption option) {
        selected = option;
    }
}
