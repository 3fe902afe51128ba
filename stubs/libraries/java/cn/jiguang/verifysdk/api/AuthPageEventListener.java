// Stand-in for JVerification's AuthPageEventListener (JiGuang carrier one-tap sign-in, not
// served): events of the auth page (1 = closed). The stand-in draws no auth page, so it sends none.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
  public abstract void onEvent(int code, String message);
}
