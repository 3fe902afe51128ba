/*
 * Runs the settings screen. It shows the cache size and app version, and sends each of nine
 * buttons through onClicks to another screen, a confirm dialog, a popup menu or a version check.
 * Dialogs and the popup are built on first use and reused after that. The version check creates an
 * AppInfoApi presenter on the first tap, and its answer comes back through onAppInfo or onMessage.
 */
package com.lanretec.parent.activity.me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.bean.App;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.MyTextBtnView;
import com.lanretec.utils.AppMarketHelper;
import com.lanretec.utils.AppUpdateDialogUtil;
import com.lanretec.utils.BackgroundAlphaUtil;
import com.lanretec.utils.CacheUtil;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.ToastUtils;

import app.api.AppInfoApi;
import app.api.impl.AppInfoApiImpl;

import app.view.AppInfoView;

public class SettingActivity extends BaseActivity implements AppInfoView {
    ConfirmDialogUtil clearCacheDialog;
    private ConfirmDialogUtil logoutDialog;
    private AppUpdateDialogUtil updateDialog;
    PopupWindow popupMenu;

    @BindView(R.id.text_cache_size)
    TextView mTextCacheSize;
    @BindView(R.id.text_version)
    TextView mTextVersion;

    AppInfoApi presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.title_setting));
        // The cache size is read once at start and again after clearing.
        refreshCacheSize();

        //App版本号
        mTextVersion.setText(String.format(getString(R.string.versions), CommonUtils.getVersionName(this)));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessage(String error) {
        ToastUtils.showToast(this, error);
    }

    @OnClick({R.id.btn_reset_psd, R.id.btn_notity_setting, R.id.btn_clear_cache, R.id.btn_about,
            R.id.btn_report, R.id.btn_version, R.id.btn_down, R.id.btn_logout, R.id.btn_mes_center})
    void onClicks(View v) {
        Bundle bundle = null;

        switch (v.getId()) {
            case R.id.btn_reset_psd:
                //修改密码
                bundle = new Bundle();
                // Opens ResetPwdActivity with type set to 1 in the bundle.
                bundle.putInt("type", 1);
                navigateToWithBundle(this, ResetPwdActivity.class, bundle);
                break;

            case R.id.btn_notity_setting:
                //消息提醒设置
                break;

            case R.id.btn_clear_cache:
                showClearCacheDialog();
                break;

            case R.id.btn_about:
                navigateTo(this, AboutMeActivity.class);
                break;

            case R.id.btn_mes_center:
                showPopupMenu(v);
                break;

            case R.id.btn_report:
                CommonUtils.startActivityWithBundle(this, ReportActivity.class, null);
                break;

            case R.id.btn_version:
                // Created on the first tap and reused on later ones.
                if(presenter == null) {
                    presenter = new AppInfoApiImpl(this, this);
                }

                presenter.getAppInfo(logTag);
                break;

            case R.id.btn_down:
                AppMarketHelper.getInstance().openAppMarket(MyApplication.getInstance(), MyApplication.getInstance().getPackageName());
                break;

            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    //清理缓存dialog
    private void showClearCacheDialog() {
        // Built once. The first listener only closes the dialog; the second clears the cache.
        if (clearCacheDialog == null) {
            clearCacheDialog = new ConfirmDialogUtil(this, SpannableString.valueOf(getString(R.string.clear_cache_confirm)),
                    getString(R.string.btn_clear), getString(R.string.global_cancel));

            clearCacheDialog.setYesNoListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    clearCacheDialog.dismiss();
                }

            }, new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    try {
                        // On success the toast shows, the size is read again after 1 s and the
                        // dialog closes. If clearing throws, the error is printed and the dialog
                        // stays open.
                        CacheUtil.clearAllCache(SettingActivity.this);
                        ToastUtils.showToast(SettingActivity.this, getString(R.string.clear_cache_success));

                        MyApplication.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshCacheSize();
                            }
                        }, 1000L);

                        clearCacheDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        clearCacheDialog.show();
    }

    //刷新读取缓存
    private void refreshCacheSize() {
        try {
            // If reading fails, the old text stays and the error is printed.
            mTextCacheSize.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出dialog
    private void showLogoutDialog() {
        // Built once. The first listener only closes the dialog; the second logs out.
        if (logoutDialog == null) {
            logoutDialog = new ConfirmDialogUtil(this, SpannableString.valueOf(getString(R.string.logout_confirm)),
                    getString(R.string.btn_clear), getString(R.string.global_cancel));

            logoutDialog.setYesNoListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    logoutDialog.dismiss();
                }

            }, new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    try {
                        logoutDialog.dismiss();

                        // Broadcasts the logout action, then finishes this screen 1 s later on the
                        // main thread.
                        CommonUtils.sendBroadcastAction("action_logout");
                        MyApplication.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000L);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        logoutDialog.show();
    }

    //app更新dialog
    private void showUpdateDialog(App result) {
        // Created from the first App passed in and shown again unchanged on later calls.
        if (updateDialog == null) {
            updateDialog = new AppUpdateDialogUtil(this, result);
        }

        updateDialog.show();
    }

    private void showPopupMenu(View v) {
        // Built on the first tap. Its server-center entry opens ServerCenterActivity, and its
        // cancel button closes the menu.
        if (popupMenu == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.popup_menu_msg_center, null);

            MyTextBtnView btnServerCenter = popView.findViewById(R.id.btn_server_center);
            btnServerCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateTo(SettingActivity.this, ServerCenterActivity.class);
                }
            });

            TextView btnCancel = popView.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupMenu.dismiss();
                }
            });

            popupMenu = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Focusable and outside-touchable with a transparent background, so a tap outside
            // closes it.
            popupMenu.setFocusable(true);
            popupMenu.setOutsideTouchable(true);
            popupMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupMenu.setAnimationStyle(R.style.pop_dialog_style);

            // Every close, however it is caused, puts the window back to full opacity.
            popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    BackgroundAlphaUtil.setBackgroundAlpha(SettingActivity.this, 1.0f);
                }
            });
        }

        // Shown along the bottom of the window while the rest is dimmed to half opacity until the
        // popup is dismissed.
        popupMenu.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        BackgroundAlphaUtil.setBackgroundAlpha(this, 0.5f);
    }

    //获取了APP最新版成功后回调
    @Override
    public void onAppInfo(App appInfo) {
        // A null answer is ignored, with no toast.
        if(appInfo == null) {
            return;
        }

        int clientVerCode = CommonUtils.getVersionCode(this);
        // Updates only when the server code is higher. For example, server 12 against client 11
        // shows the dialog, while 11 against 11 shows the no-update toast.
        if(appInfo.getAndroidServerVersionCode() > clientVerCode) {
            showUpdateDialog(appInfo);

        } else {
            ToastUtils.showToast(MyApplication.getInstance(), getString(R.string.ver_no_update));
        }
    }
}
