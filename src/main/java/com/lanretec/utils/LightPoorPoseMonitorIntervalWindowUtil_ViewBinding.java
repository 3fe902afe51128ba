package com.lanretec.utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretec.parent.R;

/**
 * Binds recyclerView and cancel from the inflated layout. These ids must match the annotations in
 * LightPoorPoseMonitorIntervalWindowUtil.
 */
public class LightPoorPoseMonitorIntervalWindowUtil_ViewBinding implements Unbinder {
    @UiThread
    public LightPoorPoseMonitorIntervalWindowUtil_ViewBinding(final LightPoorPoseMonitorIntervalWindowUtil target, View source) {
        target.mRecyclerView = butterknife.b.c.c(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The debouncing listener drops rapid repeat taps, so cancel runs once per burst.
        butterknife.b.c.b(source, R.id.cancel, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks();
            }
        });
    }
}
