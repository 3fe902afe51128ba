// Stand-in for StarrySky's set-up entry (com.lzx.starrysky, the audio player library; not served,
// and the app calls it by the minified names f_2.t(app).e(), i.e. init(application).apply()):
// e() makes the player that e_2.d() hands out.
package com.lzx.starrysky;

import android.app.Application;

public final class f_2 {
  private final Application application;

  private f_2(Application application) {
    this.application = application;
  }

  public static f_2 t(Application application) {
    return new f_2(application);
  }

  public void e() {
    e_2.install(application);
  }
}
