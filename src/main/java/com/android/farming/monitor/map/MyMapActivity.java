/*
 * Hosts a map screen that builds its helper objects in initView and defers all data loading until
 * MapManager calls back through its ResultBack. Location updates reach the screen through a
 * LocationCallBack registered with LocationHelper in onResume and forwarded to MapManager. A
 * second callback keeps the satellite icon current once the map has loaded, and onDestroy clears
 * both callbacks. Button clicks open popups or other activities, and some buttons appear only for
 * users that hasCountryManager accepts. Setting the static needrefresd flag to true makes the next
 * onResume refresh the collection points, and an OK result for SoybeanPointUtil.checkSoybean
 * reloads the point data.
 */
package com.android.farming.monitor.map;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.location.LocationManagerUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.InStatisticalActivity;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.map.manger.MapReportSearch;
import com.android.farming.monitor.map.manger.SoybeanPointUtil;
import com.android.farming.util.SharedPreUtil;

//我的地图
public class MyMapActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so its value outlives any one instance of this activity. onCreate clears it so that
     * a leftover true does not cause a refresh on the first onResume, and onResume clears it again
     * after refreshing.
     */
    public static boolean needrefresd=false;
    /**
     * Created in initView; its ResultBack starts the first load of every other helper.
     */
    public MapManager mapManager;
    public TabMorbidityPopupWindow tabMorbidityPopupWindow;
    ImageView gpsImageView;
    TextView tv_gps;
    public MapReportSearch mapReportSearch;
    public TrackPopupWindow trackPopupWindow;
    /**
     * Stays visible until the map-ready callback hides it.
     */
    public ProgressBar loadingProgress;

    SoybeanPointUtil soybeanPointUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_map);
        needrefresd=false;
        initView();
    }

    @Override
    protected void onResume() {
        // Set on every resume and cleared in onDestroy, so location updates are forwarded while
        // this activity exists.
        LocationHelper.setMonitorMapCallBack(locationCallBack);
        if(needrefresd){
//            刷新采集点数据
            mapReportSearch.refreshData();
            needrefresd=false;
        }
        super.onResume();
    }

