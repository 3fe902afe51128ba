// Stand-in for NetEase call kit's UserInfoHelper (call-ui, not served): lets the app name an
// account on the call screen. Each method returns true when it will answer through the callback.
package com.netease.yunxin.nertc.ui.base;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface UserInfoHelper {
  boolean fetchNickname(String accId, Function1<? super String, Unit> callback);

  boolean fetchAvatar(Context context, String accId, Function2<? super String, ? super Integer, Unit> callback);
}
