/*
 * Binds the drawing view and the three edit buttons into the popup's fields, and sends clicks from
 * those buttons and the close button to onClicks along with the clicked view. unbind clears the
 * four fields once, and later calls return early.
 */
package com.lanretec.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretec.parent.R;
import com.lanretec.parent.common.DrawView;

public class PracticeDraftWindowUtil_ViewBinding implements Unbinder {
    private PracticeDraftWindowUtil target;

    @UiThread
    public PracticeDraftWindowUtil_ViewBinding(final PracticeDraftWindowUtil target, View source) {
        this.target = target;
        // Throws with the field name if drawView is missing or is not a DrawView.
        target.mDrawView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawView, "field 'mDrawView'", DrawView.class);
        View view;
        // Each button is looked up once, and that same view is both cast into the field and given
        // the click listener, so the field and the click source are one object.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_delete, "field 'mImageBtnDelete' and method 'onClicks'");
        target.mImageBtnDelete = butterknife.internal.Utils.castView(view, R.id.btn_delete, "field 'mImageBtnDelete'", ImageView.class);
        // Passes the clicked view so onClicks can switch on its id. The debouncing base ignores
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_pre, "field 'mImageBtnPre' and method 'onClicks'");
        target.mImageBtnPre = butterknife.internal.Utils.castView(view, R.id.btn_pre, "field 'mImageBtnPre'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_next, "field 'mImageBtnNext' and method 'onClicks'");
        target.mImageBtnNext = butterknife.internal.Utils.castView(view, R.id.btn_next, "field 'mImageBtnNext'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // The close button has no field and is only wired for clicks.
        butterknife.internal.Utils.findRequiredView(source, R.id.btn_close, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        // Nulling the fields lets the popup drop its view references. The click listeners stay
        // attached to the views themselves.
        target.mDrawView = null;
        target.mImageBtnDelete = null;
        target.mImageBtnPre = null;
        target.mImageBtnNext = null;
        target = null;
    }
}
