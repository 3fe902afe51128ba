/*
 * Hands out one SharedPrefsManager per preferences file name and reads or writes strings through
 * it. Each wraps the SharedPreferences the application instance opens for that name, created on
 * first request and reused afterwards.
 */
package com.lanretec.nertc.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lanretec.parent.base.MyApplication;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ApplySharedPref")
public final class SharedPrefsManager {

  private static final Map<String, SharedPrefsManager> instances = new HashMap<>();

  public static SharedPrefsManager get(String name) {
    return get(name, Context.MODE_PRIVATE);
  }

  /**
   * The mode is used only when a name's instance is first created, and later calls return that
   * instance whatever mode they pass. A null or whitespace-only name maps to spUtils.
   */
  public static SharedPrefsManager get(String name, int mode) {
    if (isBlank(name)) {
      name = "spUtils";
    }
    SharedPrefsManager spUtils = instances.get(name);
    if (spUtils == null) {
      // Checking the map again under the lock stops two threads that both missed from each
      // creating an instance.
      synchronized (SharedPrefsManager.class) {
        spUtils = instances.get(name);
        if (spUtils == null) {
          spUtils = new SharedPrefsManager(name, mode);
          instances.put(name, spUtils);
        }
      }
    }
    return spUtils;
  }

  private static boolean isBlank(String str) {
    if (str == null) {
      return true;
    }
    int length = str.length();
    for (int i = 0; i < length; i++) {
      if (!Character.isWhitespace(str.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  private final SharedPreferences preferences;

  private SharedPrefsManager(String name, int mode) {
    this.preferences = MyApplication.getInstance().getSharedPreferences(name, mode);
  }

  public String getString(@NonNull String key) {
    return getString(key, "");
  }

  public String getString(@NonNull String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public void putString(@NonNull String key, String value) {
    putString(key, value, false);
  }

  /**
   * commit writes synchronously on the calling thread; apply updates memory at once and writes to
   * disk in the background.
   */
  public void putString(@NonNull String key, String value, boolean isCommit) {
    if (isCommit) {
      preferences.edit().putString(key, value).commit();
    } else {
      preferences.edit().putString(key, value).apply();
    }
  }

}
