/*
 * Shows a reusable navigation dialog for one map point and hands that point to one of two external
 * map apps for driving directions. showDialog stores the point and builds the dialog only on its
 * first call; initDialogView wires the close and app-choice clicks. goToNavi checks whether the
 * chosen app is installed, then either launches it through an ACTION_VIEW intent or offers to open
 * its store page. The point's x is used as longitude and y as latitude.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.PositiveButtonClick;
import com.esri.arcgisruntime.geometry.Point;

import java.text.DecimalFormat;

public class MapNavigateUtil {

    final String PN_GAODE_MAP = "com.autonavi.minimap";// 高德地图包名
    final String PN_BAIDU_MAP = "com.baidu.BaiduMap";// 百度地图包名
    /**
     * Replaced on each showDialog call, so the click handlers always navigate to the most recently
     * shown point.
     */
    Point point;
    AlertDialog dialog;

    Activity activity;
    DecimalFormat gpsDf = new DecimalFormat("#.######");
    TextView tv_lation;


    public MapNavigateUtil(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(Point point) {
        this.point = point;
        // The view and listeners are built once per instance and reused; tv_lation is assigned
        // inside initDialogView, so it is set only after this first call.
        if (dialog == null) {
            //界面布局view
            View view = LayoutInflater.from(activity).inflate(R.layout.view_navigate_dialog, null);
            //加载进AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            //创建并显示
            dialog = builder.create();
            // A transparent window background lets the custom layout's own shape show without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            initDialogView(view);
        }

        // Coordinates are shown with up to six decimals and trailing zeros dropped, for example
        // 113.5 and 23.123457.
        tv_lation.setText(gpsDf.format(point.getX()) + " , " + gpsDf.format(point.getY()));
        dialog.show();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // After show(), the window width is set to the full screen width in pixels while its
        // current height is kept.
        dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
    }

    private void initDialogView(View view) {

        tv_lation = view.findViewById(R.id.tv_lation);
        view.findViewById(R.id.full_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNavi(PN_GAODE_MAP, "高德地图");
            }
        });

        view.findViewById(R.id.ll_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNavi(PN_BAIDU_MAP, "百度地图");
            }
        });

    }


    /**
     * 导航
     *
     * @param packageName 地图应用包名
     * @param appName     提示中显示的地图名称
     */
    private void goToNavi(String packageName, String appName) {
        // When the app is installed, the dialog closes only after the app is launched. Otherwise
        // the dialog stays open, and the activity must be a BaseActivity or the cast in the prompt
        // branch throws.
        if (SysConfig.isInstalledApp(packageName)) {
            if(packageName.equals(PN_GAODE_MAP)) {//高德地图
                goToGaoDeNavi();
            }else {//百度地图
                goToBaiduNavi();
            }
            dialog.dismiss();
        } else {
            ((BaseActivity) activity).showAlertDialog("您还未下载安装" + appName + "，是否去下载？", "前往下载",
                    R.color.base_color,
                    new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            OSUtil.launchAppDetail(activity, packageName);
                        }
                    });
        }
    }


    /**
     * 跳转百度地图导航
     */
    public void goToBaiduNavi() {
        // The point is converted from WGS-84 before launch; the returned array holds longitude at
        // index 0 and latitude at index 1.
        double doublePoint[] = wgsTobd.wgs84tobd09(point.getX(), point.getY());
        double startLatitude = doublePoint[1];
        double startLongitude = doublePoint[0];
        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
        launchIntent.setPackage(PN_BAIDU_MAP);
        // The destination is sent as latitude first, then longitude, with an empty name.
        String endLoc = "latlng:" + startLatitude + "," + startLongitude + "|name:"; //终点
        launchIntent.setData(Uri.parse("baidumap://map/direction?" + "mode=driving&&" + "destination=" + endLoc));
        activity.startActivity(launchIntent);
    }

    /**
     * 跳转高德地图导航
     */
    public void goToGaoDeNavi() {
        // The raw WGS-84 point is sent without conversion, with y as dlat and x as dlon.
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan?sourceApplication=")
                .append("掌上植保").append("&dlat=").append(point.getY()).append("&dlon=")
                .append(point.getX()).append("&dev=1")
                .append("&style=2");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage(PN_GAODE_MAP);
        activity.startActivity(intent);
    }

}
