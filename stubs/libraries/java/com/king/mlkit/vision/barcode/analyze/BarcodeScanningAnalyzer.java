// Stand-in for MLKit-barcode's BarcodeScanningAnalyzer (com.king.mlkit, not served): finds the code
// the camera sees and places it in the middle of the frame. The scan command gives only the
// code's text, not its symbology, so every format asked for matches.
package com.king.mlkit.vision.barcode.analyze;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.mlkit.vision.barcode.Barcode;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.Collections;
import java.util.List;

public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {
  public BarcodeScanningAnalyzer(int barcodeFormat) {
  }

  @Override
  public List<Barcode> analyze(Bitmap frame, String seenCode) {
    if (TextUtils.isEmpty(seenCode)) {
      return null;
    }
    int side = Math.min(frame.getWidth(), frame.getHeight()) / 2;
    int left = (frame.getWidth() - side) / 2;
    int top = (frame.getHeight() - side) / 2;
    return Collections.singletonList(new Barcode(seenCode, new Rect(left, top, left + side, top + side)));
  }
}
