/*
 * Finds the popup's required list view and cancel button in the inflated root, and routes cancel
 * clicks to onClicks through a debouncing listener. unbind clears the field and its own reference,
 * and a second call returns early.
 */
package com.lanretec.utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretec.parent.R;

public class LightPoorPoseMonitorIntervalWindowUtil_ViewBinding implements Unbinder {
    private LightPoorPoseMonitorIntervalWindowUtil target;

    @UiThread
    public LightPoorPoseMonitorIntervalWindowUtil_ViewBinding(final LightPoorPoseMonitorIntervalWindowUtil target, View source) {
        this.target = target;
        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The cancel button is not stored in a field and is only wired for clicks. The debouncing
        // base ignores rapid repeat clicks.
        butterknife.internal.Utils.findRequiredView(source, R.id.cancel, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.mRecyclerView = null;
        target = null;
    }
}
