/*
 * Tests of the plant quarantine enforcement record screens. newRecord opens the list through a
 * home menu row and its btn_survey, then builds the record form and waits for its 被检查单位 row.
 * signedRecord fills the date and unit, picks the second officer from the user dialog and signs
 * three times. Tests submit with btn_survey, confirm the 上报 dialog, and check the saved JSON body,
 * the toast after a refused upload, or the refusal without two officers.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.android.farming.Activity.law.PlantQuarantineLawActivity;
import com.android.farming.Activity.law.PlantQuarantineLawListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The quarantine-law record: its form (read from assets/), two officers and three signatures. */
public class LawTest extends FormTestBase {

    private PlantQuarantineLawActivity newRecord() {
        PlantQuarantineLawListActivity list = openFromHomeMenu(PlantQuarantineLawListActivity.class, "植物检疫执法");
        // On the list, btn_survey starts a new record; on the form, the same id submits it.
        list.findViewById(R.id.btn_survey).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        PlantQuarantineLawActivity activity = Robolectric.buildActivity(PlantQuarantineLawActivity.class, next).setup().get();
        waitFor(() -> shownTexts(activity).contains("被检查单位"));
        return activity;
    }

    private void sign(PlantQuarantineLawActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Each sign button opens a dialog, and saving it records the signature for that button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void theRecordsListWithoutTheEmptyNotice() {
        server.put("/agriculturalLawPatro/selectLawPatroList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"companyName\":\"南岗种子站\",\"checkTime\":\"2026-12-10 00:00:00\"},{\"companyName\":\"香坊农资店\",\"checkTime\":\"2026-12-11\"}]}}");
        PlantQuarantineLawListActivity list = openFromHomeMenu(PlantQuarantineLawListActivity.class, "植物检疫执法");
        waitFor(() -> shownTexts(list).contains("香坊农资店"));
        // One checkTime has a time and one does not; both rows must be listed, and the empty
        // notice must not show.
        assertFalse(shownTexts(list).contains("无调查记录"));
    }

    /** A new record with its unit, date, a second officer (赵六) and the three signatures. */
    private PlantQuarantineLawActivity signedRecord() {
        server.put("/agriculturalLawPatro/selectUserInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + "{\"UserId\":\"u0000001\",\"Name\":\"王五\",\"Telphone\":\"13900000000\",\"HeadUrl\":\"\"},"
                + "{\"UserId\":\"u0000002\",\"Name\":\"赵六\",\"Telphone\":\"13900000001\",\"HeadUrl\":\"\"}]}");
        PlantQuarantineLawActivity activity = newRecord();
        field(activity, "检查时间").setText("2026-12-14");
        field(activity, "被检查单位").setText("南岗种子站");
        activity.findViewById(R.id.tv_user_select).performClick();
        // Waits until the users from selectUserInfo have shown in the dialog before choosing one.
        waitFor(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("赵六"));
        Dialog users = ShadowDialog.getLatestDialog();
        clickText(users.getWindow().getDecorView(), "赵六");
        // After the dialog is confirmed, the chosen user fills tv_user2.
        users.findViewById(R.id.btn_sure).performClick();
        assertEquals("赵六", ((android.widget.TextView) activity.findViewById(R.id.tv_user2)).getText().toString());
        sign(activity, R.id.btn_sign1);
        sign(activity, R.id.btn_sign2);
        sign(activity, R.id.btn_sign);
        return activity;
    }

    @Test
    public void aSignedRecordIsSentWithItsFields() throws Exception {
        PlantQuarantineLawActivity activity = signedRecord();
        activity.findViewById(R.id.btn_survey).performClick();
        confirm("上报");
        waitFor(() -> !server.requests("/agriculturalLawPatro/saveAgriculturaLawPatro").isEmpty());
        // The record is sent as a JSON body, not as form fields, so the body is parsed.
        JSONObject sent = new JSONObject(server.requests("/agriculturalLawPatro/saveAgriculturaLawPatro").get(0).body);
        assertEquals("南岗种子站", sent.getString("companyName"));
        assertEquals("2026-12-14", sent.getString("checkTime"));
        // userId2 is the chosen second officer's UserId from the selectUserInfo reply.
        assertEquals("u0000002", sent.getString("userId2"));
        // A non-empty third signature address shows that the signature upload result went into the
        // record.
        assertTrue(sent.getString("signPicAddressThree").length() > 0);
    }

    @Test
    public void aRefusedSignatureUploadLeavesTheRecordToSendAgain() {
        PlantQuarantineLawActivity activity = signedRecord();
        // The server turns the files down, with an error code and no paths.
        server.put("/mainController/uploadFiles", "{\"Code\":\"500\",\"Desc\":\"文件过大\",\"Data\":null}");
        activity.findViewById(R.id.btn_survey).performClick();
        confirm("上报");
        waitFor(() -> toastTexts().contains("照片提交失败"));
        // The submit button is enabled again and nothing was saved, so the record can be sent
        // again.
        assertTrue(activity.findViewById(R.id.btn_survey).isEnabled());
        assertTrue(server.requests("/agriculturalLawPatro/saveAgriculturaLawPatro").isEmpty());
    }

    @Test
    public void aRecordWithoutTwoOfficersIsRefused() {
        PlantQuarantineLawActivity activity = newRecord();
        field(activity, "检查时间").setText("2026-12-14");
        field(activity, "被检查单位").setText("南岗种子站");
        // No second officer was chosen, so submit must stop with a toast before any request.
        activity.findViewById(R.id.btn_survey).performClick();
        assertTrue(toastTexts().contains("请选择2名执法人员"));
        assertTrue(server.requests("/agriculturalLawPatro/saveAgriculturaLawPatro").isEmpty());
    }
}
