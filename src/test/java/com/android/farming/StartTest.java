package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.StartActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The program's start: the launcher's signature check, then the main screen behind it. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherStopsOnAForeignSigningCertificate() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> true);
        View failed = start.findViewById(R.id.tv_sign_failed);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertTrue(server.requests("/mainController/getPoster").isEmpty());
    }

    @Test
    public void mainActivityOpensOnItsHomeTabWithTheServersNews() {
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains("玉米病虫害防治"));
        assertEquals(0, main.tabIndex);
        assertNotEquals(0, server.requests("/mainController/getArticleNew").size());
    }
}
