package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds LightInfoActivity's views and click handlers from the given root view. Every id must exist
 * in the layout, because findRequiredView throws rather than returning null.
 */
public class LightInfoActivity_ViewBinding implements Unbinder {

    @UiThread
    public LightInfoActivity_ViewBinding(final LightInfoActivity target, View source) {
        target.mImageHead = Utils.findRequiredViewAsType(source, 2131230980, "field 'mImageHead'", ImageView.class);
        target.mTextUserName = Utils.findRequiredViewAsType(source, 2131230979, "field 'mTextUserName'", TextView.class);
        target.mTextSex = Utils.findRequiredViewAsType(source, 2131231545, "field 'mTextSex'", TextView.class);
        target.mTextGradeName = Utils.findRequiredViewAsType(source, 2131231517, "field 'mTextGradeName'", TextView.class);
        target.mTextRelation = Utils.findRequiredViewAsType(source, 2131231541, "field 'mTextRelation'", TextView.class);
        // These three buttons are kept as fields and also send clicks to onClicks. The ids bound
        // further down only get a click listener and are not stored.
        target.mLayoutBtnEye = Utils.findRequiredView(source, 2131231322, "field 'mLayoutBtnEye' and method 'onClicks'");
        // ButterKnife's debouncing listener ignores a second click in the same frame, across all
        // such listeners, so a double tap does not call onClicks twice.
        target.mLayoutBtnEye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.mLayoutBtnScreen = Utils.findRequiredView(source, 2131231335, "field 'mLayoutBtnScreen' and method 'onClicks'");
        target.mLayoutBtnScreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.mLayoutBtnLight = Utils.findRequiredView(source, 2131231328, "field 'mLayoutBtnLight' and method 'onClicks'");
        target.mLayoutBtnLight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // Every click target shares the one handler. onClicks must tell them apart with v.getId(),
        // so an id changed here has to change there as well.
        Utils.findRequiredView(source, 2131231317, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, 2131231138, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, 2131231484, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, 2131231507, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, 2131231487, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, 2131231499, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, 2131231340, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
