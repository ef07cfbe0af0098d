/*
 * Exercises the social-service screens: a store's goods and rating, a flying team's equipment and
 * tasks, and the 我的需求 list with its add, edit and delete form. Detail screens are built directly
 * from an Intent carrying a TbSocialorganization made by organisation(). myRequirements() logs in,
 * registers the requirement replies and opens DefendControlActivty on its 我的需求 tab.
 * AddRequireActivity results are handed back with receiveResult, so the list shows the change.
 * LinelessGeocoder replaces Geocoder for the last test, so a location lookup returns a place with
 * only a province.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import org.json.JSONObject;

import com.android.farming.Activity.StoreDetailActivity;
import com.android.farming.entity.store.TbSocialorganization;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Social services: stores, flying teams and organisations, their details and ratings. */
public class ServiceTest extends AppTestBase {

    /**
     * Builds the entity passed under StoreOrginEntity. Only the id, type and name vary between
     * tests; the address and phone are fixed.
     */
    static TbSocialorganization organisation(String id, String type, String name) {
        TbSocialorganization data = new TbSocialorganization();
        data.recordId = id;
        data.type = type;
        data.organizationName = name;
        data.organizationAddress = "成都市郫都区";
        data.connectPhone = "028-12345678";
        return data;
    }

    /**
     * Two requirements for one user. r1 is 稻瘟病 with area 5.5, shown as 5.5亩; r2 is 大斑病. One test
     * later swaps 稻瘟病 for 赤霉病 in a copy of this reply.
     */
    static final String REQUIREMENTS = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
            + "{\"guid\":\"r1\",\"userId\":\"u0000001\",\"plantName\":\"水稻\",\"diseasesName\":\"稻瘟病\",\"varietyName\":\"宜香优\","
            + "\"area\":\"5.5\",\"address\":\"崇州市白头镇\",\"createTime\":\"2026-06-01 09:00:00\",\"type\":2},"
            + "{\"guid\":\"r2\",\"userId\":\"u0000001\",\"plantName\":\"玉米\",\"diseasesName\":\"大斑病\",\"varietyName\":\"\","
            + "\"area\":\"12\",\"address\":\"崇州市羊马镇\",\"createTime\":\"2026-05-20 09:00:00\",\"type\":2}]}}";

    @Test
    public void aStoreShowsItsGoodsAndTakesARating() {
        logIn();
        server.put("/FangzhifuwuManagement/FarmService/obtainStoreMerchandiseInformation", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"recordId\":\"c1\",\"commodityName\":\"吡虫啉\",\"commodityPrice\":\"12\",\"commodityUnit\":\"瓶\"},"
                + "{\"recordId\":\"c2\",\"commodityName\":\"多菌灵\",\"commodityPrice\":\"8\",\"commodityUnit\":\"袋\"}]}}");
        server.put("/FangzhifuwuManagement/FarmService/insertTbFarmdefendevaluate", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        // This reply carries score 4.5; the store shows it as 4.5分 after the rating has been sent.
        server.put("/a/DefendControl/farmcommodity/selectOrganizationById", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":"
                + "{\"recordId\":\"s1\",\"type\":\"2\",\"organizationName\":\"丰收农资店\",\"score\":4.5}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("StoreOrginEntity", organisation("s1", "2", "丰收农资店")).putExtra("position", 0);
        StoreDetailActivity store = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        View root = store.getWindow().getDecorView();
        waitFor(() -> shownTexts(store).contains("吡虫啉"));
        // The goods request carries the entity's recordId s1 as storeId.
        assertEquals("s1", server.requests("obtainStoreMerchandiseInformation").get(0).fields.get("storeId"));

        clickText(root, "评价");
        // Opening the 评价 tab requests the scores; the test only waits for that request, which has
        // no registered reply.
        waitFor(() -> !server.requests("selectPreventionScore").isEmpty());
        store.findViewById(R.id.ll_reply).performClick();
        // The rating form opens in a PopupWindow, so its views are found through the latest popup
        // rather than the activity.
        View pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btn_submit).performClick();
        // A submit with no rating and no text is refused with a toast.
        assertTrue(toastTexts().contains("请完成评价内容"));
        ((RatingBar) pop.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) pop.findViewById(R.id.et_content)).setText("药效好");
        pop.findViewById(R.id.btn_submit).performClick();
        // The test waits for the selectOrganizationById request before reading the posted rating,
        // so the rating post has already been recorded.
        waitFor(() -> !server.requests("selectOrganizationById").isEmpty());
        StandInServer.Request rating = server.requests("insertTbFarmdefendevaluate").get(0);
        assertEquals("s1", rating.fields.get("relatedId"));
        // A RatingBar value of 4 is sent as the text 4.0.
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
        // The equipment request sends the team's recordId f1.
        assertEquals("f1", server.requests("getSocialOrganizationByRecord").get(0).fields.get("recordId"));
        clickText(team.getWindow().getDecorView(), "服务情况");
        // 广汉市 belongs only to the second task, so seeing it means the task list loaded under the
        // 服务情况 tab.
        waitFor(() -> shownTexts(team).contains("广汉市"));
    }

