/*
 * Sends group-call requests to the IM server through the IM SDK's passthrough HTTP proxy and turns
 * each reply into a typed response. sendRequest converts a BaseRequest into PassthroughProxyData
 * and hands it to the lazily obtained PassthroughService. In the async callback it builds the
 * caller's BaseResponse subclass by reflection, lets it parse the reply and passes it to the
 * observer. Request and reply data are logged through a null-safe formatter.
 */
package com.netease.yunxin.kit.call.group.internal.net;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.passthrough.PassthroughService;
import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.internal.net.request.BaseRequest;
import com.netease.yunxin.kit.call.group.internal.net.response.BaseResponse;

/** @suppress */
public final class NEGroupCallNetCore {
  private static final String TAG = "NEGroupCallNetCore";

  // 透传服务
  public static PassthroughService passthroughService;

  /**
   * Formats proxy data for logs; a null value, such as a reply with no result, gives an
   * empty-braces string instead of throwing.
   */
  private static String getDataContent(PassthroughProxyData data) {
    if (data == null) {
      return "PassthroughProxyData{}";
    }

    return "PassthroughProxyData{"
        + "path:"
        + data.getPath()
        + ","
        + "header:"
        + data.getHeader()
        + ","
        + "method:"
        + data.getMethod()
        + ","
        + "body:"
        + data.getBody()
        + "}";
  }

  /** 获取 passthroughService */
  private static synchronized PassthroughService getService() {

    // The service is fetched once from NIMClient and then cached; a value already assigned to the
    // public field is used as is.
    if (passthroughService != null) {
      return passthroughService;
    } else {
      passthroughService = NIMClient.getService(PassthroughService.class);
      return passthroughService;
    }
  }

  /**
   * 发送请求至IM服务器
   *
   * @param request 群组通话请求体
   * @param clazz 响应类型
   * @param observer 请求回调
   * @param <T> 响应类型
   */
  public static <T extends BaseResponse> void sendRequest(
      BaseRequest request, Class<T> clazz, NEResultObserver<T> observer) {
    ALog.d(
        TAG,
        new ParameterMap("sendRequest")
            .append("request", request)
            .append("clazz", clazz)
            .append("observer", observer)
            .toValue());

    // The request must be non-null; its prepareFor methods decide the zone, path, method, header
    // and body that are sent.
    PassthroughProxyData data = request.toProxyData();

    ALog.d(TAG, new ParameterMap("sendRequest").append("data", getDataContent(data)).toValue());

    getService()
        .httpProxy(data)
        .setCallback(
            new RequestCallbackWrapper<PassthroughProxyData>() {
              @Override
              public void onResult(
                  int code, PassthroughProxyData result, Throwable exception) {
                ALog.d(
                    TAG,
                    new ParameterMap("sendRequest-result")
                        .append("code", code)
                        .append("result", getDataContent(result))
                        .append("exception", exception)
                        .toValue());
                // With no observer, the reply is only logged and is not parsed.
                if (observer == null) {
                    return;
                }
                try {
                  // T must declare a public constructor taking (int code, Throwable,
                  // PassthroughProxyData). Without it, or if parse throws, the error is logged and
                  // the observer is never called.
                  T response =
                      clazz
                          .getConstructor(
                              int.class,
                              Throwable.class,
                              PassthroughProxyData.class)
                          .newInstance(code, exception, result);
                  response.parse(result);
                  observer.onResult(response);
                } catch (Throwable t) {
                  ALog.e(TAG, "sendRequest error.", t);
                }
              }
            });
  }
}
