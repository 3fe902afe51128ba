// Stand-in for MLKit-camera's AnalyzeResult (com.king.mlkit, not served): the analysed frame and
// what the analyzer found in it.
package com.king.mlkit.vision.camera;

import android.graphics.Bitmap;

public class AnalyzeResult<T> {
  private final Bitmap bitmap;
  private final T result;

  public AnalyzeResult(Bitmap bitmap, T result) {
    this.bitmap = bitmap;
    this.result = result;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public T getResult() {
    return result;
  }
}
