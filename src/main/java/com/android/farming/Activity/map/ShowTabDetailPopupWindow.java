/*
 * Shows a full-screen popup with the details of one monitoring net on the map. showPopupWindow
 * shows a loading dialog, reverse-geocodes the net's x/y into an address, then calls
 * getDiseasesDetail on the disease web service. The JSON reply goes to show, which fills
 * entityList and imgList, hides the dialog and, if at least one detail row arrived, displays the
 * popup and calls setData to render the rows and photos. The popup and its child views are created
 * on first display and reused, so later calls only rebuild the content. The close button and the
 * background view dismiss it; the call row dials the net from the latest request.
 */
package com.android.farming.Activity.map;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.Activity.MapActivity;
import com.android.farming.R;
import com.android.farming.config.Constants;
import com.android.farming.entity.MapEntity;
import com.android.farming.entity.MapPoint;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.photo.ShowPhotoAdapter;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.widget.MyGridView;
import com.esri.android.map.MapView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowTabDetailPopupWindow {
    PopupWindow mPopWindow;
    MapActivity activity;
    MapView mMapView;
    /**
     * Anchor view: its on-screen position decides where the popup is placed.
     */
    View viewDetailPop;

    public ShowTabDetailPopupWindow(MapActivity activity, MapView mMapView, View viewDetailPop) {
        this.activity = activity;
        this.mMapView = mMapView;
        this.viewDetailPop = viewDetailPop;
    }

    /**
     * Filled by show and read by setData; cleared on every reply so rows from one net never mix
     * with the next.
     */
    ArrayList<MapEntity> entityList = new ArrayList<>();
    private MyGridView gridView;
    private LinearLayout llContent;
    private TextView textViewTitle;
    /**
     * Set before the asynchronous lookups start and read later by the dial button.
     */
    private MapPoint.MonitorNet showNet;
    ArrayList<String> imgList = new ArrayList<>();
    private ShowPhotoAdapter showPhotoAdapter;

    StrUtil util = new StrUtil();
    /**
     * Result of reverse geocoding, written in the callback and used by show to fill empty location
     * rows.
     */
    String address = "";

    public void showPopupWindow(final MapPoint.MonitorNet show) {
        this.showNet = show;
        activity.showDialog("加载中...");
        util.getAddressByPoint(activity, showNet.x, showNet.y, new ResultBack() {
            @Override
            public void onResultBack(Object p) {
                address = p.toString();
                // Strips a fixed province name and the city stored in preferences, e.g.
                // "<province><city>X district Y road" becomes "X district Y road"; an empty
                // address is left as is.
                if (!address.equals("")) {//去掉地址中的省名和市名
                    String city = SharedPreUtil.read("City");
                    address = address.replace("黑龙江省", "");
                    address = address.replace(city, "");
                }

                // The table chosen in the activity wins; an empty one falls back to the table
                // recorded on the net itself.
                String sqlTableName = activity.diseasesInfo.sqlTableName;
                if (sqlTableName.equals("")) {
                    sqlTableName = showNet.sqlTableName;
                }

                List<WebParam> wsParams = new ArrayList<>();
                wsParams.add(new WebParam("LandId", showNet.landId));
                wsParams.add(new WebParam("tableName", sqlTableName));
                wsParams.add(new WebParam("netId", showNet.netID));
                wsParams.add(new WebParam("name", showNet.name));
                // Distance is computed from the net's y and x, in that argument order, then
                // formatted as text by the MapUtil overload.
                double d = MapUtil.getDistance(showNet.y, showNet.x);
                String s = MapUtil.getDistance(d);
                wsParams.add(new WebParam("distance", s));
                WebServiceRequest request = new WebServiceRequest();
                request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_DiseasesService, "getDiseasesDetail", wsParams, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String arg0, String arg1) {
                        // show dismisses the loading dialog itself, so the success path needs no
                        // dismissal here.
                        show(arg1, showNet);
                    }

                    @Override
                    public void webserviceCallFailed(String arg0, String arg1) {
                        // The failure path must also dismiss the dialog, or it would stay on
                        // screen.
                        activity.dismissDialog();
                        activity.makeToast("加载失败");
                    }
                });
            }
        });
    }

    private void show(String obj, MapPoint.MonitorNet monitorNet) {
        entityList.clear();
        imgList.clear();
        try {
            // A JSONException anywhere keeps what was parsed before it; e.g. if imgList is
            // missing, the detail rows still appear, just without photos.
            JSONObject jsonObject = new JSONObject(obj);
            Gson gson = new Gson();
            JSONArray jsonArray = jsonObject.getJSONArray("detailList");
            for (int i = 0; i < jsonArray.length(); i++) {
                String s = jsonArray.getJSONObject(i).toString();
                MapEntity bean = gson.fromJson(s, MapEntity.class);
                // Rows whose key contains the fixed location label and whose value is empty take
                // the geocoded address instead.
                if (bean.Key.contains("地点")) {
                    if (bean.Value.equals("")) {
                        bean.Value = address;
                    }
                }
                entityList.add(bean);
            }

            JSONArray jsonArray1 = jsonObject.getJSONArray("imgList");
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                imgList.add(jsonObject1.getString("filepath"));
            }

        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        activity.dismissDialog();
        // With no rows the popup is not shown at all; the dialog has already been dismissed above.
        if (entityList.size() == 0) {
            return;
        }
        // initPopupWindow binds gridView, llContent and textViewTitle, which setData needs, so the
        // popup must be created here before setData runs below.
        if (mPopWindow == null) {
            View contentView = View.inflate(activity, R.layout.view_disease_detail, null);
            // Created focusable, so touches and the back key go to the popup while it is open.
            mPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            initPopupWindow(contentView);
        }
        int[] location = new int[2];
        viewDetailPop.getLocationOnScreen(location); //获取在当前窗口内的绝对坐标
        mPopWindow.showAtLocation(viewDetailPop, Gravity.NO_GRAVITY, location[0] - mPopWindow.getWidth(), location[1]);
        mPopWindow.update();

        setData(monitorNet);
    }

    private void setData(MapPoint.MonitorNet monitorNet) {
        String disName = activity.diseasesInfo.disName;
        if (disName.equals("")) {
            disName = monitorNet.disName;
        }
        // The disease name chosen in the activity wins; an empty one falls back to the net's own
        // name.
        textViewTitle.setText(disName + "发生情况");
        // The content container is reused across displays, so the old rows must be removed before
        // new ones are added.
        llContent.removeAllViews();
        for (MapEntity map : entityList) {
            View view = View.inflate(activity, R.layout.view_item_tab_show, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
            tv_title.setText(map.Key);
            // Values are rendered as HTML, so markup in the server text is interpreted rather than
            // shown literally.
            tv_value.setText(Html.fromHtml(map.Value));
            llContent.addView(view);
        }
        // A new adapter is built on each display over the freshly filled imgList.
        showPhotoAdapter = new ShowPhotoAdapter(activity, imgList);
        gridView.setAdapter(showPhotoAdapter);
    }

    private void initPopupWindow(View v) {
        gridView = (MyGridView) v.findViewById(R.id.grid_view);
        llContent = (LinearLayout) v.findViewById(R.id.ll_content);
        textViewTitle = (TextView) v.findViewById(R.id.tv_dis_title);
        v.findViewById(R.id.iv_close).setOnClickListener(listener);
        v.findViewById(R.id.view_pop).setOnClickListener(listener);
        v.findViewById(R.id.ll_call).setOnClickListener(listener);
        v.findViewById(R.id.ll_analysis).setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Falls through: the close icon and the background view both dismiss the popup.
                case R.id.iv_close://关闭
                case R.id.view_pop:
                    mPopWindow.dismiss();
                    break;
                case R.id.ll_call://拨号
                    // Dials the phone number of the net passed to the most recent showPopupWindow
                    // call.
                    activity.callPhone(showNet.telPhone);
                    break;
                case R.id.ll_analysis://分析
                    break;
                default:
                    break;
            }
        }
    };
}
