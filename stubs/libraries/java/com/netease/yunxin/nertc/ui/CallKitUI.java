// Stand-in for NetEase call kit's CallKitUI (call-ui, not served). init registers the app's call
// screens and helpers; startSingleCall opens the screen registered for the call's type (2 =
// video, 1 = audio) with the CallParam. Nothing is sent anywhere: the screen shows whom it calls.
package com.netease.yunxin.nertc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.yunxin.nertc.ui.base.CallParam;

public final class CallKitUI {
  public static final String EXTRA_CALL_PARAM = "call_param";
  private static final String TAG = "CallKitUI";
  private static volatile CallKitUIOptions options;

  private CallKitUI() {
  }

  public static void init(Context context, CallKitUIOptions callKitUIOptions) {
    options = callKitUIOptions;
  }

  /** The options given to init, or null before it. */
  public static CallKitUIOptions options() {
    return options;
  }

  public static void startSingleCall(Context context, CallParam param) {
    CallKitUIOptions current = options;
    if (current == null) {
      Log.e(TAG, "startSingleCall before CallKitUI.init");
      return;
    }
    Class<? extends Activity> screen = param.getCallType() == 2 ? current.p2pVideoActivity : current.p2pAudioActivity;
    if (screen == null) {
      Log.e(TAG, "no call screen registered for call type " + param.getCallType());
      return;
    }
    Intent intent = new Intent(context, screen);
    intent.putExtra(EXTRA_CALL_PARAM, param);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
