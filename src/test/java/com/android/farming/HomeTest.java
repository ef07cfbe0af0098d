/*
 * Tests of MainActivity's home tab against the server's canned replies. home() saves a location
 * and builds MainActivity, waiting until both a news title and a category tab have appeared. Tests
 * then tap categories, scroll, or build follow-on screens from the intents the activity started.
 * They check both what shows and which requests the server received with which fields. Some tests
 * replace a reply before calling home() so the screen is built from that reply.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MoreNewsActivity;
import com.android.farming.base.App;
import com.android.farming.server.StandInServer;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab: menus, weather, the news by category and more news. */
public class HomeTest extends AppTestBase {

    private MainActivity home() {
        App.initialization();
        // The location is saved before the activity is built so it is already stored when the
        // screen starts.
        SharedPreUtil.save("location", "{\"latitude\":45.75,\"longitude\":126.63}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tests begin only once both a news title and the 政策法规 category have shown.
        waitFor(() -> shownTexts(main).contains("玉米病虫害防治") && shownTexts(main).contains("政策法规"));
        return main;
    }

    @Test
    public void homePageShowsMenusWeatherCategoriesAndNewsRowsWithinTheScreen() {
        MainActivity main = home();
        waitFor(() -> shownTexts(main).contains("12℃"));
        assertTrue(shownTexts(main).contains("天气"));
        assertTrue(shownTexts(main).contains("推荐"));
        // Besides the home menu, the page also asks the menu endpoint for functionName 首页子菜单.
        assertTrue(server.requests("/mainController/getFunctionMenu").stream()
                .anyMatch(r -> "首页子菜单".equals(r.fields.get("functionName"))));
        ScrollView scrollView = main.findViewById(R.id.scrollView);
        scrollView.fullScroll(View.FOCUS_DOWN);
        // An always-true wait gives queued work a pass after the scroll, before sizes are read.
        waitFor(() -> true);
        LinearLayout news = main.findViewById(R.id.ll_content_news);
        View row = news.getChildAt(0);
        Rect shown = new Rect();
        // The first news row must be on screen and unclipped: its visible rectangle's height must
        // equal its full height, so a 120-pixel row must show all 120.
        assertTrue(row.getGlobalVisibleRect(shown));
        assertTrue(row.getHeight() > 0);
        assertEquals(row.getHeight(), shown.height());
    }

    @Test
    public void aCategoryShowsItsNewsAndMoreNewsPagesIt() {
        MainActivity main = home();
        clickText(main.getWindow().getDecorView(), "政策法规");
        waitFor(() -> shownTexts(main).contains("种子法要点"));
        assertTrue(shownTexts(main).contains("农药管理条例解读"));
        // Choosing 政策法规 sends getLegalKnowledge with type "2".
        assertEquals("2", server.requests("/mainController/getLegalKnowledge").get(0).fields.get("type"));

        // iv_news opens the more-news page for the chosen category.
        main.findViewById(R.id.iv_news).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        MoreNewsActivity more = Robolectric.buildActivity(MoreNewsActivity.class, next).setup().get();
        waitFor(() -> shownTexts(more).contains("小麦条锈病预警"));
        assertTrue(shownTexts(more).contains("玉米病虫害防治"));
        assertTrue(shownTexts(more).contains("政策法规"));
        // The more-news page is the getArticleNew request with main "false"; the banner load uses
        // main "true". Its type must be "2", the category chosen above.
        StandInServer.Request page = server.requests("/mainController/getArticleNew").stream()
                .filter(r -> "false".equals(r.fields.get("main"))).findFirst().get();
        assertEquals("2", page.fields.get("type"));
    }

    @Test
    public void aCategoryWithoutNewsShowsNoData() {
        // The reply is replaced before home(), so the first category load gets an empty Data list.
        server.put("/mainController/getLegalKnowledge", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[]}");
        MainActivity main = home();
        clickText(main.getWindow().getDecorView(), "政策法规");
        waitFor(() -> !server.requests("/mainController/getLegalKnowledge").isEmpty());
        waitFor(() -> shownTexts(main).contains("暂无内容"));
        // A news title from the other list must not be left showing under the empty notice.
        assertTrue(!shownTexts(main).contains("玉米病虫害防治"));
    }

    @Test
    public void theVideoClassShowsItsLessonsWhenScrolledToAndOpensOne() {
        server.put("/Service1/getVideos", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"id\":\"v1\",\"lectureTitile\":\"水稻插秧\",\"expertName\":\"王老师\",\"videoUrl\":\"http://v/1.mp4\",\"imgUrl\":\"\"},"
                + "{\"id\":\"v2\",\"lectureTitile\":\"玉米播种\",\"expertName\":\"\",\"videoUrl\":\"http://v/2.mp4\",\"imgUrl\":\"\"}]}");
        MainActivity main = home();
        ScrollView scrollView = main.findViewById(R.id.scrollView);
        scrollView.fullScroll(View.FOCUS_DOWN);
        // The lessons are checked only after scrolling to the bottom, where the video class sits.
        waitFor(() -> shownTexts(main).contains("玉米播种"));
        assertTrue(shownTexts(main).contains("王老师"));
        clickText(main.getWindow().getDecorView(), "水稻插秧");
        Intent lesson = shadowOf(main).getNextStartedActivity();
        // The lesson intent's homePage extra begins with the first video's id and URL, in that
        // order.
        assertTrue(lesson.getStringExtra("homePage").startsWith("screen?videoId=v1&path=http://v/1.mp4"));
    }

    /** A reply that is not JSON fails the banner load; going to another tab and back loads it again. */
    @Test
    public void aFailedBannerLoadIsRetriedWhenTheHomeTabShowsAgain() {
        // The bracketed key limits the non-JSON reply to banner requests (main=true), so other
        // getArticleNew calls still get their usual reply.
        server.put("/mainController/getArticleNew[main=true]", "服务器维护中");
        App.initialization();
        SharedPreUtil.save("location", "{\"latitude\":45.75,\"longitude\":126.63}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains("政策法规"));
        waitFor(() -> server.requests("/mainController/getArticleNew").stream().anyMatch(r -> "true".equals(r.fields.get("main"))));
        // The reply comes back to the screen.
        long replied = System.currentTimeMillis() + 2000;
        // Two seconds of wall-clock time pass so the failed reply has reached the screen before
        // the reply is replaced.
        waitFor(() -> System.currentTimeMillis() > replied);
        server.put("/mainController/getArticleNew[main=true]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"tuiguang\":[],"
                + "\"news\":[{\"Guid\":\"n2\",\"title\":\"玉米病虫害防治\",\"CreateTime\":\"2024-03-02 08:00:00\",\"newsType\":3}]}}");
        pauseBetweenTaps();
        // Going to the consultation tab and back to ll_main shows the home tab again, which must
        // send a second main=true request.
        main.findViewById(R.id.ll_wenzhen_center).performClick();
        pauseBetweenTaps();
        main.findViewById(R.id.ll_main).performClick();
        waitFor(() -> server.requests("/mainController/getArticleNew").stream().filter(r -> "true".equals(r.fields.get("main"))).count() >= 2);
        // The replaced reply's news title shows only if the second load succeeded.
        waitFor(() -> shownTexts(main).contains("玉米病虫害防治"));
    }
}
