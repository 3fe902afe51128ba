package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

/**
 * Binds the version and agreement text views. All three image buttons call onClicks.
 */
public class AboutMeActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
        target.mTextVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'mTextVersion'", TextView.class);
        target.mTextBtnAgreement = Utils.findRequiredViewAsType(source, R.id.text_btn_agreement, "field 'mTextBtnAgreement'", TextView.class);
        // These ids must match the cases in AboutMeActivity.onClicks. An id found here but not
        // handled there does nothing on tap.
        View view = Utils.findRequiredView(source, R.id.img_btn_refuse, "method 'onClicks'");
        // Each listener is debounced, so a fast double tap opens the window once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_share, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_score, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
