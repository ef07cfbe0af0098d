package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.farming.Activity.AddFarmerInActivity;
import com.android.farming.Activity.FarmersCollectionActivity;
import com.android.farming.Activity.InformationRegisterActivity;
import com.android.farming.server.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Household pesticide records: households, their purchases, uses and crops, on the forms of assets/tab/系统调查表. */
public class PesticideTest extends AppTestBase {

    /** The form row's field whose label is name. */
    static EditText field(Activity form, String name) {
        ViewGroup rows = form.findViewById(R.id.ll_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.textview)).getText())) {
                return row.findViewById(R.id.edittext);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aHouseholdIsRegisteredOnItsForm() throws Exception {
        logIn();
        server.put("/BussinessModule/nongYaoData/selectTbPeasantmessageByPage", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"h1\",\"peasantName\":\"王大山\",\"address\":\"崇州市白头镇\",\"plantArea\":12.5},"
                + "{\"guid\":\"h2\",\"peasantName\":\"赵小河\",\"address\":\"崇州市羊马镇\",\"plantArea\":8}]}}");
        server.put("/BussinessModule/nongYaoData/addAndUpdateTbPeasantmessage", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        InformationRegisterActivity menu = Robolectric.buildActivity(InformationRegisterActivity.class).setup().get();
        clickText(menu.getWindow().getDecorView(), "农药使用倒查");
        FarmersCollectionActivity households = Robolectric.buildActivity(FarmersCollectionActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(households).contains("赵小河"));

        households.findViewById(R.id.ll_add).performClick();
        Intent toForm = shadowOf(households).getNextStartedActivity();
        assertEquals("农户信息表", toForm.getStringExtra("tableName"));
        AddFarmerInActivity form = Robolectric.buildActivity(AddFarmerInActivity.class, toForm).setup().get();
        waitFor(() -> shownTexts(form).contains("农民姓名"));
        form.findViewById(R.id.ll_add).performClick();
        assertTrue(toastTexts().contains("请填必填项"));
        field(form, "农民姓名").setText("孙小田");
        field(form, "年龄").setText("45");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife's listener drops a second tap in the same frame
        form.findViewById(R.id.ll_add).performClick();
        waitFor(form::isFinishing);
        StandInServer.Request sent = server.requests("addAndUpdateTbPeasantmessage").get(0);
        JSONObject record = new JSONObject(sent.body);
        assertEquals("孙小田", record.getString("peasantName"));
        assertEquals(45, record.getInt("age"));
        assertEquals("u0000001", record.getString("observeNetId"));
    }
}
