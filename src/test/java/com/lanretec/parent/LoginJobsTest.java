/*
 * Runs the first-launch and login jobs from launch: privacy consent, one-tap login, the phone
 * entry screen, SMS-code login, password login and the password reset. Each job ends on the main
 * screen, where mainScreenUp closes the overlay notice if it is shown, and then reads the stored
 * session through UserSession. Receiver export flags are checked by Robolectric for the length of
 * every test here. A system property is switched on before each test and cleared after it so other
 * classes run without the check.
 */
package com.lanretec.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.lanretec.bean.User;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.PrefsUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.api.ApiServer;

/** J01-J06: launch, privacy consent and the login screens, from the start. */
public class LoginJobsTest extends JobTest {

  /** Receivers registered the way Android 14 demands for a target SDK of 34 (else SecurityException). */
  @Before
  public void checkReceiverFlags() {
    System.setProperty("robolectric.validateReceiverExportFlags", "true");
  }

  @After
  public void stopCheckingReceiverFlags() {
    // Cleared so that tests run later in the same JVM do not keep the check.
    System.clearProperty("robolectric.validateReceiverExportFlags");
  }

  /** The main screen offers the overlay setting once a lamp is listed: not now. */
  private void mainScreenUp() {
    assertTop("MainActivity");
    // The overlay notice comes up only when a lamp is listed, so it is closed only if present.
    if (device.find("text_btn_no") != null) {
      device.tap("text_btn_no");
    }
  }

  private boolean privacyAccepted() {
    // The consent flag is kept under this preference key and reads false until accepted.
    return (Boolean) PrefsUtils.getPref(device.app(), "xhz_privacy_key", false);
  }

  @Test
  public void j01_privacyLinksDeclineTwiceThenAcceptLoginAndNextLaunchGoesStraightToMain() {
    // Terms and Share are link texts in the privacy dialog, and each opens its URL in
    // DiscoverWebViewActivity.
    device.launch().tap("Terms");
    assertTop("DiscoverWebViewActivity");
    assertEquals(str(R.string.privacy_policy_url), ((WebView) device.find("webview")).getUrl());
    device.back().tap("Share");
    assertEquals(str(R.string.private_information_sharing_list_url), ((WebView) device.find("webview")).getUrl());
    // The first decline swaps in a second message, the second decline closes the app, and nothing
    // is stored.
    device.back().tap("negativeTv");
    assertEquals(str(R.string.privacy_secondary_message), text("privacyText"));
    device.tap("negativeTv");
    assertTrue(device.closed());
    assertFalse(privacyAccepted());

    // loginWithPassword accepts privacy through positiveTv, which sets the flag.
    loginWithPassword("13800000001", "abc123");
    assertTrue(privacyAccepted());
    mainScreenUp();
    device.back();
    assertTrue("the login screens closed when the main screen came up", device.closed());

    // The next launch shows no privacy dialog and, after the splash wait, goes to the main screen
    // on the stored session.
    device.launch();
    assertNull(device.find("positiveTv"));
    device.waitFor(2.5);
    assertTop("MainActivity");
  }

  @Test
  public void j02_oneTapLoginWithTheCarriersNumber() {
    // The jverify.phone property gives the carrier number for one-tap login in this run; finally
    // clears it even when an assert fails.
    System.setProperty("jverify.phone", "13800000002");
    try {
      device.launch().tap("positiveTv").waitFor(3);
      mainScreenUp();
      User user = UserSession.loadUserFromPrefs();
      assertEquals(102, user.getId());
      assertEquals("13800000002", user.getPhone());
      // The stored session must hold an expiry still in the future and a non-empty token.
      assertTrue(user.getLoginExpired() > System.currentTimeMillis());
      assertFalse(user.getToken().isEmpty());
    } finally {
      System.clearProperty("jverify.phone");
    }
  }

  @Test
  public void j03_phoneEntryRefusesUntilAgreedAndValidThenOffersBothLogins() {
    launchToLogin().tap("text_btn_get_verification_code");
    assertToast(R.string.login_service_agreement_reject_remark);
    device.tap("img_check").tap("text_btn_get_verification_code");
    assertToast(R.string.login_please_input_phone);
    // A ten-digit number starting with 2 is refused as invalid, and the screen does not change.
    device.type("edit_phone_number", "2380000000").tap("text_btn_get_verification_code");
    assertToast(R.string.login_phone_invalid);
    assertTop("LoginActivity");
    device.type("edit_phone_number", "13800000001").tap("text_btn_get_verification_code").waitFor(1);
    assertTop("MobileCodeLoginActivity");
    // The code screen shows the number masked, keeping its first three and last four digits.
    assertTrue(text("text_send_note").contains("138****0001"));
    device.back();
    assertTop("LoginActivity");
    device.tap("text_btn_pwd_login");
    assertTop("MobilePwdLoginActivity");
    assertEquals("13800000001", text("edit_phone_number"));
    // The password screen carries over both the number and the agreement tick.
    assertTrue(device.find("image_agreement_check").isSelected());
  }

