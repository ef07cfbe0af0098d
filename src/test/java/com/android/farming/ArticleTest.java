/*
 * Opens an article from a home news row and checks its replies, the share sheet, replying, liking,
 * collecting and the reading points. openFromHome puts the replies reply on the server, builds
 * MainActivity and taps the news title, then builds ArticleActivity from the started Intent. It
 * returns only once the second reply is shown. Tests that need a user call logIn before it.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.farming.Activity.ArticleActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** An article opened from a home news row: its replies, reply, like, collect, share and points. */
public class ArticleTest extends AppTestBase {

    /**
     * Two reply records with total 2; openFromHome waits on the second record's content, so both
     * rows must have rendered.
     */
    private static final String REPLIES = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
            + "{\"Guid\":\"r1\",\"name\":\"张三\",\"content\":\"打药要趁早\",\"datetime\":\"2024-03-02 09:00:00\",\"userid\":\"u2\",\"support\":0},"
            + "{\"Guid\":\"r2\",\"name\":\"李四\",\"content\":\"学到了\",\"datetime\":\"2024-03-02 10:00:00\",\"userid\":\"u3\",\"support\":1}]}}";

    private ArticleActivity openFromHome() {
        server.put("/a/QuanZi/farmreply/listData", REPLIES);
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains("玉米病虫害防治"));
        clickText(main.getWindow().getDecorView(), "玉米病虫害防治");
        Intent next = shadowOf(main).getNextStartedActivity();
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, next).setup().get();
        waitFor(() -> shownTexts(article).contains("学到了"));
        return article;
    }

    @Test
    public void aNewsRowOpensTheArticleWithItsReplies() {
        ArticleActivity article = openFromHome();
        assertTrue(shownTexts(article).contains("打药要趁早"));
        // The home row's article id n2 is sent as contentId when the replies load.
        assertEquals("n2", server.requests("/a/QuanZi/farmreply/listData").get(0).fields.get("contentId"));
        article.findViewById(R.id.ll_share).performClick();
        android.widget.PopupWindow share = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // The sheet shows its two targets with a size, their words and the cancel button's.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        View sheet = share.getContentView();
        assertTrue(shownTexts(sheet).containsAll(java.util.Arrays.asList("微信", "朋友圈", "取消")));
        assertTrue(sheet.findViewById(R.id.iv_wx).getHeight() > 0 && sheet.findViewById(R.id.iv_pyq).getHeight() > 0);
    }

    @Test
    public void aLoggedInUserRepliesLikesCollectsAndEarnsReadingPoints() {
        logIn();
        server.put("/integral/getIntegralList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"recordId\":\"i1\",\"core\":\"看新闻\"}]}");
        server.put("/a/QuanZi/farmreply/save", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":true}");
        ArticleActivity article = openFromHome();
        ((EditText) article.findViewById(R.id.et_input)).setText("已经防治了");
        article.findViewById(R.id.btn_send).performClick();
        EditText input = article.findViewById(R.id.et_input);
        // Sending must both clear the input and add the new reply to the list, so both are awaited
        // together.
        waitFor(() -> input.getText().length() == 0 && shownTexts(article).contains("已经防治了"));
        assertEquals("已经防治了", server.requests("/a/QuanZi/farmreply/save").get(0).fields.get("content"));

        article.findViewById(R.id.ll_support).performClick();
        // After the like, the wait expects the text "3" somewhere on screen.
        waitFor(() -> shownTexts(article).contains("3"));
        assertEquals("n2", server.requests("/a/QuanZi/farmsupport/save").get(0).fields.get("recordID"));

        article.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> !server.requests("/a/QuanZi/farmcollection/save").isEmpty());
        assertEquals("n2", server.requests("/a/QuanZi/farmcollection/save").get(0).fields.get("recordID"));

        // reading the article to its end for the set time earns the reading points
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // on a phone whose screen holds half the article, the reader scrolls to its end
        android.widget.ScrollView scroll = article.findViewById(R.id.scrollView);
        // Halving the scroll view's height to half its content's makes the content scroll, so
        // scrollTo can reach the end; -1 is MATCH_PARENT width.
        scroll.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, scroll.getChildAt(0).getHeight() / 2));
        scroll.requestLayout();
        // requestLayout takes effect only when the looper runs, so the idle applies the new height
        // before the scroll.
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Points are claimed with the integral list's recordId i1 sent as integralType.
        waitFor(() -> server.requests("/integral/insertIntegral").stream().anyMatch(r -> "i1".equals(r.fields.get("integralType"))));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        logIn();
        ArticleActivity article = openFromHome();
        ((EditText) article.findViewById(R.id.et_input)).setText("   ");
        article.findViewById(R.id.btn_send).performClick();
        // A whitespace-only reply counts as empty: the first toast is the prompt and no save
        // request goes out.
        assertEquals("请输入评论内容", toastTexts().get(0));
        assertTrue(server.requests("/a/QuanZi/farmreply/save").isEmpty());
    }
}
