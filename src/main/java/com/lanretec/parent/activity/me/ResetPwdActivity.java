/*
 * Resets or changes a password using a verification code, in two modes picked by the "type" intent
 * extra. With resetType 0 the user types a phone, which is validated before a code is requested,
 * and a successful reset logs the user in and opens MainActivity. With 1 the phone field is locked
 * to the masked number of the logged-in user, and every request uses that user's raw phone.
 * Requesting a code shows loading, starts a 60-second countdown on the get-code button and calls
 * presenter.requestCode; the presenter answers through onCodeSent, onMessage or onResetSuccess.
 */
package com.lanretec.parent.activity.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.User;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.home.MainActivity;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ToastUtils;

import app.api.LoginApi;
import app.api.impl.PasswordResetApi;
import app.core.view.PasswordResetView;

public class ResetPwdActivity extends BaseActivity implements PasswordResetView {

    @BindView(R.id.text_reset_pwd_title)
    TextView mTextResetPwdTitle;
    @BindView(R.id.edit_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.text_btn_get_code)
    TextView mTextBtnGetCode;
    @BindView(R.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R.id.text_btn_ok)
    TextView mTextBtnOk;
    /**
     * Holds the prefilled number, or the masked session phone for type 1; it is used only to fill
     * the field.
     */
    String mobile;
    /**
     * Typed as LoginApi but built as PasswordResetApi; requestCode and resetPassword are the calls
     * made on it.
     */
    LoginApi presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initOthers() {
        Bundle bundle = getIntent().getExtras();
        // Extras are required in both modes; without them the screen closes before the presenter
        // is created.
        if (bundle == null) {
            ToastUtils.showToast(this, getString(R.string.parameter_error));
            finish();
            return;
        }
        setDarkStatusBar();
        mobile = bundle.getString("mobile");
        // Any value other than 1 gets the sign-in labels here, and any value other than 0 skips
        // phone validation and uses the session phone in onClicks.
        resetType = getIntent().getIntExtra("type", 0);
        // type 1: the logged-in user changes the password of the own number
        if (resetType == 1) {
            // Type 1 needs a logged-in user. The field shows the masked phone, while requests
            // send the raw phone from UserSession.
            mobile = CommonUtils.maskPhone(UserSession.getCurrentUser().getPhone());
            mTextResetPwdTitle.setVisibility(View.GONE);
            setTitleText(getString(R.string.reset_pwd_res));
            mTextBtnOk.setText(getString(R.string.change_complete));
            // Disabled because requests in this mode ignore the field and send the session phone.
            mEditPhoneNumber.setEnabled(false);
        } else {
            mTextBtnOk.setText(getString(R.string.sign_in));
        }
        presenter = new PasswordResetApi(this, this);
        if (!TextUtils.isEmpty(mobile))
            mEditPhoneNumber.setText(mobile);
    }

    @Override
    public void initData() {
        hideKeyboardOnTouch(R.id.layout_container);
        mEditPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mEditPhoneNumber.setTextSize(14);
                } else {
                    mEditPhoneNumber.setTextSize(18);
                }
            }
        });
        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mEditCode.setTextSize(14);
                } else {
                    mEditCode.setTextSize(18);
                }
            }
        });
        mEditPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mEditPwd.setTextSize(14);
                } else {
                    mEditPwd.setTextSize(18);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onMessage(String message) {
        dismissLoading();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onCodeSent() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.text_btn_ok, R.id.text_btn_get_code})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.text_btn_get_code:
                // Type 1 skips these checks because the phone comes from UserSession, not from the
                // field.
                if (resetType == 0) {
                    if (TextUtils.isEmpty(mEditPhoneNumber.getText().toString())) {
                        ToastUtils.showToast(this, getString(R.string.please_input_mobile));
                        return;
                    }
                    if (!CommonUtils.isMobile(mEditPhoneNumber.getText())) {
                        ToastUtils.showToast(this, getString(R.string.mobile_invalid));
                        return;
                    }
                }
                showLoading();
                // The countdown starts before any answer arrives, and onMessage does not stop it,
                // so the button stays disabled for the full 60 seconds even when the request
                // fails.
                startCountDown();
                presenter.requestCode(logTag, resetType == 0 ? mEditPhoneNumber.getText().toString() :
                        UserSession.getCurrentUser().getPhone());
                break;
            case R.id.text_btn_ok:
                // Only the code and the new password are checked here. In type 0 the phone field
                // is sent as typed with no second isMobile check, and the password is not trimmed.
                if (TextUtils.isEmpty(mEditCode.getText().toString())) {
                    ToastUtils.showToast(this, getString(R.string.please_input_code));
                    return;
                }
                if (TextUtils.isEmpty(mEditPwd.getText().toString())) {
                    ToastUtils.showToast(this, getString(R.string.input_new_pwd));
                    return;
                }
                showLoading();
                presenter.resetPassword(logTag, resetType == 0 ? mEditPhoneNumber.getText().toString() :
                                UserSession.getCurrentUser().getPhone(), mEditCode.getText().toString(),
                        mEditPwd.getText().toString());
                break;
        }
    }

    private CountDownTimer countDownTimer;
    /**
     * Set from the "type" extra in initOthers; stays 0 when the extra is absent.
     */
    int resetType = 0;

    private void startCountDown() {

        if (countDownTimer == null) {
            // Runs 60000 ms in total with a tick every 1000 ms. It is created on first use, and
            // later start() calls restart the same instance.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds by integer division: 59999 ms remaining shows as 59.
                    mTextBtnGetCode.setText(String.format(getString(R.string.new_code),
                            millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Re-enables the button that startCountDown disabled.
                    mTextBtnGetCode.setEnabled(true);
                    mTextBtnGetCode.setText(getString(R.string.get_code));
                }
            };
        }
        countDownTimer.start();
        // The disabled button cannot request again until onFinish, so this button never calls
        // start() on a running timer.
        mTextBtnGetCode.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResetSuccess(User user) {
        // Type 1 only shows a confirmation; other types store the returned user as logged in and
        // open MainActivity.
        if (resetType == 1) {
            ToastUtils.showToast(this, getString(R.string.change_pwd_success));
        } else {
            // login stays valid for 2160 days
            user.setLoginExpired(System.currentTimeMillis() + 186624000000l);
            user.setLoginType(3);
            UserSession.saveUserInfo(user, true);
            navigateTo(this, MainActivity.class);
        }
        // In both modes, closes this screen after the delay of 500 passed to runOnMainThread, not
        // at once.
        MyApplication.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500l);
    }
}
