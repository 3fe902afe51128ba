// Stand-in for the push SDK's Meizu channel receiver (not served): the vendor push service is not
// here, so a received message is only logged.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Log.i("MeizuPushReceiver", "push message: " + intent);
  }
}
