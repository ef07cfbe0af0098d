/*
 * Drives two news screens under Robolectric. A tap on a news row's cover in the news list must
 * start the photo viewer with only that cover's URL. The news detail screen, given a News with a
 * guid, must ask the server for that guid and show the counts it gets back. Each test calls
 * App.initialization() before it builds an activity, then relies on the replies and request log of
 * the server object it inherits.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.android.farming.Activity.MoreNewsActivity;
import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.WebviewActivity;
import com.android.farming.base.App;
import com.android.farming.entity.News;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The photo viewer from a news row's cover, and the old news detail screen. */
public class ViewerTest extends AppTestBase {

    @Test
    public void aNewsCoverOpensInThePhotoViewer() {
        App.initialization();
        MoreNewsActivity more = Robolectric.buildActivity(MoreNewsActivity.class).setup().get();
        // Row 1 is touched only after the list shows the expected headline, so its child views
        // exist by then. getChildAt indexes laid-out rows, so index 1 is the second visible row.
        waitFor(() -> shownTexts(more).contains("小麦条锈病预警"));
        ListView list = more.findViewById(R.id.list_view);
        list.getChildAt(1).findViewById(R.id.image).performClick();
        // Robolectric records the started intent instead of launching it, so the viewer is built
        // by hand from that intent and its extras.
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), next.getComponent().getClassName());
        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class, next).setup().get();
        // The pager must be the first child of the p_photo container, or this cast fails.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(R.id.p_photo)).getChildAt(0);
        // There is one page because the intent's list carries only that row's cover URL, built on
        // the server's base URL.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(server.baseUrl() + "media/news3.png", next.getExtras().getStringArrayList("list").get(0));
        // iv_load is required to be visible right after setup, before any image is checked as
        // loaded.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_load).getVisibility());
    }

    @Test
    public void theOldNewsDetailShowsTheArticlesCounts() {
        App.initialization();
        News news = new News();
        news.Guid = "n2";
        news.title = "玉米病虫害防治";
        WebviewActivity detail = Robolectric.buildActivity(WebviewActivity.class,
                new Intent().putExtra("news", news)).setup().get();
        // The detail must show 8 and 2 once the reply for n2 arrives. The test waits for one value
        // and then checks the other.
        waitFor(() -> shownTexts(detail).contains("8"));
        assertTrue(shownTexts(detail).contains("2"));
        // The request log shows that the detail sent the News guid as the guid field.
        assertEquals("n2", server.requests("/mainController/searchDetailNews").get(0).fields.get("guid"));
    }
}
