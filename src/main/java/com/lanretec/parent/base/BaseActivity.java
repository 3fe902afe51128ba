/*
 * Gives every screen shared helpers on top of AppCompatActivity: a header, a loading dialog,
 * navigation and status-bar styling. The header fields are looked up by fixed ids and stay null
 * when a layout lacks those ids, which is why every header setter checks for null. One
 * LoadingDialog is created on the first show and reused after that. onResume and onPause flip
 * MyApplication.IS_RUN_FRONT. When switching screens, the leaving activity pauses before the next
 * one resumes, so the flag ends up true.
 */
package com.lanretec.parent.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;
import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.MyImageBtnView;
import com.lanretec.utils.ActivityStack;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.LoadingDialog;

/**
 * Base for all screens. onCreate sets the layout, registers the activity in ActivityStack and runs
 * the subclass hooks in a fixed order. onDestroy undoes the registration, cancels requests
 * tagged with logTag and closes the loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements
        MessageListener, View.OnClickListener {
    /**
     * Tag used to cancel requests in onDestroy. It is the simple class name, so every instance of
     * the same subclass shares it.
     */
    protected final String logTag = getClass().getSimpleName();
    private LoadingDialog loadingDialog;
    /**
     * Both stay 0 until initScreenMetrics runs. That happens after initListeners and initData in
     * onCreate, so those hooks cannot read real sizes.
     */
    protected int screenWidth = 0, screenHeight = 0;
    private MyImageBtnView backButton;
    private TextView titleView, rightTextView;
    private ImageView rightImageView;

    /**
     * Runs after setContentView, so every lookup gives null when getLayoutId returned 0 or the
     * layout has no header.
     */
    private void initViews() {
        findView(R.id.view_status_bar);
        backButton = findView(R.id.iv_header_back);
        titleView = findView(R.id.tv_header_title);
        rightTextView = findView(R.id.tv_header_right);
        rightImageView = findView(R.id.iv_header_right);
        findView(R.id.iv_header_end);
    }

    @SuppressLint("InlinedApi")
    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display including system bars, so the values can exceed
        // the window size.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Called from onStart on every start and replaces the listener each time. Taps go through
     * goBack, which subclasses can override.
     */
    private void bindBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initOthers();

    public abstract int getLayoutId();

    /**
     * Does nothing when the dialog was never created or is already hidden, so onDestroy can call
     * it without checks.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The listener returns false, so the touched view still gets its normal touch handling. The
     * keyboard is hidden only on ACTION_DOWN, and nothing is registered when the id isn't found.
     */
    protected void hideKeyboardOnTouch(int id) {
        if (findViewById(id) != null)
            findViewById(id).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        //点击隐藏键
                        CommonUtils.hideKeyboardFromActivity(BaseActivity.this);
                    }
                    return false;
                }
            });
    }

    public void finishAllActivities() {
        ActivityStack.getInstance().finishAll();
    }

    protected void goBack() {
        // 返回上一页面
        onBackPressed();
    }

    protected boolean hasBackButton() {
        return true;
    }

    protected void onReady() {
        // do nothing
    }

    protected void setRightImage(int res, View.OnClickListener listener) {
        if (rightImageView != null) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(res);
            rightImageView.setOnClickListener(listener);
        }
    }

    /**
     * color is a resource id resolved through ContextCompat, not a packed ARGB value.
     */
    protected void setRightTextColored(CharSequence sequence, @ColorRes int color, View
            .OnClickListener listener) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(sequence);
            rightTextView.setTextColor(ContextCompat.getColor(this, color));
            rightTextView.setOnClickListener(listener);
        }
    }

    protected void setRightText(CharSequence sequence, View.OnClickListener listener) {
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(sequence);
            rightTextView.setOnClickListener(listener);
        }
    }

    protected void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showLoading() {
        showLoadingWithText(getString(R.string.loading_text));
    }

    /**
     * Shows nothing while the activity is finishing or when no network connection is reported, so
     * callers can't assume the dialog is visible afterwards.
     */
    public void showLoadingWithText(String text) {
        if (isFinishing() || !CommonUtils.isNetworkConnected(this)) {
            return;
        }

        // The constructor text only counts the first time. Later calls reuse the dialog and change
        // the message through updateMessage.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, text);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // 这里是处理返回键的相关代码
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back while the dialog is up dismisses it, finishes the whole screen and
                        // consumes the key.
                        loadingDialog.dismiss();
                        finish();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        loadingDialog.show();
        loadingDialog.updateMessage(text);
    }

    public void navigateTo(Activity activity, Class<?> clazz) {
        Intent mIntent = new Intent(activity, clazz);
        startActivity(mIntent);
    }

    public void navigateToWithBundle(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent mIntent = new Intent(activity, clazz);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }


    /**
     * Unchecked cast: a mismatched view type fails with ClassCastException at the caller's
     * assignment, and a missing id returns null.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    protected void setDarkStatusBar() {
        applyStatusBarDarkFont(true);
    }

    /**
     * Where dark status-bar text is unsupported, darkFont is ignored and the two-argument call
     * with true and 0.2f is used instead.
     */
    protected void applyStatusBarDarkFont(boolean darkFont) {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(darkFont).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass returning 0 skips setContentView, which leaves every header field null after
        // initViews.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding happens before initViews and the subclass hooks, so bound fields are ready
        // inside them.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        ActivityStack.getInstance().add(this);
        initViews();
        initListeners();
        initData();
        initScreenMetrics();
        initOthers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityStack.getInstance().remove(this);
        ApiClient.cancelRequests(logTag);
        dismissLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.IS_RUN_FRONT = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.IS_RUN_FRONT = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached here rather than in onCreate. Overriding hasBackButton to
        // return false leaves the back button with no listener.
        if (hasBackButton() && backButton != null) {
            bindBackButton();
        }
    }

}
