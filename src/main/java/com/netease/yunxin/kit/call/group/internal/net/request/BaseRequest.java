/*
 * Base for group-call requests: subclasses override the zone, path and body hooks. toProxyData
 * assembles them with a shared header and method into passthrough proxy data, serializing the
 * header and body maps to JSON.
 */
package com.netease.yunxin.kit.call.group.internal.net.request;

import com.netease.lava.nertc.sdk.NERtc;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.nertc.nertcvideocall.utils.GsonUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** @suppress */
public class BaseRequest {

  /**
   * Static value shared by every request; currentUserAccId goes into the user header, so set it
   * before building requests.
   */
  public static String currentUserAccId;

  public static String appKey;


  public String prepareForZone() {
    return null;
  }

  public String prepareForPath() {
    return null;
  }

  public Map<String, Object> prepareForBodyWithMap() {
    return null;
  }

  public Map<String, String> prepareForHeaderWithMap() {
    Map<String, String> headerMap = new HashMap<>();
    headerMap.put("user", currentUserAccId);
    headerMap.put("clientType", "aos");
    headerMap.put("rtcVer", NERtc.version().versionName);
    headerMap.put("imVer", NIMClient.getSDKVersion());
    headerMap.put("Accept-Language", getLanguageCode());
    headerMap.put("groupCallVer", "2.2.0");
    headerMap.put("Content-Type", "application/json;charset=utf-8");
    return headerMap;
  }

  public int prepareForMethod() {
    return 2;
  }

  private String getLanguageCode() {
    Locale locale = Locale.getDefault();
    // Joins language and country, giving for example zh_CN; a locale without a country yields a
    // trailing underscore, as in en_.
    return locale.getLanguage() + "_" + locale.getCountry();
  }

  public String prepareForBody() {
    Map<String, Object> bodyMap = prepareForBodyWithMap();
    // The default hook returns null, so a request without a body sends a null body rather than an
    // empty JSON object.
    if (bodyMap != null) {
      return GsonUtils.toJson(bodyMap);
    }
    return null;
  }

  public String prepareForHeader() {
    Map<String, String> headerMap = prepareForHeaderWithMap();
    if (headerMap != null) {
      return GsonUtils.toJson(headerMap);
    }
    return null;
  }

  public PassthroughProxyData toProxyData() {
    return new PassthroughProxyData(
        prepareForZone(),
        prepareForPath(),
        prepareForMethod(),
        prepareForHeader(),
        prepareForBody());
  }
}
