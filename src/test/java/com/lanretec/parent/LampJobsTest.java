/*
 * Drives the parent app through the lamp jobs from launch: each test logs in through loginAsDad,
 * taps views by id or visible text, and checks which activity is on top and what the views show.
 * JobTest's @Before calls Stands.start() and builds a fresh Device, and its @After stops
 * ApiServer, so anything a job saves lives only inside that one test. Switches and edits are
 * checked by leaving a screen and reopening it, so the values shown must come back from the
 * server. fromPage and soundPool reach the textbook page's JavaScript bridge and SoundPlayer's
 * static pool by reflection, so the page's calls can be replayed the way the page makes them.
 */
package com.lanretec.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.SoundPlayer;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import stubs.device.Stands;

/** Jobs J07-J14: the main screen, the lamps and the child, each run from the start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LampJobsTest extends JobTest {

  @Test
  public void j07MainScreenTabsAndLogout() {
    loginAsDad();
    // The home tab is selected right after login, and tapping the me tab must also move the
    // ViewPager to page 1.
    assertTrue(device.find("text_btn_index").isSelected());
    device.tap("text_btn_me");
    assertTrue(device.find("text_btn_me").isSelected());
    assertEquals(1, ((ViewPager) device.find("view_pager")).getCurrentItem());
    device.tap("btn_setting").tap("btn_logout").tap("text_btn_yes").waitFor(1.5);
    assertTop("LoginActivity");
    // getCurrentUser still returns a user after logout, one whose id is 0.
    assertEquals(0, UserSession.getCurrentUser().getId());
    // Back from the login screen must close the app, which holds only if the main and settings
    // screens were finished during logout.
    device.back();
    assertTrue("no login screen, nor the main screen, is left behind", device.closed());
  }

  @Test
  public void j08LampListRowsOpenTheDetail() {
    loginAsDad();
    // This account has a lamp bound, so the empty-list layout is absent and the row shows the
    // child's name and grade.
    assertFalse(shown("layout_no_bind_view"));
    assertEquals("Xiao Ming", text("tv_username"));
    assertEquals("Grade 3", text("tv_grade"));
    device.tap("Xiao Ming").waitFor(1);
    assertTop("LightInfoActivity");
    assertEquals("Xiao Ming", text("frag_me_text_user_name"));
  }

  @Test
  public void j09BindKnownAndNewLamps() throws Exception {
    loginAsDad();
    device.tap("btn_scan");
    assertTop("CameraScanActivity");
    // Stands.scan hands a scanned code to CameraScanActivity; this code ends in the Binding failed
    // dialog instead of a new screen.
    Stands.scan("XL20249999");
    device.waitFor(1);
    assertEquals("Binding failed", text("text_title"));
    device.tap("text_btn_yes");
    // an activated lamp: choose a free relation (Mom is taken)
    Stands.scan("XL20240002");
    device.waitFor(1);
    assertTop("ChooseParentActivity");
    assertFalse(device.find("Mom").isEnabled());
    device.tap("Grandpa").waitFor(1);
    assertTop("MainActivity");
    assertTrue(shown("Xiao Hong"));
    // a new lamp: the child's details, then addChild
    device.tap("btn_scan");
    Stands.scan("XL20240003");
    device.waitFor(1);
    assertTop("PerfectChildInfoActivity");
    // picture() supplies a temporary 40x40 PNG to the album picker; the wait lets the app finish
    // with the picked image before the next tap.
    device.tap("rl_btn_head_img").tap("text_btn_album").pick(picture());
    device.waitFor(1);
    device.tap("rl_btn_nick_name").type("edit_text", "Xiao Gang").tap("id_text_btn_setting");
    device.tap("rl_btn_grade").waitFor(1);
    // Wheel choices are tapped by their text and confirmed with btn_sure.
    device.tap("Grade 2").tap("btn_sure");
    device.tap("rl_btn_sex").tap("Girl").tap("btn_sure");
    device.tap("rl_btn_parent").tap("Mom");
    assertEquals("Mom", text("text_relation"));
    device.tap("text_btn_submit").waitFor(1);
    assertTop("MainActivity");
    assertTrue(device.screen(), shown("Xiao Gang"));
    device.tap("Xiao Gang").waitFor(1);
    assertEquals("Girl", text("text_sex"));
    assertEquals("Grade 2", text("text_grade_name"));
    assertEquals("Relation: Mom", text("text_relation"));
    // The avatar path left in MyApplication.Device by the detail just opened must point into the
    // server's avatar files.
    assertTrue(MyApplication.Device.getUserHeadImg().contains("/files/avatar/1003-"));
  }

  @Test
  public void j10LampDetail() {
    loginAsDad();
    device.tap("Xiao Ming").waitFor(1);
    assertEquals("Boy", text("text_sex"));
    assertEquals("Grade 3", text("text_grade_name"));
    assertEquals("Relation: Dad", text("text_relation"));
    // Eye care starts selected; after the two taps, reopening the detail shows eye off, screen on
    // and light off, so both taps were saved.
    assertTrue(device.find("rl_btn_eye").isSelected());
    device.tap("rl_btn_eye").waitFor(1);
    device.tap("rl_btn_light").waitFor(1);
    device.back();
    device.tap("Xiao Ming").waitFor(1);
    assertFalse(device.find("rl_btn_eye").isSelected());
    assertTrue(device.find("rl_btn_screen").isSelected());
    assertFalse(device.find("rl_btn_light").isSelected());
    // Each pair is a view id and the activity it must open; back from each must return to the lamp
    // detail.
    for (String[] link : new String[][] {{"rl_btn_child_info", "ChildInfoActivity"},
        {"rl_btn_tool_setting", "ToolSettingActivity"}, {"text_btn_home_work", "HomeTaskListActivity"},
        {"text_btn_wrong_question", "TextBookQuestionActivity"}, {"text_btn_math", "DiscoverWebViewFullScreenActivity"}}) {
      device.tap(link[0]).waitFor(0.5);
      assertTop(link[1]);
      device.back();
      assertTop("LightInfoActivity");
    }
    device.tap("text_btn_math");
    WebView camp = (WebView) device.find("web_view");
    assertEquals("https://h5.parent.example/camp/group?uId=1001", camp.getUrl());
    // checkActivities(true) makes the Robolectric application throw when no activity can take an
    // intent. The payment link then finds no app and the client must show pay_app_missing. The
    // check is turned off again so that later navigation is not affected.
    shadowOf(device.app()).checkActivities(true);
    // A true result means the WebView does not load the payment link itself.
    assertTrue(shadowOf(camp).getWebViewClient().shouldOverrideUrlLoading(camp, "weixin://wap/pay?prepayid=1"));
    shadowOf(device.app()).checkActivities(false);
    assertEquals(str(R.string.pay_app_missing), device.toast());
    device.back();
    device.tap("ll_btn_video_call").tap("text_btn_camera");
    assertTop("VideoCallActivity");
    // The call screen gets its CallParam as a serializable extra. Its called account matches the
    // uId in the camp page URL, and the camera choice gives call type 2.
    CallParam call = (CallParam) device.top().getIntent().getSerializableExtra(CallKitUI.EXTRA_CALL_PARAM);
    assertEquals("1001", call.getCalledAccId());
    assertEquals(2, call.getCallType());
    device.back();
    device.tap("ll_btn_video_call").tap("text_btn_album");
    call = (CallParam) device.top().getIntent().getSerializableExtra(CallKitUI.EXTRA_CALL_PARAM);
    // The album choice on the same menu gives call type 1.
    assertEquals(1, call.getCallType());
  }

  @Test
  public void j11ChildInfoEditedThenUnbound() throws Exception {
    loginAsDad();
    device.tap("Xiao Ming").waitFor(1);
    device.tap("rl_btn_child_info").waitFor(1);
    assertTrue(device.screen(), shown("Mom") && shown("13800000002"));
    // Cancelling the camera must not lead to a crop. systemRequests lists the intents the app sent
    // out, and none may have an action ending in CROP.
    device.tap("btn_update_user_basic").tap("text_btn_camera").cancel();
    assertTrue("no crop without a photo", device.systemRequests().stream().noneMatch(r -> r.intent.getAction().endsWith("CROP")));
    device.tap("text_btn_camera").pick(picture());
    device.waitFor(1);
    assertTrue(MyApplication.Device.getUserHeadImg().contains("/files/avatar/1001-"));
    device.tap("btn_update_name").type("edit_text", "Ming Ming").tap("id_text_btn_setting").waitFor(1);
    assertEquals("Ming Ming", text("text_name"));
    device.tap("btn_update_grade").waitFor(1);
    device.tap("Grade 4").tap("btn_sure").waitFor(1);
    assertEquals("Grade 4", text("text_grade"));
    device.tap("btn_update_sex").tap("Girl").tap("btn_sure").waitFor(1);
    assertEquals("Girl", text("text_sex"));
    device.back();
    device.tap("rl_btn_child_info").waitFor(1);
    device.tap("btn_update_sex").tap("btn_sure").waitFor(1);
    assertEquals("the wheel starts at the child's sex", "Girl", text("text_sex"));
    // Tapping the parent's own relation opens the chooser; picking Grandpa must replace Dad in the
    // list of parents.
    device.tap("Dad").tap("Grandpa").waitFor(1);
    assertFalse(shown("Dad"));
    assertTrue(shown("Grandpa"));
    // Unbinding the only lamp returns to the main screen with the empty-list layout.
    device.tap("btn_unbind").tap("text_btn_yes").waitFor(1);
    assertTop("MainActivity");
    assertFalse(shown("Ming Ming"));
    assertTrue(shown("layout_no_bind_view"));
  }

  @Test
  public void j12ToolSwitchesSaved() {
    loginAsDad();
    device.tap("Xiao Ming").waitFor(1);
    device.tap("rl_btn_tool_setting");
    // All five tool switches start unselected and each tap saves one; the last toast names the
    // final switch.
    String[] tools = {"btn_picture_book", "btn_fm", "btn_sjxl", "btn_xsxl", "btn_ydxl"};
    for (String tool : tools) {
      assertFalse(device.find(tool).isSelected());
      device.tap(tool).waitFor(0.5);
    }
    assertEquals("YDXL off", ShadowToast.getTextOfLatestToast());
    // Leaving both screens and reopening from the list reloads the switches, so each selected
    // state comes from what was saved.
    device.back();
    device.back();
    device.tap("Xiao Ming").waitFor(1);
    device.tap("rl_btn_tool_setting");
    for (String tool : tools) {
      assertTrue(tool, device.find(tool).isSelected());
    }
    // Tapping FM again must change only FM and leave the other switches as saved.
    device.tap("btn_fm").waitFor(0.5);
    assertFalse(device.find("btn_fm").isSelected());
    assertTrue(device.find("btn_sjxl").isSelected());
  }

  @Test
  public void j14TextbookPageAndItsBridge() throws Exception {
    loginAsDad();
    device.tap("Xiao Ming").waitFor(1);
    device.tap("text_btn_wrong_question");
    WebView web = (WebView) device.find("web_view");
    String page = "https://h5.parent.example/textbook/question?uId=1001&bookType=0";
    assertEquals(page, web.getUrl());
    // A java.lang.reflect.Proxy implements WebResourceRequest: getUrl returns the question page
    // URI and every other method returns true. The failure is therefore reported for the page's
    // own URL, with isForMainFrame true.
    WebResourceRequest failed = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(page) : true);
    shadowOf(web).getWebViewClient().onReceivedError(web, failed, new WebResourceError() {
      @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
      @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    });
    // The retry view is found by its string; tapping it must load the same question page again.
    device.tap(str(R.string.error_click_retry));
    assertEquals("retry loads the question page again", page, shadowOf(web).getLastLoadedUrl());
    // The page reaches the app through the interface registered as "lanretec".
    Object bridge = shadowOf(web).getJavascriptInterface("lanretec");
    // The pool may not exist until SoundPlayer first plays something, so earlier plays are cleared
    // only when it is already there.
    if (soundPool() != null) {
      shadowOf(soundPool()).clearPlayed();
    }
    // doRight plays message_received while sound is on.
    fromPage(bridge, "doRight");
    ShadowSoundPool sounds = shadowOf(soundPool());
    assertTrue(sounds.wasResourcePlayed(R.raw.message_received));
    String report = (String) fromPage(bridge, "getReportInfo");
    assertTrue(report, report.contains("\"nickName\":\"Xiao Ming\"") && report.contains("\"bookType\":0"));
    // isVip answers with the string "0" for this account, not a number.
    assertEquals("0", fromPage(bridge, "isVip"));
    fromPage(bridge, "draft");
    assertTrue(shown("drawView"));
    device.tap("btn_close");
    // goBack(false) asks whether to leave the practice, and goBack(true) at the end closes the
    // page and returns to the lamp detail.
    fromPage(bridge, "goBack", false);
    assertEquals("Leave the practice?", text("text_info"));
    device.tap("image_btn_close");
    fromPage(bridge, "soundSetting");
    assertTop("SoundActivity");
    assertTrue(device.find("act_sound_layout_btn_switch").isSelected());
    // Turning sound off here must silence the bridge: after it, doRight plays nothing.
    device.tap("act_sound_layout_btn_switch");
    assertEquals("Sound off", ShadowToast.getTextOfLatestToast());
    device.back();
    sounds.clearPlayed();
    fromPage(bridge, "doRight");
    assertFalse(sounds.wasResourcePlayed(R.raw.message_received));
    fromPage(bridge, "goBack", true);
    assertTop("LightInfoActivity");
  }

  /** Calls a bridge method as the page does: on the WebView's JavaBridge thread. */
  private Object fromPage(Object bridge, String name, Object... args) throws Exception {
    // Keeps the matching public method that carries @JavascriptInterface, and the last one
    // getMethods lists if several match. Overloads are not told apart by their arguments.
    Method method = null;
    for (Method m : bridge.getClass().getMethods()) {
      if (m.getName().equals(name) && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
        method = m;
      }
    }
    assertNotNull(name, method);
    method.setAccessible(true);
    Object[] result = new Object[1];
    Throwable[] error = new Throwable[1];
    Method call = method;
    // The call runs on a thread named JavaBridge and is joined at once. Any exception is carried
    // out through the one-element array and rethrown with the method name.
    Thread page = new Thread(() -> {
      try {
        result[0] = call.invoke(bridge, args);
      } catch (Throwable t) {
        error[0] = t;
      }
    }, "JavaBridge");
    page.start();
    page.join();
    if (error[0] != null) {
      throw new AssertionError(name + " failed on the bridge thread", error[0]);
    }
    // Settling the device before returning lets later asserts see the screens and sounds the
    // bridge call set off.
    device.settle();
    return result[0];
  }

  /**
   * Reads SoundPlayer's private soundPool field by reflection; get(null) works because the field
   * is static.
   */
  private static android.media.SoundPool soundPool() throws Exception {
    java.lang.reflect.Field pool = SoundPlayer.class.getDeclaredField("soundPool");
    pool.setAccessible(true);
    return (android.media.SoundPool) pool.get(null);
  }
}
