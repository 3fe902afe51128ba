/*
 * Runs the phone number login screen. The user ticks the agreement and types a number, then either
 * requests an SMS code or switches to password login; both open the next screen with the number in
 * a Bundle under "mobile". The agreement tick is held only as the selected state of
 * mImageAgreementCheck. initOthers registers LoginFinishReceiver, which closes this screen on an
 * action_login_finish broadcast, and onDestroy unregisters it.
 */
package com.lanretec.parent.activity.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ToastUtils;

/**
 * 使用手机号登录
 */
public class LoginActivity extends BaseActivity{

    @BindView(R.id.edit_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.img_check)
    ImageView mImageAgreementCheck;
    @BindView(R.id.text_agreement)
    TextView mTextAgreement;
    private LoginFinishReceiver loginFinishReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Returns the tick state; when it is unticked, this also hides the keyboard and shows the
     * rejection toast, so callers only need to return.
     */
    private boolean checkAgreement(){
        boolean isSelected = mImageAgreementCheck.isSelected();
        if (!isSelected){
            CommonUtils.hideKeyboardFromActivity(this);
            ToastUtils.showToast(this, getString(R.string.login_service_agreement_reject_remark));
        }
        return isSelected;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        hideKeyboardOnTouch(R.id.layout_containter);
        mEditPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is drawn at size 14 and any typed character switches it to 18;
                // setTextSize with no unit takes scaled pixels.
                if (s.length() == 0) {
                    mEditPhoneNumber.setTextSize(14);
                } else {
                    mEditPhoneNumber.setTextSize(18);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        setDarkStatusBar();

        loginFinishReceiver = new LoginFinishReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_login_finish");
        CommonUtils.registerAppReceiver(this, loginFinishReceiver, intentFilter);

        CommonUtils.setAgreementLinks(this, mTextAgreement);
    }

    @Override
    public void onMessage(String message) {
        // Hides any loading indicator before showing the message.
        dismissLoading();
        ToastUtils.showToast(this, message);
    }

    @OnClick
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.layout_agreement_container:
            case R.id.text_agreement:
                // 打勾
                mImageAgreementCheck.setSelected(!mImageAgreementCheck.isSelected());
                break;
            case R.id.text_btn_get_verification_code:
                // 获取短信验证码
                if(!checkAgreement()){
                    return;
                }
                if (TextUtils.isEmpty(mEditPhoneNumber.getText().toString())) {
                    ToastUtils.showToast(this, getString(R.string.login_please_input_phone));
                    return;
                }
                if (!CommonUtils.isMobile(mEditPhoneNumber.getText())) {
                    ToastUtils.showToast(this, getString(R.string.login_phone_invalid));
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("mobile", mEditPhoneNumber.getText().toString());
                navigateToWithBundle(this, MobileCodeLoginActivity.class, bundle1);
                break;
            case R.id.text_btn_pwd_login:
                // 密码登录
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mEditPhoneNumber.getText().toString());
                bundle.putBoolean("isCheck", mImageAgreementCheck.isSelected());
                navigateToWithBundle(this, MobilePwdLoginActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initOthers has created the receiver.
        if(loginFinishReceiver != null){
            unregisterReceiver(loginFinishReceiver);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Registered in initOthers for the single action added there; a matching broadcast finishes
     * this activity.
     */
    private class LoginFinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("action_login_finish")){
                finish();
            }
        }
    }
}
