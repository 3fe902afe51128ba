/*
 * Robolectric tests of the rules beneath the homework journeys, reusing openList, tasks and file
 * from HomeworkJobsTest on the same stub Device and ApiServer. They check the empty list view, and
 * CosUploadHelper called directly: credentials first, then an upload that reports progress and a
 * URL, or a single error. They also cover the publish form's checks: content required, an upload
 * failure that keeps the form open, a text-only send, a refused publish, a stopped server, and
 * releasing the microphone when the screen closes.
 */
package com.lanretec.parent;

import static com.lanretec.parent.HomeworkJobsTest.file;
import static com.lanretec.parent.HomeworkJobsTest.openList;
import static com.lanretec.parent.HomeworkJobsTest.tasks;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanretec.bean.HomeTask;
import com.lanretec.bean.HomeTaskDetailItem;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.CosUploadHelper;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;
import stubs.api.ApiServer;

/** The rules under J15-J17: paging's empty page, CosUploadHelper's upload address, the publish form and its errors. */
public class HomeworkRulesTest extends JobTest {

  @Test
  public void aLampWithoutHomeworkShowsTheEmptyView() {
    openList(this, "13800000002", "Xiao Hong");
    assertEquals(0, tasks(device).size());
    assertTrue(device.screen(), device.screen().contains("No homework yet"));
    // its only task is published, then deleted: the list is empty again
    device.tap("ll_btn_public").type("edit_content", "Tidy the desk.").tap("ll_btn_public").waitFor(1);
    assertEquals(1, tasks(device).size());
    device.tap("Tidy the desk.").waitFor(1);
    device.tap("iv_header_right").tap("Delete").waitFor(1);
    assertEquals(0, tasks(device).size());
    assertTrue(device.screen(), device.screen().contains("No homework yet"));
  }

  @Test
  public void uploadStoresTheFileReportsProgressAndPutsItsPathOnTheFileHost() throws Exception {
    // the storage answers under another host name than the file host the app shows files from
    String files = System.getProperty("files.base.url");
    // The storage endpoint uses localhost while the expected URL keeps the file host, so the test
    // proves the URL is built on the file host and not on the endpoint.
    System.setProperty("cos.endpoint", files.replace("127.0.0.1", "localhost") + "/cos");
    // A thread-safe list, because the callbacks may arrive on other threads while the test reads
    // events.
    List<String> events = new CopyOnWriteArrayList<>();
    CosUploadHelper.UploadListener listener = new CosUploadHelper.UploadListener() {
      @Override public void onProgress(long current, long target) { events.add(current + "/" + target); }
      @Override public void onError(String msg) { events.add("error " + msg); }
      @Override public void onSuccess(String url) { events.add("url " + url); }
    };
    // Credentials are fetched before any upload; after the wait the only event must be their
    // success.
    CosUploadHelper.fetchCredentials(new CosUploadHelper.CredentialCallback() {
      @Override public void onSuccess() { events.add("credentials"); }
      @Override public void onFailure() { events.add("no credentials"); }
    });
    device.waitFor(0.5);
    assertEquals(List.of("credentials"), events);

    File src = file("page 1.png", 150_000);
    // The key holds a space, which the expected URL carries as %20.
    CosUploadHelper.uploadFile(device.app(), "xlzn/homework/image/page 1.png", src.getPath(), listener);
    device.waitFor(1);
    String url = files + "/cos/filesnew-APPID/xlzn/homework/image/page%201.png";
    // Earlier events may be partial progress; the last two must be full progress, 150000 of
    // 150000, then the URL.
    assertEquals("150000/150000", events.get(events.size() - 2));
    assertEquals("url " + url, events.get(events.size() - 1));
    // Downloading from the reported URL and comparing bytes proves the stored content matches the
    // source.
    try (InputStream in = new URL(url).openStream()) {
      assertArrayEquals(Files.readAllBytes(src.toPath()), in.readAllBytes());
    }

    events.clear();
    // A missing source file gives exactly one error event, with no progress and no URL.
    CosUploadHelper.uploadFile(device.app(), "xlzn/homework/image/gone.png", "/no/such/file.png", listener);
    device.waitFor(0.5);
    assertEquals(List.of("error 上传失败"), events);
  }

