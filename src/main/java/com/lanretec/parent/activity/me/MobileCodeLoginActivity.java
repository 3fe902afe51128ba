/*
 * Drives the SMS code login screen for the number passed in under "mobile". On start, initOthers
 * creates the CodeLoginApi presenter and calls getCode, which shows loading, starts a 60-second
 * resend countdown and requests a code. Characters typed into mEditText are mirrored into four
 * display boxes by updateCodeBoxes, and the fourth one triggers presenter.login. The presenter
 * reports back through the CodeLoginView callbacks: onCodeSent, onLoginSuccess, which saves the
 * user and opens MainActivity, or onMessage, which shows the error and clears the boxes.
 */
package com.lanretec.parent.activity.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ToastUtils;

import app.api.MessageApi;
import app.api.impl.CodeLoginApi;
import app.core.view.CodeLoginView;

public class MobileCodeLoginActivity extends BaseActivity implements CodeLoginView {

    @BindView(R.id.text_send_note)
    TextView mTextSendNote;
    @BindView(R.id.edit_code_one)
    TextView mEditCodeOne;
    @BindView(R.id.edit_code_two)
    TextView mEditCodeTwo;
    @BindView(R.id.edit_code_three)
    TextView mEditCodeThree;
    @BindView(R.id.edit_code_four)
    TextView mEditCodeFour;
    @BindView(R.id.text_btn_get_verification_code)
    TextView mTextBtnGetCode;
    @BindView(R.id.line_code_one)
    View mLineCodeOne;
    @BindView(R.id.line_code_two)
    View mLineCodeTwo;
    @BindView(R.id.line_code_three)
    View mLineCodeThree;
    @BindView(R.id.line_code_four)
    View mLineCodeFour;
    @BindView(R.id.edit_text)
    EditText mEditText;
    /**
     * Created in initOthers; it stays null if the screen finishes early because extras are
     * missing.
     */
    MessageApi presenter;
    String mobile;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_code_login;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Clearing mEditText last fires its watcher with an empty string, which clears box one once
     * more and submits nothing.
     */
    private void clearCodeInputs(){
        mEditCodeOne.setText("");
        mEditCodeTwo.setText("");
        mEditCodeThree.setText("");
        mEditCodeFour.setText("");
        mLineCodeOne.setSelected(false);
        mLineCodeTwo.setSelected(false);
        mLineCodeThree.setSelected(false);
        mLineCodeFour.setSelected(false);
        mEditText.setText("");
    }

    private void startCountDown(){
        // The timer is built once and restarted on later requests; the button stays disabled until
        // onFinish, so a click cannot restart it mid-count.
        if(countDownTimer == null){
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole-second division means 59,999 ms left shows as 59.
                    mTextBtnGetCode.setText(String.format(getString(R.string.register_second_count), millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mTextBtnGetCode.setEnabled(true);
                    mTextBtnGetCode.setText(getString(R.string.register_get_captcha));
                }
            };
        }
        countDownTimer.start();
        mTextBtnGetCode.setEnabled(false);
    }

    /**
     * Each box up to the current length is filled, and the one after it is cleared, so a pasted
     * code fills every box. For example, deleting from 3 to 2 digits refills box two and blanks
     * box three.
     */
    private void updateCodeBoxes(String verifyCode){
            if (verifyCode.length() == 0) {
                mEditCodeOne.setText("");
                mLineCodeOne.setSelected(false);
            }
            if (verifyCode.length() >= 1) {
                mEditCodeOne.setText(verifyCode.charAt(0) + "");
                mLineCodeOne.setSelected(true);
                mEditCodeTwo.setText("");
                mLineCodeTwo.setSelected(false);
            }
            if (verifyCode.length() >= 2) {
                mEditCodeTwo.setText(verifyCode.charAt(1) + "");
                mLineCodeTwo.setSelected(true);
                mEditCodeThree.setText("");
                mLineCodeThree.setSelected(false);
            }
            if (verifyCode.length() >= 3) {
                mEditCodeThree.setText(verifyCode.charAt(2) + "");
                mLineCodeThree.setSelected(true);
                mEditCodeFour.setText("");
                mLineCodeFour.setSelected(false);
            }

            if (verifyCode.length() == 4) {
                mEditCodeFour.setText(verifyCode.charAt(3) + "");
                mLineCodeFour.setSelected(true);
                showLoading();
                // The code is submitted at 4 characters, the most the field takes.
                presenter.login(logTag, mobile, verifyCode);
            }
    }

    @Override
    public void initData() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCodeBoxes(s.toString());
            }
        });
    }

    @Override
    public void initOthers() {
        // Without extras there is no number to send a code to, so the screen toasts and closes
        // before the presenter is created.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            ToastUtils.showToast(this, getString(R.string.system_params_lost));
            finish();
            return;
        }
        setDarkStatusBar();
        mobile = bundle.getString("mobile");
        presenter = new CodeLoginApi(this, this);
        mTextSendNote.setText(String.format(getString(R.string.login_get_captcha_note), CommonUtils.maskPhone(mobile)));
        // The first code is requested as soon as the screen opens, with no tap needed.
        getCode();
    }

    @Override
    public void onMessage(String message) {
        dismissLoading();
        ToastUtils.showToast(this, message);
        // After any error the boxes are emptied, so the code must be typed again from the first
        // digit.
        clearCodeInputs();
    }


    @Override
    public void onCodeSent() {
        dismissLoading();
    }

    @Override
    public void onLoginSuccess(User user) {
        dismissLoading();
        // A null user leaves the screen open with loading hidden.
        if(user == null){
            return;
        }
        // 1000 * 24 * 3600 is 86,400,000 ms, one day, which fits in an int before the long 2160L
        // multiplies it to 186,624,000,000 ms, so the login expires 2160 days from now.
        user.setLoginExpired(System.currentTimeMillis() + 1000 * 24 * 3600 * 2160L);
        user.setLoginType(3);
        // Saves the user with login type 3, then opens MainActivity and finishes, so back does not
        // return to this screen.
        UserSession.saveUserInfo(user, true);
        navigateTo(this, MainActivity.class);
        finish();
    }

    @OnClick
    void getCode(){
        // The loading indicator is hidden again by onCodeSent or onMessage.
        showLoading();
        startCountDown();
        presenter.requestCode(logTag, getString(R.string.login_read_message_service), mobile);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's ticks from updating the views of a destroyed activity.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
