/*
 * Runs the variety dictionary screen against replies for crop names, varieties and additions. The
 * screen must ask for the varieties of the first crop it receives. It must reject an empty name in
 * the add dialog with a toast. It must then send the typed name together with that crop and show
 * the new name in the list.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Crop variety names (品种录入): the first crop's varieties, and a new one. */
public class AddDictionaryTest extends ManageTestBase {

    @Test
    public void theVarietiesAreListedAndANewOneIsSent() {
        server.put("/PestCeBaoAdmin/selectPlantName", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"plantName\":\"水稻\"},{\"plantName\":\"玉米\"}]}");
        server.put("/PestCeBaoAdmin/selectVarietyName", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"id\":\"v1\",\"varietyName\":\"龙粳31\"},{\"id\":\"v2\",\"varietyName\":\"绥粳18\"}]}");
        server.put("/PestCeBaoAdmin/addVarietyName", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"status\":true,\"message\":\"添加成功\"}}");
        Activity dictionary = open("品种录入");
        waitFor(() -> shownTexts(dictionary).contains("绥粳18"));
        // 水稻 is sent because it is the first of the two crops returned, not because the user
        // picked it.
        assertEquals("水稻", server.requests("/PestCeBaoAdmin/selectVarietyName").get(0).fields.get("plantName"));

        dictionary.findViewById(R.id.btn_add).performClick();
        // The dialog's decor view is fetched once and used for both taps, so the dialog must stay
        // open after the empty name is rejected.
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        input.findViewById(R.id.btn_positive).performClick();
        assertTrue(toastTexts().contains("请输入品种名称"));
        ((EditText) input.findViewById(R.id.et_input)).setText("龙粳46");
        input.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> toastTexts().contains("添加成功"));
        StandInServer.Request sent = server.requests("/PestCeBaoAdmin/addVarietyName").get(0);
        assertEquals("水稻", sent.fields.get("plantName"));
        assertEquals("龙粳46", sent.fields.get("varietyName"));
        // The registered variety reply never contains 龙粳46, so the screen itself must add the new
        // name to its list after a successful add.
        waitFor(() -> shownTexts(dictionary).contains("龙粳46"));
    }
}
