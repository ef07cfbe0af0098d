/*
 * Tests the manager's surveyor list and the screens that edit one surveyor. The list is filled
 * from a grouped reply, the edit screens are launched with a surveyor built here, and the tests
 * check the update request's fields and the toast shown when the server refuses a password change.
 */
package com.android.farming.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.manage.UpdateUserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The manager's surveyors, by group. */
public class MyUserTest extends ManageTestBase {

    @Test
    public void theSurveyorsAreListed() {
        // Data is a list holding one object with importantList, nomalList and managerList; only
        // the first has entries, so the two names and town names shown come from that group.
        server.put("/PestCeBaoAdmin/selectSurveyPeopleInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{"
                + "\"importantList\":[{\"Name\":\"张三\",\"NetID\":\"n1\",\"Telphone\":\"13911111111\",\"NetName\":\"新农镇\",\"PointType\":\"1\"},"
                + "{\"Name\":\"李四\",\"NetID\":\"n2\",\"Telphone\":\"13922222222\",\"NetName\":\"太平镇\",\"PointType\":\"1\"}],"
                + "\"nomalList\":[],\"managerList\":[]}]}");
        Activity users = open("植保员");
        waitFor(() -> shownTexts(users).contains("李四"));
        assertTrue(shownTexts(users).contains("新农镇"));
        // One request only: showing the list must not trigger a second fetch.
        assertTrue(server.requests("/PestCeBaoAdmin/selectSurveyPeopleInfo").size() == 1);
    }

    @Test
    public void anEditedSurveyorIsSentBeforeTheScreenCloses() {
        server.put("/UserManagement/UserService/userToLogin", MANAGER);
        server.put("/PestCeBaoAdmin/updateInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"\"}");
        // The login reply is set first, so the update screen runs as the logged-in manager.
        logIn();
        // The surveyor goes in as the "MyUser" extra, with position 0.
        Activity update = launch(new Intent(RuntimeEnvironment.getApplication(), UpdateUserActivity.class).putExtra("MyUser", surveyor()).putExtra("position", 0));
        ((EditText) update.findViewById(R.id.tv_name)).setText("张四");
        update.findViewById(R.id.btn_update).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改");
        // The test waits for the screen to finish, then checks that the update request was already
        // recorded with the unchanged NetID and the edited name.
        waitFor(update::isFinishing);
        java.util.Map<String, String> sent = server.requests("/PestCeBaoAdmin/updateInfo").get(0).fields;
        assertEquals("n1", sent.get("NetID"));
        assertEquals("张四", sent.get("Name"));
    }

    @Test
    public void aRefusedPasswordChangeIsToldToTheManager() {
        server.put("/PestCeBaoAdmin/updateInfo", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"\"}");
        // The info update succeeds but updatePassWord answers Data "false", so the failure toast
        // can only come from the password call's result.
        server.put("/UserManagement/UserService/updatePassWord", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"false\"}");
        // The screen in the userinfo package is used here, with showPassWord true, so the password
        // field is there to edit.
        Activity update = launch(new Intent(RuntimeEnvironment.getApplication(), com.android.farming.monitor.manage.userinfo.UpdateUserActivity.class)
                .putExtra("MyUser", surveyor()).putExtra("position", 0).putExtra("showPassWord", true));
        ((EditText) update.findViewById(R.id.tv_pass)).setText("x9y8z7");
        update.findViewById(R.id.btn_update).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改");
        waitFor(() -> toastTexts().contains("密码修改失败!"));
    }

    /**
     * Builds the surveyor passed to both edit screens; its NetID "n1" is the value the update
     * request must carry back.
     */
    static MyUser surveyor() {
        MyUser user = new MyUser();
        user.NetID = "n1";
        user.Name = "张三";
        user.NetName = "新农镇";
        user.Telphone = "13911111111";
        user.PassWord = "a1b2c3";
        user.nUserType = "1";
        return user;
    }
}
