/*
 * Checks the region tab of the main screen. Tapping the tab selects it and adds a WebView to the
 * fragment's content area, which loads the local-treasure page from the test server. The bottom
 * bar hides while the page reports a detail route and shows again on its home route. pageSends
 * plays the page's side of the JavaScript bridge, so the app's route handler runs as it would when
 * called from the page.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** The region's local-treasure tab of the main screen, an H5 page. */
public class LocalTreasureTest extends AppTestBase {

    /** What the page's bridge script sends to a handler registered by the app. */
    private static void pageSends(WebView webView, String handler, String data) throws Exception {
        // The app registers this object on the WebView under the name AndroidJsBridge, and
        // Robolectric's shadow hands it back so the test can call it as the page's script would.
        Object bridge = shadowOf(webView).getJavascriptInterface("AndroidJsBridge");
        // send is found by reflection because the bridge's class is not visible here, and
        // setAccessible lets the call through even if that class is not public; the last argument
        // is left empty.
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "");
        waitFor(() -> true);
    }

    @Test
    public void theRegionTabShowsItsPageAndHidesTheBarOffItsHomeRoute() throws Exception {
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The weather entry of the home grid appearing marks the main screen as loaded before the
        // tab is tapped.
        waitFor(() -> shownTexts(main).contains("天气"));
        main.findViewById(R.id.ll_region).performClick();
        assertEquals(MainActivity.tabRegion, main.tabIndex);
        ViewGroup content = main.localTreasureFragment.getView().findViewById(R.id.webview_content);
        // The WebView is added to the content area only after the fragment's view exists, so the
        // test waits for a child.
        waitFor(() -> content.getChildCount() > 0);
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals(server.baseUrl() + "h5/localTreasure", shadowOf(webView).getLastLoadedUrl());
        assertTrue(content.getHeight() > 0);

        // A detail route must hide ll_bottom, and the home route below must bring it back.
        pageSends(webView, "getH5Url", "/localTreasureDetail");
        assertEquals(View.GONE, main.findViewById(R.id.ll_bottom).getVisibility());
        pageSends(webView, "getH5Url", "/localTreasure");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom).getVisibility());
    }
}
