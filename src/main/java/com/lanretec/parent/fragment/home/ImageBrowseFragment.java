/*
 * Shows one image in a zoomable PhotoView and takes its URL and background choice from the
 * fragment arguments. newInstance packs the arguments, initData reads them back to paint the
 * background and start the load, and a tap on the photo closes the host activity.
 */
package com.lanretec.parent.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseFragment;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.utils.ImageLoader;

public class ImageBrowseFragment extends BaseFragment {

    @BindView(R.id.layout_body_view)
    View mLayoutBodyView;
    @BindView(R.id.image_photo)
    PhotoView mImagePhoto;

    String imageUrl;

    /**
     * The values travel in the arguments Bundle, so they survive fragment recreation. initData
     * reads "url" and "isWhiteBg" back under these same keys, so renaming a key here needs the
     * same change there.
     */
    public static ImageBrowseFragment newInstance(String imageUrl, boolean isDownload, boolean isWhiteBg) {
        ImageBrowseFragment fragment = new ImageBrowseFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putBoolean("isDownload", isDownload);
        args.putBoolean("isWhiteBg", isWhiteBg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_browse;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // With no arguments nothing is set up: the background keeps its layout colour and no image
        // is requested.
        if (getArguments() == null)
            return;
        imageUrl = getArguments().getString("url");
        boolean isWhiteBg = getArguments().getBoolean("isWhiteBg");

        // A true isWhiteBg gives white; false or absent gives black, since getBoolean defaults to
        // false.
        mLayoutBodyView.setBackgroundColor(ContextCompat.getColor(getActivity(), isWhiteBg ? R.color.white : R.color.black));

        // A null or empty URL skips the loader and leaves the PhotoView blank.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadUrl(MyApplication.getInstance(), imageUrl, mImagePhoto);
        }
    }

    @OnClick({R.id.image_photo})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.image_photo:
                // Guards against a tap that arrives after the fragment has detached, when
                // getActivity returns null.
                if (getActivity() == null)
                    return;
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
