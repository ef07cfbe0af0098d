/*
 * Sets up the status bar of the activity window. Every path clears the translucent flag, asks the
 * window to draw the bar itself and then sets its colour. setStatusBarMode also lays the content
 * out under the bar and picks the icon shade.
 */
package com.android.farming.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具. The layouts draw under a transparent status bar; these calls pick the icon colour
 * and the bar colour.
 */
public class StatusBarCompat {

    /**
     * 白色状态栏黑色字体图标: transparent bar over the page, dark icons.
     */
    public static void setStatusBar(Activity activity) {
        setStatusBarMode(activity, true, Color.TRANSPARENT);
    }

    /**
     * Transparent bar over the page, light (white) icons, for dark page tops.
     */
    public static void setStatusBarDark(Activity activity) {
        setStatusBarMode(activity, false, Color.TRANSPARENT);
    }

    /**
     * Lays the content out under the status bar, colours the bar and chooses dark icons
     * (darkIcons true) or light ones.
     */
    public static void setStatusBarMode(Activity activity, boolean darkIcons, int color) {
        Window window = activity.getWindow();
        // With FLAG_TRANSLUCENT_STATUS set the bar colour would be ignored, and without
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window would not paint the bar at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        // ORs into the current flags so the other system UI settings stay. LAYOUT_FULLSCREEN lets
        // the page draw under the bar, and LAYOUT_STABLE keeps the insets fixed as bars show or
        // hide.
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists from Android M; below that the icons stay light
        // whatever darkIcons says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Colours the status bar only; the icon colour is left as it is.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Status bar height in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0
        // when it is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
