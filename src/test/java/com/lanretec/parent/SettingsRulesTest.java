package com.lanretec.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import com.lanretec.bean.App;
import com.lanretec.bean.ServerCenterMsg;
import com.lanretec.parent.activity.me.SettingActivity;
import com.lanretec.utils.JsonUtil;
import com.lanretec.utils.PrefsUtils;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stubs.api.ApiServer;

/** The rules J19-J21 rest on: cache sizing, the version record, chat paging. */
public class SettingsRulesTest extends JobTest {

  private void toSettings() {
    loginWithPassword("13800000001", "abc123");
    if (device.find("text_btn_no") != null) {
      device.tap("text_btn_no");
    }
    device.tap("text_btn_me").tap("btn_setting");
  }

  private static void write(File file, int bytes) throws Exception {
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), new byte[bytes]);
  }

  @Test
  public void cacheSizeCountsBothCacheFoldersInStepsAndClearingKeepsTheFolders() throws Exception {
    toSettings();
    device.tap("btn_clear_cache").tap("OK").waitFor(1.2);
    assertEquals("0K", text("text_cache_size"));
    File internal = device.app().getCacheDir();
    File external = device.app().getExternalCacheDir();
    write(new File(internal, "a.bin"), 1000);
    device.back().tap("btn_setting");
    assertEquals("0K", text("text_cache_size"));
    write(new File(internal, "deep/er/b.bin"), 536);
    device.back().tap("btn_setting");
    assertEquals("1.50KB", text("text_cache_size"));
    write(new File(external, "img/c.bin"), 2 * 1024 * 1024);
    device.back().tap("btn_setting");
    assertEquals("2.00MB", text("text_cache_size"));
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
    device.back().tap("btn_setting");
    assertEquals("1.50KB", text("text_cache_size"));
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    device.tap("btn_clear_cache").tap("OK").waitFor(1.2);
    assertEquals("0K", text("text_cache_size"));
    assertTrue(internal.isDirectory() && external.isDirectory());
    assertEquals(0, internal.list().length + external.list().length);
  }

  @Test
  public void optionalUpdateClosesForThreeDaysForcedOneCannotAndAFailedDownloadSaysSo() {
    toSettings();
    ApiServer.setVersion(2, "1.1.0", "Faster", 0);
    device.tap("btn_version").waitFor(1);
    assertEquals("New version 1.1.0", text("text_version_title"));
    assertEquals("Update now", text("text_btn_update"));
    long now = System.currentTimeMillis();
    device.tap("image_btn_close");
    assertNull(device.find("text_btn_update"));
    long until = (Long) PrefsUtils.getPref(device.app(), "app_check_update_time", 0L);
    assertTrue(until >= now + 259200000L && until < now + 259260000L);

    device.back().tap("btn_setting");
    App missing = JsonUtil.fromJson("{\"androidServerVersionCode\":2,\"serverVersionName\":\"1.1.0\",\"apkUrl\":\""
        + System.getProperty("files.base.url") + "/files/app/missing.apk\"}", App.class);
    ((SettingActivity) device.top()).onAppInfo(missing);
    device.tap("text_btn_update").waitFor(2);
    assertNull(device.find("seek_bar"));
    assertEquals("Download failed", device.toast());

    device.back().tap("btn_setting");
    ApiServer.setVersion(3, "1.2.0", "Must", 1);
    device.tap("btn_version").waitFor(1);
    device.back();
    assertEquals("Update", text("text_btn_update"));
    assertNull(device.find("image_btn_close"));
  }

  @Test
  public void chatPagesJoinOldestFirstPollingAddsOnlyNewerAndAnEmptyMessageIsRefused() {
    loginWithPassword("13800000001", "abc123");
    if (device.find("text_btn_no") != null) {
      device.tap("text_btn_no");
    }
    device.tap("text_btn_me").tap("btn_server_center").waitFor(1);
    for (int i = 1; i <= 8; i++) {
      device.type("edit_content", "Note " + i).tap("btn_send").waitFor(0.3);
    }
    device.back().tap("btn_server_center").waitFor(1.5);
    List<ServerCenterMsg> shown = ReflectionHelpers.getField(device.top(), "msgList");
    assertEquals(15, shown.size());
    assertEquals(2, shown.get(0).getId());
    assertEquals(16, shown.get(14).getId());
    ((androidx.recyclerview.widget.RecyclerView) device.find("rv_page")).scrollToPosition(0);
    device.waitFor(1.5);
    device.type("edit_content", "Note 9").tap("btn_send").waitFor(6);
    assertEquals(18, shown.size());
    for (int i = 0; i < shown.size(); i++) {
      assertEquals(i + 1, shown.get(i).getId());
    }
    device.type("edit_content", "").tap("btn_send").waitFor(1);
    assertEquals("Enter a message", device.toast());
    assertTrue(device.find("btn_send").isEnabled());
    assertFalse(device.screen().contains("Note 10"));
  }
}
