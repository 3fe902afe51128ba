/*
 * Binds the views of LightInfoActivity's layout by ID into the activity's fields and sets up click
 * handling, all inside the constructor. Five views are looked up with a type check and stored as
 * ImageView or TextView. Three layout rows are stored as plain View fields and also get a click
 * listener, and seven more views get only a listener. Every listener forwards the clicked view to
 * target.onClicks, which has to tell them apart by ID. Each lookup is required, so source must
 * already hold the inflated layout with every listed ID.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class LightInfoActivity_ViewBinding implements Unbinder {

    @UiThread
    public LightInfoActivity_ViewBinding(final LightInfoActivity target, View source) {
        // findRequiredViewAsType throws if the ID is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mImageHead = Utils.findRequiredViewAsType(source, R.id.frag_me_user_head, "field 'mImageHead'", ImageView.class);
        target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.frag_me_text_user_name, "field 'mTextUserName'", TextView.class);
        target.mTextSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'mTextSex'", TextView.class);
        target.mTextGradeName = Utils.findRequiredViewAsType(source, R.id.text_grade_name, "field 'mTextGradeName'", TextView.class);
        target.mTextRelation = Utils.findRequiredViewAsType(source, R.id.text_relation, "field 'mTextRelation'", TextView.class);
        // From here the three rows are both kept in fields and made clickable; the description
        // names both the field and the method for the error raised when the ID is missing.
        target.mLayoutBtnEye = Utils.findRequiredView(source, R.id.rl_btn_eye, "field 'mLayoutBtnEye' and method 'onClicks'");
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so rapid taps reach onClicks once.
        target.mLayoutBtnEye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.mLayoutBtnScreen = Utils.findRequiredView(source, R.id.rl_btn_screen, "field 'mLayoutBtnScreen' and method 'onClicks'");
        target.mLayoutBtnScreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.mLayoutBtnLight = Utils.findRequiredView(source, R.id.rl_btn_light, "field 'mLayoutBtnLight' and method 'onClicks'");
        target.mLayoutBtnLight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // These seven views are never stored in fields; only their listener keeps a link to
        // target, so onClicks is the only place their clicks are seen.
        Utils.findRequiredView(source, R.id.rl_btn_child_info, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.ll_btn_video_call, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.text_btn_home_work, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.text_btn_wrong_question, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.text_btn_math, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.text_btn_study_report, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        Utils.findRequiredView(source, R.id.rl_btn_tool_setting, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    /**
     * Empty: the fields set above keep their views and the listeners stay attached when this is
     * called.
     */
    @Override
    public void unbind() {
    }
}
