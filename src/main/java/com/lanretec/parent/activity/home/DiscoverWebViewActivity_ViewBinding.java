/*
 * Binds the view with id webview in source to the activity's mWebView field, failing if it is
 * absent or is not a WebView. unbind does nothing, so the field stays set.
 */
package com.lanretec.parent.activity.home;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class DiscoverWebViewActivity_ViewBinding implements Unbinder {
  @UiThread
  public DiscoverWebViewActivity_ViewBinding(DiscoverWebViewActivity target, View source) {
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
