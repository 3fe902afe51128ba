/*
 * Thin wrappers around Glide that load a URL or drawable resource into an ImageView, with rounded
 * corners, a circle crop or no transformation. Each call starts a request through
 * Glide.with(context), so the load follows that context's lifecycle.
 */
package com.lanretec.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanretec.parent.R;
import com.lanretec.parent.common.UserSession;

public class ImageLoader {
    // 加载网络图片，应用参数为 20 的变换
    public static void loadRounded(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        // The transformation is built with 20 and applied after dontAnimate().
        RoundedCorners tran = new RoundedCorners(20);
        requestOptions = requestOptions.dontAnimate();
        RequestOptions options = requestOptions.transform(tran);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    // 加载本地资源图片
    public static void loadResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    // 直接加载普通图片
    public static void loadUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    // 加载头像图片，默认图按性别选择
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Avatars skip both the disk and memory caches, so a changed picture at the same URL shows
        // on the next load. The same default image serves as placeholder while loading and as the
        // error image.
        RequestOptions options = RequestOptions.circleCropTransform();

        int defaultImage;
        // Sex 1 picks the male default and any other value picks the female one. The value always
        // comes from the signed-in user, whichever URL is being loaded.
        if (UserSession.getCurrentUser().getSex() == 1) {
            defaultImage = R.drawable.icon_avatar_male_small;
        } else {
            defaultImage = R.drawable.icon_avatar_female_small;
        }
        options = options
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .placeholder(defaultImage)
                .error(defaultImage);

        Glide.with(context).load(url).apply(options).into(imageView);
    }

    // 加载网络图片，应用参数为 radius 的变换
    public static void loadRoundedWithRadius(Context context, String url, ImageView imageView, int radius) {
        RequestManager requestManager = Glide.with(context);
        // Sets defaults on the manager returned for this context, so they apply to every request
        // made through that manager and not only this one.
        requestManager.setDefaultRequestOptions(new RequestOptions().frame(0));

        requestManager.load(url)
                .apply(new RequestOptions().transform(new RoundedCorners(radius)))
                .into(imageView);
    }
}
