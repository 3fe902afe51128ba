/*
 * Checks the rules the login jobs rest on: how UserSession saves, reloads and resets the user, and
 * how PrefsUtils picks a preference type. They also check how ApiClient signs and sends a form,
 * and how password login checks its input and counts wrong passwords. post drives ApiClient
 * directly and waits on the device clock for its callback, and requests counts what ApiServer
 * logged, so a refused call can be proved to have sent nothing.
 * MyApplication.LOGIN_PWD_ERROR_COUNT is static, so the tests that use it zero it themselves.
 */
package com.lanretec.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import com.lanretec.bean.User;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ApiClient;
import com.lanretec.utils.JsonUtil;
import com.lanretec.utils.PrefsUtils;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import stubs.api.ApiServer;

/** The rules the login jobs rest on: the stored session, preferences, the signed API form, the password counter. */
public class LoginRulesTest extends JobTest {

  private long requests(String path) {
    // The trailing space keeps a path from also matching longer paths that start the same way.
    return ApiServer.log().stream().filter(l -> l.startsWith("POST /" + path + " ")).count();
  }

  @Test
  public void userSessionSavesReloadsKeepsExpiryOnProfileSavesAndResets() {
    User user = new User();
    user.setId(101);
    user.setPhone("13800000001");
    user.setToken("t1");
    user.setRankName("");
    user.setSemesterName("");
    user.setCreateTime("2025-01-01 00:00:00");
    user.setvIPSumMoney(2.5f);
    user.setLoginType(3);
    // The expiry is already past, so a launch on this session must land on the login screen.
    user.setLoginExpired(System.currentTimeMillis() - 1);
    UserSession.saveUserInfo(user, true);
    // Clearing the cached user makes getCurrentUser load from preferences.
    UserSession.currentUser = null;
    User loaded = UserSession.getCurrentUser();
    assertEquals(101, loaded.getId());
    assertEquals("t1", loaded.getToken());
    // A nickname never set reads back as "" rather than null.
    assertEquals("", loaded.getNickName());
    assertEquals(2.5f, loaded.getvIPSumMoney(), 0f);
    assertEquals(3, loaded.getLoginType());
    assertEquals(user.getLoginExpired(), loaded.getLoginExpired());

    // saveUser keeps the stored expiry, so a profile save with expiry 0 does not drop the login's
    // expiry.
    loaded.setLoginExpired(0);
    loaded.setNickName("Wang");
    UserSession.saveUser(loaded);
    User again = UserSession.loadUserFromPrefs();
    assertEquals("Wang", again.getNickName());
    assertEquals(user.getLoginExpired(), again.getLoginExpired());

    UserSession.currentUser = null;
    device.launch().tap("positiveTv").waitFor(2.5);
    assertTop("LoginActivity");

    // After a reset the session holds defaults: id 0, empty token, expiry 0, status 1 and parent
    // verified.
    UserSession.resetUserCache();
    User reset = UserSession.getCurrentUser();
    assertEquals(0, reset.getId());
    assertEquals("", reset.getToken());
    assertEquals(0L, reset.getLoginExpired());
    assertEquals(1, reset.getStatus());
    assertTrue(reset.isParentVerify());
  }

  @Test
  public void prefsUtilsPicksTheTypeByTheDefault() {
    Context app = device.app();
    PrefsUtils.putPref(app, "i", 7);
    PrefsUtils.putPref(app, "l", 7L);
    PrefsUtils.putPref(app, "f", 0.5f);
    PrefsUtils.putPref(app, "b", true);
    // A StringBuilder value is read back as the String "x".
    PrefsUtils.putPref(app, "s", new StringBuilder("x"));
    assertEquals(7, PrefsUtils.getPref(app, "i", 0));
    assertEquals(7L, PrefsUtils.getPref(app, "l", 0L));
    assertEquals(0.5f, PrefsUtils.getPref(app, "f", 0f));
    assertEquals(true, PrefsUtils.getPref(app, "b", false));
    assertEquals("x", PrefsUtils.getPref(app, "s", ""));
    // A missing key returns the given default, and a null default returns null even when the key
    // exists.
    assertEquals(9L, PrefsUtils.getPref(app, "missing", 9L));
    assertNull(PrefsUtils.getPref(app, "i", null));
    try {
      // The default's type picks the getter, so a stored Long read with an Integer default throws.
      PrefsUtils.getPref(app, "l", 0);
      fail("a Long read as Integer");
    } catch (ClassCastException expected) {
      // the reason resetUserCache stores Long.valueOf(0) for the expiry
    }
  }

