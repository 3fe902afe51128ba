// Stand-in for MLKit-camera's Analyzer (com.king.mlkit, not served): looks at one camera frame.
// Here a frame is the picture plus the text of the code the camera sees (the device console's
// scan command); the answer is null when nothing is found.
package com.king.mlkit.vision.camera.analyze;

import android.graphics.Bitmap;

public interface Analyzer<T> {
  T analyze(Bitmap frame, String seenCode);
}
