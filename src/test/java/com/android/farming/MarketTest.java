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

    static final String OFFERS = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
            + "{\"guid\":\"m1\",\"recordType\":1,\"productName\":\"优质稻谷\",\"productNum\":\"5吨\",\"productSigPrice\":\"2.8元/斤\","
            + "\"productContents\":\"今年新谷\",\"name\":\"张三\",\"userId\":\"u2\",\"createTime\":\"2026-12-01 10:00:00\"},"
            + "{\"guid\":\"m2\",\"recordType\":1,\"productName\":\"玉米种子\",\"productNum\":\"200袋\",\"productSigPrice\":\"30元/袋\","
            + "\"productContents\":\"郑单958\",\"name\":\"李四\",\"userId\":\"u3\",\"createTime\":\"2026-11-30 09:00:00\"}]}}";

    @Test
    public void theSupplyListOpensAnOffersDetail() throws Exception {
        logIn();
        server.put("/a/SupplyDemand/farmSupplyDemand/listData", OFFERS);
        server.put("/a/QuanZi/farmreply/getCommunicateDetail", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":"
                + "{\"guid\":\"m2\",\"recordType\":1,\"productName\":\"玉米种子\",\"productNum\":\"200袋\",\"productSigPrice\":\"30元/袋\","
                + "\"productContents\":\"郑单958\",\"name\":\"李四\",\"userId\":\"u3\",\"createTime\":\"2026-11-30 09:00:00\",\"telphone\":\"13800000003\"}}");
        MarketDemandActivity market = Robolectric.buildActivity(MarketDemandActivity.class).setup().get();
        waitFor(() -> shownTexts(market).contains("玉米种子"));
        assertEquals("1", server.requests("/a/SupplyDemand/farmSupplyDemand/listData").get(0).fields.get("recordType"));
        assertTrue(shownTexts(market).contains("供应数量："));
        Thread.sleep(600); // the app drops a second tap within 500 ms
        clickText(market.getWindow().getDecorView(), "玉米种子");
        Intent next = shadowOf(market).getNextStartedActivityForResult().intent;
        MarketSupplyDetailActivity detail = Robolectric.buildActivity(MarketSupplyDetailActivity.class, next).setup().get();
        waitFor(() -> shownTexts(detail).contains("郑单958"));
        assertEquals("m2", server.requests("getCommunicateDetail").get(0).fields.get("guid"));
        assertTrue(shownTexts(detail).contains("30元/袋"));
    }
}
