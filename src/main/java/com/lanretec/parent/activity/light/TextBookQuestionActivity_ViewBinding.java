/*
 * Binds TextBookQuestionActivity's WebView field to R.id.web_view in the given layout.
 * findRequiredViewAsType throws if that view is missing or is not a WebView, and unbind leaves the
 * field set.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class TextBookQuestionActivity_ViewBinding implements Unbinder {
  @UiThread
  public TextBookQuestionActivity_ViewBinding(TextBookQuestionActivity target, View source) {
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
