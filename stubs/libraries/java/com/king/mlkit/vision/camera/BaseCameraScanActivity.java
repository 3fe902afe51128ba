// Stand-in for MLKit-camera's BaseCameraScanActivity (com.king.mlkit, not served): a scan screen.
// onCreate sets the subclass's layout and calls initUI, which sets up the camera scan
// (initCameraScan) and starts the camera once the CAMERA permission is granted (asking for it
// first; a refusal closes the screen). See CameraScan for how frames arrive.
package com.king.mlkit.vision.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity implements CameraScan.OnScanResultCallback<T> {
  private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;
  private CameraScan<T> cameraScan;

  public abstract int getLayoutId();

  @Nullable
  public abstract Analyzer<T> createAnalyzer();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    initUI();
  }

  public void initUI() {
    initCameraScan();
    startCamera();
  }

  public void initCameraScan() {
    cameraScan = new CameraScan<>(this);
    cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
  }

  public CameraScan<T> getCameraScan() {
    return cameraScan;
  }

  private void startCamera() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      cameraScan.startCamera();
    } else {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        cameraScan.startCamera();
      } else {
        finish();
      }
    }
  }

  @Override
  protected void onDestroy() {
    if (cameraScan != null) {
      cameraScan.release();
    }
    super.onDestroy();
  }
}
