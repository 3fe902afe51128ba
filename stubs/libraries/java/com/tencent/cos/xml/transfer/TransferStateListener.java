// Stand-in for Tencent COS's TransferStateListener (cos-android, not served).
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
  void onStateChanged(TransferState state);
}
