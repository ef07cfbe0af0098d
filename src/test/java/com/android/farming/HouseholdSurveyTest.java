/*
 * Tests of the household pesticide survey forms, which are built from assets and reached through
 * HouseHoldListActivity. add() taps the list's add button and builds HouseHoldPesticideActivity
 * from the started intent, waiting for the 年份 row every form here shows. Tests then fill rows by
 * label through field, and check the request sent, the toast shown, or the form's first row. The
 * dataType extra chooses which form the list opens.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.farming.Activity.dataquery.PesticideRecogPeasantActivity;
import com.android.farming.Activity.schouseholdPesticides.HouseHoldListActivity;
import com.android.farming.Activity.schouseholdPesticides.HouseHoldPesticideActivity;
import com.android.farming.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The household pesticide survey: its five forms (read from assets/sctab) open from their lists' add button. */
public class HouseholdSurveyTest extends FormTestBase {

    private HouseHoldPesticideActivity add(Activity list) {
        list.findViewById(R.id.btn_add).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        HouseHoldPesticideActivity form = Robolectric.buildActivity(HouseHoldPesticideActivity.class, next).setup().get();
        // Waiting for 年份 makes sure the form rows are laid out before field looks them up.
        waitFor(() -> shownTexts(form).contains("年份"));
        return form;
    }

    @Test
    public void aHouseholdIsAddedWithItsFields() {
        HouseHoldPesticideActivity form = add(openFromHomeMenu(HouseHoldListActivity.class, "农户用药调查"));
        field(form, "户主姓名").setText("刘大");
        field(form, "农户类型").setText("种植大户");
        field(form, "种植面积(亩)").setText("120");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !server.requests("/PeasantHousehold/peasantHousehold/peasantHouseholdAdd").isEmpty());
        StandInServer.Request sent = server.requests("/PeasantHousehold/peasantHousehold/peasantHouseholdAdd").get(0);
        assertEquals("刘大", sent.fields.get("name"));
        // The typed "120" is sent as "120.0", so the area is read as a number before sending;
        // userId is the id logIn set up.
        assertEquals("120.0", sent.fields.get("cultivatedArea"));
        assertEquals("u0000001", sent.fields.get("userId"));
    }

    @Test
    public void anEmptyRequiredFieldStopsTheForm() {
        HouseHoldPesticideActivity form = add(openFromHomeMenu(HouseHoldListActivity.class, "农户用药调查"));
        // Only the area is filled, leaving 户主姓名 empty, so the form must stop with a toast before
        // any request.
        field(form, "种植面积(亩)").setText("120");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请填写必填项"));
        assertTrue(server.requests("/PeasantHousehold/peasantHousehold/peasantHouseholdAdd").isEmpty());
    }

    @Test
    public void theLowerLevelsOpenTheirForms() {
        logIn();
        // Expected first labels for dataType 2 to 5, read at index type - 2; for example, type 3
        // reads index 1, 登记证号.
        String[] first = {"作物名称", "登记证号", "作物名称", "包装物类型"};
        for (int type = 2; type <= 5; type++) {
            // The lower levels get the parent household's head number, record id and year through
            // the intent, as the list screen reads them.
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HouseHoldListActivity.class)
                    .putExtra("dataType", type).putExtra("headHumber", "h1").putExtra("recordId", "b1").putExtra("year", "2026");
            HouseHoldPesticideActivity form = add(Robolectric.buildActivity(HouseHoldListActivity.class, intent).setup().get());
            assertTrue(shownTexts(form).contains(first[type - 2]));
        }
    }

    @Test
    public void aPurchaseTakesThePesticidePickedFromTheRegister() {
        logIn();
        // The register search reply holds two pesticides; the test picks the second.
        server.put("/tbtranslateinfo/selectTbTranslateinfoDatas", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"pdNo\":\"PD20080001\",\"pdName\":\"吡虫啉\"},{\"pdNo\":\"PD20080002\",\"pdName\":\"多菌灵\"}]}}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HouseHoldListActivity.class)
                .putExtra("dataType", 3).putExtra("headHumber", "h1").putExtra("year", "2026");
        HouseHoldPesticideActivity form = add(Robolectric.buildActivity(HouseHoldListActivity.class, intent).setup().get());
        ((android.view.View) field(form, "登记证号").getParent()).findViewById(R.id.iv_search).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        PesticideRecogPeasantActivity picker = Robolectric.buildActivity(PesticideRecogPeasantActivity.class, pick).setup().get();
        waitFor(() -> shownTexts(picker).contains("多菌灵"));
        android.view.View row = find(picker.getWindow().getDecorView(), "多菌灵");
        // Climbs from the name text to the enclosing row that holds this pesticide's rb_true
        // button.
        while (row.findViewById(R.id.rb_true) == null) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.rb_true).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass the result between these separately built activities, so the
        // picker's result intent is handed to the form with receiveResult.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The picked row's pdNo and pdName fill two rows of the form.
        assertEquals("PD20080002", field(form, "登记证号").getText().toString());
        assertEquals("多菌灵", field(form, "农药名称").getText().toString());
    }
}
