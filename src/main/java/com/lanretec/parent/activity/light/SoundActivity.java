/*
 * Shows one switch for sound. initData shows the stored preference as the switch's selected state.
 * Each tap flips that state, writes it back to the preference and shows a toast naming the new
 * setting, so the switch and the stored value match after every tap.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.PrefsUtils;
import com.lanretec.utils.ToastUtils;

/**
 * The practice pages' sound switch (opened from TextBookQuestionActivity's JS bridge). SoundPlayer
 * plays only while CommonUtils.isSoundOn() reads it as on; selected means on.
 */
public class SoundActivity extends BaseActivity {

    @BindView(R.id.act_sound_layout_btn_switch)
    ImageView mBtnSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound;
    }

    @Override
    public void initData() {
        // isSoundOn falls back to true, so the switch starts selected when nothing is stored yet.
        mBtnSwitch.setSelected(CommonUtils.isSoundOn());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.sound_setting_title));
    }

    @OnClick({R.id.act_sound_layout_btn_switch})
    void onClicks(View view) {
        if (view.getId() == R.id.act_sound_layout_btn_switch) {
            // The new value comes from the view, not the preference: a selected (on) switch gives
            // false.
            boolean soundOn = !mBtnSwitch.isSelected();
            mBtnSwitch.setSelected(soundOn);
            // Saved under the key isSoundOn reads, so the choice lasts beyond this screen.
            PrefsUtils.putPref(MyApplication.getInstance(), CommonUtils.PREF_SOUND_ON, soundOn);
            ToastUtils.showToast(this, getString(soundOn ? R.string.sound_setting_on : R.string.sound_setting_off));
        }
    }

    /**
     * Left empty; taps on the switch reach onClicks through the binding instead.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
