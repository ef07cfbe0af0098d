/*
 * Tests of the points screens reached from the 我 tab. points() puts replies for totals, today's
 * points and coin figures, logs in, opens IntegralActivity through ll_to_integral and waits for
 * tv_today. Tests then follow started intents to sharing, statistics, the coins screen and
 * withdrawal, building each next activity from its intent.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.integral.IntegralActivity;
import com.android.farming.Activity.money.IntegralCurrencyActivity;
import com.android.farming.Activity.money.WithdrawalActivity;
import com.android.farming.Activity.system.ShareAppActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Points (from the 我 tab): totals, today's tasks, statistics; coins and their withdrawal. */
public class IntegralTest extends AppTestBase {

    private IntegralActivity points() {
        // The replies are put before logIn and the build so the first loads use them.
        server.put("/integral/getTotalIntegral", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"total\":120,\"canUse\":80}}");
        server.put("/integral/getTodayIntegral", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":[{\"integralType\":\"it1\",\"integral\":5},{\"integralType\":\"it2\",\"integral\":4}]}");
        server.put("/integralMall/getCoinAuthority", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":{\"canUse\":\"12.5\",\"total\":\"20\",\"used\":\"7.5\",\"todayCanUse\":\"10\"}}");
        logIn();
        App.initialization();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_wo).performClick();
        waitFor(() -> main.findViewById(R.id.ll_to_integral).isShown());
        main.findViewById(R.id.ll_to_integral).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class, next).setup().get();
        // tv_today reading "9" is the sum of today's two items, 5 + 4, so today's reply has been
        // loaded and added up.
        waitFor(() -> "9".contentEquals(((TextView) points.findViewById(R.id.tv_today)).getText()));
        return points;
    }

    @Test
    public void todaysTasksShowWithTheTotals() {
        IntegralActivity points = points();
        waitFor(() -> shownTexts(points).contains("120"));
        assertTrue(shownTexts(points).contains("每日登录"));
        assertTrue(shownTexts(points).contains("关注用户"));
        assertTrue(shownTexts(points).contains("分享一次得5积分+5分"));
        clickText(points.getWindow().getDecorView(), "去分享");
        assertEquals(ShareAppActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
        clickText(points.getWindow().getDecorView(), "积分统计");
        // The statistics row starts a screen whose homePage extra is IntegralStatistics.
        assertEquals("IntegralStatistics", shadowOf(points).getNextStartedActivity().getStringExtra("homePage"));
    }

    @Test
    public void coinsAreWithdrawnThroughWeChat() {
        IntegralActivity points = points();
        // Waits for ll_money to become visible before tapping 植保币 inside it.
        waitFor(() -> points.findViewById(R.id.ll_money).getVisibility() == View.VISIBLE);
        clickText(points.getWindow().getDecorView(), "植保币");
        IntegralCurrencyActivity coins = Robolectric.buildActivity(IntegralCurrencyActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        waitFor(() -> shownTexts(coins).contains("12.5"));
        assertTrue(shownTexts(coins).contains("7.5"));
        clickText(coins.getWindow().getDecorView(), "申请提现");
        Intent next = shadowOf(coins).getNextStartedActivity();
        // The amount passed to withdrawal is "10", which is todayCanUse rather than canUse (12.5).
        assertEquals("10", next.getStringExtra("amount"));
        WithdrawalActivity withdraw = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("11");
        assertTrue(!withdraw.findViewById(R.id.bnt_withdrawal).isEnabled());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("5");
        clickText(withdraw.getWindow().getDecorView(), "提现");
        clickText(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        // WeChat is not installed on the host: the withdrawal stops before its authorisation.
        waitFor(() -> toastTexts().contains("未安装微信应用程序,请安装后使用"));
        // No getMoney request means the withdrawal stopped before reaching the server.
        assertTrue(server.requests("/integralMall/getMoney").isEmpty());
    }
}
