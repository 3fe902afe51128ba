/*
 * Looks up the view with ID recycler_view in the inflated layout and stores it in the activity's
 * mRecyclerView; the lookup throws if the view is missing or is not a RecyclerView, and unbind
 * clears nothing.
 */
package com.lanretec.parent.activity.light;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class LightPoorSitPoseLookupActivity_ViewBinding implements Unbinder {
    @UiThread
    public LightPoorSitPoseLookupActivity_ViewBinding(LightPoorSitPoseLookupActivity target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
