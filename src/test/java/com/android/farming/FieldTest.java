package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.farming.Activity.FarmWorkListActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.entity.Farming;
import com.android.farming.farmfield.FarmUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Fields: the field detail page and its farm-work log. */
public class FieldTest extends AppTestBase {

    static Farming field() {
        Farming farming = new Farming();
        farming.guid = "f1";
        farming.fieldName = "东头水田";
        farming.plantCrop = "水稻";
        farming.area = 6670;
        farming.dataValue = "{\"guid\":\"f1\",\"fieldName\":\"东头水田\"}";
        return farming;
    }

    @Test
    public void theFieldPageOpensTheFarmWorkLogOfItsField() throws Exception {
        logIn();
        server.put("/a/FarmField/farmfarmingOperations/listData", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"w1\",\"fieldId\":\"f1\",\"soilType\":\"施肥\",\"describes\":\"每亩尿素10公斤\",\"workDate\":\"2026-05-02\",\"createTime\":\"2026-05-02 08:00:00\"},"
                + "{\"guid\":\"w2\",\"fieldId\":\"f1\",\"soilType\":\"插秧\",\"describes\":\"\",\"workDate\":\"2026-04-20\",\"createTime\":\"2026-04-20 08:00:00\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FarmUtil.toFarmDetail(main, field());
        Intent toDetail = shadowOf(main).getNextStartedActivityForResult().intent;
        WebJsActivity detail = Robolectric.buildActivity(WebJsActivity.class, toDetail).setup().get();
        BridgeWebView page = (BridgeWebView) ((ViewGroup) detail.findViewById(R.id.webview_content)).getChildAt(0);
        // The page asks the app for the log screen, as its H5 pages open the app's screens.
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidJsBridge");
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "invokeAndroid", "{\"action\":\"toActivity\",\"data\":{\"activity\":\"Activity.FarmWorkListActivity\"}}", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent toLog = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(FarmWorkListActivity.class.getName(), toLog.getComponent().getClassName());
        FarmWorkListActivity log = Robolectric.buildActivity(FarmWorkListActivity.class, toLog).setup().get();
        waitFor(() -> shownTexts(log).contains("插秧"));
        assertTrue(shownTexts(log).contains("每亩尿素10公斤"));
        assertEquals("f1", server.requests("/a/FarmField/farmfarmingOperations/listData").get(0).fields.get("Guid"));
    }
}
