/*
 * Checks that the home grid, built from the getFunctionMenu answer for 首页, opens what a row names.
 * The default 天气 row opens MeteorologicalActivity by its class name. A row with webPageName set
 * and an empty activity opens WebJsActivity, passing the page name as the homePage extra. home()
 * starts the main screen and waits for the grid's 天气 entry before any tap.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MeteorologicalActivity;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Functions that the server's menus name: the home grid opens them by class name or H5 page. */
public class MenuTest extends AppTestBase {

    private MainActivity home() {
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownTexts(main).contains("天气"));
        return main;
    }

    @Test
    public void aMenuRowOpensTheScreenItNames() {
        MainActivity main = home();
        // the home tab also asks for its news categories (首页子菜单); the answers may come in either order
        assertTrue(server.requests("/mainController/getFunctionMenu").stream()
                .anyMatch(r -> "首页".equals(r.fields.get("functionName"))));
        clickText(main.getWindow().getDecorView(), "天气");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MeteorologicalActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMenuRowWithAPageOpensItInTheWebScreen() {
        // The answer is keyed by functionName=首页, so only the home grid's request gets this single
        // row, whose activity is empty and whose webPageName is weatherPage.
        server.put("/mainController/getFunctionMenu[functionName=首页]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"functionName\":\"首页\",\"menuName\":\"天气\",\"typeName\":\"\",\"resIcon\":\"http://x/a.png\",\"needLogin\":\"0\",\"activity\":\"\",\"sort\":\"1\",\"webPageName\":\"weatherPage\"}]}");
        MainActivity main = home();
        clickText(main.getWindow().getDecorView(), "天气");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebJsActivity.class.getName(), next.getComponent().getClassName());
        // The page name reaches the web screen unchanged as the homePage extra.
        assertEquals("weatherPage", next.getStringExtra("homePage"));
    }
}
