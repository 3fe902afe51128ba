// Stand-in for MLKit-camera's CameraScan (com.king.mlkit, not served): the camera of a scan screen.
// There is no camera here: what the camera sees is given by the static scan(text), which the device
// console's `scan <text>` command and tests call. The started camera of the scan screen on top
// (lifecycle at least STARTED) takes the text as a frame (a blank picture of the configured size),
// its analyzer looks at it and, while analysis is on and something was found, the result goes to
// the screen's callback, with the beep and vibration it asked for.
package com.king.mlkit.vision.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.king.mlkit.vision.camera.analyze.Analyzer;
import com.king.mlkit.vision.camera.config.CameraConfig;

import java.util.Collection;

public class CameraScan<T> {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static CameraScan<?> started;

  public interface OnScanResultCallback<T> {
    void onScanResultCallback(@NonNull AnalyzeResult<T> result);
  }

  private final AppCompatActivity activity;
  private Analyzer<T> analyzer;
  private OnScanResultCallback<T> callback;
  private boolean analyzeImage = true;
  private boolean playBeep;
  private boolean vibrate;
  private CameraConfig cameraConfig = new CameraConfig();
  private ToneGenerator toneGenerator;

  CameraScan(AppCompatActivity activity) {
    this.activity = activity;
  }

  /**
   * The camera sees a code with this text. Returns false when no scan screen has its camera
   * started; otherwise the frame is analysed on the main thread (run its looper to deliver it).
   */
  public static boolean scan(String text) {
    CameraScan<?> camera;
    synchronized (CameraScan.class) {
      camera = started;
    }
    if (camera == null) {
      return false;
    }
    MAIN.post(() -> camera.frame(text));
    return true;
  }

  public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
    this.analyzer = analyzer;
    return this;
  }

  public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
    this.callback = callback;
    return this;
  }

  public CameraScan<T> setAnalyzeImage(boolean analyze) {
    this.analyzeImage = analyze;
    return this;
  }

  public CameraScan<T> setPlayBeep(boolean playBeep) {
    this.playBeep = playBeep;
    return this;
  }

  public CameraScan<T> setVibrate(boolean vibrate) {
    this.vibrate = vibrate;
    return this;
  }

  public CameraScan<T> setCameraConfig(CameraConfig cameraConfig) {
    this.cameraConfig = cameraConfig;
    return this;
  }

  void startCamera() {
    synchronized (CameraScan.class) {
      started = this;
    }
  }

  void release() {
    synchronized (CameraScan.class) {
      if (started == this) {
        started = null;
      }
    }
    if (toneGenerator != null) {
      toneGenerator.release();
      toneGenerator = null;
    }
  }

  private void frame(String text) {
    if (!analyzeImage || analyzer == null || callback == null
        || !activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    Bitmap picture = Bitmap.createBitmap(cameraConfig.getFrameWidth(), cameraConfig.getFrameHeight(), Bitmap.Config.ARGB_8888);
    T result = analyzer.analyze(picture, text);
    if (result == null || (result instanceof Collection && ((Collection<?>) result).isEmpty())) {
      return;
    }
    beepAndVibrate();
    callback.onScanResultCallback(new AnalyzeResult<>(picture, result));
  }

  private void beepAndVibrate() {
    if (playBeep) {
      try {
        if (toneGenerator == null) {
          toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
      } catch (RuntimeException e) {
        // The device's audio is busy; the scan goes on without the beep.
        toneGenerator = null;
      }
    }
    if (vibrate) {
      Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
      if (vibrator != null && vibrator.hasVibrator()) {
        if (Build.VERSION.SDK_INT >= 26) {
          vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
          vibrator.vibrate(200);
        }
      }
    }
  }
}
