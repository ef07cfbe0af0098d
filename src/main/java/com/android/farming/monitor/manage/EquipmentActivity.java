/*
 * Shows monitoring equipment as markers on a map and as rows in a list, loaded from a web service
 * once the base map is ready. initView builds the BaseMapManger, whose ready callback calls
 * getEquipmentList; the response fills equipmenList (map markers and detail data), netList (list
 * rows) and, through parseTypeList, the pest filter menu. initLayer and addLayer then draw markers
 * on a worker thread, and initTitle adapts the headers to equipmentType. Map taps go through
 * singleMap to showDetail or clearMap, and list rows call toMap or onClick with a position.
 * Picking a new pest item runs clearData then getEquipmentList, and clearData bumps
 * layerGeneration under the activity lock so an unfinished marker thread stops adding graphics.
 */
package com.android.farming.monitor.manage;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.R;
import com.android.farming.adapter.SelectItemAdapter;
import com.android.farming.adapter.SelectTypeAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.AnimationConst;
import com.android.farming.config.Constants;
import com.android.farming.entity.DicEntity;
import com.android.farming.entity.DiseasesInfo;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.SingleMapBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.adapter.EquipmentListAdapter;
import com.android.farming.monitor.entity.EquipmentEntity;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EquipmentActivity extends BaseActivity {

    //设备监控
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    //列表

    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set from the response; "1", "2" and "3" each select a header, legend, marker and detail
     * layout. Comparisons use equals, so the initial empty value matches none of them.
     */
    public String equipmentType = "";

    @BindView(R.id.tv_legend1)
    TextView tvLegend1;

    //病虫害
    @BindView(R.id.view_info)
    LinearLayout viewInfo;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;

    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;

    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.view4)
    LinearLayout view4;
    @BindView(R.id.view5)
    LinearLayout view5;
    @BindView(R.id.view6)
    LinearLayout view6;

    BaseMapManger baseMapManger;
    /**
     * Created once in initLayer and added at index 2. It holds both the equipment markers and the
     * selection marker tracked by makerId.
     */
    GraphicsLayer pointLayer;

    EquipmentListAdapter adapter;

    //list
    List<EquipmentEntity> equipmenList = new ArrayList<>();
    /**
     * Rows shown by adapter. For type "1" each row carries a NetID that groups one or more entries
     * of equipmenList.
     */
    List<EquipmentEntity> netList = new ArrayList<>();

    /**
     * Extent covering all markers, set only when addLayer placed more than one point. It is reset
     * to null on reload and clear, which disables the full-map button.
     */
    Envelope envelope;

    /**
     * Blue icon scaled by 1.2, drawn over the equipment currently shown in the detail panel.
     */
    PictureMarkerSymbol selectSymbol;

    /**
     * Graphic id of the selection marker in pointLayer, or -1 when none is shown.
     */
    int makerId = -1;

    /**
     * Incremented by clearData. Each addLayer thread captures the value at start and stops once it
     * differs; volatile so the unlocked check after the loop sees the latest value.
     */
    private volatile int layerGeneration = 0;

    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;

    @BindView(R.id.ll_legend2)
    LinearLayout llLegend2;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @BindView(R.id.tv_no_record)
    TextView tvNoRecord;
    @BindView(R.id.ll_legend3)
    LinearLayout llLegend3;

    //虫种筛选
    String type = "";
    String pestNam = "";
    /**
     * Filter types, each holding an item list padded by parseTypeList to a common length.
     */
    ArrayList<DicEntity> disTypeList = new ArrayList<>();
    /**
     * Items of the type currently shown in the right-hand list. It is refilled in place rather
     * than replaced because selectItemAdapter was built with this list instance.
     */
    List<DiseasesInfo> itemList = new ArrayList<>();
    SelectTypeAdapter selectTypeAdapter;
    SelectItemAdapter selectItemAdapter;

    //选择弹出
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;

    @BindView(R.id.ll_place)
    LinearLayout llPlace;

    /**
     * Equipment last shown in the detail panel; the ll_record click passes it to
     * EquipmentInfoActivity.
     */
    EquipmentEntity selectData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * The map stays invisible until the first response arrives, and the loading dialog is
     * dismissed in both the success and the failure callback. The first BaseMapManger callback
     * starts the data load; the second routes single taps to singleMap.
     */
    private void initView() {
        mapview.setVisibility(View.INVISIBLE);
        llTitle.setVisibility(View.GONE);
        viewInfo.setVisibility(View.GONE);
        Drawable d = BitmapHandle.zoomDrawable(getBaseContext().getResources().getDrawable(R.mipmap.icon_point_blue), 1.2f, 0);
        selectSymbol = new PictureMarkerSymbol(d);
        adapter = new EquipmentListAdapter(this, netList);
        recyclerView.setAdapter(adapter);
        showDialog("正在加载...");
        initTileView(getResources().getString(R.string.equipment_manager));
        baseMapManger = new BaseMapManger(this, mapview, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                getEquipmentList();
            }
        }, new SingleMapBack() {
            @Override
            public void onResultBack(MotionEvent event) {
                singleMap(event);
            }
        });
    }

    /**
     * Clearing envelope first keeps the full-map button from jumping to an extent left over from
     * an earlier load.
     */
    private void getEquipmentList() {
        envelope = null;
        llNodata.setVisibility(View.GONE);
        List<WebParam> list = new ArrayList<>();
        list.add(new WebParam("City", SharedPreUtil.read("City")));
        list.add(new WebParam("Country", SharedPreUtil.read("Country")));
        list.add(new WebParam("NetId", SharedPreUtil.read("NetID")));
        list.add(new WebParam("type", type));
        list.add(new WebParam("pestName", pestNam));
        // Tells the service whether the filter menu has already been parsed: 1 once disTypeList
        // has any entry, else 0.
        list.add(new WebParam("hasMenu", disTypeList.size() > 0 ? 1 : 0));
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_TabRecordService, "CetEquipmentInfo",
                list, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String object) {
                        dismissDialog();
                        // Net rows are gathered here and added to netList after the try block, so
                        // rows parsed before an exception still reach the list. Equipment entries
                        // go straight into equipmenList.
                        List<EquipmentEntity> listTemp = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(object);
                            parseTypeList(jsonObject);
                            equipmentType = jsonObject.getString("equipmentType");
                            JSONArray equipmenArray = jsonObject.getJSONArray("equipmenList");
                            for (int i = 0; i < equipmenArray.length(); i++) {
                                JSONObject itemObj = equipmenArray.getJSONObject(i);
                                EquipmentEntity diseasesInfo = gson.fromJson(itemObj.toString(), EquipmentEntity.class);
                                equipmenList.add(diseasesInfo);
                            }
                            JSONArray netArray = jsonObject.getJSONArray("netList");
                            for (int i = 0; i < netArray.length(); i++) {
                                JSONObject itemObj = netArray.getJSONObject(i);
                                EquipmentEntity diseasesInfo = gson.fromJson(itemObj.toString(), EquipmentEntity.class);
                                listTemp.add(diseasesInfo);
                            }
                            // The HTML summary is only written when there is at least one piece of
                            // equipment.
                            if (equipmenList.size() > 0) {
                                String total = jsonObject.getString("total");
                                tvTotal.setText(Html.fromHtml(total));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The no-data view also shows when parsing failed before any equipment was
                        // added.
                        if (equipmenList.size() == 0) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                        netList.addAll(listTemp);
                        adapter.notifyDataSetChanged();
                        mapview.setVisibility(View.VISIBLE);
                        // Markers are drawn before the headers are set; both read equipmentType,
                        // which was set while parsing.
                        initLayer();
                        initTitle();
                    }

                    @Override
                    public void webserviceCallFailed(String methodName, String object) {
                        // On failure the map becomes visible but no layer or title setup runs.
                        dismissDialog();
                        makeToastLong("加载失败");
                        mapview.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Type "1": titles 1, 2 and 3 shown with their own labels and legend2. Type "2": only title 2
     * as "设备编号", with legend2. Type "3": titles 5 and 6 and legend3, title 2 and legend2 hidden.
     * Any other value leaves title 2 and legend2 visible with unchanged texts. tvTitle4 is never
     * touched here.
     */
    private void initTitle() {
        tvTitle1.setVisibility(equipmentType.equals("1") ? View.VISIBLE : View.GONE);
        tvTitle2.setVisibility(equipmentType.equals("3") ? View.GONE : View.VISIBLE);
        tvTitle3.setVisibility(equipmentType.equals("1") ? View.VISIBLE : View.GONE);
        tvTitle5.setVisibility(equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        tvTitle6.setVisibility(equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        llLegend3.setVisibility(equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        llLegend2.setVisibility(equipmentType.equals("3") ? View.GONE : View.VISIBLE);
        if (equipmentType.equals("1")) {
            tvTitle1.setText("测报员");
            tvTitle2.setText("网点编号");
            tvTitle3.setText("设备数量");
            tvLegend1.setText("无虫设备");
        } else if (equipmentType.equals("2")) {
            tvTitle2.setText("设备编号");
            tvLegend1.setText("无虫设备");
        } else if (equipmentType.equals("3")) {
            tvTitle2.setText("设备编号");
            tvLegend1.setText("正常设备");
        }
    }


    /**
     * The first call creates the layer; later calls empty it so a reload does not stack markers.
     */
    private void initLayer() {
        if (equipmenList.size() > 0) {
            llTitle.setVisibility(View.VISIBLE);
        }
        if (pointLayer == null) {
            pointLayer = new GraphicsLayer();
            mapview.addLayer(pointLayer, 2);
        } else {
            pointLayer.removeAll();
        }
        addLayer();
    }

    /**
     * Markers are built on a worker thread from a copy of equipmenList. A reload that clears the
     * data stops this thread from adding further markers.
     */
    private void addLayer() {
        // The list copy lets the worker iterate a fixed list while the UI thread may clear
        // equipmenList.
        final int generation = layerGeneration;
        final List<EquipmentEntity> snapshot = new ArrayList<>(equipmenList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Point> listPoint = new ArrayList<>();
                for (EquipmentEntity data : snapshot) {
                    // Icon choice: icon_point_true by default, icon_point_false when wormNum > 0,
                    // and point_farm overriding both for type "3" with status 0. Example: type
                    // "3", wormNum 5, status 0 gives point_farm.
                    Drawable d = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_true);
                    if (data.wormNum > 0) {
                        d = getBaseContext().getResources().getDrawable(R.mipmap.icon_point_false);
                    }
                    if (equipmentType.equals("3") && data.status == 0) {
                        d = getBaseContext().getResources().getDrawable(R.mipmap.point_farm);
                    }
                    d = BitmapHandle.zoomDrawable(d, 1.2f, 0);
                    PictureMarkerSymbol symbol = new PictureMarkerSymbol(d);
                    Point point = new Point(data.X, data.Y);
                    listPoint.add(point);
                    Graphic graphic = new Graphic(point, symbol);
                    // Holding the activity lock makes the generation check and addGraphic atomic
                    // against clearData's increment and removeAll, so no marker from an old load
                    // lands after the layer is cleared.
                    synchronized (EquipmentActivity.this) {
                        if (generation != layerGeneration) {
                            return;
                        }
                        pointLayer.addGraphic(graphic);
                    }
                }
                // Checked again so a cleared load does not move the map.
                if (generation != layerGeneration) {
                    return;
                }
                // One point is centred and zoomed to MapUtil.getScale; several set an envelope
                // fitting them all, which the full-map button reuses; zero leaves the map as it
                // is.
                if (listPoint.size() == 1) {
                    Point point = new Point(listPoint.get(0).getX(), listPoint.get(0).getY());
                    mapview.centerAt(point, false);
                    mapview.zoomToScale(mapview.getCenter(), MapUtil.getScale(mapview));
                } else if (listPoint.size() > 1) {
                    envelope = MapUtil.getEnvelopeByPoints(listPoint);
                    mapview.setExtent(envelope);
                }
            }
        }).start();
    }

    /**
     * Picks the first equipment, in equipmenList order, whose point lies inside a buffer around
     * the tap; that order decides overlapping hits. A miss hides the panel and selection marker.
     */
    private void singleMap(MotionEvent singleEvent) {
        boolean isInSide = false;
        EquipmentEntity diseaseData = null;
        for (EquipmentEntity data : equipmenList) {
            Point equipmentPoint = new Point(data.X, data.Y);
            isInSide = GeometryEngine.contains(MapUtil.getSingleBufferForTop(singleEvent, mapview), equipmentPoint, mapview.getSpatialReference());
            if (isInSide) {
                diseaseData = data;
                break;
            }
        }
        if (isInSide) {
            showDetail(diseaseData);
        } else {
            clearMap();
        }
    }

    /**
     * Type "3" shows views 5 and 6 instead of 1 to 4, and offers the capture-record link only when
     * wormNum > 0, otherwise the no-record text. Other types always offer the history link.
     */
    private void showDetail(EquipmentEntity data) {
        view1.setVisibility(equipmentType.equals("3") ? View.GONE : View.VISIBLE);
        view2.setVisibility(equipmentType.equals("3") ? View.GONE : View.VISIBLE);
        view3.setVisibility(equipmentType.equals("3") ? View.GONE : View.VISIBLE);
        view4.setVisibility(equipmentType.equals("3") ? View.GONE : View.VISIBLE);
        view5.setVisibility(equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        view6.setVisibility(equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        tvNoRecord.setVisibility(View.GONE);
        tvRecord.setText("查看历史记录");
        llRecord.setVisibility(View.VISIBLE);
        if (equipmentType.equals("3")) {
            tvNoRecord.setVisibility(data.wormNum > 0 ? View.GONE : View.VISIBLE);
            llRecord.setVisibility(data.wormNum > 0 ? View.VISIBLE : View.GONE);
            tvRecord.setText("查看捕虫记录");
        }
        selectData = data;
        viewInfo.setVisibility(View.VISIBLE);
        tvNo.setText(data.EquipmentNo);
        tvCode.setText(data.AppCode);
        tvPlace.setText(data.Place);
        tvCount.setText(String.valueOf(data.wormNum));
        tvUser.setText(data.Name + "(" + data.NetID + ")");
        tvStatue.setText(Html.fromHtml(data.statusInfo));
        tvCount2.setText(String.valueOf(data.wormNum));
        Point point = new Point(data.X, data.Y);
        Graphic graphic = new Graphic(point, selectSymbol);
        // Only one selection graphic exists: it is added the first time and moved with
        // updateGraphic afterwards.
        if (makerId == -1) {
            makerId = pointLayer.addGraphic(graphic);
        } else {
            pointLayer.updateGraphic(makerId, graphic);
        }
    }

    /**
     * Removes the selection marker and resets makerId so the next showDetail adds a fresh graphic.
     */
    private void clearMap() {
        if (makerId != -1) {
            pointLayer.removeGraphic(makerId);
            makerId = -1;
        }
        viewInfo.setVisibility(View.GONE);
    }

    /**
     * Runs before a filtered reload: closes the filter panel, empties both lists, and bumps
     * layerGeneration together with removeAll under the same lock that addLayer uses.
     */
    private void clearData() {
        llSelect.setVisibility(View.GONE);
        AnimationConst.topClose.setDuration(200);
        llSelect.startAnimation(AnimationConst.topClose);
        equipmenList.clear();
        synchronized (this) {
            layerGeneration++;
            if (pointLayer != null) {
                pointLayer.removeAll();
                envelope = null;
            }
        }
        llTitle.setVisibility(View.GONE);
        tvTotal.setText("");
        netList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        clearMap();
    }

    @OnClick({R.id.rl_full_map, R.id.btn_select, R.id.iv_close, R.id.ll_record, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_full_map:
                // Needs an envelope from a multi-point load and a loaded map; otherwise the tap
                // does nothing.
                if (envelope != null && mapview.isLoaded()) {
                    mapview.setExtent(envelope);
                }
                break;
            case R.id.btn_select:
                showSelect();
                break;
            case R.id.iv_close:
                clearMap();
                break;
            case R.id.ll_record:
                Intent intent = new Intent(this, EquipmentInfoActivity.class);
                intent.putExtra("EquipmentEntity", selectData);
                intent.putExtra("equipmentType", equipmentType);
                startActivity(intent);
                break;
            case R.id.ll_select:
                // Tapping the filter panel's own area closes it with the same 200 ms animation as
                // clearData.
                llSelect.setVisibility(View.GONE);
                AnimationConst.topClose.setDuration(200);
                llSelect.startAnimation(AnimationConst.topClose);
                break;
        }
    }

    /**
     * For type "1" the position indexes netList and every equipment sharing that row's NetID is
     * collected, with data ending as the last match. Example: a net with three devices fits an
     * envelope around them and shows no detail; a net with one device centres at the map's max
     * scale and opens its detail. Other types index equipmenList directly.
     */
    public void toMap(int position) {
        List<Point> listPoint = new ArrayList<>();
        EquipmentEntity data = null;
        if (equipmentType.equals("1")) {
            String NetID = netList.get(position).NetID;
            for (EquipmentEntity tempdata : equipmenList) {
                if (tempdata.NetID.equals(NetID)) {
                    listPoint.add(new Point(tempdata.X, tempdata.Y));
                    data = tempdata;
                }
            }
        } else {
            data = equipmenList.get(position);
            listPoint.add(new Point(data.X, data.Y));
        }
        if (listPoint.size() == 1) {
            Point point = new Point(listPoint.get(0).getX(), listPoint.get(0).getY());
            mapview.centerAt(point, false);
            mapview.zoomToScale(mapview.getCenter(), mapview.getMaxScale());
            // clearMap runs first so showDetail re-adds the selection marker at the new point.
            clearMap();
            if (data != null) {
                showDetail(data);
            }
        } else if (listPoint.size() > 1) {
            Envelope env = MapUtil.getEnvelopeByPoints(listPoint);
            mapview.setExtent(env);
            clearMap();
        }
    }

    /**
     * Non-"1" types open EquipmentInfoActivity for equipmenList[position]. Type "1" collects that
     * net's devices: exactly one opens directly, while zero or several show the picker dialog.
     */
    public void onClick(int position) {
        if (!equipmentType.equals("1")) {
            Intent intent = new Intent(this, EquipmentInfoActivity.class);
            intent.putExtra("EquipmentEntity", equipmenList.get(position));
            intent.putExtra("equipmentType", equipmentType);
            startActivity(intent);
        } else {
            List<EquipmentEntity> list = new ArrayList<>();
            String NetID = netList.get(position).NetID;
            for (EquipmentEntity tempdata : equipmenList) {
                if (tempdata.NetID.equals(NetID)) {
                    list.add(tempdata);
                }
            }
            if (list.size() == 1) {
                Intent intent = new Intent(this, EquipmentInfoActivity.class);
                intent.putExtra("EquipmentEntity", list.get(0));
                intent.putExtra("equipmentType", equipmentType);
                startActivity(intent);
            } else {
                showSelectDialog(list);
            }
        }
    }

    /**
     * Builds one row per equipment, labelled with AppCode, whose tag is its index into list.
     * Tapping ll_view dismisses the dialog; tapping a row opens EquipmentInfoActivity and leaves
     * the dialog open.
     */
    private void showSelectDialog(List<EquipmentEntity> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_linearlayout_botttom, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        view.findViewById(R.id.ll_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        for (int i = 0; i < list.size(); i++) {
            EquipmentEntity data = list.get(i);
            View view1 = View.inflate(this, R.layout.view_item_text, null);
            TextView text = (TextView) view1.findViewById(R.id.text);
            text.setTag(i);
            text.setText(data.AppCode);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Intent intent = new Intent(EquipmentActivity.this, EquipmentInfoActivity.class);
                    intent.putExtra("EquipmentEntity", list.get(position));
                    intent.putExtra("equipmentType", equipmentType);
                    startActivity(intent);
                }
            });
            llContent.addView(view1);
        }
    }

    /**
     * 筛选
     */
    private void showSelect() {
        llSelect.setVisibility(View.VISIBLE);
        AnimationConst.topOpen.setDuration(200);
        llSelect.startAnimation(AnimationConst.topOpen);
        if (disTypeList.size() > 0 && itemList.size() == 0) {
            itemList.addAll(disTypeList.get(0).itemList);
        }
        selectTypeAdapter.setSelectValue(type);
        selectItemAdapter.setSelectValue(pestNam);
        selectItemAdapter.notifyDataSetChanged();
        selectTypeAdapter.notifyDataSetChanged();
    }

    /**
     * A response without "typeList" leaves the menu unchanged. Otherwise each entry's
     * EquipmentName and typeName become a DicEntity, and its nested "typeList" strings become
     * items.
     */
    private void parseTypeList(JSONObject resObj) throws Exception {
        if (!resObj.has("typeList")) {
            return;
        }
        JSONArray typeListArray = resObj.getJSONArray("typeList");
        // maxItem starts at the number of types, so the padded length is the larger of the type
        // count and the longest item list. Example: three types with 2, 5 and 1 items pad to 5;
        // four types with 2 items each pad to 4.
        int maxItem = typeListArray.length();
        for (int i = 0; i < typeListArray.length(); i++) {
            JSONObject itemObj = typeListArray.getJSONObject(i);
            DicEntity typeInfo = new DicEntity();
            typeInfo.titleName = itemObj.getString("EquipmentName");
            typeInfo.typeName = itemObj.getString("typeName");
            JSONArray detailArray = itemObj.getJSONArray("typeList");
            for (int j = 0; j < detailArray.length(); j++) {
                typeInfo.itemList.add(new DiseasesInfo(detailArray.getString(j)));
                if (maxItem < typeInfo.itemList.size()) {
                    maxItem = typeInfo.itemList.size();
                }
            }
            disTypeList.add(typeInfo);
        }
        // pad every type's item list with empty entries up to the same length
        for (int i = 0; i < disTypeList.size(); i++) {
            for (int j = disTypeList.get(i).itemList.size(); j < maxItem; j++) {
                disTypeList.get(i).itemList.add(new DiseasesInfo(""));
            }
        }
        // Adapters are set up only when at least one type was parsed.
        if (disTypeList.size() > 0) {
            initType();
        }
    }

    /**
     * Defaults the filter to the first type and its first item, then wires both adapters. Choosing
     * a type only swaps the items shown and does not reload. Only choosing an item whose disName
     * differs from pestNam clears the data and requests a new list.
     */
    private void initType() {
        if (disTypeList.size() > 0) {
            type = disTypeList.get(0).typeName;
            itemList.addAll(disTypeList.get(0).itemList);
            if (disTypeList.get(0).itemList.size() > 0) {
                pestNam = disTypeList.get(0).itemList.get(0).disName;
            }
        }
        selectTypeAdapter = new SelectTypeAdapter(this, disTypeList, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                int position = (int) obj;
                type = disTypeList.get(position).typeName;
                //病虫种
                itemList.clear();
                itemList.addAll(disTypeList.get(position).itemList);
                selectItemAdapter.setSelectValue(pestNam);
                selectItemAdapter.notifyDataSetChanged();
            }
        });
        recyclerViewLeft.setAdapter(selectTypeAdapter);

        selectItemAdapter = new SelectItemAdapter(this, itemList, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                int position = (int) obj;
                // Picking the item that is already active does nothing, which avoids a redundant
                // clear and reload.
                if (itemList.get(position).disName.equals(pestNam)) {
                    return;
                }
                pestNam = itemList.get(position).disName;
                clearData();
                getEquipmentList();
            }
        });
        recyclerViewRight.setAdapter(selectItemAdapter);
    }
}
