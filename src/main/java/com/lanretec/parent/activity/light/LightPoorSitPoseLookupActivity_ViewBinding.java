package com.lanretec.parent.activity.light;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the single RecyclerView. This fails at creation if the id is missing or is not a
 * RecyclerView.
 */
public class LightPoorSitPoseLookupActivity_ViewBinding implements Unbinder {
    @UiThread
    public LightPoorSitPoseLookupActivity_ViewBinding(LightPoorSitPoseLookupActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131231305, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
