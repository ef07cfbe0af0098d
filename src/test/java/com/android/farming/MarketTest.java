/*
 * Drives the market screens against canned server answers. The supply list loads offers of record
 * type 1 and opens one offer's detail, from which the seller is reached in the chat screen. The 我的
 * tab opens the posting form, which refuses an empty submit and then sends the chosen type and
 * product. The 行情 tab draws a price curve after a pesticide is picked. Robolectric does not launch
 * the next screen itself, so each one is built from the intent its predecessor started, read back
 * from the shadow. Requests recorded by server let the tests assert the fields the app sent.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.farming.Activity.MarketDemandActivity;
import com.android.farming.Activity.MarketSupplyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The market: supply and purchase lists, an offer's detail, posting an offer. */
public class MarketTest extends AppTestBase {

    /**
     * Two supply records, both with recordType 1; the second, guid m2 with seller id u3, is the
     * one later opened and messaged.
     */
    static final String OFFERS = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
            + "{\"guid\":\"m1\",\"recordType\":1,\"productName\":\"优质稻谷\",\"productNum\":\"5吨\",\"productSigPrice\":\"2.8元/斤\","
            + "\"productContents\":\"今年新谷\",\"name\":\"张三\",\"userId\":\"u2\",\"createTime\":\"2026-12-01 10:00:00\"},"
            + "{\"guid\":\"m2\",\"recordType\":1,\"productName\":\"玉米种子\",\"productNum\":\"200袋\",\"productSigPrice\":\"30元/袋\","
            + "\"productContents\":\"郑单958\",\"name\":\"李四\",\"userId\":\"u3\",\"createTime\":\"2026-11-30 09:00:00\"}]}}";

    @Test
    public void theSupplyListOpensAnOffersDetail() throws Exception {
        logIn();
        server.put("/a/SupplyDemand/farmSupplyDemand/listData", OFFERS);
        // The detail screen fetches the offer again from getCommunicateDetail, and that answer
        // carries a phone field the list records lack.
        server.put("/a/QuanZi/farmreply/getCommunicateDetail", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":"
                + "{\"guid\":\"m2\",\"recordType\":1,\"productName\":\"玉米种子\",\"productNum\":\"200袋\",\"productSigPrice\":\"30元/袋\","
                + "\"productContents\":\"郑单958\",\"name\":\"李四\",\"userId\":\"u3\",\"createTime\":\"2026-11-30 09:00:00\",\"telphone\":\"13800000003\"}}");
        MarketDemandActivity market = Robolectric.buildActivity(MarketDemandActivity.class).setup().get();
        waitFor(() -> shownTexts(market).contains("玉米种子"));
        // The first list request must ask for record type 1, the supply side.
        assertEquals("1", server.requests("/a/SupplyDemand/farmSupplyDemand/listData").get(0).fields.get("recordType"));
        assertTrue(shownTexts(market).contains("供应数量："));
        pauseBetweenTaps();
        clickText(market.getWindow().getDecorView(), "玉米种子");
        // The list starts the detail for a result, so the intent is read with
        // getNextStartedActivityForResult, not getNextStartedActivity.
        Intent next = shadowOf(market).getNextStartedActivityForResult().intent;
        MarketSupplyDetailActivity detail = Robolectric.buildActivity(MarketSupplyDetailActivity.class, next).setup().get();
        waitFor(() -> shownTexts(detail).contains("郑单958"));
        // The detail asks for the offer by the guid it was handed, which is m2 for the tapped row.
        assertEquals("m2", server.requests("getCommunicateDetail").get(0).fields.get("guid"));
        assertTrue(shownTexts(detail).contains("30元/袋"));

        // A private message to the seller goes through the chat screen.
        detail.findViewById(R.id.ll_chat).performClick();
        Intent toChat = shadowOf(detail).getNextStartedActivity();
        // The chat intent carries the seller's userId, u3, taken from the detail record.
        assertEquals("u3", toChat.getStringExtra("userId"));
        com.android.farming.Activity.ChartActivity chat = Robolectric.buildActivity(com.android.farming.Activity.ChartActivity.class, toChat).setup().get();
        ((android.widget.EditText) chat.findViewById(R.id.et_message)).setText("种子还有货吗");
        chat.findViewById(R.id.btn_send).performClick();
        // Idling the main looper runs the send and any UI updates it posted before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownTexts(chat).contains("种子还有货吗"));
        assertTrue(!toastTexts().contains("发送失败"));
        // One message in the conversation with u3 shows the text reached the messaging client, not
        // just the screen.
        assertEquals(1, cn.jpush.im.android.api.JMessageClient.getSingleConversation("u3").getAllMessage().size());
    }

