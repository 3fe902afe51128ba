/*
 * Hosts the textbook question web page in a WebView and links it to the app. initOthers reads
 * bookId, bookType and bookTitle from the launching intent, keeps the screen on, sets up the
 * WebView through initWebView, then loads the question URL built from the user id and bookType.
 * The page calls back through the lanretec JavaScript object to play sounds, leave, open sound
 * settings, read report data and VIP state, or open a draft window. A failed main page is replaced
 * by a tap-to-retry view. The back key, the page's goBack(false) and the exit dialog all end in
 * the same choice: step back in WebView history, or finish.
 */
package com.lanretec.parent.activity.light;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanretec.bean.H5PracticeReport;
import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.JsonUtil;
import com.lanretec.utils.PracticeDraftWindowUtil;
import com.lanretec.utils.SoundPlayer;
import com.lanretec.utils.ToastUtils;

/**
 * 课本题目
 */

public class TextBookQuestionActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Built once by showErrorView and reused on later errors; it is shown as a child view of the
     * WebView itself.
     */
    private View errorView;
    /**
     * Created lazily by the first showExitDialog and reused afterwards; it is only created, shown
     * or dismissed inside runnables posted to the main thread.
     */
    private ConfirmDialogUtil exitDialog;

    /**
     * Pending answer for the page's file chooser: set by onShowFileChooser, then answered and
     * cleared by onActivityResult for request code 100.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadCallback;
    /**
     * Stay 0 when the intent has no extras. bookType is also part of the page URL, and both values
     * go into the report JSON.
     */
    int bookId, bookType;
    /**
     * url holds the question page address built in initOthers, which the retry view reloads;
     * bookTitle is null without extras. onKeyDown declares a local url that hides this field.
     */
    String bookTitle, url;

    /**
     * Posted to the main thread so it works from the dialog listeners and any other thread; it
     * does nothing if the dialog was never built or is already hidden.
     */
    private void dismissExitDialog() {
        MyApplication.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed content API exists only from Lollipop; compatibility mode lets a secure
            // page load some plain HTTP resources, as WebView decides.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Pages are always fetched from the network and never served from the WebView cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends a fixed marker to the default user agent, which the loaded page can read in each
        // request.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + ";androidv4xhzapp");

        // The page reaches these methods as window.lanretec. They run on a WebView background
        // thread, not the UI thread, so UI work must be posted to the main thread.
        mWebView.addJavascriptInterface(new Object() {
            // These three sound cues let the page signal a right answer, a wrong answer and
            // completion; SoundPlayer chooses and plays each sound.
            @JavascriptInterface
            public void doRight() {
                SoundPlayer.playMessageReceivedSound();
            }

            @JavascriptInterface
            public void doWrong() {
                SoundPlayer.playSetClockSound();
            }

            @JavascriptInterface
            public void doComplete() {
                SoundPlayer.playDripSound();
            }

            // true closes the screen at once; false asks first through the exit dialog, which
            // showExitDialog posts to the main thread.
            @JavascriptInterface
            public void goBack(boolean finishNow) {
                if (finishNow) {
                    finish();
                } else showExitDialog();
            }

            @JavascriptInterface
            public void soundSetting() {
                navigateTo(TextBookQuestionActivity.this, SoundActivity.class);
            }

            // Builds the report header as a JSON string through JsonUtil: the device's avatar and
            // nickname, this book's title, type and id, and the logged-in user's province and
            // city.
            @JavascriptInterface
            public String getReportInfo() {
                H5PracticeReport report = new H5PracticeReport();
                report.setUserImg(MyApplication.Device.getUserHeadImg());//头像
                report.setNickName(MyApplication.Device.getNickName());//用户昵称
                report.setLessonTitle(bookTitle);//课程名称
                report.setBookType(bookType);
                report.setBookId(bookId);

                report.setProvince(UserSession.getCurrentUser().getProvinceName());//省份
                report.setCity(UserSession.getCurrentUser().getCityName());//城市

                return JsonUtil.toJson(report);
            }

            @JavascriptInterface
            public void draft() {
                // A popup is UI work, so it is posted to the main thread; the draft window is
                // centred on the WebView.
                MyApplication.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showDraftWindow(mWebView);
                    }
                });
            }

            @JavascriptInterface
            public String isVip() {
                // Gives the page a string flag, e.g. VIP type 2 gives "1" and VIP type 0 gives
                // "0"; any value above zero counts as VIP.
                return UserSession.getCurrentUser().getvIPType() > 0 ? "1" : "0";
            }

        }, "lanretec");

        // Both URL override methods return what super returns, so links open inside this WebView;
        // only the error callbacks and onPageFinished add behaviour.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading indicator that initOthers shows. It also runs for about:blank
                // after an error, so the indicator never stays over the error view.
                dismissLoading();
            }

            // From Marshmallow this overload is called for subresources as well, so only a failure
            // whose URL equals the WebView's current URL (the main page) shows the error view.
            // Loading about:blank first covers the browser's built-in error page.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 在这里加载自己的错误页
                if (request.getUrl().toString().equals(mWebView.getUrl())) {
                    if (view != null) view.loadUrl("about:blank");
                    showErrorView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On Marshmallow and later the request-based overload handles errors, so returning
                // here keeps the error view from being added twice for one failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
                showErrorView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消证书有误的请求
                super.onReceivedSslError(view, handler, error);
            }
        });//加载内容

        // onProgressChanged only calls super; the file chooser and the title check are the only
        // added behaviour.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A chooser request still pending is answered with null, which WebView takes as
                // cancelled, before the new callback replaces it.
                if (TextBookQuestionActivity.this.filePathCallback != null) {
                    TextBookQuestionActivity.this.filePathCallback.onReceiveValue(null);
                    TextBookQuestionActivity.this.filePathCallback = null;
                }
                TextBookQuestionActivity.this.filePathCallback = filePathCallback;
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // onActivityResult uses request code 100 to route the picked image back to
                    // filePathCallback.
                    startActivityForResult(Intent.createChooser(intent, "File Browser"), 100);
                    return true;
                } catch (ActivityNotFoundException e) {
                    TextBookQuestionActivity.this.filePathCallback = null;
                    ToastUtils.showToast(TextBookQuestionActivity.this, "Cannot Open File Chooser");
                    return false;
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Below Marshmallow the page title stands in for an HTTP status check, since the
                // request-based error callback is not available there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页")) {//判断网页标题
                        if (view != null) view.loadUrl("about:blank");//避免出现默认的错误界面
                        showErrorView();
                    }
                }
            }
        });//辅助触发内容
    }

    /**
     * removeAllViews first, so repeated errors never stack more than one overlay. The retry tap
     * handler is attached only on Marshmallow and later; a tap removes the overlay and reloads
     * url.
     */
    private void showErrorView() {
        mWebView.removeAllViews();
        if (errorView == null) {
            errorView = CommonUtils.makeToastView(MyApplication.getInstance().getString(R.string.error_click_retry));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mWebView.removeView(errorView);
                        // The question page again: the WebView itself now holds the blank page.
                        mWebView.loadUrl(url);
                    }
                });
            }
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 with MATCH_PARENT on both axes makes the view fill the WebView's area.
        mWebView.addView(errorView, 0, params);
    }

    /**
     * Of the three listeners, only the second does more than dismiss: it steps back in WebView
     * history when it can and otherwise finishes the activity.
     */
    private void showExitDialog() {
        MyApplication.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (exitDialog == null) {
                    exitDialog = new ConfirmDialogUtil(TextBookQuestionActivity.this, SpannableString.valueOf(getString(R.string.log_out)), getString(R.string.log_out_tips), getString(R.string.exit_over));
                    exitDialog.setAllListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                                                   @Override
                                                   public void onConfirm() {
                                                       dismissExitDialog();
                                                   }
                                               }, new ConfirmDialogUtil.ConfirmClickListener() {
                                                   @Override
                                                   public void onConfirm() {
                                                       dismissExitDialog();
                                                       if (mWebView.canGoBack()) mWebView.goBack(); else finish();
                                                   }
                                               }, new ConfirmDialogUtil.ConfirmClickListener() {
                                                   @Override
                                                   public void onConfirm() {
                                                       dismissExitDialog();
                                                   }
                                               }
                    );
                }
                exitDialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Returning true consumes every long press, so the WebView's own long-press actions, such
        // as text selection, never start.
        mWebView.setLongClickable(true);
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, bookId and bookType stay 0 and bookTitle stays null, and bookType 0
        // still goes into the URL.
        if (bundle != null) {
            bookId = bundle.getInt("bookId");
            bookType = bundle.getInt("bookType");
            bookTitle = bundle.getString("bookTitle");
        }

        setDarkStatusBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮

        // The bridge and clients must be installed before loadUrl below, or the first page would
        // load without them.
        initWebView();
        // Example: with a base address B, user id 42 and bookType 1, url is B?uId=42&bookType=1.
        url = getString(R.string.http_xhz_textbook_question) + "?uId=" + MyApplication.Device.getUserId() + "&bookType=" + bookType;
        mWebView.loadUrl(url);
        // The indicator stays up until onPageFinished dismisses it.
        showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.light_activity_textbook_question;
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Returns the result of the file chooser to the page. From Lollipop, request 100 answers
     * filePathCallback with the URIs that parseResult takes from the result, or null when
     * cancelled. It then clears the callback so the next chooser starts fresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (filePathCallback == null) return;
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallback = null;
            }
        } else {
            if (requestCode == 2) {
                if (uploadCallback == null) return;
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            } else {
                ToastUtils.showToast(this, "upload failed");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) ((ViewGroup) parent).removeView(mWebView);
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * The current address is cut at its last '?', e.g. .../home?uId=42 becomes .../home, and then
     * compared with three configured addresses. The light page asks through the exit dialog, the
     * home and question pages finish, and any other page goes back in history if it can. super is
     * never called for back, so the activity's default back action does not run as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String url = mWebView.getUrl();
            if (url.contains("?")) url = url.substring(0, url.lastIndexOf("?"));
            if (url.equals(getString(R.string.http_light))) {
                showExitDialog();
            } else if (url.equals(getString(R.string.http_xhz_PAD_home_url)) || url.equals(getString(R.string.http_xhz_textbook_question)))
                finish();
            else if (mWebView.canGoBack()) mWebView.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on the first draft request from the page and reused for every later one.
     */
    PracticeDraftWindowUtil draftWindow;

    private void showDraftWindow(View view) {
        if (draftWindow == null) draftWindow = new PracticeDraftWindowUtil(this);
        draftWindow.showAtCenter(view);
    }
}
