/*
 * Shows a dialog that lists imported coordinate sets and draws each set on the map activity's map
 * view as its own graphics layer. Sets come from a server request made when the dialog opens, or
 * from a spreadsheet picked through SelectExcel. UpdatePointInfo completes or edits a set and
 * reports back through ResultBack callbacks. The shared list feeds MyAdapter, hasShow holds the
 * guids whose layers should be visible, and layerList pairs each drawn guid with its layer and
 * envelope. updateLayer and updateLayerVisible both finish by refitting the map to the visible
 * layers.
 */
package com.android.farming.monitor.importpoint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//导入点位/面积
public class ImportPointPopupWindow {


    RecyclerView recyclerView;
    TextView tvNodata;
    RelativeLayout rlNodata;
    MyAdapter adapter;

    /**
     * Built by the first showPopupWindow and reused afterwards, so the view fields above stay tied
     * to a single inflated layout.
     */
    Dialog mPopWindow;
    public SelectExcel selectExcel;


    /**
     * Rows shown by MyAdapter. New imports go to the front, and server rows are appended only when
     * they hold at least one point.
     */
    ArrayList<ImportEntity> list = new ArrayList<>();
    MyMapActivity activity;
    UpdatePointInfo updatePointInfo;

    /**
     * One entry per drawn guid, found by linear scans in the layer methods below.
     */
    ArrayList<ImportLayer> layerList = new ArrayList<>();
    /**
     * Used as a set of visible guids, with the same guid stored as both key and value.
     */
    Map<String, String> hasShow = new HashMap<>();


    public ImportPointPopupWindow(MyMapActivity activity) {
        this.activity = activity;
        updatePointInfo = new UpdatePointInfo(activity);
        initData();
    }

