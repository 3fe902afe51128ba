/*
 * Binds LightSettingActivity's layout in the constructor: three ImageView toggle buttons are
 * stored in fields and made clickable, and four more rows get only a click listener. All seven
 * listeners forward to target.onSwitchClick, which tells views apart by ID. Each lookup is
 * required, so the layout must contain all seven IDs or construction fails.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class LightSettingActivity_ViewBinding implements Unbinder {

    @UiThread
    public LightSettingActivity_ViewBinding(final LightSettingActivity target, View source) {
        View tmp;
        // One findRequiredView result in tmp serves both the field and the listener, so each
        // button is looked up once; tmp is then reused for the next button.
        tmp = Utils.findRequiredView(source, R.id.image_btn_is_look_report, "field 'mIsLookReportBtn' and method 'onSwitchClick'");
        // castView throws if the found view is not an ImageView, naming the field in the message.
        target.mIsLookReportBtn = Utils.castView(tmp, R.id.image_btn_is_look_report, "field 'mIsLookReportBtn'", ImageView.class);
        // The debouncing listener drops taps that arrive before the previous one was handled, so a
        // fast double tap flips the toggle only once.
        tmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        tmp = Utils.findRequiredView(source, R.id.image_btn_is_enable_use_screen, "field 'mIsEnableUseScreenBtn' and method 'onSwitchClick'");
        target.mIsEnableUseScreenBtn = Utils.castView(tmp, R.id.image_btn_is_enable_use_screen, "field 'mIsEnableUseScreenBtn'", ImageView.class);
        tmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        tmp = Utils.findRequiredView(source, R.id.image_btn_isopen_protect_eye, "field 'mIsOpenPortectEyeBtn' and method 'onSwitchClick'");
        target.mIsOpenPortectEyeBtn = Utils.castView(tmp, R.id.image_btn_isopen_protect_eye, "field 'mIsOpenPortectEyeBtn'", ImageView.class);
        tmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        // The rows from here on are not stored in any field; only their listener refers to target.
        Utils.findRequiredView(source, R.id.view_bind_manage, "method 'onSwitchClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.view_pose_check, "method 'onSwitchClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.view_enable_look_answer, "method 'onSwitchClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.view_video_call, "method 'onSwitchClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchClick(v);
            }
        });
    }

    /**
     * Empty: the fields and listeners set above are left as they are.
     */
    @Override
    public void unbind() {
    }
}
