/*
 * Drives each data-query screen from the home menu to a keyword search. hub() gives the server a
 * function menu built from ROWS, opens the query hub and checks its first row's layout. query()
 * registers the replies a query screen needs, taps one hub row and builds the activity named by
 * the started Intent. It then waits for a text from the second canned record, types 稻 and
 * searches. Each test passes a row label, the endpoint path its screen calls, two JSON records and
 * a text to wait for; replies must be registered before the hub opens.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.farming.Activity.query.QueryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Data queries: the hub lists the server's query rows; each query lists two records and searches by keyword. */
public class QueryTest extends FormTestBase {

    /**
     * Each entry pairs a menu label with the activity path the menu reply names for it. 禁用农药 and
     * 限用农药 both point at LimitUseActivity, so one screen serves two rows. hub() waits on the last
     * entry, so a row appended here becomes the one it waits for.
     */
    private static final String[][] ROWS = {
            {"农药登记", "Activity.dataquery.PesticideRecogActivity"},
            {"安全间隔期", "Activity.query.SafetyPeriodActivity"},
            {"禁用农药", "Activity.query.LimitUseActivity"},
            {"限用农药", "Activity.query.LimitUseActivity"},
            {"品种审定", "Activity.query.VarietyCheckActivity"},
            {"种子生产经营许可", "Activity.query.VarietyProductionActivity"},
            {"种子备案", "Activity.query.SeedLayActivity"},
            {"肥料登记", "Activity.query.FertilizerActivity"},
            {"防控标准", "Activity.query.ControlTargetActivity"},
            {"防控技术", "Activity.query.ControlTechnologyActivity"}};

    private QueryActivity hub() {
        StringBuilder rows = new StringBuilder();
        for (String[] row : ROWS) {
            // Commas go only between rows: on the first pass the builder is still empty, so
            // nothing is prepended. Ten rows give ten objects and nine commas.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"functionName\":\"数据查询\",\"menuName\":\"").append(row[0])
                    .append("\",\"typeName\":\"数据查询\",\"resIcon\":\"http://x/q.png\",\"needLogin\":\"0\",\"activity\":\"").append(row[1])
                    .append("\",\"sort\":\"1\",\"webPageName\":\"\"}");
        }
        // The menu reply is registered before the hub is opened, so the request the hub makes as
        // it starts finds it.
        server.put("/mainController/getFunctionMenu[functionName=数据查询]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[" + rows + "]}");
        QueryActivity hub = openFromHomeMenu(QueryActivity.class, "数据查询");
        // Waiting on the last row's label means the whole list has been bound, not just the first
        // row.
        waitFor(() -> shownTexts(hub).contains(ROWS[ROWS.length - 1][0]));
        // The first row's label lies within the screen, its icon loaded, and no empty badge shows.
        waitFor(() -> ((android.widget.ImageView) hub.findViewById(R.id.image)).getDrawable() != null);
        // at[1] is the label's top on screen, and adding its height gives its bottom. The
        // assertion needs that bottom within the root view's height: a top of 1800 plus a height
        // of 60 fails against a root 1840 high.
        android.view.View label = find(hub.getWindow().getDecorView(), ROWS[0][0]);
        int[] at = new int[2];
        label.getLocationOnScreen(at);
        assertTrue(at[1] + label.getHeight() <= label.getRootView().getHeight());
        assertTrue(!hub.findViewById(R.id.bage_view).isShown());
        return hub;
    }

