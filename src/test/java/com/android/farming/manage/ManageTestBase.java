/*
 * Walks a manager through the app for the manage tests. manageMenu puts the login and home-menu
 * replies, signs in, builds the home screen and taps 测报管理. start, click and launch then follow
 * menu cells by their text. Each tap's intent is read back from Robolectric's record of started
 * activities and built into a new activity of its component class, so every screen a test uses is
 * one built here.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.farming.Activity.MainActivity;
import com.android.farming.AppTestBase;
import com.android.farming.monitor.manage.ManageActivity;

import org.robolectric.Robolectric;

/**
 * A monitoring-net manager (nUserType 3) logged in, who opens 测报管理 from a home menu row and
 * then one of its functions, as MainMenuUtil.classJump starts them (with the menu name as title).
 */
public abstract class ManageTestBase extends AppTestBase {

    /**
     * Login reply of the manager (nuserType 3). Other tests expect its values in later requests:
     * cityCode 230102, netID n230102 and country 道里区.
     */
    static final String MANAGER = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"tbFarmuser\":{\"userId\":\"u0000009\","
            + "\"name\":\"王站长\",\"headUrl\":\"\",\"province\":\"黑龙江省\",\"city\":\"哈尔滨市\",\"country\":\"道里区\","
            + "\"telphone\":\"13900000000\",\"passWord\":\"a1b2c3\",\"isPlantVip\":\"0\",\"isJianYi\":\"0\",\"cityCode\":\"230102\","
            + "\"roleid\":\"0\",\"inviteCode\":\"\"},\"tbMonitornetinfo\":{\"nuserType\":\"3\",\"netID\":\"n230102\",\"name\":\"王站长\","
            + "\"netName\":\"道里区植保站\",\"pointType\":\"1\",\"cityCode\":\"230102\",\"country\":\"道里区\"}}}";

    /**
     * AppTestBase.waitFor with up to 30 s: the home screen, the menu and the screens behind it each
     * wait for the stand-in, which is slow while many builds share the machine.
     */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        // Runs up to three rounds of the base wait. Failures in rounds 0 and 1 are swallowed and
        // polling starts again; the third failure is rethrown. A condition that is already true
        // returns in the first round.
        for (int i = 0; ; i++) {
            try {
                AppTestBase.waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** Logs in as the manager and opens 测报管理 from its home menu row. */
    protected ManageActivity manageMenu() {
        server.put("/UserManagement/UserService/userToLogin", MANAGER);
        server.put("/mainController/getFunctionMenu[functionName=首页]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"functionName\":\"首页\",\"menuName\":\"测报管理\",\"typeName\":\"\",\"resIcon\":\"${server}/media/menu_manage.png\",\"needLogin\":\"1\","
                + "\"activity\":\"monitor.manage.ManageActivity\",\"sort\":\"1\",\"webPageName\":\"\"}]}");
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 测报管理 row appears only once the home menu reply is handled, so a tap before this wait
        // would find no such text.
        waitFor(() -> shownTexts(main).contains("测报管理"));
        Intent next = click(main, "测报管理");
        assertEquals("测报管理", next.getStringExtra("title"));
        ManageActivity manage = (ManageActivity) launch(next);
        // 发生审核 is one of the function cells, so seeing it shows that the function menu has loaded.
        waitFor(() -> shownTexts(manage).contains("发生审核"));
        return manage;
    }

    /** Taps the menu cell with this name and starts the screen it opens, with the intent it got. */
    protected static Activity start(Activity from, String name) {
        Intent next = click(from, name);
        assertEquals(name, next.getStringExtra("title"));
        return launch(next);
    }

    /** Taps the view with this text and returns the intent it started. */
    protected static Intent click(Activity from, String text) {
        pauseBetweenTaps();
        // Only the function menu is scrolled; on any other screen the text is tapped without
        // scrolling.
        if (from instanceof ManageActivity && !shownTexts(from).contains(text)) {
            // The menu's last rows are below the screen: scroll the list as the user does.
            ((androidx.recyclerview.widget.RecyclerView) from.findViewById(com.android.farming.R.id.recycler_view)).scrollBy(0, 2000);
            waitFor(() -> shownTexts(from).contains(text));
        }
        clickText(from.getWindow().getDecorView(), text);
        // Takes the oldest started intent Robolectric has not yet handed out. A tap that starts
        // nothing gives null here and fails with the tapped text.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started by " + text);
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    protected static Activity launch(Intent intent) {
        try {
            // The intent must name its component. The class is loaded by that name and built with
            // the intent itself, so extras such as title reach the screen.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The manager opens 测报管理, then the function with this name. */
    protected Activity open(String name) {
        return start(manageMenu(), name);
    }
}
