/*
 * Shows a single image switch whose selected state flips on each tap. The binding also routes taps
 * on text_right and button_right to onBtnClick, but only button_switch1 has a case, so those taps
 * do nothing. Nothing here saves or sends the switch state.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;

public class LightForbidLookAnswerActivity extends BaseActivity {

    @BindView(R.id.button_switch1)
    ImageView enableLookAnswerImgView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forbidden_lookanswer;
    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.hint_name6));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @OnClick
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.button_switch1:
                v.setSelected(!v.isSelected());
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessage(String message) {

    }
}
