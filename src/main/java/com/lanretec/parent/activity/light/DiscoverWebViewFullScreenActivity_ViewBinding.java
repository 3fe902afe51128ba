/*
 * Connects DiscoverWebViewFullScreenActivity to its layout: the constructor finds the toolbar and
 * the web view in the given view and stores them in the activity's fields, and unbind clears both
 * fields and the target.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class DiscoverWebViewFullScreenActivity_ViewBinding implements Unbinder {
    private DiscoverWebViewFullScreenActivity target;

    @UiThread
    public DiscoverWebViewFullScreenActivity_ViewBinding(DiscoverWebViewFullScreenActivity target, View view) {
        this.target = target;
        // The toolbar is kept as a plain View, because only its background colour and visibility
        // are needed.
        target.mLayoutToolBar = Utils.findRequiredView(view, R.id.ll_tool_bar, "field 'mLayoutToolBar'");
        // The lookup fails with an exception naming the field if the view is absent or is not a
        // WebView.
        target.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        // Repeated calls to unbind do nothing once target has been cleared.
        if (target == null) {
            return;
        }
        target.mLayoutToolBar = null;
        target.mWebView = null;
        target = null;
    }
}
