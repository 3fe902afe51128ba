/*
 * Runs the launch screen: it checks whether the user has accepted the privacy terms, optionally
 * tries a one-tap phone login, and then opens either the main screen or the login screen.
 * initOthers reads the saved login expiry and the consent flag. If consent is missing, a
 * two-button dialog is shown first; accepting it saves the flag and starts startLoginFlow. The
 * one-tap path shows a customised auth page and hands its result to InviteLoginApi, whose
 * onLoginSuccess callback stores the user and sets loggedIn. Every route ends in gotoNextPage, and
 * gotoNextPage picks its target from loggedIn only when its delayed runnable runs.
 */
package com.lanretec.parent.activity.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.gyf.immersionbar.NotchUtils;
import com.lanretec.parent.R;
import com.lanretec.bean.Plugin;
import com.lanretec.bean.User;
import com.lanretec.parent.activity.me.LoginActivity;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.SdkInitializer;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.PrefsUtils;
import com.lanretec.utils.ToastUtils;

import app.core.view.InviteLoginView;

import app.api.TimeApi;
import app.api.impl.InviteLoginApi;

import org.json.JSONObject;

/**
 * As an InviteLoginView, the activity receives the onMessage and onLoginSuccess callbacks from the
 * InviteLoginApi it creates in initOthers.
 */
public class LoadingActivity extends BaseActivity implements InviteLoginView {
    private LoginFinishReceiver loginFinishReceiver;
    /**
     * Holds an InviteLoginApi built in initOthers, before either branch there can reach
     * startLoginFlow and call login.
     */
    private TimeApi loginPresenter;
    private AlertDialog privacyDialog;
    /**
     * Once set to true, this flag stays set; showPrivacyDialog never resets it, so a reused dialog
     * goes straight to the exit step.
     */
    private boolean declineClicked = false;
    /**
     * This flag is true when the stored login expiry is later than the current time. Both
     * startLoginFlow and the delayed navigation read it.
     */
    boolean loggedIn;

