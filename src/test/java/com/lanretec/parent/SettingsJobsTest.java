package com.lanretec.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.lanretec.bean.ServerCenterMsg;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.StoragePaths;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipFile;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;
import stubs.api.ApiServer;
import stubs.device.Device;
import stubs.device.Stands;

/** J18-J22: the me tab, profile, settings, updates, service chat and the push page, from the start. */
public class SettingsJobsTest extends JobTest {

  private Device toMeTab() {
    loginWithPassword("13800000001", "abc123");
    if (device.find("text_btn_no") != null) {
      device.tap("text_btn_no");
    }
    return device.tap("text_btn_me");
  }

  @Test
  public void j18_profileAvatarFromAlbumAndCameraAndNicknameSavedAndShown() throws Exception {
    toMeTab();
    assertEquals("Wang Wei", text("text_user_name"));
    device.tap("btn_me_info").tap("layout_btn_user_head_img").tap("text_btn_album");
    device.pick(picture()).waitFor(1.5);
    String album = UserSession.getCurrentUser().getPortrait();
    assertTrue(album, album.matches("http://127\\.0\\.0\\.1:\\d+/files/avatar/101-\\d+\\..*"));
    device.tap("layout_btn_user_head_img").tap("text_btn_camera").cancel();
    assertTrue("no crop without a photo", device.systemRequests().stream().noneMatch(r -> r.intent.getAction().endsWith("CROP")));
    device.tap("text_btn_camera");
    device.pick(picture()).waitFor(1.5);
    String camera = UserSession.loadUserFromPrefs().getPortrait();
    assertTrue(camera, camera.contains("/files/avatar/101-") && !camera.equals(album));
    device.tap("layout_btn_name");
    assertTop("UpdateNameActivity");
    assertEquals("Wang Wei", text("edit_text"));
    device.type("edit_text", "Wang Lei").tap("id_text_btn_setting").waitFor(1.5);
    assertEquals("Wang Lei", text("text_name"));
    assertEquals("Wang Lei", UserSession.loadUserFromPrefs().getNickName());
    device.back();
    assertEquals("Wang Lei", text("text_user_name"));
  }

  @Test
  public void j19_settingsPagesCacheStoreAndLogout() throws Exception {
    toMeTab();
    File cached = new File(device.app().getCacheDir(), "img/c.bin");
    cached.getParentFile().mkdirs();
    Files.write(cached.toPath(), new byte[3 * 1024]);
    device.tap("btn_setting");
    assertTop("SettingActivity");
    assertEquals("Version 1.0.0", text("text_version"));
    assertFalse(text("text_cache_size").equals("0K"));
    device.tap("btn_clear_cache");
    assertEquals("Cancel", text("text_btn_no"));
    device.tap("text_btn_no");
    assertTrue(cached.exists());
    device.tap("btn_clear_cache").tap("OK").waitFor(1.2);
    assertFalse(cached.exists());
    assertEquals("0K", text("text_cache_size"));

    device.tap("btn_reset_psd");
    assertTop("ResetPwdActivity");
    assertEquals("138****0001", text("edit_phone_number"));
    assertFalse(device.find("edit_phone_number").isEnabled());
    device.back().tap("btn_about").tap("Terms");
    assertTop("DiscoverWebViewActivity");
    assertTrue(device.screen().contains("user-agreement.html"));
    device.back().tap("Policy");
    assertTrue(device.screen().contains("privacy-notice.html"));
    device.back().back().tap("btn_report").type("edit_content", "The lamp is too dim").tap("btn_submit");
    assertTop("SettingActivity");
    device.tap("btn_mes_center").tap("btn_server_center");
    assertTop("ServerCenterActivity");
    device.back().tap("btn_cancel");
    assertNull(device.find("btn_server_center"));

    ShadowBuild.setBrand("Acme");
    device.tap("btn_down");
    assertNull("no known store: any store may answer", device.systemRequests().get(device.systemRequests().size() - 1).intent.getPackage());
    ShadowBuild.setBrand("Xiaomi");
    device.tap("btn_down");
    Intent market = device.systemRequests().get(device.systemRequests().size() - 1).intent;
    assertEquals("market://details?id=com.lanretec.parent", market.getDataString());
    assertEquals("com.xiaomi.market", market.getPackage());

    device.tap("btn_logout").tap("OK").waitFor(1.5);
    assertTop("LoginActivity");
    assertEquals(0, UserSession.getCurrentUser().getId());
    assertEquals("", UserSession.loadUserFromPrefs().getToken());
    device.launch().waitFor(2);
    assertTop("LoginActivity");
  }

