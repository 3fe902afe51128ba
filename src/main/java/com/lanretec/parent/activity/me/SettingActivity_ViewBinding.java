/*
 * Wires SettingActivity's views by id. It stores the cache-size and version TextViews in the
 * activity's fields and routes clicks on nine buttons to onClicks, which tells them apart by view
 * id. Each button gets its own DebouncingOnClickListener. unbind clears the two fields and the
 * target.
 */
package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, final View source) {
        this.target = target;
        // Both lookups throw when the view is missing or of another type, and the quoted field
        // name appears in the error message.
        target.mTextCacheSize = Utils.findRequiredViewAsType(source, R.id.text_cache_size, "field 'mTextCacheSize'", TextView.class);
        target.mTextVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mTextVersion'", TextView.class);

        // The buttons are looked up only to attach listeners; no fields are kept for them.
        View view = Utils.findRequiredView(source, R.id.btn_reset_psd, "method 'onClicks'");
        // Debouncing drops a click that comes right after another, so a double tap runs onClicks
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_notity_setting, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_clear_cache, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_mes_center, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_down, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_version, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });


        view = Utils.findRequiredView(source, R.id.btn_about, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call returns at once, since target is already null.
        if (target == null) {
            return;
        }
        // Clears the view fields so the activity no longer holds these views after unbinding.
        target.mTextCacheSize = null;
        target.mTextVersion = null;
        target = null;
    }
}
