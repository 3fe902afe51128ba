// Stand-in for JVerification's JVerificationInterface (JiGuang carrier one-tap sign-in, not
// served). init must run first. The phone's number comes from the system property jverify.phone;
// without it the carrier offers no number. preLogin answers 7000 when it has one; loginAuth draws no auth page
// and answers at once with code 6000 and the token "jv-" + number (6001 without a number).
// Callbacks arrive on the main thread, as the real SDK's do.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
  public static final String PHONE_PROPERTY = "jverify.phone";
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static volatile boolean initialised;
  private static JVerifyUIConfig uiConfig;

  private JVerificationInterface() {
  }

  private static String phone() {
    String phone = System.getProperty(PHONE_PROPERTY);
    return phone == null || phone.trim().isEmpty() ? null : phone.trim();
  }

  public static void init(Context context) {
    initialised = true;
  }

  /** True when the SDK is initialised and the carrier offers a number. */
  public static boolean checkVerifyEnable(Context context) {
    return initialised && phone() != null;
  }

  public static void preLogin(Context context, int timeout, PreLoginListener listener) {
    String phone = phone();
    MAIN.post(() -> {
      if (phone != null) {
        listener.onResult(7000, "pre login success", null);
      } else {
        listener.onResult(7001, "pre login failed: no number from the carrier", null);
      }
    });
  }

  /** The config the auth page would be drawn with. */
  public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    uiConfig = portraitConfig;
  }

  public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
      AuthPageEventListener eventListener) {
    String phone = phone();
    MAIN.post(() -> {
      if (phone != null) {
        listener.onResult(6000, "jv-" + phone, "CM", null);
      } else {
        listener.onResult(6001, "fetch loginToken failed", null, null);
      }
    });
  }
}
