/*
 * Hosts the two tabs on a ViewPager, and selectTab keeps the tab buttons in step with both swipes
 * and button clicks. initOthers registers MainReceiver for the logout, bind-success and
 * unread-point actions, signs the current user in to the call kit, and then broadcasts
 * action_login_finish. checkCameraPermission opens CameraScanActivity either at once or after the
 * permission answer arrives in onRequestPermissionsResult. checkOverlayPermission offers the
 * overlay setting only once per run. logout clears the session state and replaces this screen with
 * LoginActivity, and the receiver is unregistered in onDestroy.
 */
package com.lanretec.parent.activity.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.User;
import com.lanretec.nertc.NimUserInfoHelper;
import com.lanretec.nertc.VideoCallActivity;
import com.lanretec.nertc.user.UserProfile;
import com.lanretec.nertc.user.UserSessionManager;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.light.CameraScanActivity;
import com.lanretec.parent.activity.me.LoginActivity;
import com.lanretec.parent.adapter.MainAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.parent.fragment.home.MainFragment;
import com.lanretec.parent.fragment.home.MeFragment;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.LogUtil;
import com.lanretec.utils.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.CallKitUIOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the lamp list (MainFragment) and the me tab (MeFragment) on a ViewPager. It closes
 * the login screens when it opens, is the entry to the code scanner, and reacts to the bind,
 * logout and unread-point broadcasts.
 */
public class MainActivity extends BaseActivity {

