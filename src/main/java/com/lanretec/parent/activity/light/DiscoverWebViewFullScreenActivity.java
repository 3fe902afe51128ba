/*
 * Shows a plugin's web page full screen, with a toolbar that fades in as the page scrolls.
 * initOthers reads the plugin and a colour type from the intent, closes the screen if there is no
 * plugin, adds the device user's uId to the URL and loads it. initData sets up the WebView: a
 * loading indicator shown for each page, an error overlay when the main page fails, hand-off of
 * WeChat pay links to an external app, and the scroll listener. The back key steps through web
 * history first, and onDestroy detaches and destroys the WebView.
 */
package com.lanretec.parent.activity.light;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanretec.bean.Plugin;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.LogUtil;
import com.lanretec.parent.R;
import com.lanretec.utils.ToastUtils;

import java.io.Serializable;

// Full-screen web page of a plugin, with a toolbar that fades in on scroll
public class DiscoverWebViewFullScreenActivity extends BaseActivity {

    @BindView(R.id.ll_tool_bar)
    View mLayoutToolBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Created on the first failure in showErrorPage and reused for every later one.
     */
    private View errorView;

    /**
     * The constructor sets 1, but initOthers overwrites it with the intent value, which is 0 when
     * the extra is missing.
     */
    int type;
    /**
     * The toolbar colour channels; for example, type 2 gives 255, 131, 150. They stay 0, giving
     * black, for any type other than 1 to 3.
     */
    int red;
    int green;
    int blue;

    /**
     * The plugin URL with uId added; onReceivedError compares the failing URL against it exactly.
     */
    String url;
    Plugin plugin;

    public DiscoverWebViewFullScreenActivity() {
        type = 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discover_web_view_full_screen;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initData() {
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTPS pages load some HTTP content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A marker is appended to the default user agent, and the page receives it with every
        // request.
        settings.setUserAgentString(settings.getUserAgentString() + ";androidv4xhzapp");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                dismissLoading();
            }

            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
                super.onPageStarted(webView, pageUrl, favicon);
                // The loading is shown for every page start, including redirects and in-page
                // navigation, and onPageFinished hides it again.
                showLoading();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // This older callback acts only below M; from M on, the WebResourceRequest
                // overload handles errors, so the error page is not shown twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showErrorPage();
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Cancelling stops the load, so a page with a certificate error is never shown.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String requestUrl) {
                // Only WeChat pay links are caught here; every other URL goes to the default
                // handling.
                if (!requestUrl.startsWith("weixin://wap/pay?")) {
                    return super.shouldOverrideUrlLoading(webView, requestUrl);
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(requestUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast(DiscoverWebViewFullScreenActivity.this, getString(R.string.pay_app_missing));
                }
                // Returning true stops the WebView from loading the pay link itself, even when no
                // app could open it and only the toast was shown.
                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a failure of the main page URL, matched as an exact string, shows the error
                // page; failing images, scripts or a URL reached after a redirect are ignored.
                if (webResourceRequest.getUrl().toString().equals(url)) {
                    if (webView != null) {
                        // Loading a blank page hides the WebView's own error content behind the
                        // overlay.
                        webView.loadUrl("about:blank");
                    }
                    showErrorPage();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // This is the same pay-link handling as the string overload, for newer API levels
                // that pass a WebResourceRequest.
                String requestUrl = webResourceRequest.getUrl().toString();
                if (!requestUrl.startsWith("weixin://wap/pay?")) {
                    return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(requestUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast(DiscoverWebViewFullScreenActivity.this, getString(R.string.pay_app_missing));
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Below M there is no per-request error callback, so a failed page is detected
                // from its title containing an error code or one of the listed error words.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页"))) {
                    if (webView != null) {
                        webView.loadUrl("about:blank");
                    }
                    showErrorPage();
                }
            }
        });

        // Fade the toolbar in over the first 500px of scrolling
        mWebView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Between 1 and 500 the alpha grows linearly; for example, scrollY 250 gives
                // (int)(0.5 * 255) = 127. At 0 or above the top, the toolbar is transparent and
                // the title is cleared; past 500 it is opaque and shows the plugin name without 《
                // 》.
                int scrollY = mWebView.getScrollY();
                if (scrollY <= 0) {
                    setTitleText("");
                    mLayoutToolBar.setBackgroundColor(Color.argb(0, red, green, blue));
                } else if (scrollY <= 0 || scrollY > 500) {
                    if (!TextUtils.isEmpty(plugin.getName())) {
                        setTitleText(plugin.getName().replace("《", "").replace("》", ""));
                    }
                    mLayoutToolBar.setBackgroundColor(Color.argb(255, red, green, blue));
                } else {
                    mLayoutToolBar.setBackgroundColor(Color.argb((int) (scrollY / 500.0f * 255.0f), red, green, blue));
                }
            }
        });
    }

    private void showErrorPage() {
        // Clears any overlay already present first, so the error view is never added twice.
        this.mWebView.removeAllViews();
        if (this.errorView == null) {
            this.errorView = CommonUtils.makeToastView(getString(R.string.network_error_retry));
            // Tap-to-retry is only wired from M on; below M the overlay cannot be dismissed by
            // tapping it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retrying removes the overlay and reloads the full URL, including uId.
                        mWebView.removeView(errorView);
                        mWebView.loadUrl(url);
                    }
                });
            }
        }
        // Inserted at index 0, matching the parent in both directions.
        this.mWebView.addView(this.errorView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The instanceof check rejects both a missing extra and a value of another type, which
            // leaves plugin null.
            Serializable serializable = extras.getSerializable("plugin");
            if (serializable instanceof Plugin) {
                plugin = (Plugin) serializable;
            }
            type = extras.getInt("type");
            if (type == 1) {
                red = 255;
                green = 142;
                blue = 60;
            } else if (type == 2) {
                red = 255;
                green = 131;
                blue = 150;
            } else if (type == 3) {
                red = 156;
                green = 129;
                blue = 250;
            }
        }

        // The screen closes before any use of plugin or url when no plugin was passed.
        if (plugin == null) {
            ToastUtils.showToast(this, getString(R.string.discover_plugin_missing));
            finish();
            return;
        }
        applyStatusBarDarkFont(false);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        url = plugin.getUrl();
        plugin.getNewIcon();
        // For example, a URL of page?a=1 becomes page?a=1&uId=7, and a URL of page becomes
        // page?uId=7.
        if (url.contains("?")) {
            url += "&uId=" + MyApplication.Device.getUserId();
        } else {
            url += "?uId=" + MyApplication.Device.getUserId();
        }
        LogUtil.logError(url);
        mWebView.loadUrl(url);
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first and leaves the screen only when there is
        // nothing left to go back to.
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mWebView != null) {
            // The WebView is taken out of its parent and emptied of the error overlay before
            // destroy, so no view still holds it once it is released.
            ViewParent parent = this.mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.mWebView);
            }
            this.mWebView.removeAllViews();
            this.mWebView.destroy();
        }
    }
}
