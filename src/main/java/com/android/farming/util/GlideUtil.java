/*
 * Loads remote images into ImageViews through Glide, with a placeholder drawable chosen per
 * screen. Before loading, most entry points pass the URL through getThumbUrl or getCbThumbUrl,
 * which add a stored resize suffix to image-host URLs that lack one. The two helpers differ only
 * in which SharedPreUtil key supplies that suffix. The thumbNewList, thumbPageNew and
 * thumbPageVideo methods load the URL exactly as given.
 */
package com.android.farming.util;

import android.app.Activity;
import android.widget.ImageView;

import com.android.farming.R;
import com.android.farming.base.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * 对图床中尚未缩放的图片地址追加缩略图参数（thumbNtbUrl）
     */
    public static String getThumbUrl(String url) {
        // A null URL becomes an empty string, so Glide gets a non-null model and the placeholder
        // stays in view.
        if (url == null)
            return "";

        // The suffix is read on every call, so a changed preference takes effect on the next load
        // without a restart.
        String thumbUrl = SharedPreUtil.read("thumbNtbUrl");
        // The suffix is added only to http(s) URLs on the image host that do not already carry a
        // resize directive; other URLs come back unchanged, and a URL is never given a second
        // resize parameter.
        if (url.startsWith("http") && url.contains("images-bucket.oss.example") && !url.contains("x-oss-process" +
                "=image/resize")) {
            url += thumbUrl;
        }
        return url;
    }

    /**
     * 对图床中尚未缩放的图片地址追加缩略图参数（thumbUrl）
     */
    public static String getCbThumbUrl(String url) {
        if (url == null)
            return "";

        String thumbUrl = SharedPreUtil.read("thumbUrl");
        if (url.startsWith("http") && url.contains("images-bucket.oss.example") && !url.contains("x-oss-process" +
                "=image/resize")) {
            url += thumbUrl;
        }
        return url;
    }

    /**
     * This overload binds the request to the application context, so the load is not cancelled
     * when an activity stops; the Activity overloads below follow that activity's lifecycle.
     */
    public static void thumb(String url, ImageView img) {
        Glide.with(App.context())
                .load(getThumbUrl(url))
                .placeholder(R.mipmap.icon_default_image)
                .into(img);
    }

    public static void thumbNoDefault(Activity activity, String url, ImageView imageView) {
        Glide.with(activity)
                .load(getThumbUrl(url))
                .into(imageView);
    }

    //圆形头像，不使用缓存
    public static void thumbHead(Activity activity, String url, ImageView img) {
        // Skipping both memory and disk caches makes every call fetch the avatar again, so a
        // changed head image at the same URL shows at once. CircleCrop then trims it to a circle.
        Glide.with(activity)
                .load(getThumbUrl(url))
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);
    }

    public static void thumbRadius(Activity activity, String url, ImageView img) {
        Glide.with(activity)
                .load(getThumbUrl(url))
                .placeholder(R.drawable.img_defalt_radius_top)
                .into(img);
    }

    public static void thumb(Activity activity, String url, ImageView img) {
        Glide.with(activity)
                .load(getThumbUrl(url))
                .placeholder(R.mipmap.icon_default_image)
                .into(img);
    }

    public static void thumbAlbum(Activity activity, String url, ImageView img) {
        Glide.with(activity)
                .load(getThumbUrl(url))
                .placeholder(R.mipmap.icon_xckong)
                .into(img);
    }

    /**
     * Same as thumb(Activity, ...) but the suffix comes from the "thumbUrl" key through
     * getCbThumbUrl.
     */
    public static void thumbCb(Activity activity, String url, ImageView img) {
        Glide.with(activity)
                .load(getCbThumbUrl(url))
                .placeholder(R.mipmap.icon_default_image)
                .into(img);
    }

    public static void thumbNoDefaultCb(Activity activity, String url, ImageView imageView) {
        Glide.with(activity)
                .load(getCbThumbUrl(url))
                .into(imageView);
    }

    /**
     * No thumbnail suffix is added here; the full-size URL is requested.
     */
    public static void thumbNewList(Activity activity, String url, ImageView img) {
        Glide.with(activity)
                .load(url)
                .placeholder(R.mipmap.icon_default_image)
                .into(img);
    }

    public static void thumbPageNew(Activity activity, String url, ImageView img) {
        Glide.with(activity)
                .load(url)
                .placeholder(R.mipmap.icon_default_image)
                .into(img);
    }

    public static void thumbPageVideo(Activity activity, String url, ImageView img) {
        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.img_defalt_radius_top)
                .into(img);
    }

}
