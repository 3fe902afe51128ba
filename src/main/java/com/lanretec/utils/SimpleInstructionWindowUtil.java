/*
 * A bottom popup that shows a title and an HTML body in a WebView, with a cancel button. Views are
 * bound in the constructor, setTitleText and loadHtml fill them, and showWithDim and dismiss dim
 * and restore the activity background.
 */
package com.lanretec.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.common.CommonUtils;

public class SimpleInstructionWindowUtil extends PopupWindow {

    Activity activity;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.text_window_title)
    TextView mTextWindowTitle;

    public SimpleInstructionWindowUtil(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        initView();
    }

    /**
     * Returns without loading if the view was not bound. The body is wrapped by
     * CommonUtils.wrapInHtml and loaded as UTF-8 HTML with a fixed base URL and no history URL.
     */
    public void loadHtml(String html) {
        if (mWebView == null) return;

        String url = "same://ur/l/tat/does/not/work";
        String mimeType = "text/html";
        String encoding = "utf-8";
        mWebView.loadDataWithBaseURL(url, CommonUtils.wrapInHtml(html), mimeType, encoding, null);
    }

    public void setTitleText(String title) {
        // Skips silently when the title view is not bound.
        if (mTextWindowTitle == null) return;
        this.mTextWindowTitle.setText(title);
    }


    private void initView() {
        View root = LayoutInflater.from(activity).inflate(R.layout.window_simple_instruction, null);
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.PopupWindowAnim);
        ButterKnife.bind(this, root);
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    /**
     * Does nothing while already showing, so the dim is not applied twice.
     */
    public void showWithDim(View view) {
        if (isShowing())
            return;
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        BackgroundAlphaUtil.setBackgroundAlpha(activity, 0.5f);
    }

    /**
     * Every close path, including cancel and outside taps, restores full opacity.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        BackgroundAlphaUtil.setBackgroundAlpha(activity, 1);
    }
}
