/*
 * End-to-end Robolectric tests of the homework screens, driven through the stub Device and
 * ApiServer from JobTest. Each test signs in and reaches the homework list with openList, then
 * checks what the list holds by reading its adapter data through tasks. tapTile reaches rows that
 * may be off screen, and file makes throwaway files of a set size for the pickers. The tests cover
 * paging and publishing, the detail screen's media and deletion, and a publish carrying picked,
 * shot, filmed and recorded files uploaded before the form is sent.
 */
package com.lanretec.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanretec.bean.HomeTask;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubs.api.ApiServer;
import stubs.device.Device;

/** J15-J17: homework list, detail and publishing, from the start (lamp XL20240001, account 1001). */
public class HomeworkJobsTest extends JobTest {

  /** Logged in as the given parent, from the main screen to the lamp's homework list. */
  static void openList(JobTest test, String phone, String child) {
    Device device = test.loginWithPassword(phone, "abc123");
    // A dialog with a text_btn_no button may follow login; it is dismissed only when found, so the
    // helper works whether or not it shows.
    if (device.find("text_btn_no") != null) {
      device.tap("text_btn_no");
    }
    device.tap(child).waitFor(1);
    device.tap("text_btn_home_work").waitFor(1);
    test.assertTop("HomeTaskListActivity");
  }

  @SuppressWarnings("unchecked")
  static List<HomeTask> tasks(Device device) {
    // Reads the list's data straight from the BaseQuickAdapter behind rv_work; the cast is
    // unchecked, hence the suppressed warning.
    return ((BaseQuickAdapter<HomeTask, ?>) ((RecyclerView) device.find("rv_work")).getAdapter()).getData();
  }

  /** Brings the tile at this position of a grid or list into view and taps it. */
  static void tapTile(Device device, String list, int position) {
    RecyclerView view = (RecyclerView) device.find(list);
    // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is scrolled
    // in first and the short wait lets layout run.
    view.scrollToPosition(position);
    device.waitFor(0.2);
    view.findViewHolderForAdapterPosition(position).itemView.performClick();
    device.settle();
  }

  static File file(String name, int size) throws Exception {
    // Each call makes its own temporary directory, so the same name can be used again; the file
    // holds size zero bytes.
    File f = new File(Files.createTempDirectory("hw").toFile(), name);
    Files.write(f.toPath(), new byte[size]);
    return f;
  }

  @Test
  public void j15_listPagesOf12LoadsMoreOpensDetailAndRefreshesAfterPublish() {
    openList(this, "13800000001", "Xiao Ming");
    // The first page holds 12 tasks; one scroll loads the remaining 2 for 14, and a further scroll
    // finds nothing more and shows the end text.
    assertEquals(12, tasks(device).size());
    assertEquals("Read the story aloud twice.", tasks(device).get(0).getContent());
    device.scroll("rv_work");
    assertEquals(14, tasks(device).size());
    device.scroll("rv_work");
    assertTrue(device.screen(), device.screen().contains("No more data"));

    // This task sits on the second page, so the tap also shows that loaded rows open the detail
    // screen.
    device.tap("Dictation list 1: write each word twice.").waitFor(1);
    assertTop("HomeTaskDetailActivity");
    assertTrue(device.screen().contains("Dictation list 1: write each word twice."));
    device.back();

    device.tap("ll_btn_public");
    assertTop("HomeTaskPublicActivity");
    device.type("edit_content", "Bring a ruler tomorrow.").tap("ll_btn_public").waitFor(1);
    assertTop("HomeTaskListActivity");
    assertEquals("Bring a ruler tomorrow.", tasks(device).get(0).getContent());
    // Distinct ids equal to the list size means the refresh after publishing listed no task twice.
    assertEquals(tasks(device).size(), tasks(device).stream().mapToInt(HomeTask::getId).distinct().count());
  }

