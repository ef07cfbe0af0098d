package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.mine.ApplyExprertActivity;
import com.android.farming.base.App;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Applying as an expert and to open a store (from the 我的 menu). */
public class ApplyTest extends AppTestBase {

    private <T extends Activity> T open(String row, Class<T> screen) {
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> shownTexts(main).contains(row));
        clickText(main.getWindow().getDecorView(), row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void anExpertApplicationIsSentAndThenPending() {
        server.put("/UserManagement/UserService/getApplyExpertInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"status\":0}}");
        server.put("/UserManagement/UserService/applyExpert", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        ApplyExprertActivity apply = open("申请专家", ApplyExprertActivity.class);
        waitFor(() -> apply.findViewById(R.id.view_content).isShown());
        assertTrue(shownTexts(apply).contains("哈尔滨市道里区"));
        clickText(apply.getWindow().getDecorView(), "申请");
        waitFor(() -> toastTexts().contains("请填写必填信息"));
        type(apply, R.id.et_name, "王专家");
        type(apply, R.id.et_plant, "水稻");
        type(apply, R.id.et_description, "水稻病害防治二十年");
        clickText(apply.getWindow().getDecorView(), "申请");
        waitFor(() -> shownTexts(apply).contains("申请受理中"));
        StandInServer.Request sent = server.requests("/UserManagement/UserService/applyExpert").get(0);
        assertEquals("王专家", sent.fields.get("name"));
        assertEquals("水稻", sent.fields.get("profession"));
        assertEquals("u0000001", sent.fields.get("userId"));
    }

    @Test
    public void aRefusedExpertApplicationShowsWhyAndIsFilledAgain() {
        server.put("/UserManagement/UserService/getApplyExpertInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"status\":1,\"auditState\":\"2\","
                + "\"approvalTime\":\"2024-03-02\",\"failureReason\":\"资料不全\",\"applyInfo\":{\"Name\":\"王专家\",\"Profession\":\"水稻\",\"Description\":\"\"}}}");
        ApplyExprertActivity apply = open("申请专家", ApplyExprertActivity.class);
        waitFor(() -> shownTexts(apply).contains("申请未通过"));
        assertTrue(shownTexts(apply).contains("资料不全"));
        clickText(apply.getWindow().getDecorView(), "重新申请");
        assertEquals(View.VISIBLE, apply.findViewById(R.id.view_content).getVisibility());
        assertEquals("王专家", ((EditText) apply.findViewById(R.id.et_name)).getText().toString());
    }
}
