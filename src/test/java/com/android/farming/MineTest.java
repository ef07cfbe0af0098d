/*
 * Checks the 我 tab of the main screen: the profile card with points and membership, the login
 * prompt for rows that need a user, and the 我的收藏, 我的关注, 我的发布 and 我的回复 lists, each filled from
 * canned answers. mineTab() logs in if asked, starts the main screen, switches to the tab and
 * waits for its menu. open() taps a row, checks the started screen's class and that its title
 * extra equals the row's label, then builds the screen. POSTS serves both the favourites endpoint
 * and the circle listData endpoint used by follows and own posts.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MyCommunicateActivity;
import com.android.farming.Activity.MyFollowActivity;
import com.android.farming.Activity.MyReplyActivity;
import com.android.farming.Activity.integral.IntegralActivity;
import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.user.MyCollectActivity;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The 我 tab: profile card, points, membership, and the server's 我的 functions with their lists. */
public class MineTest extends AppTestBase {

    /**
     * Two circle posts by other users, reused by several list endpoints.
     */
    private static final String POSTS = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
            + "{\"Guid\":\"p1\",\"content\":\"玉米叶子发黄\",\"datetime\":\"2024-03-01 08:00:00\",\"userID\":\"u2\",\"userName\":\"张三\"},"
            + "{\"Guid\":\"p2\",\"content\":\"水稻稻瘟病怎么防\",\"datetime\":\"2024-03-02 08:00:00\",\"userID\":\"u3\",\"userName\":\"李四\"}]}}";

    /**
     * With loggedIn false the tab shows 点击登录, and rows that need a user start the login screen
     * instead.
     */
    private MainActivity mineTab(boolean loggedIn) {
        if (loggedIn) {
            logIn();
        }
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        // 我的收藏 appearing means the server's 我的 menu has been shown.
        waitFor(() -> shownTexts(main).contains("我的收藏"));
        return main;
    }

