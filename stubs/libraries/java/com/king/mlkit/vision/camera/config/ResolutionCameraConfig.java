// Stand-in for MLKit-camera's ResolutionCameraConfig (com.king.mlkit, not served): frames of 1080
// pixels across with the screen's aspect ratio.
package com.king.mlkit.vision.camera.config;

import android.content.Context;
import android.util.DisplayMetrics;

public class ResolutionCameraConfig extends CameraConfig {
  public ResolutionCameraConfig(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
    int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
    frameWidth = 1080;
    frameHeight = shortSide > 0 ? Math.round(1080f * longSide / shortSide) : 1920;
  }
}
