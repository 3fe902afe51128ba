/*
 * Wires ImageBrowseFragment to its layout: it finds the body view and the photo by id, stores them
 * in the fragment's fields and sends photo taps to onClicks.
 */
package com.lanretec.parent.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanretec.parent.R;

public class ImageBrowseFragment_ViewBinding implements Unbinder {

    @UiThread
    public ImageBrowseFragment_ViewBinding(final ImageBrowseFragment target, View source) {
        target.mLayoutBodyView = Utils.findRequiredView(source, R.id.layout_body_view, "field 'mLayoutBodyView'");
        View view;
        // The photo serves both as a field and as a click source, so it is found once and then
        // cast to PhotoView. The cast throws if the id holds another view type, and the same view
        // is reused for the listener.
        view = Utils.findRequiredView(source, R.id.image_photo, "field 'mImagePhoto' and method 'onClicks'");
        target.mImagePhoto = Utils.castView(view, R.id.image_photo, "field 'mImagePhoto'", PhotoView.class);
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
