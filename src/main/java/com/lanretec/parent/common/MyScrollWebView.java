/*
 * WebView that passes its scroll position to one listener on every scroll change. Only the new top
 * offset t is forwarded; the horizontal and old positions are dropped.
 */
package com.lanretec.parent.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyScrollWebView extends WebView {
    public MyScrollWebView(Context context) {
        super(context);
    }

    public MyScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnScrollListener mScrollListener;

    // 将WebView 的纵向滚动位置回调给监听者
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrolled(t);
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }
}
