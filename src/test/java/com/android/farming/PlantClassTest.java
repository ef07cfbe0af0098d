/*
 * Drives the plant classroom screen end to end under Robolectric. The shared classroom() helper
 * sets the home menu and video replies, builds the main screen, taps the menu row, and builds the
 * classroom from the intent that tap started. Each test then checks either the requests the screen
 * recorded or the text and page it shows.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.plantclass.PlantClassActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The plant-protection classroom, opened from its home menu row: encyclopedia, videos, technology. */
public class PlantClassTest extends AppTestBase {

    private PlantClassActivity classroom() {
        // The home menu reply has one row whose activity field names the classroom screen, so
        // tapping its text "植保课堂" starts that screen.
        server.put("/mainController/getFunctionMenu[functionName=首页]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"functionName\":\"首页\",\"menuName\":\"植保课堂\",\"typeName\":\"\",\"resIcon\":\"http://x/a.png\",\"needLogin\":\"0\",\"activity\":\"Activity.plantclass.PlantClassActivity\",\"sort\":\"1\",\"webPageName\":\"\"}]}");
        server.put("/Service1/getVideos", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"lectureTitile\":\"水稻插秧\",\"videoUrl\":\"http://v/1.mp4\"},{\"lectureTitile\":\"玉米播种\",\"videoUrl\":\"http://v/2.mp4\"}]}}");
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu row exists only after the menu reply has been handled, so the test waits for
        // its text before clicking it.
        waitFor(() -> shownTexts(main).contains("植保课堂"));
        clickText(main.getWindow().getDecorView(), "植保课堂");
        // Robolectric does not start the next activity by itself, so the intent the main screen
        // started is passed to buildActivity to create the classroom with that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PlantClassActivity.class, next).setup().get();
    }

    @Test
    public void theEncyclopediaListsThePestsOfEachCrop() {
        PlantClassActivity activity = classroom();
        waitFor(() -> shownTexts(activity).contains("二化螟"));
        assertTrue(shownTexts(activity).contains("稻瘟病"));
        // The first encyclopedia request carries "水稻", the crop shown on opening. Clicking "玉米"
        // must send a second request, which is read at index 1.
        assertEquals("水稻", server.requests("/pestEncyclopedia/selectPestEncyclopediaByPage").get(0).fields.get("plantName"));
        clickText(activity.getWindow().getDecorView(), "玉米");
        waitFor(() -> server.requests("/pestEncyclopedia/selectPestEncyclopediaByPage").size() == 2);
        assertEquals("玉米", server.requests("/pestEncyclopedia/selectPestEncyclopediaByPage").get(1).fields.get("plantName"));
    }

    @Test
    public void theVideoAndTechnologyTabsShowTheirContent() {
        PlantClassActivity activity = classroom();
        clickText(activity.getWindow().getDecorView(), "视频");
        waitFor(() -> shownTexts(activity).contains("玉米播种"));
        clickText(activity.getWindow().getDecorView(), "防治技术");
        // The condition already holds, so this wait adds no requirement of its own before the
        // loaded URL is read.
        waitFor(() -> true);
        // The web view is looked up inside the view pager that holds the technology tab. The
        // expected URL is the server base URL plus the technique list path with type=Android.
        WebView web = activity.findViewById(R.id.viewpager).findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "h5/techniqueList?type=Android", shadowOf(web).getLastLoadedUrl());
    }
}