  @Test
  public void j16_detailShowsTaskAndSubmissionMediaAndDeletesAfterConfirmation() {
    openList(this, "13800000001", "Xiao Ming");
    // Confirms which task sits at position 2 before tapping it by position.
    assertTrue(tasks(device).get(2).getContent().startsWith("Learn the poem"));
    tapTile(device, "rv_work", 2);
    device.waitFor(1);
    assertTop("HomeTaskDetailActivity");
    String screen = device.screen();
    assertTrue(screen, screen.contains("Submitted at 2025-09-02 19:30:00") && screen.contains("Due 2030-12-31"));
    assertEquals(4, ((RecyclerView) device.find("rv_child_home_task")).getAdapter().getItemCount());

    // Position 3 opens the browser on page index 1 of 2, so the viewer starts on the tapped
    // picture.
    tapTile(device, "rv_child_home_task", 3); // the child's second page
    assertTop("ImageBrowseActivity");
    ViewPager pager = (ViewPager) device.find("viewpager");
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
    device.tap("image_photo");
    assertTop("HomeTaskDetailActivity");

    device.tap("00:35"); // the child's recording
    assertTrue(com.lzx.starrysky.e_2.d().g());
    tapTile(device, "rv_child_home_task", 0); // the child's video opens in the phone's player
    // The video is handed to the system, so the last recorded system request must be an
    // ACTION_VIEW for the stored file.
    Intent video = device.systemRequests().get(device.systemRequests().size() - 1).intent;
    assertEquals(Intent.ACTION_VIEW, video.getAction());
    assertTrue(video.getDataString().endsWith("/files/homework/poem-reading.mp4"));

    // Cancel on the confirmation keeps the task; only Delete removes it and returns to the list,
    // which reloads a full first page of 12.
    device.tap("iv_header_right").tap("Cancel");
    assertTop("HomeTaskDetailActivity");
    device.tap("iv_header_right").tap("Delete").waitFor(1);
    assertTop("HomeTaskListActivity");
    assertEquals(12, tasks(device).size());
    for (HomeTask t : tasks(device)) {
      assertFalse(t.getContent().startsWith("Learn the poem"));
    }
  }

  @Test
  public void j17_publishesTextDateAndFilesUploadedThroughCos() throws Exception {
    openList(this, "13800000001", "Xiao Ming");
    device.tap("ll_btn_public").type("edit_content", "Draw the moon tonight.");
    device.tap("layout_expired_date");
    ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2031, 0, 5);
    device.tap("OK");
    device.tap("text_upload_image").tap("text_btn_album").pick(file("moon.png", 3000));
    device.tap("text_upload_image").tap("text_btn_camera").pick(file("sky.jpg", 5000));
    device.tap("text_upload_video").pick(file("clip.mp4", 200_000));
    // The first recording is cancelled at once and not kept; the second runs 2.5 seconds and is
    // kept, so the upload list holds two pictures, one video and one recording.
    device.tap("text_upload_audio").tap("text_pause").tap("text_cancel"); // cancelled at once
    device.tap("text_upload_audio").tap("text_pause").waitFor(2.5);
    device.tap("text_continue");
    assertEquals(4, ((RecyclerView) device.find("rv_upload")).getAdapter().getItemCount());
    // With one recording kept, the audio button is disabled.
    assertFalse(device.find("text_upload_audio").isEnabled());

    // The longer wait covers four uploads before the publish request.
    device.tap("ll_btn_public").waitFor(3);
    assertTop("HomeTaskListActivity");
    HomeTask t = tasks(device).get(0);
    assertEquals("Draw the moon tonight.", t.getContent());
    assertEquals("2031-1-5 23:59:59", t.getExpiredDate());
    String files = System.getProperty("files.base.url") + "/cos/filesnew-APPID/xlzn/homework/";
    // Pictures are joined with "|", which is escaped because split takes a regular expression.
    String[] images = t.getImages().split("\\|");
    assertEquals(2, images.length);
    assertTrue(images[0], images[0].startsWith(files + "image/") && images[1].startsWith(files + "image/"));
    assertTrue(t.getAudios(), t.getAudios().startsWith(files + "audio/") && t.getAudios().endsWith(".mp3"));
    // A 2.5 second recording must report at least 2 seconds.
    assertTrue(t.getAudioTime() >= 2);
    assertTrue(t.getVideo(), t.getVideo().startsWith(files + "video/") && t.getVideo().endsWith(".mp4"));
    // One PUT per uploaded file: two pictures, one recording and one video make 4.
    assertEquals(4, ApiServer.log().stream().filter(l -> l.startsWith("PUT /cos/filesnew-APPID/xlzn/homework/")).count());
  }
}
