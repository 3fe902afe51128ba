/*
 * Volley string request that decodes every response body as UTF-8, ignoring any charset in the
 * headers, and keeps Volley's header-based cache entry.
 */
package com.lanretec.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

public class Utf8StringRequest extends StringRequest {
	public Utf8StringRequest(int method, String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	public Utf8StringRequest(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
	}

	/**
	 * 始终以 UTF-8 解码响应内容
	 */
	@Override
	protected Response<String> parseNetworkResponse(
			NetworkResponse networkResponse) {
		String parsed;
		try {
			// Every Java platform must support UTF-8, so the catch branch, which would produce an
			// empty body, is not expected to run.
			parsed = new String(networkResponse.data, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			parsed = "";
		}
		return Response.success(parsed,
				HttpHeaderParser.parseCacheHeaders(networkResponse));
	}
}