  @Test
  public void j04_smsCodeLoginCountsDownRefusesAWrongCodeAndLogsIn() {
    launchToLogin().tap("img_check").type("edit_phone_number", "13800000003")
        .tap("text_btn_get_verification_code").waitFor(1);
    String code = ApiServer.lastSmsCode("13800000003");
    assertNotNull(code);
    // The button is disabled and shows register_second_count with %d as the seconds left; just
    // after sending, that value must be in the fifties.
    assertFalse(device.find("text_btn_get_verification_code").isEnabled());
    assertTrue(text("text_btn_get_verification_code")
        .matches(str(R.string.register_second_count).replace("%d", "5\\d")));

    // Three typed digits fill the first three code boxes.
    device.type("edit_text", code.substring(0, 3));
    assertEquals(code.substring(0, 3), text("edit_code_one") + text("edit_code_two") + text("edit_code_three"));
    // Any four digits unlike the real code are wrong, so 1111 is used when the code is 0000. A
    // wrong code clears the input and every box.
    device.type("edit_text", code.equals("0000") ? "1111" : "0000").waitFor(1);
    assertEquals("Wrong or expired code", device.toast());
    assertEquals("", text("edit_text") + text("edit_code_one") + text("edit_code_four"));

    device.type("edit_text", code).waitFor(1.5);
    mainScreenUp();
    assertEquals(103, UserSession.getCurrentUser().getId());
  }

  @Test
  public void j05_passwordLoginCountsAWrongPasswordOffersResetAndLogsIn() {
    // The error counter is static and lives across tests, so it is zeroed before and after this
    // one.
    MyApplication.LOGIN_PWD_ERROR_COUNT = 0;
    launchToLogin().tap("img_check").type("edit_phone_number", "13800000001").tap("text_btn_pwd_login");
    device.tap(str(R.string.forget_password));
    assertTop("ResetPwdActivity");
    assertEquals("13800000001", text("edit_phone_number"));
    device.back().type("edit_pwd", "wrong").tap("btn_ok").waitFor(1);
    assertEquals("Wrong phone number or password", device.toast());
    assertEquals(1, MyApplication.LOGIN_PWD_ERROR_COUNT);
    device.type("edit_pwd", "abc123").tap("btn_ok").waitFor(1.5);
    mainScreenUp();
    assertEquals(101, UserSession.loadUserFromPrefs().getId());
    MyApplication.LOGIN_PWD_ERROR_COUNT = 0;
  }

  @Test
  public void j06_resetPasswordFromLoginThenChangeItFromSettingsStayingLoggedIn() {
    launchToLogin().tap("img_check").type("edit_phone_number", "13800000002").tap("text_btn_pwd_login")
        .tap(str(R.string.forget_password));
    // The reset button reads sign_in when the screen is reached from login, and change_complete
    // when reached from settings.
    assertEquals(str(R.string.sign_in), text("text_btn_ok"));
    device.tap("text_btn_get_code").waitFor(1);
    device.type("edit_code", ApiServer.lastSmsCode("13800000002")).type("edit_pwd", "new456")
        .tap("text_btn_ok").waitFor(1.5);
    mainScreenUp();
    assertEquals(102, UserSession.loadUserFromPrefs().getId());

    device.tap("text_btn_me").tap("btn_setting").tap("btn_reset_psd");
    assertTop("ResetPwdActivity");
    // From settings the number is shown masked.
    assertEquals("138****0002", text("edit_phone_number"));
    assertEquals(str(R.string.change_complete), text("text_btn_ok"));
    String token = UserSession.getCurrentUser().getToken();
    device.tap("text_btn_get_code").waitFor(1);
    device.type("edit_code", ApiServer.lastSmsCode("13800000002")).type("edit_pwd", "new789")
        .tap("text_btn_ok").waitFor(1);
    assertToast(R.string.change_pwd_success);
    assertTop("SettingActivity");
    // Changing the password keeps the same token, so the user stays logged in.
    assertEquals(token, UserSession.loadUserFromPrefs().getToken());
    // Both resets, from login and from settings, must have posted and got code 1.
    assertEquals(2, ApiServer.log().stream().filter(l -> l.startsWith("POST /api/password/reset") && l.contains("\"code\":1")).count());
  }
}