  @Test
  public void j20_checkForUpdatesDownloadsTheNewVersionOrSaysNone() throws Exception {
    toMeTab().tap("btn_setting");
    ApiServer.setVersion(1, "1.0.0", "Nothing new", 0);
    device.tap("btn_version").waitFor(1);
    assertNull(device.find("text_btn_update"));
    ApiServer.setVersion(2, "1.1.0", "Faster", 0);
    device.tap("btn_version").waitFor(1);
    assertEquals("Faster", text("text_version_info"));
    device.tap("text_btn_update");
    assertTrue(device.screen(), device.find("seek_bar") != null);
    for (int i = 0; i < 20 && device.find("seek_bar") != null; i++) {
      device.waitFor(0.5);
    }
    Intent install = device.systemRequests().get(device.systemRequests().size() - 1).intent;
    assertEquals("application/vnd.android.package-archive", install.getType());
    File apk = new File(StoragePaths.getTempDir(), "parent-1.1.0.apk");
    try (ZipFile zip = new ZipFile(apk)) {
      assertTrue(zip.getEntry("version.txt") != null);
    }
  }

  @Test
  public void j21_serviceChatSendsTextAndPicturesGetsAnswersAndShowsThemAsHistory() throws Exception {
    toMeTab().tap("btn_server_center").waitFor(1);
    assertTop("ServerCenterActivity");
    device.type("edit_content", "Hello desk").tap("btn_send").waitFor(1);
    assertEquals("", text("edit_content"));
    assertTrue(device.screen().contains("Hello desk"));
    device.waitFor(6);
    assertTrue(device.screen().contains("We have your message \"Hello desk\""));
    assertEquals(1, ApiServer.log().stream().filter(l -> l.contains("api/service/history")).count());
    device.tap("btn_add").tap("text_btn_album");
    device.pick(picture()).waitFor(1.5);
    device.tap("btn_add").tap("text_btn_camera");
    device.pick(picture()).waitFor(1.5);
    device.back().tap("btn_server_center").waitFor(1.5);
    List<ServerCenterMsg> history = ReflectionHelpers.getField(device.top(), "msgList");
    assertEquals(6, history.size());
    assertEquals("Hello desk", history.get(0).getContent());
    assertEquals(1, history.get(2).getType());
    assertEquals(1, history.get(4).getType());
    assertTrue(history.get(4).getContent().matches("http://127\\.0\\.0\\.1:\\d+/files/service/101-\\d+\\..*"));
    ApiServer.stop();
    device.type("edit_content", "Anyone there?").tap("btn_send").waitFor(1);
    assertTrue(device.find("btn_send").isEnabled());
  }

  @Test
  public void j22_pushPageOpensWithTitleAndUrlAndBackOrCloseGoesIntoTheApp() {
    device.open(Stands.pushIntent(device.app(), "Spring offer", "https://www.parent.example/offer.html"));
    assertTop("PushWebViewActivity");
    assertEquals("Spring offer", text("tv_header_title"));
    assertTrue(device.screen().contains("url=https://www.parent.example/offer.html"));
    device.back();
    assertTop("LoadingActivity");
    device.open(Stands.pushIntent(device.app(), "", "https://www.parent.example/news.html"));
    assertEquals(device.app().getString(R.string.exchange_molds), text("tv_header_title"));
    device.tap("btn_close");
    assertTop("LoadingActivity");
  }
}
