/*
 * Binds the title text and web view into the popup and routes cancel clicks to cancel() through a
 * debouncing listener. unbind nulls both fields and its own target, and returns early on repeat
 * calls.
 */
package com.lanretec.utils;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretec.parent.R;

public class SimpleInstructionWindowUtil_ViewBinding implements Unbinder {
    private SimpleInstructionWindowUtil target;

    @UiThread
    public SimpleInstructionWindowUtil_ViewBinding(final SimpleInstructionWindowUtil target, View source) {
        this.target = target;
        // Each lookup throws with the field name if its id is missing or the view has another
        // type.
        target.mTextWindowTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_window_title, "field 'mTextWindowTitle'", TextView.class);
        target.mWebView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // The cancel button is not stored in a field and is only wired for clicks.
        butterknife.internal.Utils.findRequiredView(source, R.id.cancel, "method 'cancel'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.mTextWindowTitle = null;
        target.mWebView = null;
        target = null;
    }
}
