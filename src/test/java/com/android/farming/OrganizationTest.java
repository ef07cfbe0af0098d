package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.farming.Activity.organization.OrganizationRegisterActivity;

import org.json.JSONObject;
import org.junit.Test;

/** The control organisation's register (form read from assets/): a saved one comes back and is sent again. */
public class OrganizationTest extends FormTestBase {

    private static final String SAVED = "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"recordId\":\"org-1\",\"userId\":\"u0000001\","
            + "\"organizationName\":\"香坊飞防队\",\"organizationAddress\":\"哈尔滨市香坊区\",\"x\":126.6,\"y\":45.7,\"city\":\"230110\","
            + "\"connectPerson\":\"李四\",\"connectPhone\":\"13900000002\",\"photoPath\":\"http://x/store.png\","
            + "\"socialCreditPath\":\"http://x/licence.png\",\"flyerPerson\":\"3\","
            + "\"list\":[{\"type\":\"植保无人机\",\"name\":\"大疆T40\",\"num\":\"2\"}]}}";

    @Test
    public void aSavedOrganisationIsShownAndSentAgain() throws Exception {
        server.put("/socialOrganization/getSocialByUserId", SAVED);
        OrganizationRegisterActivity activity = openFromHomeMenu(OrganizationRegisterActivity.class, "防治组织登记");
        waitFor(() -> shownTexts(activity).contains("组织名称"));
        assertEquals("香坊飞防队", field(activity, "组织名称").getText().toString());
        field(activity, "联系人").setText("王五");
        activity.findViewById(R.id.btn_submit).performClick();
        confirm("提交");
        waitFor(() -> !server.requests("/socialOrganization/saveOrUpdateSocial").isEmpty());
        JSONObject sent = new JSONObject(server.requests("/socialOrganization/saveOrUpdateSocial").get(0).fields.get("jsonStr"));
        assertEquals("王五", sent.getString("connectPerson"));
        assertEquals("香坊飞防队", sent.getString("organizationName"));
        assertEquals("org-1", sent.getString("recordId"));
        assertEquals(1, sent.getJSONArray("list").length());
    }

    @Test
    public void aNewOrganisationWithoutAPlaceIsRefused() {
        server.put("/socialOrganization/getSocialByUserId", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"\"}");
        OrganizationRegisterActivity activity = openFromHomeMenu(OrganizationRegisterActivity.class, "防治组织登记");
        waitFor(() -> shownTexts(activity).contains("组织名称"));
        field(activity, "组织名称").setText("香坊飞防队");
        field(activity, "所在地区").setText("哈尔滨市香坊区");
        field(activity, "详细地址").setText("香坊区1号");
        field(activity, "联系人").setText("李四");
        field(activity, "联系电话").setText("13900000002");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请点击红色添加图标,添加所在位置"));
        assertTrue(server.requests("/socialOrganization/saveOrUpdateSocial").isEmpty());
    }
}
