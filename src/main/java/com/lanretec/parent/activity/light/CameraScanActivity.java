/*
 * Scans barcodes with the camera and binds the scanned device serial through a presenter that
 * reports back to this activity as its ParentView. Each scan result stops image analysis. A single
 * code goes straight to lookup. Several codes freeze the frame, mark each code on the viewfinder
 * and wait for a tap to choose one. The lookup answer arrives in onDevice: a found device opens
 * ChooseParentActivity if it is activated, or PerfectChildInfoActivity if not, and passes "sn" and
 * "deviceUserId". A missing device opens the not-found dialog. The analysis flag on the camera
 * scan is the state shared by all these paths, and it stays off until the dialog, an error message
 * or the close button turns it back on.
 */
package com.lanretec.parent.activity.light;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.barcode.Barcode;
import com.gyf.immersionbar.ImmersionBar;
import com.king.mlkit.vision.barcode.ViewfinderView;
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer;
import com.king.mlkit.vision.barcode.utils.PointUtils;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.BaseCameraScanActivity;
import com.king.mlkit.vision.camera.analyze.Analyzer;
import com.king.mlkit.vision.camera.config.ResolutionCameraConfig;
import com.lanretec.parent.R;
import com.lanretec.bean.Device;
import com.lanretec.bean.DeviceParent;
import com.lanretec.bean.Grade;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.LoadingDialog;
import com.lanretec.utils.ToastUtils;

import app.api.ParentApi;
import app.api.impl.ParentApiImpl;
import app.view.ParentView;

import java.util.ArrayList;
import java.util.List;

public class CameraScanActivity extends BaseCameraScanActivity<List<Barcode>> implements ParentView {
    ViewfinderView viewfinder;
    ImageView resultImage;
    TextView statusText;
    ParentApi presenter;
    private LoadingDialog loadingDialog;
    ConfirmDialogUtil confirmDialog;

    /**
     * An empty value shows the not-found dialog, whose second button resumes scanning. Otherwise
     * analysis stays off while the lookup runs, so no second result arrives.
     */
    private void bindDevice(String result) {
        if (TextUtils.isEmpty(result)) {
            //不存在，未绑定
            getCameraScan().setAnalyzeImage(false);
            showConfirmDialog();
        } else {
            getCameraScan().setAnalyzeImage(false);

            // The loading dialog stays up until onDevice or onMessage dismisses it. Pressing back
            // while it shows closes the whole screen.
            showLoadingDialog("绑定中，请稍后");
            // Passes this class's name together with the scanned value. The answer comes back
            // through onDevice, or through showError/onMessage.
            presenter.getDeviceBySn(CameraScanActivity.class.getName(),result);

        }
    }

    private void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Bound to the close button. If the viewfinder is showing result points, the button clears the
     * frozen image, shows the scanner again, re-enables analysis and restores the prompt text. On
     * the normal live scanner it finishes the activity.
     */
    private void resumeScanning() {
        if (viewfinder.isShowPoints()) {
            resultImage.setImageResource(0);
            viewfinder.showScanner();
            getCameraScan().setAnalyzeImage(true);
            statusText.setText(getString(R.string.scan_qrcode));

        } else {
            finish();
        }
    }