    /** Opens a query from the hub with two records on the stand-in, then searches by a keyword. */
    private Activity query(String row, String path, String records, String shown) {
        // Every query screen gets the same page shape, total 2 with the given records, so the
        // later keyword search is answered by this same reply.
        server.put(path, "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":[" + records + "]}}");
        // These two type lists feed the filters some screens request. controlStandards counts on
        // findType's two entries: together with 全部 they make three tabs.
        server.put("/seedStore/findType", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[\"杀虫剂\",\"杀菌剂\"]}");
        server.put("/preventionTechnology/getPreType", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"diseaseType\":\"病害\",\"plantType\":\"水稻\"}]}");
        QueryActivity hub = hub();
        pauseBetweenTaps();
        clickText(hub.getWindow().getDecorView(), row);
        // The hub only records the started Intent; the test builds the activity from it so the
        // row's extras reach the query screen.
        Intent next = shadowOf(hub).getNextStartedActivity();
        pauseBetweenTaps();
        Activity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        waitFor(() -> shownTexts(activity).contains(shown));
        // 暂无内容 is the empty-result text, so its absence shows the two records replaced the empty
        // state.
        assertTrue(!shownTexts(activity).contains("暂无内容"));
        ((EditText) activity.findViewById(R.id.tv_key)).setText("稻");
        activity.findViewById(R.id.btn_search).performClick();
        // anyMatch is used because the same path was already requested when the screen opened.
        // Only a request carrying keyWord 稻 proves the search went out.
        waitFor(() -> server.requests(path).stream().anyMatch(r -> "稻".equals(r.fields.get("keyWord"))));
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pesticideRegistrations() {
        query("农药登记", "/tbtranslateinfo/selectTbTranslateinfoData",
                "{\"pdNo\":\"PD20080001\",\"pdName\":\"吡虫啉\"},{\"pdNo\":\"PD20080002\",\"pdName\":\"多菌灵\"}", "PD20080002");
    }

    @Test
    public void safetyIntervals() {
        query("安全间隔期", "/pesticidesSafetyPeriod/selectPesticidesSafetyPeriodByPage",
                "{\"name\":\"吡虫啉\",\"plant\":\"水稻\"},{\"name\":\"多菌灵\",\"plant\":\"小麦\"}", "多菌灵");
    }

    @Test
    public void bannedPesticides() {
        query("禁用农药", "/pesticideForbid/selectPesticideForbidByPage",
                "{\"pesticideVariety\":\"甲胺磷\"},{\"pesticideVariety\":\"对硫磷\"}", "对硫磷");
    }

    @Test
    public void restrictedPesticides() {
        query("限用农药", "/pesticideLimit/selectPesticideLimitByPage",
                "{\"pesticideVariety\":\"氧乐果\"},{\"pesticideVariety\":\"克百威\"}", "克百威");
    }

    @Test
    public void varietyApprovals() {
        query("品种审定", "/varietyCheck/selectVarietyCheckByPage",
                "{\"judgementNo\":\"黑审稻2020001\",\"varietyName\":\"龙粳31\"},{\"judgementNo\":\"黑审稻2020002\",\"varietyName\":\"绥粳18\"}", "绥粳18");
    }

    @Test
    public void seedLicences() {
        query("种子生产经营许可", "/productOperationLicense/selectProductOperationLicenseByPage",
                "{\"licenceNo\":\"A1\",\"applyCompanyName\":\"北大荒种业\"},{\"licenceNo\":\"A2\",\"applyCompanyName\":\"垦丰种业\"}", "垦丰种业");
    }

    @Test
    public void seedFilings() {
        query("种子备案", "/seedStore/selectSeedStoreByPage",
                "{\"sortName\":\"龙粳31\",\"category\":\"水稻\"},{\"sortName\":\"绥粳18\",\"category\":\"水稻\"}", "绥粳18");
    }

    @Test
    public void fertilisers() {
        query("肥料登记", "/ministryRegisterProduct/selectMinistryRegisterProductByPage",
                "{\"registerNumber\":\"农肥(2020)1号\",\"productCommonName\":\"复合肥\"},{\"registerNumber\":\"农肥(2020)2号\",\"productCommonName\":\"有机肥\"}", "有机肥");
    }

    @Test
    public void controlStandards() {
        Activity activity = query("防控标准", "/preventionControlStandard/selectPreventionControlStandardByPage",
                "{\"harmName\":\"稻瘟病\",\"standard\":\"GB 1\"},{\"harmName\":\"玉米螟\",\"standard\":\"GB 2\"}", "玉米螟");
        // The type tabs (全部, 杀虫剂, 杀菌剂) lie within the screen.
        androidx.recyclerview.widget.RecyclerView tabs = activity.findViewById(R.id.recycler_viewtop);
        // Three children means 全部 plus the two types from findType. The third tab's right edge
        // must not pass the RecyclerView's width.
        assertEquals(3, tabs.getChildCount());
        assertTrue(tabs.getChildAt(2).getRight() <= tabs.getWidth());
    }

    @Test
    public void controlTechnologies() {
        query("防控技术", "/preventionTechnology/searchPreInfo",
                "{\"preventionName\":\"稻瘟病综合防治\",\"plantType\":\"水稻\",\"diseaseType\":\"病害\"},{\"preventionName\":\"玉米螟生物防治\",\"plantType\":\"玉米\",\"diseaseType\":\"虫害\"}", "玉米螟生物防治");
    }

    @Test
    public void anEmptyResultSaysSo() {
        Activity activity = query("安全间隔期", "/pesticidesSafetyPeriod/selectPesticidesSafetyPeriodByPage",
                "{\"name\":\"吡虫啉\",\"plant\":\"水稻\"},{\"name\":\"多菌灵\",\"plant\":\"小麦\"}", "多菌灵");
        // The reply is swapped after the first search, so the next search gets total 0 and an
        // empty records list.
        server.put("/pesticidesSafetyPeriod/selectPesticidesSafetyPeriodByPage", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":0,\"records\":[]}}");
        ((EditText) activity.findViewById(R.id.tv_key)).setText("无此药");
        activity.findViewById(R.id.btn_search).performClick();
        // Both conditions are needed: the empty text must appear and the earlier record 多菌灵 must
        // be gone, or the list has not been replaced.
        waitFor(() -> shownTexts(activity).contains("暂无内容") && !shownTexts(activity).contains("多菌灵"));
    }
}