  @Test
  public void publishNeedsContentShowsUploadFailureSendsTextOnlyFormAndReportsNoCredentials() throws Exception {
    openList(this, "13800000001", "Xiao Ming");
    // Publishing an empty form shows a toast and sends nothing.
    device.tap("ll_btn_public").tap("ll_btn_public");
    assertEquals("Please enter the homework or add a file", device.toast());

    device.type("edit_content", "Read chapter two.");
    device.tap("text_upload_image").tap("text_btn_album").pick(file("gone.png", 100));
    // the picture leaves the phone's gallery before it is sent
    new File(((HomeTaskDetailItem) ((BaseQuickAdapter<?, ?>) ((RecyclerView) device.find("rv_upload")).getAdapter())
        .getData().get(0)).getUrl()).delete();
    // The picked picture's local file was deleted, so its upload fails with the listener's error
    // text and the form stays open.
    device.tap("ll_btn_public").waitFor(1);
    assertEquals("上传失败", device.toast());
    assertTop("HomeTaskPublicActivity");

    // Removing the failed picture sends text only: the due date defaults to the end of today,
    // media fields are empty, times are 0, and a single publish POST shows the failed try never
    // posted.
    device.tap("image_remove").tap("ll_btn_public").waitFor(1);
    assertTop("HomeTaskListActivity");
    HomeTask t = tasks(device).get(0);
    assertEquals("Read chapter two.", t.getContent());
    assertEquals(CommonUtils.formatNow("yyyy-MM-dd") + " 23:59:59", t.getExpiredDate());
    assertEquals("", t.getImages() + t.getAudios() + t.getVideo());
    assertEquals(0, t.getAudioTime() + t.getVideoTime());
    assertEquals(1, ApiServer.log().stream().filter(l -> l.startsWith("POST /api/homework/publish")).count());

    // removing a gallery picture keeps the phone's own file; after a refused publish one more goes
    String[] names = {"a.png", "b.png", "c.png"};
    device.tap("ll_btn_public").type("edit_content", "Trace the shapes.");
    for (String name : names) {
      device.tap("text_upload_image").tap("text_btn_album").pick(file(name, 100));
    }
    device.tap("image_remove");
    for (String name : names) {
      // Removing a picture from the form leaves all three files in external storage under
      // Pictures.
      assertTrue(name, new File(Environment.getExternalStorageDirectory(), "Pictures/" + name).exists());
    }
    // The next publish is refused, so the form stays; one more removal leaves 3 - 1 - 1 = 1
    // picture in the sent task.
    ApiServer.failNext("api/homework/publish", 0, "Server busy");
    device.tap("ll_btn_public").waitFor(1);
    assertTop("HomeTaskPublicActivity");
    device.tap("image_remove").tap("ll_btn_public").waitFor(1);
    assertTop("HomeTaskListActivity");
    assertEquals(1, tasks(device).get(0).getImages().split("\\|").length);

    device.tap("ll_btn_public").tap("text_upload_image").tap("text_btn_album").pick(file("kept.png", 100));
    // With the server stopped, publishing shows the network error toast.
    ApiServer.stop();
    device.tap("ll_btn_public").waitFor(1);
    assertEquals("Network error, please try again", device.toast());

    // the screen closes while a recording runs: the microphone is let go
    device.tap("text_upload_audio").tap("text_pause").waitFor(1.5);
    // The activity's recorder is read by reflection so its shadow state can be checked after the
    // screen finishes.
    ShadowMediaRecorder mic = Shadow.extract(ReflectionHelpers.getField(device.top(), "mediaRecorder"));
    device.top().finish();
    device.settle();
    assertEquals(ShadowMediaRecorder.STATE_RELEASED, mic.getState());
  }
}
