/*
 * Settings screen with three on/off image buttons and rows that lead to other setting screens.
 * onSwitchClick receives every click wired by the binding class: the three buttons just flip their
 * selected state, the pose-check row opens LightPoorSitPoseSettingActivity and the answer row
 * opens LightForbidLookAnswerActivity.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;

public class LightSettingActivity extends BaseActivity {

    @BindView(R.id.image_btn_is_look_report)
    ImageView mIsLookReportBtn;

    @BindView(R.id.image_btn_is_enable_use_screen)
    ImageView mIsEnableUseScreenBtn;

    @BindView(R.id.image_btn_isopen_protect_eye)
    ImageView mIsOpenPortectEyeBtn;

    @Override
    public void initOthers() {
        // This screen calls applyStatusBarDarkFont(false), while the other screens in this package
        // call setDarkStatusBar.
        applyStatusBarDarkFont(false);
        setTitleText(getString(R.string.app_name));
    }

    @OnClick
    public void onSwitchClick(View v) {
        // The binding class also routes view_bind_manage and view_video_call here; having no case,
        // their clicks do nothing.
        switch (v.getId()) {
            case R.id.image_btn_is_look_report: // 查看护眼报告
                v.setSelected(!v.isSelected());
                break;
            case R.id.image_btn_is_enable_use_screen: // 启用用屏检测
                v.setSelected(!v.isSelected());
                break;
            case R.id.image_btn_isopen_protect_eye: // 启用护眼模式
                v.setSelected(!v.isSelected());
                break;
            case R.id.view_pose_check:
                navigateTo(this, LightPoorSitPoseSettingActivity.class);
                break;
            case R.id.view_enable_look_answer:
                navigateTo(this, LightForbidLookAnswerActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_light_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onClick(View v) {

    }
}