    @Test
    public void anOfferIsPostedFromMyMarketTab() throws Exception {
        logIn();
        // The dictionary for 市场类型 comes from CircleTest.dictionary with its UseValue turned to 1,
        // so the first type, 供应, carries id 1; the saved record's recordType is asserted as 1
        // below.
        server.put("/DictionariesManagement/dictionaries/getDictionaryList[typeName=市场类型]", CircleTest.dictionary("市场类型", "供应", "求购")
                .replace("\"UseValue\":\"0\"", "\"UseValue\":\"1\"")); // the market types are sent by their ids
        server.put("/a/SupplyDemand/farmSupplyDemand/saveTbFarmSupplyDemand", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        MarketDemandActivity market = Robolectric.buildActivity(MarketDemandActivity.class).setup().get();
        clickText(market.getWindow().getDecorView(), "我的");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // mineFragment is private to MarketDemandActivity, so reflection reaches it to tap its add
        // button.
        java.lang.reflect.Field mine = MarketDemandActivity.class.getDeclaredField("mineFragment");
        mine.setAccessible(true);
        ((androidx.fragment.app.Fragment) mine.get(market)).getView().findViewById(R.id.add_com).performClick();
        com.android.farming.Activity.AddMarketSupplyActivity add = Robolectric.buildActivity(com.android.farming.Activity.AddMarketSupplyActivity.class,
                shadowOf(market).getNextStartedActivityForResult().intent).setup().get();
        add.findViewById(R.id.btn_submit).performClick();
        // An empty submit is refused with the toast 请填写发布信息.
        assertTrue(toastTexts().contains("请填写发布信息"));
        add.findViewById(R.id.et_type).performClick();
        // The type picker is a dialog filled from the dictionary request, so the test waits until
        // it shows 供应.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shownTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("供应"));
        android.widget.ListView types = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Position 0 is 供应, whose id is 1.
        types.performItemClick(types.getChildAt(0), 0, 0);
        ((android.widget.EditText) add.findViewById(R.id.et_name)).setText("优质稻谷");
        ((android.widget.EditText) add.findViewById(R.id.et_num)).setText("5吨");
        ((android.widget.EditText) add.findViewById(R.id.et_jiage)).setText("2.8");
        ((android.widget.EditText) add.findViewById(R.id.et_miaoshu)).setText("今年新谷");
        // Idling lets the field edits and the type choice settle before the second submit.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        // The save request is not recorded at once, so the test waits for it before reading its
        // fields.
        waitFor(() -> !server.requests("saveTbFarmSupplyDemand").isEmpty());
        com.android.farming.server.StandInServer.Request posted = server.requests("saveTbFarmSupplyDemand").get(0);
        assertEquals("1", posted.fields.get("recordType"));
        assertEquals("优质稻谷", posted.fields.get("productName"));
    }

    @Test
    public void theTrendTabDrawsAWeekForAPickedPesticide() throws Exception {
        // No login is done here; the trend tab works without one.
        MarketDemandActivity market = Robolectric.buildActivity(MarketDemandActivity.class).setup().get();
        clickText(market.getWindow().getDecorView(), "行情");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // trendFragment is private, so it is read by reflection to reach the tab's view.
        java.lang.reflect.Field trend = MarketDemandActivity.class.getDeclaredField("trendFragment");
        trend.setAccessible(true);
        android.view.View tab = ((androidx.fragment.app.Fragment) trend.get(market)).getView();
        assertTrue(tab.isShown());
        tab.findViewById(R.id.tv_type).performClick();
        // The picker is filled with pesticides; seeing 螺虫乙酯 means the list has arrived.
        waitFor(() -> shownTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("螺虫乙酯"));
        android.widget.ListView pesticides = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Position 1 is 吡虫啉, which the type field must then show.
        pesticides.performItemClick(pesticides.getChildAt(1), 1, 1);
        assertEquals("吡虫啉", ((android.widget.EditText) tab.findViewById(R.id.tv_type)).getText().toString());
        // The curve runs over the last seven days, ending today.
        java.lang.reflect.Field points = com.android.farming.widget.QuXianJiaGeView.class.getDeclaredField("points");
        // points is a private field of the curve view and is read by reflection; one entry per day
        // gives seven.
        points.setAccessible(true);
        java.util.List<?> week = (java.util.List<?>) points.get(tab.findViewById(R.id.customView1));
        assertEquals(7, week.size());
    }
}
