/*
 * Keeps a single static BridgeWebView configured ahead of use, so a page can reuse it instead of
 * building one. The first preload or getPreloadedWebView call creates it on the given activity.
 * Later calls reuse it until destroy clears the reference.
 */
package com.android.farming.Activity.webjs;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.android.farming.util.SharedPreUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebViewPreloader {
    /**
     * Shared by all callers and held until destroy is called. It references the activity passed to
     * the first preload.
     */
    private static BridgeWebView preloadedWebView;

    /**
     * Does nothing when an instance already exists, so the settings are applied once per instance.
     */
    public static void preload(Activity context, String url) {
        // 检查是否已经预加载过
        if (preloadedWebView == null) {
            preloadedWebView = new BridgeWebView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            preloadedWebView.setLayoutParams(layoutParams);
            preloadedWebView.getSettings().setJavaScriptEnabled(true);
            // 混合内容只加载图片和媒体，不加载脚本（页面带有原生桥）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                preloadedWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            preloadedWebView.getSettings().setJavaScriptEnabled(true);
            // A text zoom of 100 keeps page text at its designed size regardless of the system
            // font scale.
            preloadedWebView.getSettings().setTextZoom(100);
            // App cache is enabled only when "h5UpdateTime" is non-empty and the value stored
            // under that time, used as a key, is also non-empty. Either empty value disables it.
            String h5UpdateTime = SharedPreUtil.read("h5UpdateTime");
            //没更新过h5包
            if (h5UpdateTime.equals("")) {
                preloadedWebView.getSettings().setAppCacheEnabled(false);
            } else {
                String h5UpdateUrl = SharedPreUtil.read(h5UpdateTime);
                //没有更新过h5文件
                if (h5UpdateUrl.equals("")) {
                    preloadedWebView.getSettings().setAppCacheEnabled(false);
                }
                //缓存
                else {
                    preloadedWebView.getSettings().setAppCacheEnabled(true);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                preloadedWebView.getSettings().setLoadsImagesAutomatically(true);
            } else {
                preloadedWebView.getSettings().setLoadsImagesAutomatically(false);
            }
            // Pages are fetched without using the HTTP cache.
            preloadedWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    /**
     * Returns the shared instance, creating it if missing or reloading the existing one.
     */
    public static BridgeWebView getPreloadedWebView(Activity context, String url) {
        if (preloadedWebView == null) {
            preload(context, url);
        } else {
            preloadedWebView.reload();
        }
        return preloadedWebView;
    }

    /**
     * Clearing the reference lets the next request build a new view.
     */
    public static void destroy() {
        if (preloadedWebView != null) {
            preloadedWebView.destroy();
            preloadedWebView = null;
        }
    }
}
