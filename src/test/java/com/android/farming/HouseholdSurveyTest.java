package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
        assertEquals("120.0", sent.fields.get("cultivatedArea"));
        assertEquals("u0000001", sent.fields.get("userId"));
    }

    @Test
    public void anEmptyRequiredFieldStopsTheForm() {
        HouseHoldPesticideActivity form = add(openFromHomeMenu(HouseHoldListActivity.class, "农户用药调查"));
        field(form, "种植面积(亩)").setText("120");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请填写必填项"));
        assertTrue(server.requests("/PeasantHousehold/peasantHousehold/peasantHouseholdAdd").isEmpty());
    }

    @Test
    public void theLowerLevelsOpenTheirForms() {
        logIn();
        String[] first = {"作物名称", "登记证号", "作物名称", "包装物类型"};
        for (int type = 2; type <= 5; type++) {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HouseHoldListActivity.class)
                    .putExtra("dataType", type).putExtra("headHumber", "h1").putExtra("recordId", "b1").putExtra("year", "2026");
            HouseHoldPesticideActivity form = add(Robolectric.buildActivity(HouseHoldListActivity.class, intent).setup().get());
            assertTrue(shownTexts(form).contains(first[type - 2]));
        }
    }
}