  /**
   * Blocks until ApiClient calls back, waiting at most 100 × 0.1 s, that is 10 s of device time.
   * It returns null if neither callback ran, and an "error: " prefix marks onError.
   */
  private String post(String path, Map<String, String> params) {
    String[] out = new String[1];
    ApiClient.sendPostWithParams(path, params, "rules", new ApiClient.ApiCallback() {
      @Override
      public void onSuccess(String result) {
        out[0] = result;
      }

      @Override
      public void onError(Exception e) {
        out[0] = "error: " + e.getMessage();
      }
    });
    for (int i = 0; i < 100 && out[0] == null; i++) {
      device.waitFor(0.1);
    }
    return out[0];
  }

  private int code(String answer) {
    return CommonUtils.parseRequestResult(answer).getCode();
  }

  @Test
  public void apiClientSignsTheFormAndSendsTheTokenWithAUserId() {
    Map<String, String> login = new TreeMap<>();
    login.put("phone", "13800000001");
    login.put("pwd", "abc123");
    String answer = post("api/login/password", login);
    assertEquals(answer, 1, code(answer));
    // Saving the returned user lets later requests carry its token.
    UserSession.saveUserInfo(JsonUtil.fromJson(CommonUtils.parseRequestResult(answer).getData(), User.class), true);

    Map<String, String> mine = new TreeMap<>();
    mine.put("userId", "101");
    assertEquals(1, code(post("api/user/info", mine)));
    mine.put("date", "2020-01-01 00:00:00");
    mine.put("note", "密码 ü");
    assertEquals("the caller's date and UTF-8 values are signed", 1, code(post("api/user/info", mine)));

    // Once the token is reset to "", the server answers the same request with code -1.
    UserSession.resetUserCache();
    assertEquals(-1, code(post("api/user/info", mine)));

    long sent = requests("api/user/info");
    ConnectivityManager cm = (ConnectivityManager) device.app().getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network the client must fail with text_msg_network_is_not_connected and send
    // nothing, which the unchanged request count proves.
    shadowOf(cm).setActiveNetworkInfo(null);
    assertEquals("error: " + str(R.string.text_msg_network_is_not_connected), post("api/user/info", mine));
    assertEquals(sent, requests("api/user/info"));
  }

  @Test
  public void passwordLoginChecksInOrderCountsWrongPasswordsAndLocks() {
    MyApplication.LOGIN_PWD_ERROR_COUNT = 0;
    // Checks run in this order: agreement, phone present, phone valid, lock, password. The lock is
    // tested by setting the counter to 6 before any password is typed.
    launchToLogin().tap("text_btn_pwd_login").tap("btn_ok");
    assertToast(R.string.please_agree_agreement);
    device.tap("layout_agreement_check").tap("btn_ok");
    assertToast(R.string.please_input_mobile);
    device.type("edit_phone_number", "1380000000").tap("btn_ok");
    assertToast(R.string.mobile_invalid);
    device.type("edit_phone_number", "13800000001");
    MyApplication.LOGIN_PWD_ERROR_COUNT = 6;
    device.tap("btn_ok");
    assertToast(R.string.pwd_error_lock);
    MyApplication.LOGIN_PWD_ERROR_COUNT = 0;
    device.tap("btn_ok");
    assertToast(R.string.input_pwd);
    assertEquals(0, requests("api/login/password"));

    // Five wrong passwords count to 5. The right password then meets the server's lock, code 2,
    // which is not counted.
    for (int i = 1; i <= 5; i++) {
      device.type("edit_pwd", "bad" + i).tap("btn_ok").waitFor(1);
    }
    assertEquals(5, MyApplication.LOGIN_PWD_ERROR_COUNT);
    device.type("edit_pwd", "abc123").tap("btn_ok").waitFor(1);
    assertToast(R.string.pwd_error_lock);
    assertEquals("the locked account (code 2) is not counted", 5, MyApplication.LOGIN_PWD_ERROR_COUNT);
    assertTop("MobilePwdLoginActivity");

    // A wrong password for another number raises the counter to 6. From then on the client refuses
    // on its own, without sending a request.
    device.type("edit_phone_number", "13800000002").type("edit_pwd", "bad").tap("btn_ok").waitFor(1);
    assertEquals(6, MyApplication.LOGIN_PWD_ERROR_COUNT);
    long sent = requests("api/login/password");
    device.type("edit_pwd", "abc123").tap("btn_ok").waitFor(0.5);
    assertToast(R.string.pwd_error_lock);
    assertEquals(sent, requests("api/login/password"));
    MyApplication.LOGIN_PWD_ERROR_COUNT = 0;

    // failNext makes the next login answer -1 with a message, and the toast shows that message as
    // it came.
    ApiServer.failNext("api/login/password", -1, "Your login has expired, please log in again");
    device.tap("btn_ok").waitFor(1);
    assertEquals("any code but 1 is a failure", "Your login has expired, please log in again", device.toast());
    assertTop("MobilePwdLoginActivity");
  }
}
