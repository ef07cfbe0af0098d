/*
 * Shows a reusable pop-up with the details of an imported map point or plot: name, decimal and
 * degree-minute-second coordinates, plot area, and attribute rows parsed from the point's JSON
 * attribute text. setData stores the entity, point and optional polygon, then calls showDialog,
 * which builds the view once, shows it and refills it through initData. Attribute JSON is walked
 * recursively, and each leaf key and value becomes a row. The navigate button passes a target to
 * MapNavigateUtil, and the delete button confirms, posts the point's guid to the server and, on
 * success, asks the activity to remove the point.
 */
package com.android.farming.monitor.importpoint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.monitor.importpoint.entity.ImportEntity;
import com.android.farming.monitor.importpoint.entity.ImportPoint;
import com.android.farming.monitor.map.ReportMapActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapNavigateUtil;
import com.android.farming.util.MapUtil;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowAttributeDialog {
    ReportMapActivity activity;
    Dialog myDialog;
    ImportPoint importPoint;
    ImportEntity importEntity;
    /**
     * Null means a single point is shown. Non-null switches the dialog to plot mode, which hides
     * the coordinate and delete rows and adds an area row.
     */
    Polygon polygon;
    MapNavigateUtil mapNavigateUtil;

    public ShowAttributeDialog(ReportMapActivity activity) {
        this.activity = activity;
        mapNavigateUtil = new MapNavigateUtil(activity);
    }

    /**
     * All three values must be set before showDialog, because initData reads them straight away.
     * importEntity and importPoint must not be null.
     */
    public void setData(ImportEntity importEntity,ImportPoint importPoint,Polygon polygon){
        this.importEntity = importEntity;
        this.importPoint = importPoint;
        this.polygon = polygon;
        showDialog();
    }

    private void initData() {
        // The title bar is red when the entity's guid equals this fixed marker string, and the
        // base color otherwise.
        if(importEntity.guid.equals("标记")){
            ll_title.setBackgroundResource(R.drawable.bg_red_top);
        }else{
            ll_title.setBackgroundResource(R.drawable.bg_base_top);
        }
        // The dialog view is reused across calls, so old rows are cleared first or they would pile
        // up on each show.
        ll_values.removeAllViews();
        if(polygon==null){
            ll_x.setVisibility(View.VISIBLE);
            ll_y.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.VISIBLE);
        }else{
            ll_x.setVisibility(View.GONE);
            ll_y.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);

            //计算面积
            LinearUnit linearUnit = new LinearUnit(LinearUnitId.METERS);   //设置单位(米)
            AreaUnit areaUnit = new AreaUnit(linearUnit);   // 设置面单位（平方米）
            // 计算面积(单位是平方米)
            double area = GeometryEngine.areaGeodetic(polygon, areaUnit,GeodeticCurveType.GEODESIC);
            // Square meters are multiplied by 0.0015 and formatted with MapUtil.df. For example,
            // 10,000 m² gives 15 before formatting.
            String s = MapUtil.df.format(area * 0.0015) + "亩";

            View itemDetailFortab = View.inflate(activity, R.layout.item_detail_fortab, null);
            TextView tv_title = (TextView) itemDetailFortab.findViewById(R.id.tv_title);
            TextView tv_value = (TextView) itemDetailFortab.findViewById(R.id.tv_value);
            tv_title.setText("地块面积: ");
            tv_value.setText(s);
            ll_values.addView(itemDetailFortab);
        }

        // changeToDFM returns three parts used as degrees, minutes and seconds. The parts from x
        // go to tv_x2 and those from y go to tv_y2. Coordinates are still filled in plot mode,
        // even though their rows are hidden.
        String[] latDFM = MapUtil.changeToDFM(importPoint.x+"");
        String[] lonDFM = MapUtil.changeToDFM(importPoint.y+"");
        tv_title_name.setText(importEntity.coordinatesName);
        tv_x1.setText(activity.gpsDf.format(importPoint.x));
        tv_x2.setText(latDFM[0] + " ° " + latDFM[1] + " ′ " + latDFM[2] + " ″ ");
        tv_y1.setText(activity.gpsDf.format(importPoint.y));
        tv_y2.setText(lonDFM[0] + " ° " + lonDFM[1] + " ′ " + lonDFM[2] + " ″ ");

        try {
            //处理属性值
            if (importPoint.attribute != null && importPoint.attribute.contains("[")) {
                JSONArray attributeArray = new JSONArray(importPoint.attribute);
                for (int i = 0; i < attributeArray.length(); i++) {
                    JSONObject job = attributeArray.getJSONObject(i);
                    addAttributes(job);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addAttributes(JSONObject item) {
        try {

            // Keys are visited in the JSONObject's iteration order. A value holding "[{" is
            // treated as a nested array of objects and flattened into the same list by recursion,
            // so nested rows appear inline with no grouping. A JSONException stops the remaining
            // keys of this object only.
            Iterator<String> iterator = item.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = item.getString(key);
                if (value.contains("[{")) {
                    JSONArray jsonArray = new JSONArray(value);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        addAttributes(jsonObject);
                    }
                } else {
                    addAttributeView(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addAttributeView(String key, String value) {
        // The "index" key is skipped at any nesting depth.
        if(key.equals("index")){
            return;
        }
        View itemDetailFortab = View.inflate(activity, R.layout.item_detail_fortab, null);
        TextView tv_title = (TextView) itemDetailFortab.findViewById(R.id.tv_title);
        TextView tv_value = (TextView) itemDetailFortab.findViewById(R.id.tv_value);
        tv_title.setText(key + ": ");
        tv_value.setText(value);
        ll_values.addView(itemDetailFortab);
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // The view and dialog are built once and kept, and later calls only reshow and refill
        // them. initView must run before initData, since initData writes to the fields it sets.
        if (myDialog == null) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_attribute_info, null);
            initView(dialogView);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            myDialog = builder.create();
        }
        myDialog.show();
        Window window = myDialog.getWindow();
        // getWindow is read after show so that the transparent background applies to the created
        // window.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initData();
    }

    /**
     * These are set by initView on the first showDialog and are null before it.
     */
    TextView tv_title_name;
    TextView tv_x1;
    TextView tv_x2;
    TextView tv_y1;
    TextView tv_y2;
    LinearLayout ll_values;
    LinearLayout ll_x;
    LinearLayout ll_y;
    RelativeLayout ll_title;
    LinearLayout ll_delete;

    private void initView(View view) {
        tv_title_name = (TextView)view.findViewById(R.id.tv_title_name);
        tv_x1 = (TextView)view.findViewById(R.id.tv_x1);
        tv_x2 = (TextView)view.findViewById(R.id.tv_x2);
        tv_y1 = (TextView)view.findViewById(R.id.tv_y1);
        tv_y2 = (TextView)view.findViewById(R.id.tv_y2);
        ll_values = (LinearLayout) view.findViewById(R.id.ll_values);
        ll_x = (LinearLayout) view.findViewById(R.id.ll_x);
        ll_y = (LinearLayout) view.findViewById(R.id.ll_y);
        ll_title = (RelativeLayout)view.findViewById(R.id.ll_title);
        ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_navigae).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plot navigates to the center of its bounding envelope, not its centroid. A
                // point navigates to a Point built from its raw x and y.
                if(polygon!=null){
                    //地块导航
                    Envelope envelope = polygon.getExtent();
                    mapNavigateUtil.showDialog(envelope.getCenter());
                }else{
                    //点导航
                    Point wgs84Point = new Point(importPoint.x,importPoint.y);
                    mapNavigateUtil.showDialog(wgs84Point);
                }
            }
        });
        view.findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only starts after the user confirms in the activity's alert.
                activity.showAlertDialog("确定删除该点?", "删除", R.color.red, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        delete();
                    }
                });
            }
        });
    }

    private void delete(){
        // A progress dialog opens here, and each callback below closes it.
        activity.showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("guid", importPoint.guid);
        AsyncHttpClientUtil.postCb("/common/deleteGaugePointById", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                String data = "";
                try {
                    // A missing or unreadable Code leaves data empty, which counts as failure.
                    data = response.getString("Code");
                } catch (Exception e) {
                }
                // Only Code "0" is success: the activity removes the point from its entity and
                // this dialog closes. Otherwise a failure toast shows and the dialog stays open.
                if (data.equals("0")) {
                    activity.delete(importEntity,importPoint);
                    myDialog.dismiss();
                }else{
                    activity.makeToast("删除失败");
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast(activity.getResources().getString(R.string.service_fail));
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                activity.dismissDialog();
                activity.makeToast(activity.getResources().getString(R.string.service_fail));
            }
        });
    }

}
