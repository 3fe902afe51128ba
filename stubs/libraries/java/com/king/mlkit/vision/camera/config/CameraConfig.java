// Stand-in for MLKit-camera's CameraConfig (com.king.mlkit, not served): the size of the frames the
// camera delivers (CameraX's default analysis size, 480x640 portrait).
package com.king.mlkit.vision.camera.config;

public class CameraConfig {
  protected int frameWidth = 480;
  protected int frameHeight = 640;

  public int getFrameWidth() {
    return frameWidth;
  }

  public int getFrameHeight() {
    return frameHeight;
  }
}
