/*
 * Butter Knife binding for the detail screen: it looks up rv_home_task in the given root, requires
 * it to be a RecyclerView, and stores it in mRvHomeTask; unbind does nothing.
 */
package com.lanretec.parent.activity.work;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class HomeTaskDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public HomeTaskDetailActivity_ViewBinding(HomeTaskDetailActivity target, View source) {
        target.mRvHomeTask = Utils.findRequiredViewAsType(source, R.id.rv_home_task, "field 'mRvHomeTask'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
