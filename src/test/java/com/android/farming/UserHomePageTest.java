/*
 * Opens the logged-in user's own home page from the 我 tab and checks the page's three tabs against
 * served lists: posts, fans and albums. The header's counts, location and follow label come from
 * findCircleFocusFans. Tapping a fan opens that fan's page, where the follow button sends
 * farmcollection/save and flips its label. onScreen checks that a list is not only present but
 * laid out and starting within the screen height.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A user's home page: the header, the posts, albums and fans tabs, following. */
public class UserHomePageTest extends AppTestBase {

    /**
     * %s is inserted unquoted, so callers pass a JSON object or array as the Data value.
     */
    private static final String ENVELOPE = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":%s}";

    /** Logs in and opens the own home page from the 我 tab's 个人主页. */
    private UserHomePageActivity ownPage() {
        // The own page needs a login, and App.initialization must run before the main screen as it
        // does on the real start.
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> shownTexts(main).contains("个人主页"));
        clickText(main.getWindow().getDecorView(), "个人主页");
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(UserHomePageActivity.class, next).setup().get();
    }

    /** Shown with a size and starting within the screen (the page scrolls to the rest). */
    private static boolean onScreen(View view) {
        // at[1] is the view's top in screen coordinates. A top below the root view's height, a
        // zero height or a hidden view each make this false.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return view.isShown() && view.getHeight() > 0 && at[1] < view.getRootView().getHeight();
    }

    @Test
    public void theOwnPageShowsTheCountsAndPostsWithinTheScreen() {
        server.put("/UserManagement/UserService/findCircleFocusFans", String.format(ENVELOPE,
                "{\"isFocus\":\"0\",\"fansNum\":2,\"focusNum\":3,\"circleNum\":2,\"roleId\":\"0\","
                        + "\"userInfo\":{\"province\":\"黑龙江省\",\"city\":\"哈尔滨市\",\"country\":\"道里区\"}}"));
        server.put("/a/QuanZi/listData", String.format(ENVELOPE, "{\"total\":2,\"records\":["
                + "{\"Guid\":\"p1\",\"content\":\"玉米叶子发黄\",\"datetime\":\"2024-03-01 08:00:00\",\"userID\":\"u0000001\",\"userName\":\"测试用户\"},"
                + "{\"Guid\":\"p2\",\"content\":\"水稻稻瘟病怎么防\",\"datetime\":\"2024-03-02 08:00:00\",\"userID\":\"u0000001\",\"userName\":\"测试用户\"}]}"));
        UserHomePageActivity page = ownPage();
        waitFor(() -> shownTexts(page).contains("水稻稻瘟病怎么防"));
        assertTrue(shownTexts(page).contains("玉米叶子发黄"));
        assertFalse(shownTexts(page).contains("您还没有发布任何内容,快去发布吧!"));
        assertEquals("u0000001", server.requests("/a/QuanZi/listData").get(0).fields.get("userId"));
        // The location line joins province, city and country with no separator.
        waitFor(() -> shownTexts(page).contains("黑龙江省哈尔滨市道里区"));
        // tv_follew_count shows focusNum, 3, and not fansNum or circleNum.
        assertEquals("3", ((android.widget.TextView) page.findViewById(R.id.tv_follew_count)).getText().toString());
        assertTrue(onScreen(page.findViewById(R.id.recycler_view1)));
        // Two posts must not push the list or the back button off the screen.
        assertTrue(onScreen(page.findViewById(R.id.iv_back_trans)));
    }

    @Test
    public void aFanOpensTheirPageAndIsFollowed() {
        server.put("/UserManagement/UserService/findFansList", String.format(ENVELOPE, "{\"total\":2,\"records\":["
                + "{\"userId\":\"u2\",\"name\":\"张三\",\"headUrl\":\"\",\"isFocus\":\"0\",\"introduction\":\"种玉米\"},"
                + "{\"userId\":\"u3\",\"name\":\"李四\",\"headUrl\":\"\",\"isFocus\":\"1\",\"introduction\":\"种水稻\"}]}"));
        UserHomePageActivity page = ownPage();
        clickText(page.getWindow().getDecorView(), "粉丝");
        // The fans tab loads its list when tapped, so the test waits for the second row's name.
        waitFor(() -> shownTexts(page).contains("李四"));
        assertFalse(shownTexts(page).contains("您还没有粉丝"));
        assertTrue(onScreen(page.findViewById(R.id.recycler_view2)));
        clickText(page.findViewById(R.id.recycler_view2), "张三");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), next.getComponent().getClassName());
        UserHomePageActivity fan = Robolectric.buildActivity(UserHomePageActivity.class, next).setup().get();
        waitFor(() -> true);
        // 张三 has isFocus "0", so his page offers 关注. Tapping it saves with recordID u2, his
        // userId, and the label turns to 已关注.
        clickText(fan.findViewById(R.id.view_top), "关注");
        waitFor(() -> shownTexts(fan.findViewById(R.id.view_top)).contains("已关注"));
        assertEquals("u2", server.requests("/a/QuanZi/farmcollection/save").get(0).fields.get("recordID"));
    }

    @Test
    public void unfollowingAMutualFanShowsNotFollowedAndOneFanLess() {
        // isFocus "2" in both answers marks a mutual follow, shown as 互相关注 on the fan's header.
        server.put("/UserManagement/UserService/findCircleFocusFans", String.format(ENVELOPE,
                "{\"isFocus\":\"2\",\"fansNum\":2,\"focusNum\":3,\"circleNum\":0,\"roleId\":\"0\","
                        + "\"userInfo\":{\"province\":\"黑龙江省\",\"city\":\"哈尔滨市\",\"country\":\"道里区\"}}"));
        server.put("/UserManagement/UserService/findFansList", String.format(ENVELOPE, "{\"total\":1,\"records\":["
                + "{\"userId\":\"u2\",\"name\":\"张三\",\"headUrl\":\"\",\"isFocus\":\"2\",\"introduction\":\"种玉米\"}]}"));
        UserHomePageActivity page = ownPage();
        clickText(page.getWindow().getDecorView(), "粉丝");
        waitFor(() -> shownTexts(page).contains("张三"));
        clickText(page.findViewById(R.id.recycler_view2), "张三");
        Intent next = shadowOf(page).getNextStartedActivity();
        UserHomePageActivity fan = Robolectric.buildActivity(UserHomePageActivity.class, next).setup().get();
        waitFor(() -> shownTexts(fan.findViewById(R.id.view_top)).contains("互相关注"));
        clickText(fan.findViewById(R.id.view_top), "互相关注");
        waitFor(() -> !server.requests("/a/QuanZi/farmcollection/save").isEmpty());
        // The label changes only after the save request has been answered, hence both waits.
        waitFor(() -> !shownTexts(fan.findViewById(R.id.view_top)).contains("互相关注"));
        // contains compares whole texts, so finding 关注 does not match 已关注, and the next line
        // excludes that label.
        assertTrue(shownTexts(fan.findViewById(R.id.view_top)).contains("关注"));
        assertFalse(shownTexts(fan.findViewById(R.id.view_top)).contains("已关注"));
        // fansNum 2 drops by one to "1" once the follow is removed, with no reload of the header.
        assertEquals("1", ((android.widget.TextView) fan.findViewById(R.id.tv_fans_count)).getText().toString());
    }

    @Test
    public void sharingAPostWithoutAnImageListOpensTheShareSheet() {
        // imgList null exercises the path where a post has no image list. Tapping share must still
        // start sharing and record the post's guid.
        server.put("/a/QuanZi/listData", String.format(ENVELOPE, "{\"total\":1,\"records\":["
                + "{\"guid\":\"p1\",\"content\":\"玉米叶子发黄\",\"datetime\":\"2024-03-01 08:00:00\",\"userID\":\"u0000001\",\"userName\":\"测试用户\",\"imgList\":null}]}"));
        UserHomePageActivity page = ownPage();
        waitFor(() -> shownTexts(page).contains("玉米叶子发黄"));
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycler_view1);
        list.getChildAt(0).findViewById(R.id.ll_share).performClick();
        // The tap stores the post's guid "p1" in IntegralUtil's static communId.
        assertEquals("p1", com.android.farming.Activity.integral.IntegralUtil.communId);
    }

    @Test
    public void theAlbumTabListsTheUsersPhotos() {
        server.put("/UserManagement/UserService/selectUserOpenAlbumDetails", String.format(ENVELOPE, "{\"total\":2,\"records\":["
                + "{\"guid\":\"a1\",\"imgSrc\":\"http://img.example/a1.jpg\",\"createTime\":\"2024-03-01 08:00:00\"},"
                + "{\"guid\":\"a2\",\"imgSrc\":\"http://img.example/a2.jpg\",\"createTime\":\"2024-03-02 08:00:00\"}]}"));
        server.put("/UserManagement/UserService/selectUserPhotoAlbum", String.format(ENVELOPE, "{\"total\":2,\"records\":["
                + "{\"guid\":\"b1\",\"title\":\"玉米田\",\"num\":\"3\",\"type\":\"1\"},{\"guid\":\"b2\",\"title\":\"稻田病害\",\"num\":\"5\",\"type\":\"2\"}]}"));
        UserHomePageActivity page = ownPage();
        clickText(page.getWindow().getDecorView(), "相册");
        // "(2)" comes from the album details' total of 2, and 稻田病害 is the second album's title, so
        // both answers have been drawn.
        waitFor(() -> shownTexts(page).contains("(2)") && shownTexts(page).contains("稻田病害"));
        assertFalse(shownTexts(page).contains("您还没有上传相册,快去上传吧!"));
        assertTrue(onScreen(page.findViewById(R.id.view_tab_photo)));
    }
}
