/*
 * Wires ServerCenterActivity's views by id. It stores the list, the input and the send button in
 * the activity's fields, and routes clicks on three buttons to onClicks, which tells them apart by
 * view id. unbind clears those fields and the target.
 */
package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ServerCenterActivity_ViewBinding implements Unbinder {
    private ServerCenterActivity target;

    @UiThread
    public ServerCenterActivity_ViewBinding(final ServerCenterActivity target, final View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_page, "field 'mRecyclerView'", RecyclerView.class);
        target.mEditInput = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditInput'", EditText.class);

        // The send button is both stored in mTextBtnSend and given a click listener.
        target.mTextBtnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'mTextBtnSend' and method 'onClicks'");
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap runs onClicks once.
        target.mTextBtnSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        View view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_make_phote, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and returns at once.
        if (target == null) {
            return;
        }
        target.mRecyclerView = null;
        target.mEditInput = null;
        target.mTextBtnSend = null;
        target = null;
    }
}
