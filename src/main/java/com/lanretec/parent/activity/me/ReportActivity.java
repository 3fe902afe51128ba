/*
 * Shows the help-and-feedback form; its only action is the submit button, which confirms and
 * closes the screen.
 */
package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.utils.ToastUtils;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.edit_content)
    EditText mEditContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.help_and_feedback));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bound to btn_submit only; any other id falls through the switch with no effect.
     */
    @OnClick({R.id.btn_submit})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The toast uses the application context, not this activity, so it can stay
                // visible after the finish() that follows.
                ToastUtils.showToast(MyApplication.getInstance(), getString(R.string.report_success));
                finish();
                break;
        }
    }
}