    /**
     * The dialog is created on first use and then reused, so its listeners are set once. The first
     * button dismisses it and finishes the activity; the second dismisses it and turns analysis
     * back on.
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialogUtil(this, getString(R.string.bind_fail), SpannableString.valueOf(getString(R.string.bind_device_not_exist)), getString(R.string.tuisi_rengongzhixiao), getString(R.string.rescanning));
            confirmDialog.setYesNoListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    dismissConfirmDialog();
                    finish();
                }
            }, new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    dismissConfirmDialog();
                    getCameraScan().setAnalyzeImage(true);
                }
            });
        }
        confirmDialog.show();
    }

    public void dismissLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is built with the first message it is given. Every call, including the first,
     * shows it and then sets the current text through updateMessage, so reused dialogs display the
     * new message.
     */
    public void showLoadingDialog(String msg) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this, msg);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Back is consumed here rather than passed on. It dismisses the dialog and
                    // finishes the activity even if the device lookup is still running.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        loadingDialog.dismiss();
                        finish();
                        return true;
                    }
                    return false;
                }
            });
        }
        loadingDialog.show();
        loadingDialog.updateMessage(msg);
    }

    protected void initStatusBar() {
        setStatusBarDarkFont(true);
    }

    @Nullable
    @Override
    public Analyzer<List<Barcode>> createAnalyzer() {
        // Accepts every barcode format, not only QR codes.
        return new BarcodeScanningAnalyzer(Barcode.FORMAT_ALL_FORMATS);
    }

    @Override
    public void onDevice(Device device) {
        dismissLoadingDialog();
        // A null device is treated like a not-found scan: analysis stays off until the user picks
        // a button in the confirm dialog.
        if (null == device) {
            showConfirmDialog();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("sn", device.getSn());
            bundle.putInt("deviceUserId", device.getUserId());
            if (device.isActivate()) {
                CommonUtils.startActivityWithBundle(this, ChooseParentActivity.class, bundle);
            } else {
                CommonUtils.startActivityWithBundle(this, PerfectChildInfoActivity.class, bundle);

            }

            // Finishes after routing, so returning from the next screen does not come back to the
            // scanner.
            finish();
        }


    }

    protected void setStatusBarDarkFont(boolean dark) {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(dark).init();
        } else {
            // When dark status-bar text is unsupported, the requested value is ignored. It passes
            // true with 0.2f, which ImmersionBar uses as the status bar alpha on such devices.
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        }

    }


    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // 根据需求是否替换掉CameraConfig
        getCameraScan().setPlayBeep(true)
                .setVibrate(true)
                .setCameraConfig(new ResolutionCameraConfig(this));
    }

    @Override
    public void initUI() {
        super.initUI();
        initStatusBar();
        viewfinder = findViewById(R.id.viewfinder);
        resultImage = findViewById(R.id.image);
        statusText = findViewById(R.id.status_text);
        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.app_name));
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setVisibility(View.VISIBLE);
        ImageView btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resumeScanning();
            }
        });


        // The activity is passed twice, as context and as the ParentView that receives the lookup
        // callbacks.
        presenter = new ParentApiImpl(this, this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_scan;
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<List<Barcode>> result) {
        // 停止分析
        getCameraScan().setAnalyzeImage(false);

        List<Barcode> results = result.getResult();
        if (results.size() > 1) {
            // 识别到多个二维码时
            resultImage.setImageBitmap(result.getBitmap());

            statusText.setText(getString(R.string.scan_code_tip2));
            List<Point> points = new ArrayList<>();
            // Each code's bounding-box centre is converted from bitmap coordinates to viewfinder
            // coordinates. Points are added in the same order as results, so a tapped position
            // indexes the matching barcode.
            for (Barcode barcode : results) {
                // 转换到预览图中心点位置
                Point point = PointUtils.transform(barcode.getBoundingBox()
                        .centerX(), barcode.getBoundingBox().centerY(), result.getBitmap()
                        .getWidth(), result.getBitmap().getHeight(), viewfinder.getWidth(), viewfinder.getHeight());
                points.add(point);
            }
            viewfinder.setOnItemClickListener(new ViewfinderView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Barcode barcode = results.get(position);
                    bindDevice(barcode.getDisplayValue());
                }
            });
            // 显示二维码位置
            viewfinder.showResultPoints(points);
        } else {
            // 处理只识别到一个二维码时
            bindDevice(results.get(0).getDisplayValue());

        }
    }

    @Override
    public void onGradeList(List<Grade> grades) {

    }

    @Override
    public void onDeviceList(List<Device> devices) {

    }

    @Override
    public void showError(String error) {
        // Errors go through the same path as messages, so a failed lookup dismisses the loading
        // dialog and resumes scanning.
        onMessage(error);
    }

    @Override
    public void onParentDevices(List<DeviceParent> parents) {

    }

    public void onRetry() {

    }

    @Override
    public void onMessage(String msg) {
        dismissLoadingDialog();
        // Analysis turns back on as soon as any message arrives, so scanning continues right after
        // the toast.
        getCameraScan().setAnalyzeImage(true);
        ToastUtils.showToast(this, msg);

    }

    @Override
    public void onSaveSuccess() {

    }


}
