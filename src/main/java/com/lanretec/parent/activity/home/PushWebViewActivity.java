/*
 * Shows a web page from the launching intent's "url" extra in a WebView, with the screen title
 * replaced by the "title" extra when that is non-empty. initListeners must run before initData,
 * because initData configures the close button and WebView that initListeners looks up. initOthers
 * then starts the load. When a load fails, a shared error view is placed inside the WebView. On M
 * and above a failed main-frame request triggers it. Below M the legacy error callback or an
 * error-like page title does. The close button always opens LoadingActivity, and so does back when
 * there is no web history and ActivityStack reports one entry.
 */
package com.lanretec.parent.activity.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ActivityStack;

public class PushWebViewActivity extends BaseActivity {

    private String url;
    private String title;//标题
    private ImageView closeButton;
    private WebView webView;
    private View errorView;
    /**
     * Starts LoadingActivity with FLAG_ACTIVITY_NEW_TASK and then finishes this screen, so the
     * close button and the last back press leave the same way.
     */
    private void startLoadingActivity(){
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * Removes every child view from the WebView and lays the error view over it at index 0 with
     * full width and height. The error view is built once and reused on later failures, and only
     * on M and above does it get a click listener for retrying.
     */
    private void showErrorView() {
        webView.removeAllViews();
        if(errorView == null){
            errorView = CommonUtils.makeToastView(getString(R.string.web_page_load_error));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the error view before reloading lets a successful retry show
                        // the page, while a second failure goes through showErrorView and adds the
                        // view again.
                        webView.removeView(errorView);
                        webView.loadUrl(url);
                    }
                });
            }

        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.addView(errorView, 0, params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_article_webview;
    }

    @Override
    public void initData() {
        closeButton.setOnClickListener(this);
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all mixed content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启Dom存储API
        // Each load is fetched from the network and never answered from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends a marker to the default user agent, so the server and page scripts can tell that
        // requests come from this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";androidv4xhzapp");
        // Exposed to page scripts as "lanretec"; goBack closes this activity.
        webView.addJavascriptInterface(new Object() {


            @JavascriptInterface
            public void goBack(){
                finish();

            }

            @JavascriptInterface
            public void initTitle(String title){

            }

            @JavascriptInterface
            public void initShare(String title,String content, String url) {

            }

            @JavascriptInterface
            public void initShareIco(String imgUrl) {
            }

        }, "lanretec");
            webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // On M and above, the request-based onReceivedError below calls super, and the
                // framework's default implementation of that overload forwards main-frame errors
                // to this method. Returning here keeps showErrorView from running twice for one
                // failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }

                showErrorView();

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);

            }

            //高版本
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page shows the error view, whatever its url after
                // redirects; failed images or scripts are ignored.
                if (request.isForMainFrame()) {
                    if (view != null) {
                        view.loadUrl("about:blank"); // 避免出现默认的错误界面
                    }
                    showErrorView();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                // Below M there is no request-based error callback, so a page title containing
                // 404, 500, Error or the Chinese "page not found" text counts as a failed load.
                // For example, a title of "404 Not Found" blanks the WebView and shows the error
                // view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (pageTitle.contains("404") || pageTitle.contains("500") || pageTitle.contains("Error") || pageTitle.contains("找不到网页"))) {
                    if (webView != null) {
                        webView.loadUrl("about:blank"); // 避免出现默认的错误界面
                    }
                    showErrorView();
                }

            }
        });

    }



    @Override
    public void initListeners() {
        closeButton = findView(R.id.btn_close);
        webView = findView(R.id.wb_news_article);
    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        // Sets a default title first; a non-empty "title" extra replaces it further down, after
        // the load has started.
        setTitleText(getString(R.string.exchange_molds));
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);


        getWindow().setFormat(PixelFormat.TRANSLUCENT);//设置为透明

        if(!TextUtils.isEmpty(title)){
            setTitleText(title);
        }




    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onBackPressed() {
        // Web history takes priority, so back steps through earlier pages before the activity
        // closes.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
            // Runs after super has begun finishing this screen. When ActivityStack reports exactly
            // one entry, LoadingActivity is opened as the next screen.
            if(ActivityStack.getInstance().size() == 1){
                startLoadingActivity();
            }

        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_close){
            startLoadingActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onReady();
        if (webView != null) {
            // Detaches the WebView from its parent and clears its child views, including any error
            // view, before calling destroy().
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
