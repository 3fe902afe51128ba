/*
 * Shows a non-cancelable two-button confirm dialog with a title, a message and a close image, all
 * from an inflated layout bound by ButterKnife. The constructors store the texts, and onCreate
 * copies them into the views on first show. Clicks on yes, no and close each go to their listener.
 * Only close falls back to dismissing when no listener is set. The message view also forwards
 * clicks to infoListener when one is set.
 */
package com.lanretec.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;

public class ConfirmDialogUtil extends AlertDialog {
    /**
     * Used for inflating the layout and looking up strings in onCreate.
     */
    Context context;
    Spanned message;
    String noText;
    String yesText;
    private ConfirmClickListener yesListener, noListener, closeListener, infoListener;
    String title;
    private boolean hideNoButton = false;
    @BindView(R.id.text_btn_no)
    TextView mTextBtnNo;
    @BindView(R.id.text_btn_yes)
    TextView mTextBtnYes;
    @BindView(R.id.text_info)
    TextView mTextInfo;
    @BindView(R.id.text_title)
    TextView mTextTitle;

    public ConfirmDialogUtil(@NonNull Context context, String title, Spanned message, String noText, String yesText) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.noText = noText;
        this.yesText = yesText;
    }

    /**
     * Leaves title null, so onCreate shows the default title.
     */
    public ConfirmDialogUtil(@NonNull Context context, Spanned message, String noText, String yesText) {
        super(context);
        this.context = context;
        this.message = message;
        this.noText = noText;
        this.yesText = yesText;
    }

    /**
     * Works only after the dialog has been shown, since mTextInfo is null until onCreate binds it.
     * It updates the view but not the message field.
     */
    public void setMessage(Spanned spanned) {
        mTextInfo.setText(spanned);
    }

    /**
     * Leaves the close listener untouched, so close keeps its dismiss fallback unless
     * setAllListeners set one earlier.
     */
    public void setYesNoListeners(ConfirmClickListener no, ConfirmClickListener yes) {
        noListener = no;
        yesListener = yes;
    }

    public void setAllListeners(ConfirmClickListener close, ConfirmClickListener no, ConfirmClickListener yes) {
        closeListener = close;
        noListener = no;
        yesListener = yes;
    }

    /**
     * Yes and no do nothing when their listener is null, leaving the dialog open, so their
     * listeners must dismiss it themselves. Close dismisses only when no close listener is set.
     */
    @OnClick({R.id.text_btn_no, R.id.text_btn_yes, R.id.image_btn_close})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.text_btn_no:
                if (noListener != null) {
                    noListener.onConfirm();
                }
                break;
            case R.id.text_btn_yes:
                if (yesListener != null) {
                    yesListener.onConfirm();
                }
                break;
            case R.id.image_btn_close:
                if (closeListener != null) {
                    closeListener.onConfirm();
                } else {
                    this.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // The layout must hold every bound id, or ButterKnife throws.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_confirm_dialog_window, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of WINDOW_WIDTH, truncated: 1080 gives 864 pixels.
        params.width = (int) (MyApplication.WINDOW_WIDTH * 0.8);
        getWindow().setAttributes(params);
        // A null or empty title falls back to the default title string.
        mTextTitle.setText(TextUtils.isEmpty(title) ? context.getString(R.string.dialog_default_title) : title);
        mTextInfo.setText(message);
        mTextBtnYes.setText(yesText);
        mTextBtnNo.setText(noText);
        // hideNoButton is read once, here; changing it after the first show has no effect.
        mTextBtnNo.setVisibility(hideNoButton ? View.GONE : View.VISIBLE);
        // Set here rather than through the binding, so message clicks reach infoListener and do
        // nothing while it is null.
        mTextInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoListener != null) {
                    infoListener.onConfirm();
                }
            }
        });
    }

    public interface ConfirmClickListener {
        void onConfirm();
    }
}
