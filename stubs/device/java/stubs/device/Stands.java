// Joins the device console and the tests to the stand-ins: the API stand-in, the camera scanner,
// the push notification that opens PushWebViewActivity.
package stubs.device;

import android.content.Context;
import android.content.Intent;
import com.king.mlkit.vision.camera.CameraScan;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.lanretec.parent.activity.home.PushWebViewActivity;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import stubs.api.ApiServer;

public final class Stands {
  private Stands() {}

  /**
   * Starts a run as a new process would (no user, screens or cached folders left from an earlier
   * run in this JVM), then the API stand-in on a free loopback port, pointing the app at it.
   */
  public static void start() {
    // The phone runs FileDownloader's service in its own ":filedownloader" process; here everything
    // runs in one, where the service would take over the library's per-process message flow (its
    // progress would loop back to the service and never reach the app). In one process the library
    // works in its own shared-process mode (filedownloader.properties process.non-separate).
    try {
      java.lang.reflect.Field shared = FileDownloadProperties.class.getField("processNonSeparate");
      shared.setAccessible(true);
      shared.setBoolean(FileDownloadProperties.getImpl(), true);
      // Each run has new app folders; FileProvider would keep an earlier run's in its static cache.
      java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
      // A new run is a new process: no user is cached and the app's list of open screens is empty.
      com.lanretec.parent.common.UserSession.currentUser = null;
      org.robolectric.util.ReflectionHelpers.setStaticField(com.lanretec.utils.ActivityStack.class, "instance", null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // The phone's media player opens any sound or film it is given (Robolectric's knows none).
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
        source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
    try {
      ApiServer.start(0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The camera sees a code. */
  public static void scan(String text) {
    if (!CameraScan.scan(text)) {
      throw new IllegalStateException("no scanner is open");
    }
  }

  /** The intent a push notification opens. */
  public static Intent pushIntent(Context context, String title, String url) {
    return new Intent(context, PushWebViewActivity.class).putExtra("title", title).putExtra("url", url);
  }

  public static List<String> log() {
    return ApiServer.log();
  }
}
