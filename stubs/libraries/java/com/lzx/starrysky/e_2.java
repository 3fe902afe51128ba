// Stand-in for StarrySky's player control (com.lzx.starrysky, not served; the app calls it by the
// minified names): d() is the player set up by f_2.t(app).e(); g() tells whether it is playing,
// j() stops, c() clears the play list, k(url) plays the audio at url (a path, a content: or an
// http address) with android.media.MediaPlayer. A source that cannot be opened is logged and not played, as the
// real player reports it to its listeners instead of throwing.
package com.lzx.starrysky;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

public final class e_2 {
  private static final String TAG = "StarrySky";
  private static e_2 instance;

  private final Context context;
  private MediaPlayer player;

  private e_2(Context context) {
    this.context = context;
  }

  static synchronized void install(Application application) {
    if (instance == null) {
      instance = new e_2(application);
    }
  }

  public static synchronized e_2 d() {
    if (instance == null) {
      throw new IllegalStateException("StarrySky is not initialised (f_2.t(app).e())");
    }
    return instance;
  }

  public boolean g() {
    try {
      return player != null && player.isPlaying();
    } catch (IllegalStateException e) {
      return false;
    }
  }

  public void j() {
    if (player != null) {
      try {
        player.stop();
      } catch (IllegalStateException e) {
        Log.w(TAG, "stop before prepared", e);
      }
    }
  }

  public void c() {
    if (player != null) {
      player.release();
      player = null;
    }
  }

  public void k(String url) {
    c();
    MediaPlayer mediaPlayer = new MediaPlayer();
    player = mediaPlayer;
    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
      Log.e(TAG, "cannot play " + url + " (" + what + "/" + extra + ")");
      return true;
    });
    try {
      mediaPlayer.setDataSource(context, Uri.parse(url));
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      Log.e(TAG, "cannot play " + url, e);
      mediaPlayer.release();
      player = null;
    }
  }
}
