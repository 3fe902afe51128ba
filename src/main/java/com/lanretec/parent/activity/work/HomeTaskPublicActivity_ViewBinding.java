/*
 * Butter Knife binding for the homework publish screen. It requires the content editor, the expiry
 * date text, the length text and the upload RecyclerView by id and casts each to its declared
 * type. It keeps the three upload buttons as fields and also sends their clicks to onClicks. The
 * expiry date row and the publish button are wired for clicks only. Every click goes to the same
 * onClicks(View), so that method receives the clicked view to tell the five sources apart.
 */
package com.lanretec.parent.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class HomeTaskPublicActivity_ViewBinding implements Unbinder {
    @UiThread
    public HomeTaskPublicActivity_ViewBinding(HomeTaskPublicActivity target, View source) {
        target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
        target.mTextExpiredDate = Utils.findRequiredViewAsType(source, R.id.text_expired_date, "field 'mTextExpiredDate'", TextView.class);
        target.mTextLength = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'mTextLength'", TextView.class);
        target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
        View view;
        // A single lookup serves both the field and the listener; castView then checks that the
        // found view is a TextView.
        view = Utils.findRequiredView(source, R.id.text_upload_video, "field 'mTextBtnUploadVideo' and method 'onClicks'");
        target.mTextBtnUploadVideo = Utils.castView(view, R.id.text_upload_video, "field 'mTextBtnUploadVideo'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_upload_audio, "field 'mTextBtnUploadAudio' and method 'onClicks'");
        target.mTextBtnUploadAudio = Utils.castView(view, R.id.text_upload_audio, "field 'mTextBtnUploadAudio'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_upload_image, "field 'mTextBtnUploadImage' and method 'onClicks'");
        target.mTextBtnUploadImage = Utils.castView(view, R.id.text_upload_image, "field 'mTextBtnUploadImage'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The row is only clickable; no field keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.layout_expired_date, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // Same id as the list screen's publish button, but found here in this screen's own layout.
        view = Utils.findRequiredView(source, R.id.ll_btn_public, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
