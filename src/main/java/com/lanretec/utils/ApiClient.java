/*
 * Sends HTTP requests through the application's shared Volley request queue and passes each
 * response body or error to an ApiCallback. The URL is the api.base.url system property, or a
 * built-in default, followed by the API method. GET and POST both decode bodies through
 * Utf8StringRequest, use a 20-second timeout with one retry, and may carry a tag so cancelRequests
 * can drop them. POST adds version and origin headers, adds a token header when the fields hold a
 * userId, and adds a date field and a ciphertext field built from every field value in key order.
 */
package com.lanretec.utils;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ApiClient {
	/**
	 * Socket timeout for the first attempt, in milliseconds.
	 */
	private static final int MY_SOCKET_TIMEOUT_MS = 20000;

	/**
	 * Receives the outcome of one request: the decoded body on success, or the VolleyError or a
	 * plain connectivity Exception on failure.
	 */
	public interface ApiCallback {
		void onSuccess(String result);

		void onError(Exception e);
	}

	public static void sendGet(String apiMethod, String tag,
			final ApiCallback callback) {
		String url = System.getProperty("api.base.url", "https://api.parent.example/") + apiMethod;
		final Utf8StringRequest stringRequest = new Utf8StringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						callback.onSuccess(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onError(error);
					}
				});
		// A request without a tag cannot be cancelled through cancelRequests.
		if (!TextUtils.isEmpty(tag)) {
			stringRequest.setTag(tag);
		}
		// Volley retries once, and with a multiplier of 1.0 the retry's timeout grows to 20000 +
		// 20000 × 1.0 = 40000 ms.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				MY_SOCKET_TIMEOUT_MS, 1, 1.0f));
		MyApplication.getRequestQueue().add(stringRequest);
	}

	/**
	 * With no caller fields, the body holds only date and ciphertext, and no token header is sent.
	 */
	public static void sendPost(String apiMethod, String tag,
			final ApiCallback callback) {
		sendPostWithParams(apiMethod, null, tag, callback);
	}

	public static void sendPostWithParams(String apiMethod,
			final Map<String, String> params, String tag,
			final ApiCallback callback) {

		// Fails through the callback without queuing anything when there is no connection or
		// network use is restricted.
		if (!CommonUtils.isNetworkConnected(MyApplication.getInstance())
				|| CommonUtils.isNetworkRestricted(MyApplication.getInstance())) {
			callback.onError(new Exception(MyApplication.getInstance()
					.getString(R.string.text_msg_network_is_not_connected)));
			return;
		}

		String url = System.getProperty("api.base.url", "https://api.parent.example/") + apiMethod;
		Utf8StringRequest stringRequest = new Utf8StringRequest(
				Request.Method.POST, url, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						callback.onSuccess(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onError(error);
					}
				}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new TreeMap<String, String>();
				headers.put("version", CommonUtils
						.getVersionName(MyApplication.getInstance()));
				headers.put("from", "parent");

				// The token header depends only on the userId key being present, not on its value.
				if (params != null && params.containsKey("userId")) {
					headers.put("token", UserSession.getCurrentUser().getToken());
				}

				return headers;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// A TreeMap keeps keys sorted, so values are joined in a fixed order. A caller
				// field named "date" replaces the generated one. Example: date "D" and userId "7"
				// give the joined string "D7".
				Map<String, String> mapParams = new TreeMap<String, String>();
				mapParams.put("date", CommonUtils.getNowDateTime());
				if (params != null) {

					mapParams.putAll(params);
				}

				// 按键名顺序拼接所有参数值，用于生成签名
				Iterator<Map.Entry<String, String>> it = mapParams.entrySet()
						.iterator();
				String token = "";
				while (it.hasNext()) {
					Map.Entry<String, String> item = it.next();
					token = token + item.getValue();
				}

				// Added after the loop, so the signature input never includes the ciphertext field
				// itself.
				mapParams.put("ciphertext", CommonUtils.buildSignedToken(token));

				return mapParams;
			}
		};

		if (!TextUtils.isEmpty(tag)) {
			stringRequest.setTag(tag);
		}
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				MY_SOCKET_TIMEOUT_MS, 1, 1.0f));
		MyApplication.getRequestQueue().add(stringRequest);
	}

	/**
	 * Cancels every queued or running request that has this tag, and Volley then delivers no
	 * response to their listeners.
	 */
	public static void cancelRequests(String tag) {
		RequestQueue requestQueue = MyApplication.getRequestQueue();
		requestQueue.cancelAll(tag);
	}
}
