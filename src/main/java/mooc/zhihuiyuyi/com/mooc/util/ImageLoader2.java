/*
 * Static helpers that load images into views with Glide. Addresses first pass through address,
 * then load plainly, with a placeholder shown while loading and on error, or with memory and disk
 * caching both skipped. Resource ids and bytes load unchanged.
 */
package mooc.zhihuiyuyi.com.mooc.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import mooc.zhihuiyuyi.com.mooc.R;

/**
 * Image loading over Glide.
 */
public class ImageLoader2 {

    /** With the setting mooc.images.url, an http address's scheme and host are replaced by it; the path is kept. */
    private static String address(String url) {
        String images = System.getProperty("mooc.images.url");
        return images == null || url == null ? url : url.replaceFirst("^https?://[^/]*/", images);
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(address(url)).into(imageView);
    }

    public static void loadUrlWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context).load(address(url))
                .apply(new RequestOptions().placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder))
                .into(imageView);
    }

    public static void loadUrlNoCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(address(url))
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    public static void loadResId(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadBytes(Context context, byte[] bytes, ImageView imageView) {
        Glide.with(context).load(bytes).into(imageView);
    }
}