//    设置接口实时返回信息
    LocationCallBack locationCallBack = new LocationCallBack() {
        @Override
        public void locationChange(Location mapLocation) {
            if(MyMapActivity.this!=null&&!MyMapActivity.this.isFinishing()){
                mapManager.locationChange(mapLocation);
            }
        }

        @Override
        public void addLocatoin(Location location) {
            if(MyMapActivity.this!=null&&!MyMapActivity.this.isFinishing()){
                mapManager.addLocatoin(location);
            }
        }

    };

    private void initView() {
        // Default title, replaced when the launching Intent carries a "name" extra; a name N gives
        // the title N followed by 上报情况.
        initTileView("我的地图");
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        gpsImageView= (ImageView) findViewById(R.id.iv_gps);
        tv_gps= (TextView) findViewById(R.id.tv_gps);

        String name=getIntent().getStringExtra("name");
        if (name!=null) {
            initTileView(name+"上报情况");
        }
        // The helpers are created before MapManager so that the ready callback can use all of
        // them.
        mapReportSearch = new MapReportSearch(this);
        trackPopupWindow =new TrackPopupWindow(this);
        soybeanPointUtil=new SoybeanPointUtil(this);
        tabMorbidityPopupWindow =new TabMorbidityPopupWindow(this);
        // The callback loads the map's own data first, then the collection points, track, soybean
        // points and morbidity data, and sets the satellite icon last.
        mapManager = new MapManager(this, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
//                地图加载完成后：加载地图数据、查询采集点、隐藏进度条、加载轨迹及统计数据、设置卫星信号图标
                mapManager.loadMapData();
                mapReportSearch.loadData();
                loadingProgress.setVisibility(View.GONE);
                trackPopupWindow.initData();
                soybeanPointUtil.loadData();
                tabMorbidityPopupWindow.initData();
                setSatellites();
            }
        });
        findViewById(R.id.btn_select).setOnClickListener(this);
        findViewById(R.id.btn_track).setOnClickListener(this);
        findViewById(R.id.btn_morbidity).setOnClickListener(this);
        findViewById(R.id.ll_disease).setOnClickListener(this);
        findViewById(R.id.btn_import).setOnClickListener(this);
        findViewById(R.id.btn_task).setOnClickListener(this);
        // Must run after the listeners are set; it only changes visibility.
        isManager();
    }

    //   定位图标
    private void setSatellites(){
        // Draws the icon from the current state at once, then registers a callback that redraws it
        // on later changes unless the activity is finishing.
        LocationManagerUtil.getInstance().setSatellites(gpsImageView);
        LocationHelper.setSatellitesBack(new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                if(MyMapActivity.this!=null&&!MyMapActivity.this.isFinishing()){
                    LocationManagerUtil.getInstance().setSatellites(gpsImageView);
                }
            }
        });
    }
    /**
     * btn_morbidity stays hidden for every user; btn_track and btn_import are shown only when
     * hasCountryManager returns true.
     */
    private void isManager() {
        findViewById(R.id.btn_morbidity).setVisibility(View.GONE);
        findViewById(R.id.btn_track).setVisibility(View.GONE);
        findViewById(R.id.btn_import).setVisibility(View.GONE);
        if (hasCountryManager()){
            findViewById(R.id.btn_track).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_import).setVisibility(View.VISIBLE);
        }
    }
    //用户类型为3/4或测试网点，且具有管理员标记
    public boolean hasCountryManager(){
        // Both checks must pass. For example, nUserType "3" with isCountryManager "0" returns
        // false, and NetID "Test" with isCountryManager "1" returns true.
        if(SharedPreUtil.read("nUserType").equals("3")||
                SharedPreUtil.read("nUserType").equals("4")||
                SharedPreUtil.read("NetID").equals("Test")){
            if(SharedPreUtil.read("isCountryManager").equals("1")){
                return true;
            }
        }
        return false;
    }
    
    //    获取图层工具
    public LayerUtil getShpUtil(){
        // Lets popups such as TabCountDetailPopup reach MapManager's layer util through the
        // activity.
        return mapManager.shpUtil;
    }

    @Override
    public void onClick(View v) {
        // Ignores the click whenever isDoubleClick returns true, so a quick second tap opens
        // nothing.
        if(isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_select:
                mapReportSearch.showDialog();
                break;
            case R.id.btn_track:
//                采集轨迹
                trackPopupWindow.showPopupWindow();
                break;
            case R.id.btn_morbidity:
//                发病记录
                tabMorbidityPopupWindow.showPopupWindow();
                break;
            case R.id.btn_import:
//                坐标导入
                Intent intent = new Intent(MyMapActivity.this, ReportMapActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_task:
                // Passes isMap "1" and a title to TaskTypeActivity.
                Intent intent2 = new Intent();
                intent2.putExtra("isMap","1");
                intent2.putExtra("title","监测调查");
                intent2.setClass(this, TaskTypeActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_disease:
                // Sends the morbidity popup's current tab and date range. The times widen the
                // range to whole days, so dates D and E become "D 00:00:00" and "E 23:59:59".
                Intent detailIntent=new Intent();
                detailIntent.setClass(MyMapActivity.this, InStatisticalActivity.class);
                detailIntent.putExtra("TypeName",tabMorbidityPopupWindow.defaultTab);
                detailIntent.putExtra("startTime",tabMorbidityPopupWindow.defaultDate+" 00:00:00");
                detailIntent.putExtra("endTime",tabMorbidityPopupWindow.defaultEndDate+" 23:59:59");
                startActivity(detailIntent);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Clears the callbacks set in onResume and setSatellites, and sets the track popup's
        // isStop flag before the activity is destroyed.
        LocationHelper.setMonitorMapCallBack(null);
        LocationHelper.setSatellitesBack(null);
        if(trackPopupWindow!=null){
            trackPopupWindow.isStop=true;
        }
        super.onDestroy();
    }
//    拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity, and the event is still passed on to the superclass.
        if(KeyEvent.KEYCODE_BACK == keyCode){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            // Only request code checkSoybean with an OK result reloads the point data.
            if(requestCode==SoybeanPointUtil.checkSoybean){
                soybeanPointUtil.refreshDataData();
            }
        }
    }

}