    /** Logs in and opens the services' 我的需求 tab with the stand-in's two requirements. */
    private com.android.farming.Activity.DefendControlActivty myRequirements() {
        logIn();
        String service = "/FangzhifuwuManagement/FarmService/";
        server.put(service + "selectPreventionNeed", REQUIREMENTS);
        server.put(service + "addAndUpdateRequire", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        server.put(service + "deleteRequire", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        com.android.farming.Activity.DefendControlActivty services = Robolectric.buildActivity(com.android.farming.Activity.DefendControlActivty.class).setup().get();
        // The list is requested when this tab opens, so the replies above must already be
        // registered.
        clickText(services.getWindow().getDecorView(), "我的需求");
        waitFor(() -> shownTexts(services).contains("稻瘟病"));
        return services;
    }

    @Test
    public void myRequirementsArePostedEditedAndDeleted() throws Exception {
        String service = "/FangzhifuwuManagement/FarmService/";
        com.android.farming.Activity.DefendControlActivty services = myRequirements();
        assertTrue(shownTexts(services).contains("5.5亩"));

        // requireFragment is private, so reflection reaches the fragment whose add button starts
        // AddRequireActivity for a result.
        java.lang.reflect.Field field = services.getClass().getDeclaredField("requireFragment");
        field.setAccessible(true);
        ((androidx.fragment.app.Fragment) field.get(services)).getView().findViewById(R.id.iv_add).performClick();
        com.android.farming.Activity.AddRequireActivity add = Robolectric.buildActivity(com.android.farming.Activity.AddRequireActivity.class,
                org.robolectric.Shadows.shadowOf(services).getNextStartedActivityForResult().intent).setup().get();
        add.findViewById(R.id.btn_submit).performClick();
        // An empty form is refused at its first required field, the crop.
        assertTrue(toastTexts().contains("请填写发病作物"));
        ((EditText) add.findViewById(R.id.et_plant)).setText("小麦");
        ((EditText) add.findViewById(R.id.et_desname)).setText("赤霉病");
        ((EditText) add.findViewById(R.id.et_address)).setText("崇州市");
        ((EditText) add.findViewById(R.id.et_area)).setText("3");
        // Idling the main looper runs the work queued by the text changes before the submit.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        waitFor(add::isFinishing);
        // The json field holds an object whose dataStr is a second JSON string, hence two parses.
        JSONObject posted = new JSONObject(new JSONObject(server.requests(service + "addAndUpdateRequire").get(0).fields.get("json")).getString("dataStr"));
        assertEquals("小麦", posted.getString("PlantName"));
        assertEquals("3", posted.getString("Area"));

        clickText(services.getWindow().getDecorView(), "稻瘟病");
        Intent toEdit = org.robolectric.Shadows.shadowOf(services).getNextStartedActivityForResult().intent;
        com.android.farming.Activity.AddRequireActivity edit = Robolectric.buildActivity(com.android.farming.Activity.AddRequireActivity.class, toEdit).setup().get();
        // Tapping 稻瘟病 opens the same form filled with that row, so the area reads 5.5.
        assertEquals("5.5", ((EditText) edit.findViewById(R.id.et_area)).getText().toString());
        edit.findViewById(R.id.btn_delete).performClick();
        // The delete is sent only after 删除 is tapped in the dialog.
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitFor(edit::isFinishing);
        assertEquals("r1", server.requests(service + "deleteRequire").get(0).fields.get("guid"));
    }

    @Test
    public void myRequirementListFollowsADeleteAndAPost() throws Exception {
        String service = "/FangzhifuwuManagement/FarmService/";
        com.android.farming.Activity.DefendControlActivty services = myRequirements();

        clickText(services.getWindow().getDecorView(), "稻瘟病");
        Intent toEdit = org.robolectric.Shadows.shadowOf(services).getNextStartedActivityForResult().intent;
        com.android.farming.Activity.AddRequireActivity edit = Robolectric.buildActivity(com.android.farming.Activity.AddRequireActivity.class, toEdit).setup().get();
        edit.findViewById(R.id.btn_delete).performClick();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitFor(edit::isFinishing);
        // The edit form's result code and Intent are passed back by hand, after which the list
        // must drop the deleted row.
        org.robolectric.Shadows.shadowOf(services).receiveResult(toEdit, org.robolectric.Shadows.shadowOf(edit).getResultCode(), org.robolectric.Shadows.shadowOf(edit).getResultIntent());
        waitFor(() -> !shownTexts(services).contains("稻瘟病"));
        // Only r1 is gone; 大斑病 from r2 stays.
        assertTrue(shownTexts(services).contains("大斑病"));

        // The next list reply has 赤霉病 in place of 稻瘟病, so seeing 赤霉病 proves the list was fetched
        // again after the post.
        server.put(service + "selectPreventionNeed", REQUIREMENTS.replace("稻瘟病", "赤霉病"));
        java.lang.reflect.Field field = services.getClass().getDeclaredField("requireFragment");
        field.setAccessible(true);
        ((androidx.fragment.app.Fragment) field.get(services)).getView().findViewById(R.id.iv_add).performClick();
        Intent toAdd = org.robolectric.Shadows.shadowOf(services).getNextStartedActivityForResult().intent;
        com.android.farming.Activity.AddRequireActivity add = Robolectric.buildActivity(com.android.farming.Activity.AddRequireActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.et_plant)).setText("水稻");
        ((EditText) add.findViewById(R.id.et_desname)).setText("赤霉病");
        ((EditText) add.findViewById(R.id.et_address)).setText("崇州市");
        ((EditText) add.findViewById(R.id.et_area)).setText("5.5");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        waitFor(add::isFinishing);
        org.robolectric.Shadows.shadowOf(services).receiveResult(toAdd, org.robolectric.Shadows.shadowOf(add).getResultCode(), org.robolectric.Shadows.shadowOf(add).getResultIntent());
        waitFor(() -> shownTexts(services).contains("赤霉病"));
    }

    /** The device's geocoder naming a place by its province only, with no address line. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class LinelessGeocoder {
        /**
         * Records the thread of the last lookup, so the test can wait until that thread has ended.
         * It is volatile because it is written on the lookup thread and read on the test thread.
         */
        static volatile Thread askedOn;

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            askedOn = Thread.currentThread();
            // No address line is added, so the returned place has only its admin area.
            android.location.Address place = new android.location.Address(java.util.Locale.CHINA);
            place.setAdminArea("四川省");
            return java.util.Collections.singletonList(place);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = LinelessGeocoder.class)
    public void aPlaceWithoutAnAddressLineLeavesANewRequirementUpWithAnEmptyAddress() {
        com.android.farming.Activity.DefendControlActivty services = myRequirements();
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(30.63);
        fix.setLongitude(103.67);
        // A fix is placed in LocationHelper's static field, so the new form has a location to look
        // up when it opens.
        com.android.farming.Activity.location.LocationHelper.location = fix;
        // As on a phone, where an exception that nothing catches ends the app.
        Throwable[] crash = {null};
        // A default handler catches exceptions from any thread, including the lookup thread, and
        // keeps the first one for the assertion below.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            services.findViewById(R.id.iv_add).performClick();
            com.android.farming.Activity.AddRequireActivity add = Robolectric.buildActivity(com.android.farming.Activity.AddRequireActivity.class,
                    org.robolectric.Shadows.shadowOf(services).getNextStartedActivityForResult().intent).setup().get();
            // The test waits until the lookup thread has run and ended, then idles the main
            // looper, so anything that thread posted back runs before the checks.
            waitFor(() -> LinelessGeocoder.askedOn != null && !LinelessGeocoder.askedOn.isAlive());
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            org.junit.Assert.assertNull(crash[0]);
            assertTrue(!add.isFinishing());
            // With no address line the address field stays empty; the form neither crashes nor
            // closes.
            assertEquals("", ((EditText) add.findViewById(R.id.et_address)).getText().toString());
        } finally {
            // The default handler is set back to null even when an assertion fails, so later tests
            // are not affected.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