    /**
     * Permission request code of the camera, asked for before the scanner opens.
     */
    private static final int REQUEST_CAMERA = 0;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.text_btn_index)
    TextView mTextBtnIndex;
    @BindView(R.id.text_btn_me)
    TextView mTextBtnMe;
    @BindView(R.id.new_message_total_unread)
    View mNewMessageTotalUnread;

    /**
     * Both fragments are created once in initData; mainFragment is kept so that the receiver can
     * reload its lamp list.
     */
    MainFragment mainFragment;
    MeFragment meFragment;
    /**
     * The pager order is index 0 for the lamp list and 1 for the me tab, and both selectTab and
     * onClicks depend on this order.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Each confirm dialog is built on first use and reused after that.
     */
    ConfirmDialogUtil cameraDialog;
    ConfirmDialogUtil overlayDialog;
    /**
     * The overlay request is offered once per run; MainFragment asks on every non-empty list.
     */
    boolean overlayAsked = false;

    /**
     * Registered in initOthers and unregistered in onDestroy; the null check there covers the case
     * where it was never created.
     */
    private MainReceiver mainReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        mainFragment = MainFragment.newInstance();
        meFragment = MeFragment.newInstance();
        fragments.add(mainFragment);
        fragments.add(meFragment);

        mViewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), fragments));
        // Swipes and setCurrentItem both reach onPageSelected, so the selected state of the tab
        // buttons follows the page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Showing the first page fires no onPageSelected, so the first tab is marked here.
        selectTab(0);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        setDarkStatusBar();

        mainReceiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_logout");
        filter.addAction("action_bind_success");
        filter.addAction("close_me_point");
        // Bind success reloads the lamp list, logout leaves for the login screen, and
        // close_me_point hides the unread point; MainReceiver handles all three.
        CommonUtils.registerAppReceiver(this, mainReceiver, filter);

        initCallKit();

        // The splash and login screens listen for this and close themselves.
        CommonUtils.sendBroadcastAction("action_login_finish");
    }

    /**
     * Sets up the call kit for the signed-in parent: calls open VideoCallActivity, whose video
     * VideoConfigExtension configures, and accounts are named by NimUserInfoHelper. The parent
     * signs in to the call kit's IM under the user id (lamps are called by theirs) and token.
     */
    private void initCallKit() {
        // The session user supplies the call kit account (its id as text), the token, and the
        // profile fields set after a successful login.
        final User user = UserSession.getCurrentUser();
        CallKitUIOptions options = new CallKitUIOptions.Builder()
                .rtcCallExtension(new VideoConfigExtension(this))
                .userInfoHelper(new NimUserInfoHelper())
                .p2pVideoActivity(VideoCallActivity.class)
                .p2pAudioActivity(VideoCallActivity.class)
                .build();
        CallKitUI.init(getApplicationContext(), options);

        UserSessionManager.getInstance().login(new LoginInfo(String.valueOf(user.getId()), user.getToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                // The logged-in flag and the profile are set only after the login is accepted. On
                // failure or an exception they stay unset, and the error is only logged with no
                // retry.
                UserSessionManager.getInstance().setLoggedIn(true);
                UserProfile profile = new UserProfile();
                profile.nickname = user.getNickName();
                profile.username = user.getUserName();
                profile.avatar = user.getPortrait();
                profile.mobile = user.getPhone();
                UserSessionManager.getInstance().setUserProfile(profile);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.logError("call kit login failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.logError("call kit login failed: " + exception);
            }
        });
    }

    private void selectTab(int position) {
        // Exactly one button is selected: position 0 selects the index button and position 1 the
        // me button.
        mTextBtnIndex.setSelected(position == 0);
        mTextBtnMe.setSelected(position == 1);
    }

    @OnClick({R.id.text_btn_index, R.id.text_btn_me})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.text_btn_index:
                // false switches pages without the slide animation; onPageSelected then updates
                // the buttons.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.text_btn_me:
                mViewPager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Opens the scanner when the camera may be used; otherwise the message explains why the
     * permission is asked for, and its confirm button asks the system.
     */
    public void checkCameraPermission(String message) {
        // When the camera is already granted, the scanner opens directly and no dialog is shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCameraScan();
            return;
        }
        if (cameraDialog == null) {
            cameraDialog = new ConfirmDialogUtil(this, SpannableString.valueOf(message), getString(R.string.main_permission_refuse), getString(R.string.main_permission_allow));
            // The first listener only closes the dialog. The second closes it and asks the system,
            // and the answer arrives in onRequestPermissionsResult under REQUEST_CAMERA.
            cameraDialog.setYesNoListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    cameraDialog.dismiss();
                }
            }, new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    cameraDialog.dismiss();
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
            });
        }
        cameraDialog.show();
        // Because the dialog is reused, the message of this call replaces the one it was built
        // with.
        cameraDialog.setMessage(SpannableString.valueOf(message));
    }

    /**
     * The call screen can shrink to a floating window, which needs the overlay permission. Once a
     * lamp is bound the user is offered the system setting for it.
     */
    public void checkOverlayPermission() {
        // Returns when there is no runtime overlay permission (below M), when it is already
        // granted, or when it was already offered in this run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this) || overlayAsked) {
            return;
        }
        // Set before the dialog is shown, so declining or ignoring it still counts as the one
        // offer.
        overlayAsked = true;
        if (overlayDialog == null) {
            overlayDialog = new ConfirmDialogUtil(this, SpannableString.valueOf(getString(R.string.main_overlay_permission_tips)), getString(R.string.main_permission_refuse), getString(R.string.main_permission_allow));
            overlayDialog.setYesNoListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    overlayDialog.dismiss();
                }
            }, new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    overlayDialog.dismiss();
                    // The package Uri opens this app's page of the overlay setting; the choice
                    // made there is not read back here.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    try {
                        // Starting a settings screen the device lacks throws; the exception is
                        // only printed.
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        overlayDialog.show();
    }

    private void openCameraScan() {
        navigateTo(this, CameraScanActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            // An interrupted request returns an empty grantResults, which is treated as a refusal
            // and shows the toast.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraScan();
            } else {
                ToastUtils.showToast(this, getString(R.string.no_camera_permission));
            }
        } else {
            // Other request codes are passed on unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The session is cleared and the login screen opened; the settings screen that sent the
     * logout closes itself.
     */
    private void logout() {
        // The call kit session, the cached user and the selected lamp are cleared before the login
        // screen opens and this screen finishes.
        UserSessionManager.getInstance().logout();
        UserSession.resetUserCache();
        MyApplication.Device = null;
        navigateTo(this, LoginActivity.class);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the unread point follows changes to MSG_NO_READ_COUNT
        // made while another screen was in front.
        mNewMessageTotalUnread.setVisibility(MyApplication.MSG_NO_READ_COUNT > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainReceiver != null) {
            // Pairs with the registration in initOthers.
            unregisterReceiver(mainReceiver);
        }
    }

    private class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_logout".equals(action)) {
                logout();
            } else if ("action_bind_success".equals(action)) {
                // The lamp list exists once the fragment's view was created.
                if (mainFragment.getView() != null) {
                    mainFragment.loadDevices();
                }
            } else if ("close_me_point".equals(action)) {
                // The counter is zeroed as well as the point hidden, so the next onResume keeps
                // the point hidden.
                MyApplication.MSG_NO_READ_COUNT = 0;
                mNewMessageTotalUnread.setVisibility(View.GONE);
            }
        }
    }
}
