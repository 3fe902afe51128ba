// Stand-in for NetEase call kit's GsonUtils (call-ui, not served): JSON through Gson.
package com.netease.yunxin.nertc.nertcvideocall.utils;

import com.google.gson.Gson;

public final class GsonUtils {
  private static final Gson GSON = new Gson();

  private GsonUtils() {
  }

  public static String toJson(Object value) {
    return GSON.toJson(value);
  }

  public static <T> T fromJson(String json, Class<T> type) {
    return GSON.fromJson(json, type);
  }
}
