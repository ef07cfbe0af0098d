/*
 * Checks the program's start under Robolectric. The launcher stops at its signing-certificate
 * check, so later tests call what it would run behind that check directly: the privacy dialog,
 * LaunchAppUtil's poster countdown, and MainActivity after App.initialization. Dialogs are read
 * through ShadowAlertDialog, and started screens through the intents Robolectric records. The
 * countdown is driven by advancing the main looper's clock.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.ProtocolActivity;
import com.android.farming.Activity.StartActivity;
import com.android.farming.Activity.main.LaunchAppUtil;
import com.android.farming.base.App;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The program's start: the launcher's signature check, then the main screen behind it. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherStopsOnAForeignSigningCertificate() {
        // Under Robolectric the app is not signed with the certificate the launcher expects. It
        // shows tv_sign_failed and never requests posters, which the empty request list proves.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> true);
        View failed = start.findViewById(R.id.tv_sign_failed);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertTrue(server.requests("/mainController/getPoster").isEmpty());
    }

    @Test
    public void mainActivityOpensOnItsHomeTabWithTheServersNews() {
        // Runs the same initialization the launcher does before opening the main screen; the home
        // tab's content depends on it.
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains("玉米病虫害防治"));
        // Index 0 is the home tab, shown once the first article title from getArticleNew appears.
        assertEquals(0, main.tabIndex);
        assertNotEquals(0, server.requests("/mainController/getArticleNew").size());
    }

    /** The launcher stopped at the signature check; what follows is what it runs behind the check. */
    private StartActivity launcher() {
        // Idles once so the launcher has finished its check before a test calls into it.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> true);
        return start;
    }

    /** Lets the launcher's once-a-second countdown run for n seconds. */
    private static void seconds(int n) {
        // Advances the main looper's clock one second per step, so each step runs the tasks due by
        // then, such as one countdown tick.
        for (int i = 0; i < n; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static View shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void agreeingToThePrivacyPolicyOpensTheMainScreen() {
        StartActivity start = launcher();
        // Called directly because the failed signature check keeps the launcher from reaching the
        // dialog on its own.
        start.showPrivacyDialog();
        View dialog = shownDialog();
        assertTrue(shownTexts(dialog).contains("欢迎使用掌上植保"));
        clickText(dialog, "同意");
        // Agreeing stores isPrivacy "1", starts MainActivity and finishes the launcher, all before
        // the click returns.
        assertEquals("1", SharedPreUtil.read("isPrivacy"));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void refusingThePrivacyPolicyTwiceQuits() {
        StartActivity start = launcher();
        start.showPrivacyDialog();
        // The first 取消 does not quit; it replaces the dialog with a second warning that offers
        // 退出应用.
        clickText(shownDialog(), "取消");
        View second = shownDialog();
        assertTrue(shownTexts(second).contains("温馨提示：\n进入掌上植保APP前，需先同意《掌上植保用户隐私政策》否则将退出应用"));
        clickText(second, "退出应用");
        assertTrue(start.isFinishing());
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        // Quitting finishes the launcher without starting any screen, and isPrivacy stays empty.
        assertTrue(SharedPreUtil.read("isPrivacy").isEmpty());
    }

    @Test
    public void thePolicyLinkInTheConsentOpensThePrivacyPage() {
        StartActivity start = launcher();
        start.showPrivacyDialog();
        TextView content = shownDialog().findViewById(R.id.tv_sprint_content);
        Spanned text = (Spanned) content.getText();
        // links[0] is the first clickable span in the consent text, and clicking it opens the
        // policy page. An empty array would fail here.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(content);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        android.webkit.WebView web = protocol.findViewById(R.id.webview);
        // Only the path suffix is checked, so the host in front of it may vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/ntb/image/yinsi/yinsi.html"));
    }

    @Test
    public void thePostersCountDownToTheMainScreen() {
        // Two posters with showTime 2 and 3 make the skip label start at 2 + 3 = 5, as "跳过 5".
        // After 2 seconds it reads 5 − 2 = 3, and the pager has moved to item 1 because the first
        // poster's 2 seconds are up. After 3 more seconds the count reaches 0 and MainActivity is
        // started.
        server.put("/mainController/getPoster", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"imgUrl\":\"http://img.example/p1.png\",\"logoPosition\":\"0\",\"scaleType\":\"1\",\"logoUrl\":\"\",\"ratio\":\"\",\"showTime\":2,\"showVideoNum\":0},"
                + "{\"imgUrl\":\"http://img.example/p2.png\",\"logoPosition\":\"0\",\"scaleType\":\"1\",\"logoUrl\":\"\",\"ratio\":\"\",\"showTime\":3,\"showVideoNum\":0}]}");
        StartActivity start = launcher();
        // Constructing LaunchAppUtil on the launcher starts the poster request and the countdown,
        // as the launcher would behind its check.
        new LaunchAppUtil(start);
        TextView skip = start.findViewById(R.id.tv_goto);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("跳过 5", skip.getText().toString());
        seconds(2);
        assertEquals("跳过 3", skip.getText().toString());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) start.findViewById(R.id.view_img_pager)).getCurrentItem());
        seconds(3);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
