// Stand-in for MLKit-barcode's PointUtils (com.king.mlkit, not served): maps a point of the frame
// to the preview view, which shows the frame scaled to fill it and centred.
package com.king.mlkit.vision.barcode.utils;

import android.graphics.Point;

public final class PointUtils {
  private PointUtils() {
  }

  public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight) {
    float ratio = Math.max(destWidth / (float) srcWidth, destHeight / (float) srcHeight);
    float left = (destWidth - srcWidth * ratio) / 2;
    float top = (destHeight - srcHeight * ratio) / 2;
    return new Point(Math.round(x * ratio + left), Math.round(y * ratio + top));
  }
}
