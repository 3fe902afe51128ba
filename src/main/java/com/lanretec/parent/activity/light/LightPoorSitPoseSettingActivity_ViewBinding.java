/*
 * Wires LightPoorSitPoseSettingActivity to its layout: it stores the interval TextView in
 * mIntervalTextView and attaches a debouncing click listener to five views, each forwarding the
 * clicked view to target.onClicks. The five IDs here are the same five cases that onClicks
 * switches on, so a new clickable view needs a listener here and a case there.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class LightPoorSitPoseSettingActivity_ViewBinding implements Unbinder {

    @UiThread
    public LightPoorSitPoseSettingActivity_ViewBinding(final LightPoorSitPoseSettingActivity target, View source) {
        // Throws if the ID is missing or the view is not a TextView; updateIntervalText relies on
        // this field being set.
        target.mIntervalTextView = Utils.findRequiredViewAsType(source, R.id.text_poor_sit_pose_monitor_interval, "field 'mIntervalTextView'", TextView.class);
        Utils.findRequiredView(source, R.id.image_btn_is_manual_open, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.image_btn_is_study_process_open, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.image_btn_is_sit_pose_notify, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.view_lookup_poor_pose, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.view_monitor_interval, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    /**
     * Empty, so the field and listeners set in the constructor stay in place.
     */
    @Override
    public void unbind() {
    }
}
