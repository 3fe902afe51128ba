/*
 * A non-cancellable progress dialog for an activity, showing a spinner image and an optional
 * message. show is skipped once the activity is finishing, and the views exist only after onCreate
 * has run.
 */
package com.lanretec.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lanretec.parent.R;

public class LoadingDialog extends AlertDialog {
    private Activity activity;
    private String message;

    public LoadingDialog(@NonNull Activity context, String message) {
        super(context);
        this.activity = context;
        this.message = message;
    }

    /**
     * Assigned in onCreate, which runs on the first show, so call updateMessage only after show.
     */
    TextView messageView;

    public void updateMessage(String message) {
        messageView.setText(message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog, so the calling code must dismiss
        // it.
        this.setCancelable(false);
        getWindow().setBackgroundDrawableResource(R.color.c000000);
        setContentView(R.layout.alert_progress_dialog_maker);
        ImageView img =  findViewById(R.id.imageView);
        messageView =  findViewById(R.id.progress_text);
        ImageLoader.loadResource(activity,R.drawable.spinner,img);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
    }

    @Override
    public void show() {
        // Skips showing when there is no activity or it is finishing, so no window is attached to
        // a closing screen.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}
