/*
 * Serves the 我的工具 menu as five rows, opens ToolActivity through openFromHomeMenu, and taps tools
 * in the grid. The dilution calculator recomputes as its fields change, so its results are read
 * right after setText. The GPS tool converts decimal degrees on a button. The watermark screens
 * and the binding entry only check what opens or which toast appears.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.farming.Activity.tool.GpsToolActivity;
import com.android.farming.Activity.tool.MixingWaterActivity;
import com.android.farming.Activity.tool.watermark.WaterAlbumActivity;
import com.android.farming.Activity.tool.watermark.WatermarkCameraActivity;
import com.android.farming.Activity.tool.ToolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My tools: the server's tool grid and the dilution calculator it opens. */
public class ToolTest extends FormTestBase {

    /**
     * Builds one menu row in the server's JSON shape. needLogin "0" lets the tools open without a
     * login. activity is the screen's class name below com.android.farming, e.g.
     * "Activity.tool.GpsToolActivity" opens com.android.farming.Activity.tool.GpsToolActivity.
     */
    private static String row(String name, String activity) {
        return "{\"functionName\":\"我的工具\",\"menuName\":\"" + name + "\",\"typeName\":\"\",\"resIcon\":\"http://x/t.png\",\"needLogin\":\"0\","
                + "\"activity\":\"" + activity + "\",\"sort\":\"1\",\"webPageName\":\"\"}";
    }

    private ToolActivity tools() {
        server.put("/mainController/getFunctionMenu[functionName=我的工具]", "{\"Code\":\"0\",\"Desc\":\"\",\"Data\":["
                + row("GPS工具", "Activity.tool.GpsToolActivity") + "," + row("配药兑水", "Activity.tool.MixingWaterActivity") + ","
                + row("水印相机", "Activity.tool.watermark.WatermarkCameraActivity") + "," + row("水印相册", "Activity.tool.watermark.WaterAlbumActivity") + ","
                + row("微信绑定", "Activity.GetWeixinOppenIdActivity") + "]}");
        ToolActivity activity = openFromHomeMenu(ToolActivity.class, "我的工具");
        // 微信绑定 is the last of the five rows, so waiting for it means the whole grid has been built
        // from the answer.
        waitFor(() -> shownTexts(activity).contains("微信绑定"));
        return activity;
    }

    @Test
    public void theGridShowsEveryToolAndOpensTheDilutionCalculator() {
        ToolActivity activity = tools();
        assertTrue(shownTexts(activity).containsAll(java.util.Arrays.asList("GPS工具", "配药兑水", "水印相机", "水印相册")));
        // The grid lists every served tool, and this tap starts MixingWaterActivity through the
        // recorded intent.
        clickText(activity.getWindow().getDecorView(), "配药兑水");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MixingWaterActivity.class.getName(), next.getComponent().getClassName());
        MixingWaterActivity calculator = Robolectric.buildActivity(MixingWaterActivity.class, next).setup().get();
        ((EditText) calculator.findViewById(R.id.et_bei_top)).setText("1000");
        ((EditText) calculator.findViewById(R.id.et_yao_top)).setText("15");
        // A dilution of 1000 with 15 of the product gives 15 × 1000 = 15000 in tv_water_top2. The
        // fields update on text change with no button press, and only the start of each result is
        // compared.
        assertTrue(((TextView) calculator.findViewById(R.id.tv_water_top2)).getText().toString().startsWith("15000"));
        assertTrue(((TextView) calculator.findViewById(R.id.tv_water_top1)).getText().toString().startsWith("30"));
    }

    @Test
    public void theCalculatorShowsNothingForAZeroDilution() {
        ToolActivity activity = tools();
        clickText(activity.getWindow().getDecorView(), "配药兑水");
        MixingWaterActivity calculator = Robolectric.buildActivity(MixingWaterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) calculator.findViewById(R.id.et_bei_top)).setText("0");
        ((EditText) calculator.findViewById(R.id.et_yao_top)).setText("15");
        // A dilution of 0 leaves the result empty rather than showing 0.
        assertEquals("", ((TextView) calculator.findViewById(R.id.tv_water_top2)).getText().toString());
    }

    @Test
    public void theGpsToolConvertsDegreesToDegreesMinutesSeconds() {
        ToolActivity tools = tools();
        clickText(tools.getWindow().getDecorView(), "GPS工具");
        GpsToolActivity activity = Robolectric.buildActivity(GpsToolActivity.class, shadowOf(tools).getNextStartedActivity()).setup().get();
        clickText(activity.getWindow().getDecorView(), "坐标转换");
        // Converting with both fields empty gives the 至少填写一个经纬度 toast instead of a result.
        activity.findViewById(R.id.tv_convert).performClick();
        assertTrue(toastTexts().contains("至少填写一个经纬度"));
        ((EditText) activity.findViewById(R.id.et_gps_top)).setText("126.5");
        activity.findViewById(R.id.tv_convert).performClick();
        // 126.5 degrees splits into 126 whole degrees and 0.5 × 60 = 30 minutes.
        assertEquals("126", ((EditText) activity.findViewById(R.id.et_du_bottom)).getText().toString());
        assertEquals("30", ((EditText) activity.findViewById(R.id.et_fen_bottom)).getText().toString());
    }

    @Test
    public void theWatermarkCameraAndAlbumOpen() {
        // The camera and media permissions are granted before the camera opens, so it lays out its
        // coordinate labels, such as 经度:, without a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        ToolActivity tools = tools();
        clickText(tools.getWindow().getDecorView(), "水印相机");
        Intent next = shadowOf(tools).getNextStartedActivity();
        assertEquals(WatermarkCameraActivity.class.getName(), next.getComponent().getClassName());
        WatermarkCameraActivity camera = Robolectric.buildActivity(WatermarkCameraActivity.class, next).setup().get();
        assertTrue(shownTexts(camera).contains("经度:"));
        // Spaces the second tap on the grid from the first before the album row is tapped.
        pauseBetweenTaps();
        clickText(tools.getWindow().getDecorView(), "水印相册");
        assertEquals(WaterAlbumActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingWeChatNeedsTheWeChatApp() {
        ToolActivity tools = tools();
        clickText(tools.getWindow().getDecorView(), "微信绑定");
        // Robolectric has no such app installed, so the binding tool stops at this toast and
        // starts nothing.
        assertTrue(toastTexts().contains("未安装微信应用程序,请安装后使用"));
    }
}
