/*
 * Lets the user pick a person from a server-supplied list (split by role code "3" or "4"), a year
 * and one of that person's recorded track dates, then fetches that day's GPS points and replays
 * them on an ArcGIS map. showPopupWindow builds the popup once and the shared click listener
 * drives the flow: loadData feeds selectName, loadDateTime fills the date field, and the select
 * button runs loadPosition, which calls startDraw. startDraw draws every point and the whole line,
 * then posts MyRunnable, which moves a marker one point per period through the shared pointList
 * and index. initData and setMapView must run first, because the drawing and popup code uses the
 * views, symbols and map they set.
 */
package com.android.farming.monitor.map;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.TrackPoint;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackPopupWindow {

    /**
     * Formats kilometres with at most one decimal, e.g. 1234 m becomes 1.2.
     */
    private final DecimalFormat df = new DecimalFormat("#.#");

    /**
     * Role code sent to the server; "3" and "4" also pick which cached name list the role buttons
     * restore.
     */
    String nUserType;
    private MyMapActivity activity;
    private MapView mMapView;
    private AlertDialogUtil alertDialogUtil;
    private DateTimeTool dateTimeTool;
    private View popView;
    private View positionView;
    private TextView textViewGpsTime;
    private TextView textViewAllMileage;
    private PopupWindow mPopWindow;
    private TextView textViewRole1, textViewRole2;
    private EditText editTextName, editTextDate, et_track_year;
    // 选中的日期 姓名
    private String defaultDate = "", defaultName = "";
    /**
     * Backs the name picker; refilled by loadData or copied from one of the per-role caches.
     */
    private ArrayList<DictionaryEntity> userNameList = new ArrayList<>();
    /**
     * Key of the chosen person; empty means none is chosen, and a role switch clears it.
     */
    String NetId = "";

    /**
     * Per-role caches that loadData appends to for role "3" and role "4"; a role switch copies one
     * of them into userNameList.
     */
    private ArrayList<DictionaryEntity> cebaoNameList = new ArrayList<>();
    private ArrayList<DictionaryEntity> jianyiNameList = new ArrayList<>();

    /**
     * Points of the selected day with non-zero coordinates, shared by startDraw and the playback
     * runnable.
     */
    private List<TrackPoint> pointList = new ArrayList<>();
    /**
     * Sum of the points' mileage values, shown in metres, or in kilometres once above 1000.
     */
    private double allMileage;
    private MyRunnable myRunnable = new MyRunnable();
    /**
     * Milliseconds between playback steps, so a 20-point track takes about 10 s to replay.
     */
    private int period = 500;
    private Handler postHandler = new Handler();
    /**
     * Index of the next point the runnable shows; clearMap resets it to 0.
     */
    int index = 0;
    private PictureMarkerSymbol arrowMarkerSymbol;
    private PictureMarkerSymbol pointSymbol;
    private Polyline polyline;
    private GraphicsOverlay trackLayer = new GraphicsOverlay();
    private GraphicsOverlay trackPointLayer = new GraphicsOverlay();
    private SimpleLineSymbol simpleLineSymbol;
    private int arrowId = -1;
    private int trackId = -1;
    /**
     * When true, the next run returns without posting itself again, which halts playback.
     */
    public boolean isStop;

    /**
     * Only stores the activity and reads the role from preferences; the views are bound later by
     * initData.
     */
    public TrackPopupWindow(MyMapActivity activity) {
        this.activity = activity;
        this.nUserType = SharedPreUtil.read("nUserType");
    }

    /**
     * Binds the activity's views and builds the marker and line symbols; clearMap and startDraw
     * use these fields, so this must run before any track is drawn.
     */
    public void initData() {
        popView = activity.findViewById(R.id.menu);
        alertDialogUtil = new AlertDialogUtil(activity);
        dateTimeTool = new DateTimeTool(activity);
        arrowMarkerSymbol = ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_people, 1.2f);
        pointSymbol = ArcgisSymbol.createPictureMarker(activity, R.mipmap.icon_track_point_blue, 2f);
        simpleLineSymbol = ArcgisSymbol.createSimpleLineSymbol(-12417548, 2.5f);
        textViewGpsTime = (TextView) activity.findViewById(R.id.tv_gps_time);
        textViewAllMileage = (TextView) activity.findViewById(R.id.tv_all_me);
        positionView = activity.findViewById(R.id.ll_position_view);
    }

    /**
     * Inflates the popup on the first call only and reuses it afterwards; setData then puts back
     * the last confirmed name and date, so edits not confirmed with the select button are dropped.
     */
    public void showPopupWindow() {
        if (mPopWindow == null) {
            View contentView = View.inflate(activity, R.layout.view_popup_window_track, null);
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            initPopupWindow(contentView);
        }
        setData();
        int[] position = new int[2];
        popView.getLocationOnScreen(position);
        // The x position is the anchor's left edge on screen minus the popup's width.
        mPopWindow.showAtLocation(popView, Gravity.NO_GRAVITY, position[0] - mPopWindow.getWidth(), position[1]);
        mPopWindow.update();
    }

    /**
     * Restores the values last confirmed by the select button.
     */
    private void setData() {
        editTextDate.setText(defaultDate);
        editTextName.setText(defaultName);
    }

    /**
     * The same drop-down icon, scaled to half its minimum size, marks all three fields as pickers;
     * the role row is shown only when the MultipleRoles preference is "1", with the first role
     * pre-selected.
     */
    private void initPopupWindow(View contentView) {
        editTextName = (EditText) contentView.findViewById(R.id.et_track_name);
        editTextDate = (EditText) contentView.findViewById(R.id.et_track_date);
        et_track_year = (EditText) contentView.findViewById(R.id.et_track_year);
        textViewRole1 = (TextView) contentView.findViewById(R.id.tv_role1);
        textViewRole2 = (TextView) contentView.findViewById(R.id.tv_role2);
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        editTextName.setCompoundDrawables(null, null, drawable, null);
        editTextDate.setCompoundDrawables(null, null, drawable, null);
        et_track_year.setCompoundDrawables(null, null, drawable, null);
        editTextName.setOnClickListener(listener);
        editTextDate.setOnClickListener(listener);
        et_track_year.setOnClickListener(listener);
        contentView.findViewById(R.id.btn_select).setOnClickListener(listener);
        contentView.findViewById(R.id.rl_pop_view).setOnClickListener(listener);
        if (SharedPreUtil.read("MultipleRoles").equals("1")) {
            contentView.findViewById(R.id.ll_role).setVisibility(View.VISIBLE);
            textViewRole1.setSelected(true);
            textViewRole1.setOnClickListener(listener);
            textViewRole2.setOnClickListener(listener);
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the backdrop closes the popup without changing the selection.
                case R.id.rl_pop_view:
                    mPopWindow.dismiss();
                    break;
                case R.id.et_track_name:
                    // Uses the loaded list if there is one; otherwise loadData fetches it and
                    // opens the picker when it arrives.
                    if (userNameList.size() > 0)
                        selectName();
                    else
                        loadData();
                    break;
                case R.id.et_track_date:
                    // The track dates depend on both the person and the year, so both are needed
                    // before they are fetched.
                    if (editTextName.getText().toString().equals("")) {
                        activity.makeToastLong("请选择植保员");
                        return;
                    }
                    if (et_track_year.getText().toString().equals("")) {
                        activity.makeToastLong("请选择年份");
                        return;
                    }
                    loadDateTime(NetId, et_track_year.getText().toString());
                    break;
                case R.id.et_track_year:
                    // Turns off the date tool's limit before the year picker is shown.
                    dateTimeTool.setLimit(false);
                    if (editTextName.getText().toString().equals("")) {
                        activity.makeToastLong("请选择植保员");
                        return;
                    }
                    dateTimeTool.showDatePickerDialogByYear(et_track_year);
                    break;
                case R.id.btn_select:
                    if (editTextName.getText().toString().equals("")) {
                        activity.makeToastLong("请选择植保员");
                        return;
                    }
                    if (editTextDate.getText().toString().equals("")) {
                        activity.makeToastLong("请选择日期");
                        return;
                    }
                    mPopWindow.dismiss();
                    // A new name or date fetches a new track; otherwise the points already held
                    // are replayed from the start.
                    if (!defaultDate.equals(editTextDate.getText().toString()) || !defaultName.equals(editTextName.getText().toString())) {
                        defaultDate = editTextDate.getText().toString();
                        defaultName = editTextName.getText().toString();
                        loadPosition();
                        return;
                    }
                    if (pointList.size() > 0)
                        startDraw();
                    else
                        activity.makeToastLong("无轨迹数据");
                    break;
                case R.id.tv_role1:
                    // Ignored if this role is already active; otherwise it clears the chosen
                    // person and swaps in that role's cached names. If that cache is empty, the
                    // next tap on the name field calls loadData with the new role.
                    if (nUserType.equals("3")) return;
                    nUserType = "3";
                    textViewRole1.setSelected(true);
                    textViewRole2.setSelected(false);
                    NetId = "";
                    editTextName.setText("");
                    userNameList.clear();
                    userNameList.addAll(cebaoNameList);
                    break;
                case R.id.tv_role2:
                    if (nUserType.equals("4")) return;
                    nUserType = "4";
                    textViewRole1.setSelected(false);
                    textViewRole2.setSelected(true);
                    NetId = "";
                    editTextName.setText("");
                    userNameList.clear();
                    userNameList.addAll(jianyiNameList);
                    break;
            }
        }
    };


    /**
     * Preselects the entry whose key matches NetId, or none (-1) when nothing matches.
     */
    private void selectName() {
        // 默认选中项
        int checkNum = -1;
        for (int i = 0; i < userNameList.size(); i++) {
            if (NetId.equals(userNameList.get(i).keyId)) {
                checkNum = i;
                break;
            }
        }

        // 展示用户列表 供用户选择
        alertDialogUtil.showEntityList(editTextName, checkNum, "选择植保员", userNameList, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // Choosing the same person keeps the date; choosing another clears it because
                // dates belong to each person.
                DictionaryEntity entity = (DictionaryEntity) obj;
                if (NetId.equals(entity.keyId)) return;
                NetId = entity.keyId;
                editTextName.setText(entity.keyName);
                editTextDate.setText("");
            }
        });
    }

    // 加载植保员信息
    private void loadData() {
        // Sends the account's NetID, the role and the city code; the reply's Data is a JSON array
        // string of objects with NetID, Name and PointType.
        activity.showDialog("正在获取植保员信息...");
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("nUserType", nUserType);
        params.put("cityCode", SharedPreUtil.read("cityCode"));

        AsyncHttpClientUtil.postCb("/common/selectNetInfoByCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                activity.dismissDialog();
                // Cleared first so a reload replaces the list; on a JSON error, entries parsed
                // before it are kept and still shown.
                userNameList.clear();
                try {
                    String data = responseString.getString("Data");
                    JSONArray allArray = new JSONArray(data);
                    for (int i = 0; i < allArray.length(); i++) {
                        JSONObject detail = allArray.getJSONObject(i);
                        String NetID = detail.getString("NetID");
                        String Name = detail.getString("Name");
                        String PointType = detail.getString("PointType");
                        userNameList.add(new DictionaryEntity(Name, NetID, PointType));
                        // The same entry is also appended to the cache for the current role.
                        if (nUserType.equals("3"))
                            cebaoNameList.add(new DictionaryEntity(Name, NetID, PointType));
                        if (nUserType.equals("4"))
                            jianyiNameList.add(new DictionaryEntity(Name, NetID, PointType));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (userNameList.size() > 0)
                    selectName();
                else
                    activity.makeToastLong("暂无数据");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failed request shows a toast and leaves the current list unchanged.
                activity.makeToastLong("获取失败");
                activity.dismissDialog();
            }

        });
    }

    /**
     * Fetches the dates with track data for the given person and year; the reply's Data is an
     * array of objects with a date field.
     */
    private void loadDateTime(String NetID, String year) {
        RequestParams params = new RequestParams();
        params.put("netID", NetID);
        params.put("year", year);

        activity.showDialog("正在日期...");
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectTrackDate", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                activity.dismissDialog();
                List<String> stringList = new ArrayList<>();
                try {
                    String data = responseString.getString("Data");
                    JSONArray allArray = new JSONArray(data);
                    for (int i = 0; i < allArray.length(); i++) {
                        JSONObject detail = allArray.getJSONObject(i);
                        stringList.add(detail.getString("date"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The array is never null here, so an empty reply leads to the toast branch.
                String[] strings = stringList.toArray(new String[stringList.size()]);
                if (strings != null && strings.length != 0) {
                    // The chosen entry is written into the date field by the dialog helper.
                    alertDialogUtil.showDialog(editTextDate, "选择日期", strings);
                } else
                    activity.makeToastLong("无轨迹日期");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.makeToastLong("获取失败");
                activity.dismissDialog();
            }
        });
    }

    /**
     * The old points and graphics are cleared before the request, so a failed or empty fetch
     * leaves a blank map rather than the previous track.
     */
    private void loadPosition() {
        pointList.clear();
        clearMap();
        final String str_date = editTextDate.getText().toString();
        activity.showDialog("正在获取轨迹...");
        RequestParams params = new RequestParams();
        params.put("netID", NetId);
        // The window covers the whole chosen day, from D 00:00:00 to D 23:59:59.
        params.put("startTime", str_date + " 00:00:00");
        params.put("endTime", str_date + " 23:59:59");
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectTrack", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                activity.dismissDialog();
                try {
                    Gson gson = new Gson();
                    String data = responseString.getString("Data");
                    JSONArray allArray = new JSONArray(data);
                    for (int i = 0; i < allArray.length(); i++) {
                        JSONObject detail = allArray.getJSONObject(i);
                        TrackPoint point = gson.fromJson(detail.toString(), TrackPoint.class);
                        // A point is dropped when either coordinate is zero.
                        if (point.x != 0&&point.y!=0) pointList.add(point);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (pointList.size() == 0) {
                    activity.makeToastLong("无轨迹数据");
                } else
                    startDraw();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.makeToastLong("获取失败");
                activity.dismissDialog();
            }

        });
    }

    /**
     * Adds both overlays to the map; call it once, before any drawing.
     */
    public void setMapView(MapView mapView) {
        mMapView = mapView;
        mMapView.getGraphicsOverlays().add(trackLayer);
        mMapView.getGraphicsOverlays().add(trackPointLayer);
    }

    /**
     * Each run shows the next point as a rotated marker, refreshes the line and time text, and
     * then posts itself again after period ms until index passes the end or isStop is set.
     */
    private class MyRunnable implements Runnable {

        public void run() {
            if (isStop) return;
            // Stops once every point has been shown; index is not reset here, so only startDraw
            // restarts playback.
            if (index >= pointList.size() || pointList.size() == 0) return;
            TrackPoint point = pointList.get(index);
            setLocatinData(point);
            Point mapPoint = new Point(pointList.get(index).x, pointList.get(index).y);
            // Rotates the marker by the point's anagle value before the graphic is built.
            arrowMarkerSymbol.setAngle(pointList.get(index).anagle);
            Graphic pointGraphic = new Graphic(mapPoint, arrowMarkerSymbol);
            // 移动标记位于所有轨迹点之后
            if (trackPointLayer.getGraphics().size() == pointList.size()) {
                trackPointLayer.getGraphics().add(pointGraphic);
            } else {
                trackPointLayer.getGraphics().set(pointList.size(), pointGraphic);
            }

            // 轨迹
            Graphic trackGraphic = new Graphic(polyline, simpleLineSymbol);
            if (trackLayer.getGraphics().size() == 0) {
                trackLayer.getGraphics().add(trackGraphic);
            } else {
                trackLayer.getGraphics().set(0, trackGraphic);
            }
            index++;
            postHandler.postDelayed(myRunnable, period);
        }
    }

    /**
     * Resets playback and the mileage total, removes all graphics and hides the info panel; it
     * uses views bound in initData.
     */
    private void clearMap() {
        index = 0;
        arrowId = -1;
        trackId = -1;
        trackPointLayer.getGraphics().clear();
        trackLayer.getGraphics().clear();
        allMileage = 0.00d;
        textViewGpsTime.setText("");
        textViewAllMileage.setText("");
        positionView.setVisibility(View.GONE);
    }

    /**
     * 开始回放
     */
    private void startDraw() {
        // Clearing also zeroes allMileage, so replaying the same points does not double the total.
        clearMap();
        final PointCollection pointCollection = new PointCollection(SpatialReferences.getWgs84());
        for (TrackPoint point : pointList) {
            allMileage+=point.mileage;
            Point mapPoint = new Point(point.x, point.y);
            pointCollection.add(mapPoint);
            Graphic pointGraphic = new Graphic(mapPoint, pointSymbol);
            trackPointLayer.getGraphics().add(pointGraphic);
        }
        polyline = new Polyline(pointCollection);
        // A single point gives a line with no extent, so the map centres on it at its current
        // scale; otherwise it fits the line with 20 units of padding.
        if (pointCollection.size() == 1) {
            mMapView.setViewpointCenterAsync(pointCollection.get(0), MapUtil.getScale(mMapView));
        } else {
            mMapView.setViewpointGeometryAsync(polyline, 20);
        }
        // For example, 1234 shows "1.2" kilometres, while 800 and exactly 1000 show whole metres.
        if (allMileage>1000) {
            textViewAllMileage.setText("总里程: " + df.format(allMileage/1000.00) + "公里");
        }else
            textViewAllMileage.setText("总里程: " + (int)allMileage + "米");
        positionView.setVisibility(View.VISIBLE);
        // Removes any pending run so that a replay never has two loops stepping the same index at
        // once.
        postHandler.removeCallbacks(myRunnable);
        postHandler.post(myRunnable);
    }

    /**
     * Only the GPS time of the current point is shown; the mileage text is set once in startDraw.
     */
    private void setLocatinData(TrackPoint trackPoint) {
        textViewGpsTime.setText(trackPoint.dateTime);
    }
}
