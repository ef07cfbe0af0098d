/*
 * Checks the two dialogs MainActivity shows in turn: a poster from /Popup/getPopupList, then a
 * knowledge tip from /mainController/getTips. The poster carries a guid, a button label and an
 * operate target naming SearchActivity. main() waits until some dialog is up before either test
 * looks at it. Pressing the button starts SearchActivity and lets the tip dialog replace the
 * poster. Pressing 不再显示 instead stores 1 under popupNoShow plus the guid, starts nothing and
 * closes the poster.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.SearchActivity;
import com.android.farming.base.App;
import com.android.farming.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The daily popups of the main screen: the activity poster, then the knowledge tip. */
public class PopupTest extends AppTestBase {

    /**
     * The image path points at port 1 on the loopback address; canClick 1 makes the button act,
     * and needLogin 0 matters because these tests never log in.
     */
    private static final String POSTER = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"guid\":\"g1\",\"type\":\"1\","
            + "\"popupPath\":\"http://127.0.0.1:1/poster.png\",\"canClick\":\"1\",\"buttonName\":\"去搜索\","
            + "\"operate\":\"Activity.SearchActivity\",\"needLogin\":\"0\"}}";

    private MainActivity main() {
        server.put("/Popup/getPopupList", POSTER);
        server.put("/mainController/getTips", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"detail\":\"<p>玉米螟在大喇叭口期防治</p>\"}}");
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ShadowDialog.getLatestDialog is null until a dialog has been created, so the null check
        // must come first; the first showing dialog is taken to be the poster.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    @Test
    public void thePosterOpensItsScreenAndTheTipFollows() {
        MainActivity main = main();
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(poster.getWindow().getDecorView()).contains("去搜索"));
        clickText(poster.getWindow().getDecorView(), "去搜索");
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tip is recognised only as a different dialog that is showing, so comparing by
        // identity with poster is what tells the two apart.
        waitFor(() -> ShadowDialog.getLatestDialog() != poster && ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(poster, ShadowDialog.getLatestDialog());
        // Request fields are held as strings, so the times value is compared with the text 0.
        assertEquals("0", server.requests("/mainController/getTips").get(0).fields.get("times"));
    }

    @Test
    public void aPosterMarkedNotToShowAgainStaysAway() {
        MainActivity main = main();
        Dialog poster = ShadowDialog.getLatestDialog();
        clickText(poster.getWindow().getDecorView(), "不再显示");
        // The key joins the prefix popupNoShow to the poster's guid g1, so the entry belongs to
        // this poster's guid only.
        assertEquals("1", SharedPreUtil.read("popupNoShow" + "g1"));
        // A null intent shows that the dismiss button does not also start the operate target.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(!poster.isShowing());
    }
}
