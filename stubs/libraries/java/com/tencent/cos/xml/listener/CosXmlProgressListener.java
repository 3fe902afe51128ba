// Stand-in for Tencent COS's CosXmlProgressListener (cos-android, not served): bytes sent so far
// and the total, reported while an upload runs.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
  void onProgress(long complete, long target);
}
