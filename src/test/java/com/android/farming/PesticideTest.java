/*
 * Exercises the household pesticide-record screens: the household list, AddFarmerInActivity filled
 * according to a table name, and one household's crop-planting list. The field helper finds a form
 * row by its label so tests can type into rows that are built at run time. Each screen is built
 * from the intent the previous screen started, so extras pass exactly as the app sends them.
 * Requests are checked by parsing the recorded JSON body, including values the form adds itself.
 */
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
        // Rows under ll_content are searched in order and each is compared with its textview label
        // by exact content, so the first row whose label matches wins.
        ViewGroup rows = form.findViewById(R.id.ll_content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.textview)).getText())) {
                return row.findViewById(R.id.edittext);
            }
        }
        // A missing label fails the test at once with the label in the message, instead of
        // returning null and failing later on setText.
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
        // The menu row starts the household list. That intent is taken from the menu and replayed,
        // so the list opens with what the menu passed.
        clickText(menu.getWindow().getDecorView(), "农药使用倒查");
        FarmersCollectionActivity households = Robolectric.buildActivity(FarmersCollectionActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(households).contains("赵小河"));

        households.findViewById(R.id.ll_add).performClick();
        Intent toForm = shadowOf(households).getNextStartedActivity();
        // The add button names the form to load through the tableName extra, and 农户信息表 selects the
        // household form.
        assertEquals("农户信息表", toForm.getStringExtra("tableName"));
        AddFarmerInActivity form = Robolectric.buildActivity(AddFarmerInActivity.class, toForm).setup().get();
        waitFor(() -> shownTexts(form).contains("农民姓名"));
        form.findViewById(R.id.ll_add).performClick();
        // The first tap, made while the required rows are still empty, raises the required-field
        // toast, and the form stays open for the second tap.
        assertTrue(toastTexts().contains("请填必填项"));
        field(form, "农民姓名").setText("孙小田");
        field(form, "年龄").setText("45");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife's listener drops a second tap in the same frame
        form.findViewById(R.id.ll_add).performClick();
        waitFor(form::isFinishing);
        StandInServer.Request sent = server.requests("addAndUpdateTbPeasantmessage").get(0);
        JSONObject record = new JSONObject(sent.body);
        assertEquals("孙小田", record.getString("peasantName"));
        // The age typed as text is sent as the JSON number 45. observeNetId is filled with the
        // logged-in user's id u0000001, although no row was given it.
        assertEquals(45, record.getInt("age"));
        assertEquals("u0000001", record.getString("observeNetId"));
    }

    @Test
    public void aHouseholdsCropPlantingIsRecordedUnderIt() throws Exception {
        logIn();
        server.put("/BussinessModule/nongYaoData/selectTbPeasantmessageByPage", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"h1\",\"peasantName\":\"王大山\",\"address\":\"崇州市白头镇\",\"plantArea\":12.5},"
                + "{\"guid\":\"h2\",\"peasantName\":\"赵小河\",\"address\":\"崇州市羊马镇\",\"plantArea\":8}]}}");
        server.put("/BussinessModule/nongYaoData/selectCropPlantingByPage", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"guid\":\"c1\",\"houseHolder\":\"h2\",\"zuoWuZhongLei\":\"水稻\",\"zhongZhiMianJi\":\"6\",\"createTime\":\"2026-04-01 08:00:00\"},"
                + "{\"guid\":\"c2\",\"houseHolder\":\"h2\",\"zuoWuZhongLei\":\"油菜\",\"zhongZhiMianJi\":\"2\",\"createTime\":\"2026-03-01 08:00:00\"}]}}");
        server.put("/BussinessModule/nongYaoData/addAndUpdateCropPlanting", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":\"true\"}");
        FarmersCollectionActivity households = Robolectric.buildActivity(FarmersCollectionActivity.class).setup().get();
        waitFor(() -> shownTexts(households).contains("赵小河"));
        androidx.recyclerview.widget.RecyclerView rows = households.findViewById(R.id.recycler_view);
        // Child index 1 is the second household, h2; tapping its tv_nzwzwqk view opens that
        // household's crop list.
        rows.getChildAt(1).findViewById(R.id.tv_nzwzwqk).performClick();
        Intent toCrops = shadowOf(households).getNextStartedActivity();
        com.android.farming.Activity.CropPlantingActivity crops = Robolectric.buildActivity(com.android.farming.Activity.CropPlantingActivity.class, toCrops).setup().get();
        waitFor(() -> shownTexts(crops).contains("油菜"));
        // The crop list is fetched for the household guid h2, which is sent as the houseHolder
        // field.
        assertEquals("h2", server.requests("selectCropPlantingByPage").get(0).fields.get("houseHolder"));

        crops.findViewById(R.id.ll_add).performClick();
        AddFarmerInActivity form = Robolectric.buildActivity(AddFarmerInActivity.class, shadowOf(crops).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(form).contains("作物种类"));
        // The new crop form arrives with the 户主 row already holding h2, so the record is tied to
        // the household without anything typed into that row.
        assertEquals("h2", field(form, "户主").getText().toString());
        field(form, "作物种类").setText("小麦");
        field(form, "种植面积(亩)").setText("3");
        form.findViewById(R.id.ll_add).performClick();
        waitFor(form::isFinishing);
        JSONObject record = new JSONObject(server.requests("addAndUpdateCropPlanting").get(0).body);
        assertEquals("h2", record.getString("houseHolder"));
        assertEquals("小麦", record.getString("zuoWuZhongLei"));
    }
}