    /** Taps a row of the 我的 menu and opens the screen it started. */
    private <T extends Activity> T open(MainActivity main, String row, Class<T> screen) {
        clickText(main.getWindow().getDecorView(), row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The row passes its own label to the screen as the title extra.
        assertEquals(row, next.getStringExtra("title"));
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void theProfileCardShowsTheUserPointsAndMembership() throws Exception {
        // 120 is the total and 80 the usable points; both must show on the card.
        server.put("/integral/getTotalIntegral", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":120,\"canUse\":80}}");
        // A single membership record; vipType S must read as 高级会员, and the number as 会员号: V0001.
        server.put("/plantprotectionvipuser/vipUsersList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"records\":["
                + "{\"vipType\":\"S\",\"vipNumber\":\"V0001\"}]}}");
        MainActivity main = mineTab(true);
        View mine = main.mineFragment.getView();
        // The wait is on the membership line; the other card texts are then checked without a
        // wait.
        waitFor(() -> shownTexts(mine).contains("会员号: V0001"));
        assertTrue(shownTexts(mine).contains("高级会员"));
        assertTrue(shownTexts(mine).contains("测试用户"));
        assertTrue(shownTexts(mine).contains("120"));
        assertTrue(shownTexts(mine).contains("80"));
        main.findViewById(R.id.ll_to_integral).performClick();
        assertEquals(IntegralActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickText(mine, "积分商城");
        // 积分商城 opens the web screen on the pointsMall page.
        assertEquals("pointsMall", shadowOf(main).getNextStartedActivity().getStringExtra("homePage"));
        clickText(mine, "测试用户");
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(WebJsActivity.class.getName(), edit.getComponent().getClassName());
        // Tapping the user's name opens the myUserInfo page for editing the profile.
        assertEquals("myUserInfo", edit.getStringExtra("homePage"));
        // The profile page saves a new name and tells the app so; back on the tab, the name is the new one.
        server.put("/UserManagement/UserService/getUserInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"tbFarmuser\":{\"userId\":\"u0000001\","
                + "\"name\":\"李明\",\"headUrl\":\"\",\"province\":\"黑龙江省\",\"city\":\"哈尔滨市\",\"country\":\"道里区\",\"telphone\":\"13900000000\","
                + "\"passWord\":\"a1b2c3\",\"isPlantVip\":\"0\",\"isJianYi\":\"0\",\"cityCode\":\"230102\",\"roleid\":\"0\",\"inviteCode\":\"\"},\"tbMonitornetinfo\":\"\"}}");
        WebJsActivity profile = Robolectric.buildActivity(WebJsActivity.class, edit).setup().get();
        // The bridge comes from the WebView the profile screen put into webview_content.
        Object bridge = shadowOf((android.webkit.WebView) ((android.view.ViewGroup) profile.findViewById(R.id.webview_content)).getChildAt(0))
                .getJavascriptInterface("AndroidJsBridge");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        // invokeAndroid with action updateUserInfo is the page's notice that the user changed; its
        // data is an empty object.
        send.invoke(bridge, "invokeAndroid", "{\"action\":\"updateUserInfo\",\"data\":{}}", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        profile.finish();
        // The return to the main screen is delivered as RESULT_CANCELED with no data, and the new
        // name must appear even so.
        shadowOf(main).receiveResult(edit, Activity.RESULT_CANCELED, null);
        waitFor(() -> shownTexts(mine).contains("李明"));
    }

    @Test
    public void aMenuRowThatNeedsALoginAsksForOne() {
        MainActivity main = mineTab(false);
        assertTrue(shownTexts(main).contains("点击登录"));
        clickText(main.getWindow().getDecorView(), "我的收藏");
        // Without a login, 我的收藏 starts LoginActivity instead of the list.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myFavouritesListTheCollectedPosts() {
        server.put("/UserManagement/UserService/getCollectionList", POSTS);
        MyCollectActivity collect = open(mineTab(true), "我的收藏", MyCollectActivity.class);
        waitFor(() -> shownTexts(collect).contains("玉米叶子发黄"));
        androidx.recyclerview.widget.RecyclerView list = collect.findViewById(R.id.recycler_view);
        // Two records in the answer must give two items in the adapter.
        assertEquals(2, list.getAdapter().getItemCount());
        // Favourite posts are requested with searchType 3.
        assertEquals("3", server.requests("/UserManagement/UserService/getCollectionList").get(0).fields.get("searchType"));
    }

    @Test
    public void myFavouriteNewsListWithoutTheEmptyNotice() {
        server.put("/UserManagement/UserService/getCollectionNewsList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"title\":\"春耕备耕技术要点\",\"CreateTime\":\"2024-03-01 08:00:00\"},{\"title\":\"稻瘟病防治提醒\",\"CreateTime\":\"2024-03-02 08:00:00\"}]}}");
        MyCollectActivity collect = open(mineTab(true), "我的收藏", MyCollectActivity.class);
        // 资讯 switches the favourites screen to its news tab, whose view is reached through
        // newsFragment.
        clickText(collect.getWindow().getDecorView(), "资讯");
        waitFor(() -> shownTexts(collect.newsFragment.getView()).contains("稻瘟病防治提醒"));
        // With records present, the empty notice 暂无收藏的资讯 must not show.
        assertFalse(shownTexts(collect.newsFragment.getView()).contains("暂无收藏的资讯"));
    }

    @Test
    public void myFollowsListTheFollowedUsersPosts() {
        server.put("/a/QuanZi/listData", POSTS);
        MyFollowActivity follow = open(mineTab(true), "我的关注", MyFollowActivity.class);
        waitFor(() -> shownTexts(follow).contains("水稻稻瘟病怎么防"));
        assertTrue(shownTexts(follow).contains("玉米叶子发黄"));
    }

    @Test
    public void myPostsListTheUsersPosts() {
        server.put("/a/QuanZi/listData", POSTS);
        MyCommunicateActivity posts = open(mineTab(true), "我的发布", MyCommunicateActivity.class);
        waitFor(() -> shownTexts(posts).contains("水稻稻瘟病怎么防"));
        // Own posts are requested with the logged-in user's id.
        assertEquals("u0000001", server.requests("/a/QuanZi/listData").get(0).fields.get("userId"));
    }

    @Test
    public void myRepliesListTheUsersReplies() {
        server.put("/a/QuanZi/farmreply/listDataByUser", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"userId\":\"u0000001\",\"userName\":\"测试用户\",\"dateTime\":\"2024-03-01 08:00:00\",\"content\":\"喷施三环唑\",\"replyUserName\":\"\",\"previousName\":\"\",\"replyContent\":\"\"},"
                + "{\"userId\":\"u0000001\",\"userName\":\"测试用户\",\"dateTime\":\"2024-03-02 08:00:00\",\"content\":\"缺氮，追施尿素\",\"replyUserName\":\"\",\"previousName\":\"\",\"replyContent\":\"\"}]}}");
        MyReplyActivity replies = open(mineTab(true), "我的回复", MyReplyActivity.class);
        waitFor(() -> shownTexts(replies).contains("缺氮，追施尿素"));
        assertTrue(shownTexts(replies).contains("喷施三环唑"));
        // The loading view must be hidden once the replies have arrived.
        assertEquals(View.GONE, replies.findViewById(R.id.loading).getVisibility());
        assertEquals("u0000001", server.requests("/a/QuanZi/farmreply/listDataByUser").get(0).fields.get("userId"));
    }

    @Test
    public void pullingUpTheFollowedExpertsKeepsTheOnesShown() {
        server.put("/a/QuanZi/listData", POSTS);
        // The first page of experts comes from CircleTest.EXPERTS and holds 李农技 and 王植保, which are
        // checked at the end.
        server.put("/UserManagement/UserService/getExperList", CircleTest.EXPERTS);
        MyFollowActivity follow = open(mineTab(true), "我的关注", MyFollowActivity.class);
        // text2 switches the follow screen to its experts list.
        follow.findViewById(R.id.text2).performClick();
        waitFor(() -> shownTexts(follow).contains("李农技"));
        // The next page answers with total 3 and one new expert, so after it three experts should
        // show.
        server.put("/UserManagement/UserService/getExperList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":3,\"records\":["
                + "{\"UserID\":\"e3\",\"Name\":\"赵测报\",\"Profession\":\"测报\",\"Province\":\"四川\",\"City\":\"德阳\",\"Country\":\"\","
                + "\"Description\":\"\",\"position\":\"农艺师\",\"unit\":\"植保站\",\"headUrl\":\"\"}]}}");
        // Pulling up from the row 李农技 asks for the next page.
        pullUp(follow, "李农技");
        waitFor(() -> shownTexts(follow).contains("赵测报"));
        // The second request must ask for pageNum 2, one past the first.
        assertEquals("2", server.requests("/UserManagement/UserService/getExperList").get(1).fields.get("pageNum"));
        assertTrue(shownTexts(follow).contains("王植保"));
        // Rows from the first page must still show, so the new page is added to them rather than
        // replacing them.
        assertTrue(shownTexts(follow).contains("李农技"));
    }
}
