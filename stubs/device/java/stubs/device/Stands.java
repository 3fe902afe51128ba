// Joins the device console and the tests to the stand-ins: the API stand-in, the camera scanner,
// the push notification that opens PushWebViewActivity.
package stubs.device;

import android.content.Context;
import android.content.Intent;
import com.king.mlkit.vision.camera.CameraScan;
import com.lanretec.parent.activity.home.PushWebViewActivity;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import stubs.api.ApiServer;

public final class Stands {
  private Stands() {}

  /** Starts the API stand-in on a free loopback port and points the app at it. */
  public static void start() {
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