    private void initData() {
        // SelectExcel hands back the parsed points as a list of ImportPoint. They are wrapped in a
        // new entity and passed to UpdatePointInfo with mode 2, whose callback returns the
        // completed entity.
        selectExcel = new SelectExcel(activity, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {


                ArrayList<ImportPoint> tbPointlocationbyxyList = (ArrayList<ImportPoint>) obj;
                ImportEntity importEntity = new ImportEntity();
                importEntity.tbPointlocationbyxyList = tbPointlocationbyxyList;
                updatePointInfo.setData(importEntity, 2, new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {

                        ImportEntity importEntity = (ImportEntity) obj;
                        // Inserted at index 0 so the new import heads the list. Its guid is marked
                        // visible before updateLayer runs, so addLayer draws it shown.
                        list.add(0, importEntity);
                        rlNodata.setVisibility(View.GONE);
                        // Creating the adapter here also stops later loadList calls, because
                        // loadList only requests data while no adapter exists.
                        if (adapter == null) {
                            adapter = new MyAdapter();
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        hasShow.put(importEntity.guid, importEntity.guid);
                        updateLayer(importEntity);


                    }
                });

            }
        });
    }

    /**
     * Builds the dialog only once, then shows it and calls loadList each time. loadList itself
     * skips the request once an adapter exists.
     */
    public void showPopupWindow() {

        if (mPopWindow == null) {
            View view = View.inflate(activity, R.layout.view_popup_window_import, null);
            initPopupWindow(view);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setView(view);
            mPopWindow = builder.create();

        }
        mPopWindow.show();
        loadList();

    }

    /**
     * The adapter doubles as a loaded flag. Once it is set, reopening the dialog reuses the list
     * in memory instead of requesting it again.
     */
    private void loadList() {
        if (adapter != null) {
            return;
        }
        activity.showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/common/selectTbPointlocationinformation", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                try {
                    Gson gson = new Gson();
                    // The Data field holds a JSON array stored as a string, so it is parsed a
                    // second time. Each element carries the entity under
                    // tbPointlocationinformation and its points under tbPointlocationbyxyList.
                    JSONArray array = new JSONArray(response.getString("Data"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        ImportEntity importEntity = gson.fromJson(item.getJSONObject("tbPointlocationinformation").toString(), ImportEntity.class);
                        JSONArray item2 = item.getJSONArray("tbPointlocationbyxyList");
                        for (int j = 0; j < item2.length(); j++) {
                            ImportPoint importPoint = gson.fromJson(item2.getJSONObject(j).toString(), ImportPoint.class);
                            importEntity.tbPointlocationbyxyList.add(importPoint);
                        }

                        if (importEntity.tbPointlocationbyxyList.size() > 0) {
                            list.add(importEntity);
                        }
                    }
                } catch (Exception e) {
                    activity.makeToast("加载失败");
                }

                // With no rows the adapter stays null, so the next showPopupWindow requests the
                // list again. With rows the adapter is created, which ends further loading.
                if (list.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                    adapter = new MyAdapter();
                    recyclerView.setAdapter(adapter);
                }

            }

            // The adapter stays null here as well, so reopening the dialog retries the request.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast("网络服务异常");
            }
        });

    }


    private void initPopupWindow(View layout) {

        tvNodata = (TextView) layout.findViewById(R.id.tv_nodata);
        tvNodata.setText("无导入数据");
        rlNodata = (RelativeLayout) layout.findViewById(R.id.rl_nodata);
        recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
        layout.findViewById(R.id.btn_import).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectExcel.select();
            }
        });

        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });


    }

    /**
     * Resolves the picked content URI to a file path through the MediaStore DATA column and passes
     * it to SelectExcel.readExcel. A failed lookup is only logged and the path keeps its initial
     * value. Only a null path, which getString can return, stops here.
     */
    public void initFileResult(Intent data) {
        String file = "";
        try {
            Uri contentUri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
            cursor.moveToFirst();
            file = cursor.getString(cursor.getColumnIndex(proj[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file == null) {
            return;
        }
        selectExcel.readExcel(file);
    }


    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(activity)
                    .inflate(R.layout.item_import_point, parent, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

            ViewContentHolder holder = (ViewContentHolder) h;

            // Each visual state is set in both branches, because a recycled holder keeps whatever
            // an earlier row set on it.
            ImportEntity data = list.get(position);
            holder.tvName.setText(data.coordinatesName);
            holder.tvTime.setText(data.createTime);
            if (hasShow.containsKey(data.guid)) {
                holder.iv_select.setSelected(true);
            } else {
                holder.iv_select.setSelected(false);
            }

            holder.cardView.setCardBackgroundColor(data.color);
            holder.left_top.setCardBackgroundColor(data.color);
            holder.right_top.setCardBackgroundColor(data.color);
            holder.left_bottom.setCardBackgroundColor(data.color);
            holder.right_bottom.setCardBackgroundColor(data.color);
            holder.line_h1.setBackgroundColor(data.color);
            holder.line_v1.setBackgroundColor(data.color);
            holder.line_h2.setBackgroundColor(data.color);
            holder.line_v2.setBackgroundColor(data.color);


            // Both views are hidden first. pointType 1 then shows the marker card, and any other
            // value shows the rl_polygon group.
            holder.cardView.setVisibility(View.GONE);
            holder.rl_polygon.setVisibility(View.GONE);
            if (data.pointType == 1) {
                holder.cardView.setVisibility(View.VISIBLE);
            } else {
                holder.rl_polygon.setVisibility(View.VISIBLE);
            }
            holder.tv_num.setText("" + data.tbPointlocationbyxyList.size());

            // Toggles the guid in hasShow, and updateLayerVisible then applies the change. A row
            // that was never drawn, such as one loaded from the server, gets its layer created at
            // this point.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasShow.containsKey(data.guid)) {
                        hasShow.remove(data.guid);
                        holder.iv_select.setSelected(false);
                    } else {
                        hasShow.put(data.guid, data.guid);
                        holder.iv_select.setSelected(true);
                    }

                    updateLayerVisible(data);

                }
            });
            holder.btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Mode 1 edits the existing entity. The callback gives an object whose string
                    // form is -1 when the set was deleted, and otherwise the updated entity.
                    // Either result is applied at the position captured when this row was bound.
                    updatePointInfo.setData(data, 1, new ResultBack() {
                        @Override
                        public void onResultBack(Object obj) {
                            if (obj.toString().equals("-1")) {
                                list.remove(position);
                                MyAdapter.this.notifyDataSetChanged();
                                if (list.size() == 0) {
                                    rlNodata.setVisibility(View.VISIBLE);
                                }
                                deleteLayer(data);
                            } else {
                                ImportEntity entity = (ImportEntity) obj;
                                list.set(position, entity);
                                MyAdapter.this.notifyDataSetChanged();
                                updateLayer(entity);
                            }


                        }
                    });


                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;
            TextView tvName;
            TextView tvTime;
            ImageView iv_select, btn_update;
            CardView cardView;
            RelativeLayout rl_polygon;
            TextView tv_num;
            CardView left_top, right_top, left_bottom, right_bottom;
            View line_h1, line_v1, line_h2, line_v2;


            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.tvName = (TextView) rootView.findViewById(R.id.tv_name);
                this.tvTime = (TextView) rootView.findViewById(R.id.tv_time);
                this.iv_select = (ImageView) rootView.findViewById(R.id.iv_select);
                this.tv_num = (TextView) rootView.findViewById(R.id.tv_num);
                this.cardView = (CardView) rootView.findViewById(R.id.card_view);
                this.btn_update = (ImageView) rootView.findViewById(R.id.btn_update);
                this.rl_polygon = (RelativeLayout) rootView.findViewById(R.id.rl_polygon);
                this.left_top = (CardView) rootView.findViewById(R.id.left_top);
                this.right_top = (CardView) rootView.findViewById(R.id.right_top);
                this.left_bottom = (CardView) rootView.findViewById(R.id.left_bottom);
                this.right_bottom = (CardView) rootView.findViewById(R.id.right_bottom);
                this.line_h1 = rootView.findViewById(R.id.line_h1);
                this.line_v1 = rootView.findViewById(R.id.line_v1);
                this.line_h2 = rootView.findViewById(R.id.line_h2);
                this.line_v2 = rootView.findViewById(R.id.line_v2);
            }
        }
    }


    /**
     * Scans the whole list, so the last matching index wins. That layer's graphics are then
     * cleared and its entry dropped, while hasShow is left unchanged.
     */
    public void deleteLayer(ImportEntity entity) {
        int j = -1;
        for (int i = 0; i < layerList.size(); i++) {
            if (entity.guid.equals(layerList.get(i).guid)) {
                j = i;
            }
        }
        if (j != -1) {//如果存在，删除图层
            layerList.get(j).layer.removeAll();
            layerList.remove(j);

        }

    }

    /**
     * Applies the current hasShow state to every layer with this guid. A guid with no layer gets
     * one from addLayer, which reads the same state. The map is then refit to the visible layers.
     */
    public void updateLayerVisible(ImportEntity entity) {

        boolean show = hasShow.containsKey(entity.guid);
        int j = -1;
        for (int i = 0; i < layerList.size(); i++) {
            if (entity.guid.equals(layerList.get(i).guid)) {
                layerList.get(i).layer.setVisible(show);
                j = i;
            }
        }
        if (j == -1) {//如果不存在，添加图层
            addLayer(entity);
        }

        initEnvelope();
    }

    /**
     * Uses the first layer matching the guid. A new guid is added, and an entry with the same
     * pointType is updated in place. When pointType changes, for example from 1 to another value,
     * the old graphics cannot be reused, so the layer is cleared and rebuilt.
     */
    public void updateLayer(ImportEntity entity) {

        int j = -1;
        for (int i = 0; i < layerList.size(); i++) {
            if (entity.guid.equals(layerList.get(i).guid)) {
                j = i;
                break;
            }
        }
        if (j == -1) {//如果不存在，添加图层
            addLayer(entity);
        } else {
            if (entity.pointType == layerList.get(j).pointType) {
                if (entity.pointType == 1) {//点，更新每个点
                    updatePoint(entity, j);
                } else {//多边形，更新面
                    updatePolygon(entity, j);
                }
            } else {//如果点位类型不一样，移除后新建
                layerList.get(j).layer.removeAll();
                layerList.remove(j);
                addLayer(entity);
            }
        }


        initEnvelope();
    }

    /**
     * Replaces each point's marker through the graphic id that addLayer stored under that point's
     * guid, so each point guid is expected in graphicIdMap. graphicId goes back to 0 because point
     * layers hold no polygon graphic.
     */
    private void updatePoint(ImportEntity entity, int i) {
        boolean show = hasShow.containsKey(entity.guid);
        ImportLayer importLayer = layerList.get(i);
        for (ImportPoint point : entity.tbPointlocationbyxyList) {
            Point mp = new Point(point.x, point.y);
            Graphic graphic = getGraphic(entity, mp);
            int graphicId = importLayer.graphicIdMap.get(point.guid);
            importLayer.layer.updateGraphic(graphicId, graphic);

        }
        importLayer.layer.setVisible(show);
        importLayer.graphicId = 0;
    }

    /**
     * Rebuilds the outline from the points in list order: the first point starts the path and each
     * later point adds a segment. A graphicId of 0 means no polygon was drawn yet, so one is added
     * instead of updated. The per-point id map is cleared because area layers hold no markers.
     */
    private void updatePolygon(ImportEntity entity, int i) {
        boolean show = hasShow.containsKey(entity.guid);
        ImportLayer importLayer = layerList.get(i);

        Polygon polygon = null;
        for (ImportPoint point : entity.tbPointlocationbyxyList) {
            Point mp = new Point(point.x, point.y);
            if (polygon == null) {
                polygon = new Polygon();
                polygon.startPath(mp);
            } else {
                polygon.lineTo(mp);
            }
        }

        importLayer.layer.setVisible(show);
        Graphic graphic = new Graphic(polygon, getSimpleFillSymbol(entity));
        if (importLayer.graphicId != 0) {//更新面数据
            importLayer.layer.updateGraphic(importLayer.graphicId, graphic);
        } else {//添加面数据
            importLayer.graphicId = importLayer.layer.addGraphic(graphic);
        }
        importLayer.graphicIdMap.clear();
    }

    /**
     * For pointType 1, each point becomes a circle marker whose id is stored under the point's
     * guid. For other types, only the outline polygon is drawn, and an empty point list returns
     * before anything is added. The method also records the bounding envelope that initEnvelope
     * reads.
     */
    private void addLayer(ImportEntity entity) {
        boolean show = hasShow.containsKey(entity.guid);
        ImportLayer importLayer = new ImportLayer();
        importLayer.guid = entity.guid;
        Polygon polygon = null;
        // Maxima start at 0 and only grow past it. A ymin of 0 counts as unset, so the first point
        // seeds both minima. Example: points (10,20) then (5,30) give xmin 5, ymin 20, xmax 10,
        // ymax 30.
        double xmax = 0, ymax = 0, xmin = 0, ymin = 0;
        for (ImportPoint point : entity.tbPointlocationbyxyList) {
            Point mp = new Point(point.x, point.y);
            Graphic graphic = getGraphic(entity, mp);
            if (entity.pointType == 1) {
                int graphicId = importLayer.layer.addGraphic(graphic);
                importLayer.graphicIdMap.put(point.guid, graphicId);
            }

            if (polygon == null) {
                polygon = new Polygon();
                polygon.startPath(mp);
            } else {
                polygon.lineTo(mp);
            }

            if (mp.getX() > xmax) {
                xmax = mp.getX();
            }

            if (mp.getY() > ymax) {
                ymax = mp.getY();
            }

            if (ymin == 0) {
                xmin = mp.getX();
                ymin = mp.getY();
            } else {
                if (mp.getX() < xmin) {
                    xmin = mp.getX();
                }
                if (mp.getY() < ymin) {
                    ymin = mp.getY();
                }
            }
        }
        if (entity.pointType != 1) {//添加面数据
            if (polygon == null) {
                return;
            }
            importLayer.graphicIdMap.clear();
            Graphic graphic = new Graphic(polygon, getSimpleFillSymbol(entity));
            importLayer.graphicId = importLayer.layer.addGraphic(graphic);
        } else {
            // A graphicId of 0 marks that no polygon graphic exists, which updatePolygon relies on
            // when choosing between add and update.
            importLayer.graphicId = 0;
        }
        importLayer.envelope = new Envelope(xmin, ymin, xmax, ymax);
        importLayer.layer.setVisible(show);
        // The layer is put on the map view before it is recorded, so later updates and visibility
        // changes act on a layer already shown there.
        activity.mapManager.mMapView.addLayer(importLayer.layer);
        layerList.add(importLayer);
    }

    private Graphic getGraphic(ImportEntity entity, Point mp) {
        // Markers take the entity's color and size and are drawn as circles.
        SimpleMarkerSymbol symbol = new SimpleMarkerSymbol(entity.color, entity.size, SimpleMarkerSymbol.STYLE.CIRCLE);
        return new Graphic(mp, symbol);
    }

    private SimpleFillSymbol getSimpleFillSymbol(ImportEntity entity) {
        // Areas get a white fill at alpha 70 with a 2-wide outline in the entity's color.
        SimpleFillSymbol simpleFillSymbol = new SimpleFillSymbol(Color.WHITE);
        simpleFillSymbol.setOutline(new SimpleLineSymbol(entity.color, 2));
        simpleFillSymbol.setAlpha(70);
        return simpleFillSymbol;
    }

    /**
     * Combines the envelopes of visible layers using the same zero-as-unset rule as addLayer. For
     * example, visible envelopes (5,20,10,30) and (8,15,12,25) give (5,15,12,30). The extent is
     * set only when all four bounds are positive, so with no visible layer the map keeps its
     * current view.
     */
    private void initEnvelope() {

        double xmax = 0, ymax = 0, xmin = 0, ymin = 0;
        for (ImportLayer importLayer : layerList) {
            if (!importLayer.layer.isVisible()) {
                continue;
            }
            Envelope envelope = importLayer.envelope;
            if (envelope.getXMax() > xmax) {
                xmax = envelope.getXMax();
            }
            if (envelope.getYMax() > ymax) {
                ymax = envelope.getYMax();
            }
            if (ymin == 0) {
                xmin = envelope.getXMin();
                ymin = envelope.getYMin();
            } else {
                if (envelope.getXMin() < xmin) {
                    xmin = envelope.getXMin();
                }
                if (envelope.getYMin() < ymin) {
                    ymin = envelope.getYMin();
                }
            }
        }
        if (xmax > 0 && ymax > 0 && xmin > 0 && ymin > 0) {
            Envelope envelope = new Envelope(xmin, ymin, xmax, ymax);
            activity.mapManager.mMapView.setExtent(envelope);
        }

    }
}
