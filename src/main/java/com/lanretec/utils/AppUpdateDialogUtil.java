/*
 * Offers an app update described by an App bean and, when the user accepts, downloads the APK with
 * FileDownloader and launches the system installer. onCreate fills the version title and notes.
 * update dismisses this dialog, starts the download and opens a separate progress dialog. The
 * download callbacks drive that dialog's bar, which showProgressDialog assigns. On completion they
 * close it and install from apkPath; on error they close it and toast a network or failure
 * message. close postpones the next check by three days through a stored preference.
 */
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
  /**
   * Set by downloadApk and read by installApk, so the install targets the most recent download.
   */
  private String apkPath;
  App app;
  Context context;
  /**
   * Created on the first download and reused on later ones.
   */
  private AlertDialog progressDialog;
  private SeekBar progressBar;
  private TextView progressText;
  
  public AppUpdateDialogUtil(@NonNull Context context, App app)
  {
    super(context);
    this.app = app;
    this.context = context;
  }
  
  private void dismissProgressDialog()
  {
    // Checking both null and showing makes this a no-op when the dialog was never made or was
    // already closed by its own button.
    if ((progressDialog != null) && (progressDialog.isShowing())) {
      progressDialog.dismiss();
    }
  }
  
  private void downloadApk(String url)
  {
    // Saves to the temp directory from StoragePaths, under the file name CommonUtils takes from
    // the URL.
    apkPath = (StoragePaths.getTempDir() + CommonUtils.getFileName(url));
    FileDownloader.getImpl().create(url).setPath(apkPath).setListener(new FileDownloadListener()
    {
      @Override
      protected void completed(BaseDownloadTask task)
      {
        AppUpdateDialogUtil.this.dismissProgressDialog();
        AppUpdateDialogUtil.this.installApk();
      }
      
      @Override
      protected void error(BaseDownloadTask task, Throwable e)
      {
        AppUpdateDialogUtil.this.dismissProgressDialog();
        // Connectivity is checked at failure time to choose between a retry-network toast and a
        // generic failure toast.
        if (!CommonUtils.isNetworkConnected(context)) {
          ToastUtils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.network_error_retry));
        } else {
          ToastUtils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.download_failed));
        }
      }
      
      @Override
      protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
      
      @Override
      protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
      
      @Override
      protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes)
      {
        // Scaled to a percentage and offset by one: 50 of 200 bytes gives (int)25.0 + 1 = 26.
        int percent = (int)((double) soFarBytes / totalBytes * 100.0D) + 1;
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
      }
      
      @Override
      protected void warn(BaseDownloadTask task) {}
    }).start();
  }
  
  private void installApk()
  {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // From API 24 the APK is shared as a FileProvider content URI with a read grant, since file
    // URIs can't be handed to other apps there. Older releases use a plain file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    {
      File apkFile = new File(apkPath);
      // NEW_TASK lets startActivity work even when context is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The authority must match a FileProvider the app declares, or getUriForFile throws.
      Uri apkUri = FileProvider.getUriForFile(context, "com.lanretec.parent.fileprovider", apkFile);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
    }
    else
    {
      intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
  
  private void showProgressDialog()
  {
    if (progressDialog == null)
    {
      progressDialog = new AlertDialog.Builder(context).create();
    }
    progressDialog.setCancelable(false);
    // show comes before setContentView and the window changes, because an AlertDialog fills its
    // window on first show and would otherwise replace this layout.
    progressDialog.show();
    Window window = progressDialog.getWindow();
    window.setBackgroundDrawableResource(R.color.transparent);
    window.setContentView(R.layout.layout_downloading_pop_up_window);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = ((int)(MyApplication.WINDOW_WIDTH * 0.8D));
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    progressBar = window.findViewById(R.id.seek_bar);
    progressText = window.findViewById(R.id.text_progress);
    // Closing only hides the progress dialog; the download keeps running and still installs when
    // it completes.
    window.findViewById(R.id.image_btn_close).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        AppUpdateDialogUtil.this.dismissProgressDialog();
      }
    });
    // Swallowing every touch stops the user from dragging the seek bar, so it acts as a read-only
    // progress bar.
    progressBar.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View view, MotionEvent event)
      {
        return true;
      }
    });
  }
  
  @OnClick
  void close()
  {
    // 259200000 ms is 3 × 24 × 3600 × 1000, three days, so this stores now plus three days under
    // app_check_update_time.
    PrefsUtils.putPref(getContext(), "app_check_update_time", System.currentTimeMillis() + 259200000L);
    dismiss();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setCancelable(false);
    setContentView(R.layout.layout_app_update_dialog);
    ButterKnife.bind(this);
    getWindow().setBackgroundDrawableResource(R.color.transparent);
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    // 70% of WINDOW_WIDTH, narrower than the progress dialog's 80%: 1080 gives 756.
    layoutParams.width = ((int)(MyApplication.WINDOW_WIDTH * 0.7D));
    getWindow().setAttributes(layoutParams);
    mTextVersionTitle.setText(String.format(getContext().getString(R.string.update_dialog_title), app.getServerVersionName()));
    mTextVersionInfo.setText(app.getUpdateInfo());
    // forceUpdate 0 means optional, so the close image is made visible and the optional label
    // used. Any other value keeps the forced label.
    if (app.getForceUpdate() == 0)
    {
      mImageBtnClose.setVisibility(View.VISIBLE);
      mTextBtnUpdate.setText(getContext().getString(R.string.update_btn_optional));
      return;
    }
    mTextBtnUpdate.setText(getContext().getString(R.string.update_btn_force));
  }
  
  @OnClick
  void update()
  {
    // This dialog is dismissed first, so only the progress dialog remains during the download.
    dismiss();
    downloadApk(app.getApkUrl());
    showProgressDialog();
  }
}
