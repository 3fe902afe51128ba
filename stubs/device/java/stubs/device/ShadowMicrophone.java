// Stand-in for the phone's microphone behind android.media.MediaRecorder: Robolectric's own shadow
// keeps the settings and records nothing. This one hears a quiet room: when the recording stops,
// the output file holds silence (a WAV file of 16-bit mono zeros at the set sampling rate) for the
// time the recorder ran, pauses not counted. As on a phone, stopping before any audio came in (in
// the first 100 ms) fails with a RuntimeException. Registered in src/test/resources/robolectric.properties.
package stubs.device;

import android.media.MediaRecorder;
import android.os.SystemClock;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {
  private long runningSince = -1;
  private long recordedMs;

  @Implementation
  @Override
  protected void start() {
    super.start();
    recordedMs = 0;
    runningSince = SystemClock.uptimeMillis();
  }

  @Implementation
  protected void pause() {
    if (runningSince >= 0) {
      recordedMs += SystemClock.uptimeMillis() - runningSince;
      runningSince = -1;
    }
  }

  @Implementation
  protected void resume() {
    if (runningSince < 0) {
      runningSince = SystemClock.uptimeMillis();
    }
  }

  @Implementation
  @Override
  protected void stop() {
    pause();
    super.stop();
    if (recordedMs < 100) {
      throw new RuntimeException("stop failed.");
    }
    if (getOutputPath() == null) {
      return;
    }
    int rate = getAudioSamplingRate() > 0 ? getAudioSamplingRate() : 8000;
    int data = (int) (recordedMs * rate / 1000) * 2;
    ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
    header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
        .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
        .put("data".getBytes()).putInt(data);
    try (OutputStream out = new FileOutputStream(getOutputPath())) {
      out.write(header.array());
      out.write(new byte[data]);
    } catch (IOException e) {
      throw new IllegalStateException("stop failed", e);
    }
  }
}
