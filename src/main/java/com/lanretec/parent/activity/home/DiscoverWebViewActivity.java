/*
 * Shows a Plugin's page in a WebView. initOthers reads the Plugin from the extras, sets its name
 * as the title without the book brackets, and loads its url. The WebViewClient set in initData
 * drives the loading indicator and replaces a failed page with a reusable error view. The url
 * field is shared by three steps: the first load, the error check that compares failing requests
 * with it, and the retry tap that reloads it. Back steps through the page history first, and
 * onDestroy detaches and destroys the WebView.
 */
package com.lanretec.parent.activity.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanretec.bean.Plugin;
import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ToastUtils;

import java.io.Serializable;

/**
 * Web page of a Plugin (the "plugin" extra) with its name as the title: the agreement and privacy
 * pages. It is also opened from the privacy dialog before login, so it needs no user or device.
 */
public class DiscoverWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Created on the first load failure and reused after that; it is laid over the page as a child
     * of the WebView.
     */
    private View errorView;

    /**
     * The page address from the Plugin, and on M and later the only failing request address that
     * brings up the error view.
     */
    String url;
    Plugin plugin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discover_web_view;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initData() {
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, http content inside an https page is blocked by default;
            // compatibility mode lets the WebView load some of it, as older versions did.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network, so a page is never shown from a stale cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends a marker to the WebView's default user agent, so every request the page makes
        // carries it.
        settings.setUserAgentString(settings.getUserAgentString() + ";androidv4xhzapp");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
                super.onPageStarted(webView, pageUrl, favicon);
                // Shown at each page start and dismissed in onPageFinished.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                dismissLoading();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // On M and later, the super call in the newer onReceivedError passes main-frame
                // errors on to this overload, so this check keeps the error view from being added
                // twice there. Below M only this overload is called.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showErrorPage();
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a failure of the page itself shows the error view.
                if (webResourceRequest.getUrl().toString().equals(url)) {
                    // Replacing the WebView's own error page with a blank one leaves only the
                    // error view visible.
                    webView.loadUrl("about:blank");
                    showErrorPage();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Any certificate error cancels the load, so a page with a certificate problem is
                // never shown.
                sslErrorHandler.cancel();
            }
        });
    }

    private void showErrorPage() {
        // addView fails for a view that already has a parent, so the error view added by an
        // earlier failure is removed first; this also clears every other child.
        mWebView.removeAllViews();
        if (errorView == null) {
            errorView = CommonUtils.makeToastView(getString(R.string.web_page_load_error));
            // Only M and later get a retry tap, which removes the error view and reloads url;
            // below M the error view does nothing when tapped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mWebView.removeView(errorView);
                        mWebView.loadUrl(url);
                    }
                });
            }
        }
        // Inserted at index 0 at match-parent size, so it covers the WebView's area.
        mWebView.addView(errorView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        // The Plugin arrives as a Serializable extra; a missing extra or any other type under
        // "plugin" leaves plugin null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Serializable serializable = extras.getSerializable("plugin");
            if (serializable instanceof Plugin) {
                plugin = (Plugin) serializable;
            }
        }
        // Without a page there is nothing to show.
        if (plugin == null || TextUtils.isEmpty(plugin.getUrl())) {
            ToastUtils.showToast(this, getString(R.string.discover_plugin_missing));
            finish();
            return;
        }
        if (!TextUtils.isEmpty(plugin.getName())) {
            // The book brackets around a name are dropped, so 《Terms》 shows as Terms in the title.
            setTitleText(plugin.getName().replace("《", "").replace("》", ""));
        }
        // url has to be set before the load starts, because the error check compares failing
        // requests with it.
        url = plugin.getUrl();
        mWebView.loadUrl(url);
    }

    @Override
    public void onMessage(String message) {
        // Errors reported through MessageListener are only shown as a toast.
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy, and its children, including
            // any error view, are removed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
