package com.lanretec.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lanretec.bean.App;
import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;

import java.io.File;

public class AppUpdateDialogUtil
  extends AlertDialog
{
  @BindView(R.id.image_btn_close)
  ImageView mImageBtnClose;
  @BindView(R.id.text_btn_update)
  TextView mTextBtnUpdate;
  @BindView(R.id.text_version_info)
  TextView mTextVersionInfo;
  @BindView(R.id.text_version_title)
  TextView mTextVersionTitle;
  private String apkPath;
  App app;
  Context context;
  private AlertDialog progressDialog;
  private SeekBar progressBar;
  private TextView progressText;
  
  public AppUpdateDialogUtil(@NonNull Context paramContext, App paramApp)
  {
    super(paramContext);
    app = paramApp;
    context = paramContext;
  }
  
  private void dismissProgressDialog()
  {
    if ((progressDialog != null) && (progressDialog.isShowing())) {
      progressDialog.dismiss();
    }
  }
  
  private void downloadApk(String paramString)
  {
    String str = StoragePaths.getTempDir();
    apkPath = (str + CommonUtils.getFileName(paramString));
    FileDownloader.getImpl().create(paramString).setPath(apkPath).setListener(new FileDownloadListener()
    {
      @Override
      protected void completed(BaseDownloadTask paramAnonymousBaseDownloadTask)
      {
        AppUpdateDialogUtil.this.dismissProgressDialog();
        AppUpdateDialogUtil.this.installApk();
      }
      
      @Override
      protected void error(BaseDownloadTask paramAnonymousBaseDownloadTask, Throwable paramAnonymousThrowable)
      {
        AppUpdateDialogUtil.this.dismissProgressDialog();
        if (!CommonUtils.isNetworkConnected(context)) {
          ToastUtils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.network_error_retry));
        } else {
          ToastUtils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.download_failed));
        }
      }
      
      @Override
      protected void paused(BaseDownloadTask paramAnonymousBaseDownloadTask, int paramAnonymousInt1, int paramAnonymousInt2) {}
      
      @Override
      protected void pending(BaseDownloadTask paramAnonymousBaseDownloadTask, int paramAnonymousInt1, int paramAnonymousInt2) {}
      
      @Override
      protected void progress(BaseDownloadTask paramAnonymousBaseDownloadTask, int paramAnonymousInt1, int paramAnonymousInt2)
      {
        SeekBar localSeekBar = progressBar;
        double d1 = paramAnonymousInt1;
        double d2 = paramAnonymousInt2;
        int i = (int)(d1 / d2 * 100.0D) + 1;
        localSeekBar.setProgress(i);
        progressText.setText(i + "%");
      }
      
      @Override
      protected void warn(BaseDownloadTask paramAnonymousBaseDownloadTask) {}
    }).start();
  }
  
  private void installApk()
  {
    Intent localIntent = new Intent("android.intent.action.VIEW");
    if (Build.VERSION.SDK_INT >= 24)
    {
      File localFile = new File(apkPath);
      localIntent.setFlags(268435456);
      Context localContext = context;
      Uri localUri = FileProvider.getUriForFile(localContext, "com.lanretec.parent.fileprovider", localFile);
      localIntent.addFlags(1);
      localIntent.setDataAndType(localUri, "application/vnd.android.package-archive");
    }
    else
    {
      localIntent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
      localIntent.setFlags(268435456);
    }
    context.startActivity(localIntent);
  }
  
  private void showProgressDialog()
  {
    Object localObject;
    if (progressDialog == null)
    {
      localObject = context;
      localObject = new AlertDialog.Builder((Context)localObject).create();
      progressDialog = ((AlertDialog)localObject);
    }
    progressDialog.setCancelable(false);
    progressDialog.show();
    localObject = progressDialog.getWindow();
    ((Window)localObject).setBackgroundDrawableResource(R.color.transparent);
    ((Window)localObject).setContentView(R.layout.layout_downloading_pop_up_window);
    WindowManager.LayoutParams localLayoutParams = ((Window)localObject).getAttributes();
    localLayoutParams.width = ((int)(MyApplication.WINDOW_WIDTH * 0.8D));
    localLayoutParams.height = -2;
    ((Window)localObject).setAttributes(localLayoutParams);
    progressBar = ((SeekBar)((Window)localObject).findViewById(R.id.seek_bar));
    progressText = ((TextView)((Window)localObject).findViewById(R.id.text_progress));
    ((ImageView)((Window)localObject).findViewById(R.id.image_btn_close)).setOnClickListener(new android.view.View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        AppUpdateDialogUtil.this.dismissProgressDialog();
      }
    });
    progressBar.setOnTouchListener(new android.view.View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent)
      {
        return true;
      }
    });
  }
  
  @OnClick
  void close()
  {
    PrefsUtils.putPref(getContext(), "app_check_update_time", System.currentTimeMillis() + 259200000L);
    dismiss();
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setCancelable(false);
    setContentView(R.layout.layout_app_update_dialog);
    ButterKnife.bind(this);
    getWindow().setBackgroundDrawableResource(R.color.transparent);
    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
    localLayoutParams.width = ((int)(MyApplication.WINDOW_WIDTH * 0.7D));
    getWindow().setAttributes(localLayoutParams);
    CharSequence localCharSequence = String.format(getContext().getString(R.string.update_dialog_title), new Object[] { app.getServerVersionName() });
    mTextVersionTitle.setText(localCharSequence);
    mTextVersionInfo.setText(app.getUpdateInfo());
    if (app.getForceUpdate() == 0)
    {
      mImageBtnClose.setVisibility(0);
      localCharSequence = getContext().getString(R.string.update_btn_optional);
      mTextBtnUpdate.setText(localCharSequence);
      return;
    }
    localCharSequence = getContext().getString(R.string.update_btn_force);
    mTextBtnUpdate.setText(localCharSequence);
  }
  
  @OnClick
  void update()
  {
    dismiss();
    downloadApk(app.getApkUrl());
    showProgressDialog();
  }
}
