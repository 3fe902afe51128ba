// Stand-in for NetEase's ALog (the call kit's logger, not served): writes to android.util.Log.
package com.netease.yunxin.kit.alog;

import android.util.Log;

public final class ALog {
  private ALog() {}

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void e(String tag, String msg, Throwable t) {
    Log.e(tag, msg, t);
  }
}
