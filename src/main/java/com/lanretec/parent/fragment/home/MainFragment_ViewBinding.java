/*
 * Binds MainFragment's empty-state view and device RecyclerView fields by id, and sends
 * scan-button taps to onClicks through a listener that filters rapid repeat clicks.
 */
package com.lanretec.parent.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class MainFragment_ViewBinding implements Unbinder {

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        target.mLayoutNoBindView = Utils.findRequiredView(source, R.id.layout_no_bind_view, "field 'mLayoutNoBindView'");
        target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'mRvDevice'", RecyclerView.class);
        View view;
        // The scan button has no field, so its view is looked up only to attach the listener. A
        // missing id throws when binding runs.
        view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClicks'");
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
