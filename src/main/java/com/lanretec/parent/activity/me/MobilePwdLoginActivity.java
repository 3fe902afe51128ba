/*
 * Signs a parent in with a phone number and a password. initOthers reads the prefilled "mobile"
 * and the agreement state from the launching intent, and creates the PasswordLoginApi presenter
 * with this activity as its view. The OK button runs local checks in a fixed order and then calls
 * presenter.login. The presenter answers through onMessage, showAccountLocked or onLoginSuccess,
 * and each of these dismisses the loading dialog that the OK handler showed. On success the user
 * is stored in UserSession with a distant expiry, and MainActivity replaces this screen.
 */
package com.lanretec.parent.activity.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import app.api.PasswordApi;
import app.api.impl.PasswordLoginApi;
import app.core.view.PasswordLoginView;

public class MobilePwdLoginActivity extends BaseActivity implements PasswordLoginView {

    @BindView(R.id.edit_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R.id.img_btn_eye)
    ImageView mImageBtnEye;

    @BindView(R.id.image_agreement_check)
    ImageView mImageAgreementCheck;
    @BindView(R.id.text_agreement)
    TextView mTextAgreement;
    String mobile;
    PasswordApi presenter;
    /**
     * Starts false, so the password begins masked. It is flipped at the end of each eye tap, after
     * the transformation has been chosen from its old value.
     */
    boolean isVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_pwd_login;
    }

    @Override
    public void initOthers() {
        // Opening without extras is refused: the screen closes with a parameter error before the
        // presenter exists, so no login can be sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            ToastUtils.showToast(this, getString(R.string.parameter_error));
            finish();
            return;
        }
        setDarkStatusBar();
        mobile = bundle.getString("mobile");
        // Carries the agreement checkbox state over from the previous screen. When the extra is
        // absent the box starts unticked, and checkAgreement blocks the OK button.
        boolean isCheck = bundle.getBoolean("isCheck", false);
        // This activity is passed as both arguments; because it implements PasswordLoginView, the
        // presenter can reach onMessage, showAccountLocked and onLoginSuccess.
        presenter = new PasswordLoginApi(this, this);
        if (!TextUtils.isEmpty(mobile))
            mEditPhoneNumber.setText(mobile);
        mImageAgreementCheck.setSelected(isCheck);
        CommonUtils.setAgreementLinks(this, mTextAgreement);
    }

    @Override
    public void initData() {
        hideKeyboardOnTouch(R.id.layout_container);
        // The forgot-password link hands the typed phone, even if empty or invalid, to
        // ResetPwdActivity. No "type" extra is put, so that screen runs with resetType 0: it
        // validates the phone itself and logs the user in on success.
        setRightTextColored(getString(R.string.forget_password), R.color.main_text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFind", true);
                bundle.putString("mobile", mEditPhoneNumber.getText().toString());
                navigateToWithBundle(MobilePwdLoginActivity.this, ResetPwdActivity.class, bundle);
            }
        });

        mEditPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field uses size 14 so the hint looks smaller, and any typed text
                // switches it to 18; setTextSize(float) takes scaled pixels.
                if (s.length() == 0) {
                    mEditPhoneNumber.setTextSize(14);
                } else {
                    mEditPhoneNumber.setTextSize(18);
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
        // Every presenter reply other than success ends here, and success ends in onLoginSuccess;
        // both dismiss the loading dialog shown before presenter.login.
        dismissLoading();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoginSuccess(User user) {
        dismissLoading();
        // A null user only closes the loading dialog: nothing is saved and the screen stays open.
        if (user == null) {
            return;
        }
        // login stays valid for 2160 days
        user.setLoginExpired(System.currentTimeMillis() + 186624000000l);
        user.setLoginType(3);
        UserSession.saveUserInfo(user, true);
        navigateTo(this, MainActivity.class);
        finish();
    }

    @Override
    public void showAccountLocked() {
        // Goes through onMessage so the loading dialog is also dismissed.
        onMessage(getString(R.string.pwd_error_lock));
    }


    @OnClick({R.id.btn_close, R.id.btn_ok, R.id.img_btn_eye, R.id.text_agreement, R.id.layout_agreement_check})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.text_agreement:
            case R.id.layout_agreement_check:
                // The agreement text and its checkbox row both toggle the same selected state,
                // which checkAgreement reads when OK is tapped.
                mImageAgreementCheck.setSelected(!mImageAgreementCheck.isSelected());
                break;
            case R.id.img_btn_eye: {
                // Example: with isVisible false, a tap sets eye_pressed, switches to
                // HideReturnsTransformationMethod so the password shows as plain text, then sets
                // isVisible to true. The next tap reverses all three.
                if (isVisible) {
                    mImageBtnEye.setBackgroundResource(R.mipmap.eye_normal);
                } else {
                    mImageBtnEye.setBackgroundResource(R.mipmap.eye_pressed);
                }
                mEditPwd.setTransformationMethod(isVisible ? PasswordTransformationMethod
                        .getInstance() : HideReturnsTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back after the
                // last character.
                mEditPwd.setSelection(mEditPwd.getText().length());
                isVisible = !isVisible;
            }
            break;
            case R.id.btn_ok:
                // Checks run in this order and stop at the first failure with a toast: agreement,
                // non-empty phone, phone format, lock counter, non-empty password.
                if (!checkAgreement()) return;
                if (TextUtils.isEmpty(mEditPhoneNumber.getText().toString())) {
                    ToastUtils.showToast(this, getString(R.string.please_input_mobile));
                    return;
                }
                if (!CommonUtils.isMobile(mEditPhoneNumber.getText())) {
                    ToastUtils.showToast(this, getString(R.string.mobile_invalid));
                    return;
                }
                // too many wrong passwords: refuse further attempts
                if (MyApplication.LOGIN_PWD_ERROR_COUNT > 5) {
                    // Reached only when the counter is 6 or more; at exactly 5 the attempt is
                    // still sent.
                    ToastUtils.showToast(this, getString(R.string.pwd_error_lock));
                    return;
                }
                // trim only rejects input that is all blanks; the password sent below keeps any
                // spaces.
                if (TextUtils.isEmpty(mEditPwd.getText().toString().trim())) {
                    ToastUtils.showToast(this, getString(R.string.input_pwd));
                    return;
                }
                // Loading is shown only after every check has passed, so an early return never
                // leaves a dialog open.
                CommonUtils.hideKeyboardFromActivity(this);
                showLoading();
                presenter.login(logTag, mEditPhoneNumber.getText().toString(), mEditPwd.getText().toString());
                break;
        }
    }

    private boolean checkAgreement() {
        if (!mImageAgreementCheck.isSelected()) {
            CommonUtils.hideKeyboardFromActivity(this);
            ToastUtils.showToast(this, getString(R.string.please_agree_agreement));
            return false;
        }
        return true;
    }

    /**
     * Passes the phone field's text, unchecked, as "mobile" to MobileCodeLoginActivity; this
     * screen stays open behind it.
     */
    public void gotoCodeLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mEditPhoneNumber.getText().toString());
        navigateToWithBundle(this, MobileCodeLoginActivity.class, bundle);
    }
}
