/*
 * Tests search from the home screen's search bar. The search() helper sets a two-record reply for
 * each of the five tab endpoints, opens the search screen from the home screen, types a key and
 * presses search. Tests then switch tabs with tab() and check the key and paging fields of the
 * recorded requests. They also check that the notices tab sends a logged-out user to login and
 * that searching again afterwards still works.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.SearchActivity;
import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Search from the home tab's search bar, in its five tabs. */
public class SearchTest extends AppTestBase {

    /**
     * Wraps record JSON in the paged reply shape, with total fixed at 2.
     */
    private static String page(String records) {
        return "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":[" + records + "]}}";
    }

    private SearchActivity search(String key) {
        server.put("/Service1/getVideos", page("{\"lectureTitile\":\"玉米螟防治视频\",\"videoUrl\":\"http://v/1.mp4\"},"
                + "{\"lectureTitile\":\"玉米大斑病识别\",\"videoUrl\":\"http://v/2.mp4\"}"));
        // The article reply's Data is a plain array rather than a page, so page() is not used for
        // it.
        server.put("/mainController/searchNews", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"Guid\":\"s1\",\"title\":\"玉米追肥技术\",\"CreateTime\":\"2024-03-01\",\"clickAmount\":\"1\"},"
                + "{\"Guid\":\"s2\",\"title\":\"玉米收获期\",\"CreateTime\":\"2024-03-02\",\"clickAmount\":\"2\"}]}");
        server.put("/a/QuanZi/searchCommunicates", page("{\"Guid\":\"c1\",\"content\":\"玉米叶子发黄\",\"datetime\":\"2024-03-01 08:00:00\",\"reply\":1},"
                + "{\"Guid\":\"c2\",\"content\":\"玉米倒伏怎么办\",\"datetime\":\"2024-03-02 08:00:00\",\"reply\":0}"));
        server.put("/mainController/searchUserMessage", page(
                "{\"userId\":\"u2\",\"name\":\"玉米专家\",\"isFocus\":\"1\",\"roleid\":\"6\",\"nuserType\":\"0\",\"province\":\"黑龙江\",\"city\":\"\",\"country\":\"\"},"
                + "{\"userId\":\"u3\",\"name\":\"玉米大户\",\"isFocus\":\"0\",\"roleid\":\"3\",\"nuserType\":\"0\",\"province\":\"吉林\",\"city\":\"\",\"country\":\"\"}"));
        server.put("/noticeController/getAllNotice", page("{\"title\":\"玉米病虫情报\",\"dataTime\":\"2024-03-01\",\"recordId\":\"t1\"},"
                + "{\"title\":\"玉米防治通知\",\"dataTime\":\"2024-03-02\",\"recordId\":\"t2\"}"));
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "天气" text shows the home tab has loaded before the search bar is clicked.
        waitFor(() -> shownTexts(main).contains("天气"));
        main.findViewById(R.id.ll_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_key)).setText(key);
        search.findViewById(R.id.btn_search).performClick();
        return search;
    }

    /**
     * Clicks a tab by its label, then waits until one of that tab's records is shown.
     */
    private void tab(SearchActivity search, String name, String shown) {
        clickText(search.getWindow().getDecorView(), name);
        waitFor(() -> shownTexts(search).contains(shown));
    }

    @Test
    public void aKeyFindsVideosArticlesPostsAndUsers() {
        SearchActivity search = search("玉米");
        waitFor(() -> shownTexts(search).contains("玉米大斑病识别"));
        assertEquals("玉米", server.requests("/Service1/getVideos").get(0).fields.get("key"));
        tab(search, "文章", "玉米收获期");
        tab(search, "圈子", "玉米倒伏怎么办");
        tab(search, "用户", "玉米大户");
        // The two users differ in isFocus ("1" and "0"), and both follow labels must appear.
        assertTrue(shownTexts(search).contains("已关注"));
        assertTrue(shownTexts(search).contains("关注"));
        // The user search sends the key as countryOrUserName rather than key.
        assertEquals("玉米", server.requests("/mainController/searchUserMessage").get(0).fields.get("countryOrUserName"));
    }

    @Test
    public void noticesNeedALogin() {
        SearchActivity search = search("玉米");
        clickText(search.getWindow().getDecorView(), "公告");
        // Without logIn(), choosing the notices tab starts LoginActivity instead of loading
        // notices.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSearchAfterTheRefusedNoticesTabStillLoadsTheShownVideos() {
        SearchActivity search = search("玉米");
        waitFor(() -> shownTexts(search).contains("玉米大斑病识别"));
        // After the notices tab is refused, a new search with "大豆" must still reload the videos.
        // The second getVideos request, at index 1, carries the new key.
        clickText(search.getWindow().getDecorView(), "公告");
        ((EditText) search.findViewById(R.id.et_key)).setText("大豆");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> server.requests("/Service1/getVideos").size() == 2);
        assertEquals("大豆", server.requests("/Service1/getVideos").get(1).fields.get("key"));
    }

    @Test
    public void aLoggedInUserFindsNotices() {
        logIn();
        SearchActivity search = search("玉米");
        tab(search, "公告", "玉米防治通知");
        assertTrue(shownTexts(search).contains("玉米病虫情报"));
    }

    @Test
    public void pullingUpTheVideosLoadsTheirNextPage() {
        SearchActivity search = search("玉米");
        waitFor(() -> shownTexts(search).contains("玉米大斑病识别"));
        // Pulling up on a shown record asks for the next page. The second request has pageNum "2"
        // and keeps the key "玉米".
        pullUp(search, "玉米大斑病识别");
        waitFor(() -> server.requests("/Service1/getVideos").size() == 2);
        assertEquals("2", server.requests("/Service1/getVideos").get(1).fields.get("pageNum"));
        assertEquals("玉米", server.requests("/Service1/getVideos").get(1).fields.get("key"));
    }
}
