package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.android.farming.Activity.StoreDetailActivity;
import com.android.farming.entity.store.TbSocialorganization;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Social services: stores, flying teams and organisations, their details and ratings. */
public class ServiceTest extends AppTestBase {

    static TbSocialorganization organisation(String id, String type, String name) {
        TbSocialorganization data = new TbSocialorganization();
        data.recordId = id;
        data.type = type;
        data.organizationName = name;
        data.organizationAddress = "成都市郫都区";
        data.connectPhone = "028-12345678";
        return data;
    }

    @Test
    public void aStoreShowsItsGoodsAndTakesARating() {
        logIn();
        server.put("/FangzhifuwuManagement/FarmService/obtainStoreMerchandiseInformation", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"recordId\":\"c1\",\"commodityName\":\"吡虫啉\",\"commodityPrice\":\"12\",\"commodityUnit\":\"瓶\"},"
                + "{\"recordId\":\"c2\",\"commodityName\":\"多菌灵\",\"commodityPrice\":\"8\",\"commodityUnit\":\"袋\"}]}}");
        server.put("/FangzhifuwuManagement/FarmService/insertTbFarmdefendevaluate", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        server.put("/a/DefendControl/farmcommodity/selectOrganizationById", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":"
                + "{\"recordId\":\"s1\",\"type\":\"2\",\"organizationName\":\"丰收农资店\",\"score\":4.5}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("StoreOrginEntity", organisation("s1", "2", "丰收农资店")).putExtra("position", 0);
        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        View root = store.getWindow().getDecorView();
        waitFor(() -> shownTexts(store).contains("吡虫啉"));
        assertEquals("s1", server.requests("obtainStoreMerchandiseInformation").get(0).fields.get("storeId"));

        clickText(root, "评价");
        waitFor(() -> !server.requests("selectPreventionScore").isEmpty());
        store.findViewById(R.id.ll_reply).performClick();
        View pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请完成评价内容"));
        ((RatingBar) pop.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) pop.findViewById(R.id.et_content)).setText("药效好");
        pop.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !server.requests("selectOrganizationById").isEmpty());
        StandInServer.Request rating = server.requests("insertTbFarmdefendevaluate").get(0);
        assertEquals("s1", rating.fields.get("relatedId"));
        assertEquals("4.0", rating.fields.get("score"));
        waitFor(() -> shownTexts(store).contains("4.5分"));
    }

    @Test
    public void aFlyingTeamShowsItsServicesAndItsTasks() {
        logIn();
        server.put("/socialOrganization/getSocialOrganizationByRecord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"type\":\"植保无人机\",\"name\":\"大疆T30\",\"num\":\"3\"},{\"type\":\"植保无人机\",\"name\":\"极飞P100\",\"num\":\"2\"}]}");
        server.put("/socialOrganization/getTaskList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"recordId\":\"t1\",\"taskType\":\"飞防\",\"taskPlantType\":\"水稻\",\"taskArea\":120,\"taskAddress\":\"崇州市\"},"
                + "{\"recordId\":\"t2\",\"taskType\":\"飞防\",\"taskPlantType\":\"小麦\",\"taskArea\":80,\"taskAddress\":\"广汉市\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.android.farming.Activity.FlyingDetailActivity.class)
                .putExtra("StoreOrginEntity", organisation("f1", "1", "蓝天飞防队")).putExtra("position", 0);
        android.app.Activity team = Robolectric.buildActivity(com.android.farming.Activity.FlyingDetailActivity.class, intent).setup().get();
        waitFor(() -> shownTexts(team).contains("极飞P100"));
        assertEquals("f1", server.requests("getSocialOrganizationByRecord").get(0).fields.get("recordId"));
        clickText(team.getWindow().getDecorView(), "服务情况");
        waitFor(() -> shownTexts(team).contains("广汉市"));
    }
}