    //已登录直接跳转,否则尝试一键登录
    private void startLoginFlow() {
        // A valid session skips the one-tap login entirely. The check uses the value computed in
        // initOthers, so initOthers must run before this method.
        if (loggedIn) {
            gotoNextPage();
        } else if (JVerificationInterface.checkVerifyEnable(this)) {
            // Pre-login is called with 5000 and a listener. Only the listener's code decides
            // whether the one-tap auth page is opened.
            JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {

            @Override
            public void onResult(int code, String content, JSONObject jsonObject) {
                // Only code 7000 goes on to the auth page. The custom UI is applied first so that
                // the page opened by loginAuth uses it.
                if (code == 7000) {
                    applyCustomAuthUi();

                    JVerificationInterface.loginAuth(LoadingActivity.this, false,
                            new VerifyListener() {
                        // The auth result callback. Code 6000 sends the returned content to the
                        // server login, and code 6001 falls back to delayed navigation.
                        @Override
                        public void onResult(int code, String content, String opr, JSONObject context) {
                            // The content string is handed to login together with this
                            // class's simple name. Codes other than 6000 and 6001 are ignored
                            // here.
                            if (code == 6000) {
                                loginPresenter.login(LoadingActivity.this.getClass().getSimpleName(), content, 0);
                            } else if (code == 6001) {
                                // On this path loggedIn is still false unless onLoginSuccess has
                                // run, so this normally leads to LoginActivity.
                                gotoNextPage();
                            }
                        }
                    }, new AuthPageEventListener() {
                        @Override
                        public void onEvent(int code, String message) {
                            // Auth page event code 1 closes this activity as well as the page.
                            if (code == 1) {
                                finish();
                            }
                        }
                    });
                } else {
                    // Any other pre-login code falls back to the delayed navigation without
                    // showing the auth page.
                    gotoNextPage();
                }
        }
    });
        } else
            {
                // The device reports one-tap verification as unavailable, so navigation goes ahead
                // directly.
                gotoNextPage();
            }
        }

    /**
     * Builds the auth page look. A cancel text sits top-left and finishes the activity when
     * tapped, an inflated row sits 75 dp down, and a right-aligned text sits 140 dp down with a 30
     * dp right margin. The privacy links use the same string resources as the consent dialog.
     */
    private JVerifyUIConfig buildAuthUiConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        TextView view = new TextView(this);
        view.setText(getString(R.string.cancel));
        view.setTextSize(24);
        view.setTextColor(ContextCompat.getColor(this, R.color.login_get_verify_btn));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // sideMargin gives 30 dp left and right margins for the cancel text, and it is reused as
        // the right margin of customView.
        int sideMargin = CommonUtils.dpToPx(this, 30);
        // The cancel text's top margin is 43 dp. topMargin is later reused for customView with a
        // different value.
        int topMargin = CommonUtils.dpToPx(this, 43);
        layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
        view.setLayoutParams(layoutParams);

        View customView = LayoutInflater.from(this).inflate(R.layout.item_my_mine, null);
        RelativeLayout.LayoutParams customLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        customLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Reassigned to 75 dp, so customView sits 32 dp lower than the cancel text, which uses 43
        // dp.
        topMargin = CommonUtils.dpToPx(this, 75);
        customLayoutParams.setMargins(0, topMargin, sideMargin, 0);
        customView.setLayoutParams(customLayoutParams);

        TextView wellTv = new TextView(this);
        wellTv.setText(getString(R.string.otherwise_confirm));
        wellTv.setTextSize(14);
        wellTv.setTextColor(ContextCompat.getColor(this, R.color.login_get_verify_btn));
        RelativeLayout.LayoutParams wellLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        wellLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        wellLayoutParams.setMargins(0,CommonUtils.dpToPx(this, 140), CommonUtils.dpToPx(this, 30), 0);
        wellTv.setLayoutParams(wellLayoutParams);

        ImageView backBt = new ImageView(this);
        backBt.setBackgroundResource(R.drawable.ic_logo_xhz);
        LinearLayout.LayoutParams backLayoutParams = new LinearLayout.LayoutParams(CommonUtils.dpToPx(this, 25),CommonUtils.dpToPx(this, 25));
        // These margins are raw pixels, not dp, unlike the other margins here that go through
        // dpToPx.
        backLayoutParams.setMargins(16,40,0,0);
        backBt.setLayoutParams(backLayoutParams);

        // A centred short toast with the verification-failed text, passed to enableHintToast
        // below.
        Toast toast = Toast.makeText(this, getString(R.string.obtain_verification_code_failed), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        builder.setStatusBarColorWithNav(true)
            .setNavText("")
            .setNavColor(ContextCompat.getColor(this, R.color.title_bg))
            .setNavReturnBtnHidden(true)
            .setLogoHidden(true)
            .setNumberColor(ContextCompat.getColor(this, R.color.white))
            .setLogBtnText(getString(R.string.quick_login))
            .setLogBtnWidth(340)
            .setLogBtnHeight(42)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath("btn_quick_log_bg")
            .setLogBtnOffsetY(186)
            .setNumFieldOffsetX(30)
            .setNumFieldOffsetY(130)
            .setNumberSize(26)
            .setNumberColor(0xff333333)
            .setNumberTextBold(true)
            .setSloganHidden(true)
            .setSloganOffsetY(220)
            .setSloganTextColor(ContextCompat.getColor(this, R.color.white))
            .setCheckedImgPath("agreement_check_selected")
            .setUncheckedImgPath("agreement_check_normal")
            .setPrivacyText(getString(R.string.agree),getString(R.string.login_registration_agreement))
            .setAppPrivacyOne(getString(R.string.the_privacy_policy), getString(R.string.privacy_policy_url))
            .setAppPrivacyTwo(getString(R.string.private_information_sharing_list), getString(R.string.private_information_sharing_list_url))
            .setPrivacyTextSize(13)
            .setAppPrivacyColor(0xff333333,0xff833e3e)
            .setPrivacyCheckboxSize(30)
            .setPrivacyCheckboxHidden(false)
            .setPrivacyWithBookTitleMark(true)
            .setPrivacyState(false)

            .setNavTransparent(false)
            .setPrivacyMarginL(15)
                .setPrivacyMarginT(249)
                .setPrivacyTextWidth(300)
            .setPrivacyTextCenterGravity(false)
            .setPrivacyNavColor(ContextCompat.getColor(this, R.color.white))
            .setPrivacyNavTitleTextColor(ContextCompat.getColor(this, R.color.login_get_verify_btn))
                .setPrivacyNavTitleTextSize(18)
                .setPrivacyNavTitleTextBold(true)
            .setPrivacyStatusBarColorWithNav(true)
            .setPrivacyStatusBarDarkMode(true)
            .setPrivacyNavReturnBtn(backBt)

                .enableHintToast(true, toast)
                .addCustomView(view, false, new JVerifyUIClickCallback() {
            // Tapping the cancel text closes the whole activity, not just the auth page.
            @Override
            public void onClicked(Context context, View view) {
                finish();
            }
            })
                .addCustomView(customView, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {

                    }
                })
                .addCustomView(wellTv, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
            });

        // A new config object is built on each call, so every auth attempt gets freshly created
        // views.
        return builder.build();
    }

    /**
     * Called only after the user accepts the privacy dialog. Launches with stored consent do not
     * call it from this class.
     */
    private void initSdk() {
        //同意隐私政策后初始化SDK
        SdkInitializer.initSdks(this);
    }

    @Override
    public int getLayoutId() {
        // A second launcher start (MAIN action with LAUNCHER category) on a task that already has
        // a root finishes this copy and returns 0, a layout id that initOthers treats as a stop
        // signal.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (action != null && mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return 0;
            }
        }

        //刘海屏适配,需要系统sdkAPI大于等于28才有效
        MyApplication.IS_NOTCH_SCREEN = NotchUtils.hasNotchScreen(this);
        // The cutout mode is set only when a notch is detected and the API level is at least P,
        // the level that defines layoutInDisplayCutoutMode.
        if (MyApplication.IS_NOTCH_SCREEN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 允许内容延伸到刘海区域(短边)
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        return R.layout.activity_loading;
    }

    @Override
    public void initOthers() {
        // Calling getLayoutId again repeats the task-root check and the notch setup. A result of 0
        // means finish() has already been requested.
        int layoutId = getLayoutId();
        // 如果是非任务根元素不需要加载其他东西了
        if (layoutId == 0) {
            return;
        }
        setDarkStatusBar();
        // The screen width must be stored before showPrivacyDialog, which sizes the dialog from
        // WINDOW_WIDTH.
        MyApplication.WINDOW_WIDTH = screenWidth;
        MyApplication.WINDOW_HEIGHT = screenHeight;

        // The stored expiry is compared with the current time. For example, an expiry one hour
        // ahead gives a positive difference and true, while an expiry equal to now gives 0 and
        // false.
        loggedIn = UserSession.getCurrentUser().getLoginExpired() - System.currentTimeMillis() > 0;

        this.loginPresenter = new InviteLoginApi(this, this);

        // Defaults to false when the key has never been saved, so a first launch always shows the
        // dialog.
        boolean privacy = (Boolean) PrefsUtils.getPref(MyApplication.getInstance(), "xhz_privacy_key", false);
        if (privacy) {
            startLoginFlow();
        } else {
            showPrivacyDialog();
        }
        //用来监听登录完成事件
        loginFinishReceiver = new LoginFinishReceiver();
        // The receiver is registered on every non-early-return path, whichever branch ran above.
        // It finishes this screen when another screen broadcasts the login-finish action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_login_finish");
        CommonUtils.registerAppReceiver(this, loginFinishReceiver, filter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }


    private void gotoNextPage() {
        // The navigation is posted with 2000L alongside the runnable. loggedIn is read inside run,
        // so a login that completes before the runnable executes still leads to MainActivity.
        MyApplication.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                navigateTo(LoadingActivity.this, loggedIn ? MainActivity.class : LoginActivity.class);
                // Finishing after navigateTo removes the launch screen from the back stack.
                finish();
            }
        }, 2000L);
    }

    private void applyCustomAuthUi() {
        // Must run before loginAuth so that the auth page opens with this configuration; null is
        // passed as the second argument.
        JVerifyUIConfig config = buildAuthUiConfig();
        JVerificationInterface.setCustomUIWithConfig(config, null);
    }

    public void showPrivacyDialog() {
        // The dialog object is created once and reused. Each call still re-applies the window
        // setup and rebuilds the spans.
        if (privacyDialog == null) {
            privacyDialog = new AlertDialog.Builder(this).create();
        }
        // Combined with the empty onBackPressed, this leaves the two buttons as the only way out
        // of the dialog.
        privacyDialog.setCancelable(false);
        privacyDialog.show();
        Window window = privacyDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.title_bg);
        // The custom layout is set after show(), once the dialog window exists, so findViewById
        // below finds the layout's views.
        window.setContentView(R.layout.view_privacy_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90% of the stored screen width. For example, a width of 1080 gives (int)
        // 972.0, which is 972.
        lp.width = (int) (MyApplication.WINDOW_WIDTH * 0.9);
        window.setAttributes(lp);
        TextView privacyText = window.findViewById(R.id.privacyText);
        TextView negativeTv = window.findViewById(R.id.negativeTv);
        TextView positiveTv = window.findViewById(R.id.positiveTv);

        String message = getString(R.string.privacy_message);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(message);
        //处理第一个书名号处的链接
        ClickableSpan firstSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                Plugin plugin = new Plugin();
                plugin.setName(getString(R.string.the_privacy_policy));
                plugin.setUrl(getString(R.string.privacy_policy_url));
                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", plugin);
                navigateToWithBundle(LoadingActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoadingActivity.this, R.color.main_color));
                ds.setUnderlineText(false);
            }
        };
        String titleMark = "\u300a";
        int start1 = message.indexOf(titleMark);
        // Each link covers the opening title mark plus the five characters after it. For example,
        // a mark at index 12 gives the span 12 to 18, and 18 is exclusive.
        int end1 = start1 + titleMark.length() + 5;
        builder.setSpan(firstSpan, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //处理第二个书名号处的链接
        ClickableSpan secondSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                Plugin plugin = new Plugin();
                plugin.setName(getString(R.string.private_information_sharing_list));
                plugin.setUrl(getString(R.string.private_information_sharing_list_url));
                Bundle bundle = new Bundle();
                bundle.putSerializable("plugin", plugin);
                navigateToWithBundle(LoadingActivity.this, DiscoverWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoadingActivity.this, R.color.main_color));
                ds.setUnderlineText(false);
            }
        };
        // The search starts at end1 so that it finds the second title mark and not the first one
        // again.
        int start2 = message.indexOf(titleMark, end1);
        int end2 = start2 + titleMark.length() + 5;
        builder.setSpan(secondSpan, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The highlight shown while a link is pressed uses the dialog's background colour.
        privacyText.setHighlightColor(ContextCompat.getColor(this, R.color.title_bg));
        privacyText.setText(builder);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan onClick
        // methods.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        negativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining takes two taps. The first swaps in the secondary message, which
                // replaces the spannable and so removes both links. The second tap closes the
                // dialog and the activity.
                if (declineClicked) { // 第二次点击
                    privacyDialog.dismiss();
                    finish();
                } else { // 第一次点击
                    declineClicked = true;
                    negativeTv.setText(getString(R.string.privacy_exit_bt));
                    privacyText.setText(getString(R.string.privacy_secondary_message));
                }
            }
        });


        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before anything else, so later launches skip the dialog even
                // if login fails.
                PrefsUtils.putPref(MyApplication.getInstance(), "xhz_privacy_key", true); // 保存隐私政策已同意
                privacyDialog.dismiss(); // 关闭对话框
                // SDK setup runs before startLoginFlow, so it comes before the
                // JVerificationInterface calls made there.
                initSdk();
                startLoginFlow();
            }
        });
    }


    /**
     * 以Toast显示提示消息
     */
    @Override
    public void onMessage(String message) {
        // Messages from the login API are shown as plain toasts.
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onLoginSuccess(User user) {
        // The loading indicator is dismissed before the null check, so it is cleared even when no
        // user is returned.
        dismissLoading();
        // A null user stops here with no navigation. Otherwise the expiry is set to the current
        // time plus 15552000000 ms (180 days) times 12.
        if (user == null) {
            return;
        }

        //有效期2160天
        user.setLoginExpired(System.currentTimeMillis() + 15552000000L * 12);
        user.setLoginType(3);
        UserSession.saveUserInfo(user, true);
        // Setting this before gotoNextPage makes the delayed navigation open MainActivity.
        loggedIn = true;
        gotoNextPage();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Left empty, so the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null when initOthers returned early for a duplicate launcher start.
        if (loginFinishReceiver != null) {
            unregisterReceiver(loginFinishReceiver);
        }
    }

    /**
     * Closes the launch screen when a login-finish broadcast arrives, for example after login
     * completes on another screen.
     */
    private class LoginFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again because onReceive can be called for any intent delivered
            // to this receiver.
            if ("action_login_finish".equals(intent.getAction())) {
                LoadingActivity.this.finish();
            }
        }
    }

}
