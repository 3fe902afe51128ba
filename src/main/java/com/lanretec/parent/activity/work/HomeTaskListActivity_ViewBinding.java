/*
 * Butter Knife binding for the task list: it requires the swipe layout and the RecyclerView and
 * stores them in their fields. It then wires the ll_btn_public view to call onClicks; that view is
 * found by id but not kept in a field. unbind does nothing.
 */
package com.lanretec.parent.activity.work;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class HomeTaskListActivity_ViewBinding implements Unbinder {
    @UiThread
    public HomeTaskListActivity_ViewBinding(HomeTaskListActivity target, View source) {
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'mRvWork'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_btn_public, "method 'onClicks'");
        // DebouncingOnClickListener drops a click that follows right after another before it
        // reaches onClicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
