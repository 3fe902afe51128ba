// Stand-in for Google ML Kit's Barcode (barcode-scanning, not served here): one code found in a
// camera frame, with its text and where it lies in the frame.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

public class Barcode {
  public static final int FORMAT_ALL_FORMATS = 0xFFFF;

  private final String displayValue;
  private final Rect boundingBox;

  public Barcode(String displayValue, Rect boundingBox) {
    this.displayValue = displayValue;
    this.boundingBox = boundingBox;
  }

  public String getDisplayValue() {
    return displayValue;
  }

  public Rect getBoundingBox() {
    return boundingBox;
  }
}
