/*
 * Lets the user edit a name and returns it to the caller. When the intent carries a Device,
 * submitting calls updateNickname on UserProfileApi with that device's user id. The reply arrives
 * in onNameUpdated, which stores the name on that Device object and finishes. Without a Device,
 * submitting finishes at once. Either way the caller gets RESULT_OK with the edited text under
 * "name".
 */
package com.lanretec.parent.activity.light;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.Device;
import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.common.MyTextBtnView;
import com.lanretec.utils.ToastUtils;

import app.api.RelationApi;
import app.api.impl.UserProfileApi;
import app.core.view.UserProfileView;

public class UpdateNameActivity extends BaseActivity implements UserProfileView {

    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.id_text_btn_setting)
    MyTextBtnView mTextBtnSetting;

    /**
     * Non-null only when the intent carried one. presenter is built only in that case, so
     * submitName's device check also covers presenter.
     */
    Device device;
    RelationApi presenter;

    /**
     * Reads the field's text at finish time, so the caller gets the edited text and not the name
     * argument passed to onNameUpdated.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("name", mEditText.getText().toString());
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    private void submitName() {
        if (device != null)
            presenter.updateNickname(logTag, device.getUserId(), mEditText.getText().toString());
        else finishWithResult();
    }

    @OnClick({R.id.btn_delete, R.id.id_text_btn_setting})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_delete://清除
                mEditText.setText("");
                break;
            case R.id.id_text_btn_setting:
                submitName();
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done submits only a name that is not empty, as the enabled button does.
                if (actionId == EditorInfo.IME_ACTION_DONE && mEditText.length() > 0) {
                    submitName();
                    return true;
                }
                return false;
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the save button only while the field holds at least one character, e.g.
                // clearing with btn_delete disables it.
                mTextBtnSetting.setEnabled(mEditText.getText().length() > 0);
            }
        };
        mEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.update));

        String name = getIntent().getStringExtra("name");
        // A missing or empty extra leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(name)) mEditText.setText(name);

        // Assigns device and tests it in one step; the presenter exists only when a Device extra
        // is present.
        if ((device = (Device) getIntent().getSerializableExtra("device")) != null)
            presenter = new UserProfileApi(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.light_activity_update_name;
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onNameUpdated(String name, String msg) {
        ToastUtils.showToast(this, msg);
        device.setNickName(name);
        finishWithResult();
    }

    public void onFailed(int errorCode, String errorMsg) {

    }

    @Override
    public void onAvatarUpdated(String avatar) {

    }
}
