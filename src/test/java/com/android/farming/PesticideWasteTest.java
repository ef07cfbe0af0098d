package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.farming.Activity.pesticidewast.NyBeiAnJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyBeiAnShenHeActivity;
import com.android.farming.Activity.pesticidewast.PesticideWastRegisterActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.entity.Location;
import com.android.farming.server.StandInServer;

import org.junit.Test;

/** Pesticide-waste recycling: the user's register form (read from assets/) and its resubmission. */
public class PesticideWasteTest extends FormTestBase {

    private void pickPlace(Activity activity, String label) {
        ((android.view.View) field(activity, label).getParent()).findViewById(R.id.iv_add_location).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Location place = new Location();
        place.address = "哈尔滨市香坊区";
        place.lat = "45.7";
        place.lng = "126.6";
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Location", place));
    }

    @Test
    public void aNewUserRegistersThroughTheForm() {
        PesticideWastRegisterActivity activity = openFromHomeMenu(PesticideWastRegisterActivity.class, "农药废弃物回收登记");
        waitFor(() -> shownTexts(activity).contains("申请人"));
        field(activity, "用户类型").setText("A");
        field(activity, "申请人").setText("张三");
        field(activity, "身份证号").setText("230103199001010011");
        field(activity, "单位名称").setText("香坊回收站");
        field(activity, "所在地区").setText("哈尔滨市香坊区");
        pickPlace(activity, "详细地址");
        activity.findViewById(R.id.btn_submit).performClick();
        confirm("提交");
        waitFor(() -> !server.requests("/EntityPackage/ny-recovery-user/applyRecoveryUser").isEmpty());
        StandInServer.Request sent = server.requests("/EntityPackage/ny-recovery-user/applyRecoveryUser").get(0);
        assertEquals("张三", sent.fields.get("userName"));
        assertEquals("香坊回收站", sent.fields.get("unitName"));
        assertEquals("哈尔滨市香坊区", sent.fields.get("address"));
        assertEquals("45.7", sent.fields.get("x"));
        waitFor(activity::isFinishing);
    }

    @Test
    public void anEmptyRequiredFieldIsNamedAndNothingIsSent() {
        PesticideWastRegisterActivity activity = openFromHomeMenu(PesticideWastRegisterActivity.class, "农药废弃物回收登记");
        waitFor(() -> shownTexts(activity).contains("申请人"));
        field(activity, "用户类型").setText("A");
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请填写申请人"));
        assertTrue(server.requests("/EntityPackage/ny-recovery-user/applyRecoveryUser").isEmpty());
    }

    @Test
    public void anApplicationRowOpensItsReview() {
        server.put("/EntityPackage/ny-recovery-user/unExamUnitList", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":2,\"records\":["
                + "{\"unitCode\":\"u1\",\"unitName\":\"香坊回收站\",\"userName\":\"张三\",\"hasExam\":\"0\",\"hasRead\":\"0\",\"userType\":\"A\"},"
                + "{\"unitCode\":\"u2\",\"unitName\":\"南岗回收站\",\"userName\":\"李四\",\"hasExam\":\"1\",\"hasRead\":\"1\",\"userType\":\"B\"}]}}");
        NyBeiAnJiLuActivity list = openFromHomeMenu(NyBeiAnJiLuActivity.class, "备案审核");
        waitFor(() -> shownTexts(list).contains("南岗回收站"));
        clickText(list.getWindow().getDecorView(), "南岗回收站");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NyBeiAnShenHeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u2", ((NyRecoveryUser) next.getSerializableExtra("nyRecoveryUser")).getUnitCode());
    }
}
