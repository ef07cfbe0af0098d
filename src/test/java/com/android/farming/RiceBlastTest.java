/*
 * Walks the rice-blast resistance screens from the 我的品种 list. varieties() registers a two-variety
 * list reply and opens MyVarietyActivity. Each test then follows a started Intent onward: to the
 * resistance-point list, to the add-variety form, or through a point to the leaf-blast record.
 * Every screen is built from the Intent its predecessor started, so a test must tap in that order.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.farming.Activity.riceBlast.AddVarietyActivity;
import com.android.farming.Activity.riceBlast.LeafDiseaseActivity;
import com.android.farming.Activity.riceBlast.MyVarietyActivity;
import com.android.farming.Activity.riceBlast.ResistanceMonitoringActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Rice-blast resistance: varieties, their collection points and a leaf-blast record (forms from assets/). */
public class RiceBlastTest extends FormTestBase {

    private MyVarietyActivity varieties() {
        server.put("/tbRiceblastmonitorinfo/selectVarietysList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"year\":\"2026\",\"variety\":\"龙粳31\"},{\"year\":\"2026\",\"variety\":\"绥粳18\"}]}");
        MyVarietyActivity activity = openFromHomeMenu(MyVarietyActivity.class, "我的品种");
        // Waiting on the second variety means both rows are bound before any tap.
        waitFor(() -> shownTexts(activity).contains("绥粳18"));
        return activity;
    }

    @Test
    public void aVarietyRowOpensItsResistancePoints() {
        MyVarietyActivity activity = varieties();
        clickText(activity.getWindow().getDecorView(), "绥粳18");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the target of the started Intent is checked; the points screen is not built here.
        assertEquals(ResistanceMonitoringActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aVarietyIsAddedAndAnEmptyOneRefused() {
        MyVarietyActivity list = varieties();
        list.findViewById(R.id.btn_submit).performClick();
        AddVarietyActivity activity = Robolectric.buildActivity(AddVarietyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("品种名称"));
        // The first submit has an empty name and must be refused with a toast before the named
        // variety is sent.
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请填写品种名称"));
        field(activity, "品种名称").setText("龙粳46");
        activity.findViewById(R.id.btn_submit).performClick();
        // The add is posted only after 确定 is tapped in the confirmation.
        confirm("确定");
        waitFor(() -> !server.requests("/tbRiceblastmonitorinfo/addVarietys").isEmpty());
        assertEquals("龙粳46", server.requests("/tbRiceblastmonitorinfo/addVarietys").get(0).fields.get("variety"));
    }

    @Test
    public void aLeafBlastRecordIsSentForItsPoint() throws Exception {
        // One group holding two points. Point 一号点 has guid p1 and recordId r1; the record sent
        // later names its point by p1, the guid, not by r1.
        server.put("/tbRiceblastmonitorinfo/selectVarietysPT", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"diseaseName\":\"五常\",\"guid\":\"g1\","
                + "\"tbRiceBlastRecordPtreordList\":[{\"recordId\":\"r1\",\"guid\":\"p1\",\"pointName\":\"一号点\",\"state\":\"0\",\"blastType\":\"0\"},"
                + "{\"recordId\":\"r2\",\"guid\":\"p2\",\"pointName\":\"二号点\",\"state\":\"1\",\"blastType\":\"1\"}]}]}");
        MyVarietyActivity list = varieties();
        clickText(list.getWindow().getDecorView(), "龙粳31");
        ResistanceMonitoringActivity points = Robolectric.buildActivity(ResistanceMonitoringActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(points).contains("一号点"));
        clickText(points.getWindow().getDecorView(), "一号点");
        LeafDiseaseActivity activity = Robolectric.buildActivity(LeafDiseaseActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("穴数"));
        field(activity, "穴数").setText("1");
        // The count typed into the 3级 field comes back under the row's three key.
        field(activity, "3级").setText("4");
        activity.findViewById(R.id.btn_submit).performClick();
        confirm("确定");
        waitFor(() -> !server.requests("/tbRiceblastmonitorinfo/addAndUpdateHoleldInfo").isEmpty());
        // riceBlastJson holds riceBlastCropList, and its first entry is the row for the tapped
        // point.
        JSONObject row = new JSONObject(server.requests("/tbRiceblastmonitorinfo/addAndUpdateHoleldInfo").get(0).fields.get("riceBlastJson"))
                .getJSONArray("riceBlastCropList").getJSONObject(0);
        assertEquals("p1", row.getString("recordId"));
        assertEquals("4", row.getString("three"));
    }
}
