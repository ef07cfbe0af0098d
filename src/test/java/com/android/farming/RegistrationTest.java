/*
 * Tests the information registration screens. The open() and member() helpers go from the home
 * menu to a registration row, build the form activity from the intent it started, and wait for a
 * known label. Tests then fill fields, submit, confirm the dialog and inspect the recorded
 * request, or check that a refused form sent nothing. Submitted forms carry JSON field lists,
 * which value() searches by field name.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.farming.Activity.InformationRegisterActivity;
import com.android.farming.Activity.tablecollect.AddMechanicActivity;
import com.android.farming.Activity.tablecollect.AddVipMemberActivity;
import com.android.farming.server.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Information registration: the large-grower and machinery forms (read from assets/) open from their rows and are sent. */
public class RegistrationTest extends FormTestBase {

    /**
     * The grower row and the machinery row open the same AddMechanicActivity class. The form
     * counts as ready once its "联系电话" label is shown.
     */
    private AddMechanicActivity open(String row) {
        InformationRegisterActivity menu = openFromHomeMenu(InformationRegisterActivity.class, "信息登记");
        waitFor(() -> shownTexts(menu).contains(row));
        clickText(menu.getWindow().getDecorView(), row);
        AddMechanicActivity activity = Robolectric.buildActivity(AddMechanicActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("联系电话"));
        return activity;
    }

    /**
     * Scans a list of FieldName/FieldValue objects and returns the value of the first match. It
     * returns null when no entry has that name, so a missing field fails assertEquals rather than
     * throwing.
     */
    private static String value(JSONArray fields, String name) throws Exception {
        for (int i = 0; i < fields.length(); i++) {
            if (fields.getJSONObject(i).getString("FieldName").equals(name)) {
                return fields.getJSONObject(i).getString("FieldValue");
            }
        }
        return null;
    }

    @Test
    public void aLargeGrowerIsSentWithItsCrop() throws Exception {
        AddMechanicActivity activity = open("村级信息采集");
        field(activity, "联系电话").setText("13900000003");
        field(activity, "作物").setText("水稻");
        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting opens a confirmation, and the request is awaited only after "确定" is pressed.
        confirm("确定");
        waitFor(() -> !server.requests("/ReportedDataManagement/ReportedData/addOrUpdateTabInfo").isEmpty());
        StandInServer.Request sent = server.requests("/ReportedDataManagement/ReportedData/addOrUpdateTabInfo").get(0);
        assertEquals("TB_VillagePlantMechanicIvg", sent.fields.get("tableName"));
        // strJson holds an object whose mFieldList and itemList are themselves JSON strings, so
        // each one is parsed a second time.
        JSONObject json = new JSONObject(sent.fields.get("strJson"));
        JSONArray fields = new JSONArray(json.getString("mFieldList"));
        // The "村级信息采集" row submits with CollectType "1".
        assertEquals("1", value(fields, "CollectType"));
        assertEquals("13900000003", value(fields, "TelPhone"));
        assertEquals("水稻", new JSONArray(json.getString("itemList")).getJSONObject(0).getString("Plant"));
    }

    @Test
    public void aSavedCropIsShownByItsName() throws Exception {
        // Saves a dictionary entry of type "作物" that maps id c1 to the name "水稻", so the form can
        // turn a saved id into its shown name.
        new com.android.farming.sqlite.SystemDataBaseUtil().insertDiationary(new JSONArray(
                "[{\"TypeName\":\"作物\",\"CanInput\":\"0\",\"SelectMore\":\"0\",\"UseValue\":\"1\",\"name\":\"水稻\",\"id\":\"c1\"}]"));
        JSONObject saved = new JSONObject().put("hasAdd", true).put("data", new JSONObject().put("TelPhone", "13900000003"))
                .put("itemList", "[{\"Plant\":\"c1\",\"Variety\":\"\"}]");
        // The getUploadInfo reply's Data is the saved record turned into a string, with hasAdd
        // true and an itemList whose Plant is the id c1. The crop field must therefore show "水稻",
        // not c1.
        server.put("/ReportedDataManagement/ReportedData/getUploadInfo", new JSONObject().put("Code", "0").put("Desc", "").put("Data", saved.toString()).toString());
        AddMechanicActivity activity = open("村级信息采集");
        assertEquals("水稻", field(activity, "作物").getText().toString());
    }

    @Test
    public void machineryWithAShortPhoneIsRefused() {
        AddMechanicActivity activity = open("农机信息采集");
        // Seven digits, so the phone check fails with a toast and no request is sent.
        field(activity, "联系电话").setText("1390000");
        field(activity, "作物类型").setText("玉米");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请填写正确的手机号"));
        assertTrue(server.requests("/ReportedDataManagement/ReportedData/addOrUpdateTabInfo").isEmpty());
    }

    /**
     * telAnswer is the reply to the phone check that is made after confirming. Its statue flag
     * decides whether addVipUser is sent.
     */
    private AddVipMemberActivity member(String telAnswer) {
        server.put("/UserManagement/UserService/hasTelphone", telAnswer);
        InformationRegisterActivity menu = openFromHomeMenu(InformationRegisterActivity.class, "信息登记");
        waitFor(() -> shownTexts(menu).contains("植保会员登记"));
        clickText(menu.getWindow().getDecorView(), "植保会员登记");
        AddVipMemberActivity activity = Robolectric.buildActivity(AddVipMemberActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(activity).contains("手机号"));
        field(activity, "所在地市").setText("哈尔滨市");
        field(activity, "会员类型").setText("个人会员");
        field(activity, "手机号").setText("13900000006");
        activity.findViewById(R.id.btn_submit).performClick();
        confirm("确定");
        return activity;
    }

    @Test
    public void aMemberIsRegistered() throws Exception {
        member("{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"statue\":true,\"message\":\"\"}}");
        waitFor(() -> !server.requests("/UserManagement/UserService/addVipUser").isEmpty());
        // For members, strJson is the field list itself, not an object that wraps mFieldList.
        JSONArray fields = new JSONArray(server.requests("/UserManagement/UserService/addVipUser").get(0).fields.get("strJson"));
        assertEquals("13900000006", value(fields, "Telephone"));
        assertEquals("哈尔滨市", value(fields, "City"));
    }

    @Test
    public void aMemberWithARegisteredPhoneIsRefused() {
        member("{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"statue\":false,\"message\":\"该手机号已登记\"}}");
        // The refusal message appears in the latest dialog, not in the activity window.
        waitFor(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该手机号已登记"));
        assertTrue(server.requests("/UserManagement/UserService/addVipUser").isEmpty());
    }
}
