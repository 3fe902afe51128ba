package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;

/**
 * Top-level eye-care settings. Three switches flip their selected state, and two rows open
 * sub-screens.
 */
public class LightSettingActivity extends BaseActivity {

    @BindView(2131231021)
    ImageView mIsLookReportBtn;

    @BindView(2131231020)
    ImageView mIsEnableUseScreenBtn;

    @BindView(2131231025)
    ImageView mIsOpenPortectEyeBtn;

    @Override
    public void initOthers() {
        applyStatusBarDarkFont(false);
        setTitleText(getString(R.string.app_name));
    }

    @OnClick
    public void onSwitchClick(View v) {
        switch (v.getId()) {
            case 2131231021: // 查看护眼报告
                // The view's selected state is the only record of each switch in this class.
                v.setSelected(!v.isSelected());
                break;
            case 2131231020: // 启用用屏检测
                v.setSelected(!v.isSelected());
                break;
            case 2131231025: // 启用护眼模式
                v.setSelected(!v.isSelected());
                break;
            // These rows navigate instead of toggling, so they have no field binding.
            case 2131231653:
                navigateTo(this, LightPoorSitPoseSettingActivity.class);
                break;
            case 2131231648:
                navigateTo(this, LightForbidLookAnswerActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427390;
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
