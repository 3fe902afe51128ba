// Stand-in for Tencent COS's TransferState (cos-android, not served): the states an upload passes.
package com.tencent.cos.xml.transfer;

public enum TransferState {
  IN_PROGRESS,
  COMPLETED,
  FAILED
}
