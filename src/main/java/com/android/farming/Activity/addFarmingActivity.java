/*
 * Shows the details of one field (farming) next to a map of its outline, and saves, redraws or
 * deletes it. The Farming object from the intent is the single state: the form rows are built from
 * it, save copies the edited text back into it and posts it, and a redraw result replaces its
 * geometry, area, address and points before the map and area row are refreshed. The map draws only
 * after BaseMapManger reports it loaded, and showField checks this itself, so it can be called
 * from either path. Add mode is fixed once at creation and decides whether save creates a guid and
 * time.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.android.farming.Activity.map.BaseMapManger;
import com.android.farming.Activity.map.arcgisruntime.ArcgisSymbol;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityAddFarmingBinding;
import com.android.farming.databinding.ViewItemTab2Binding;
import com.android.farming.entity.Farming;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 地块信息: the details of one field ("farming") over a map of its outline. A field drawn on the
 * map arrives without a guid and is added; a known field can be edited, redrawn on the map or
 * deleted. The result carries the saved field under "farming", or "delete" = true.
 */
public class addFarmingActivity extends BaseActivity {
    /**
     * Request code for the redraw screen; onActivityResult accepts a result only under this code.
     */
    private static final int redrawField = 2003;

    ActivityAddFarmingBinding binding;
    Farming farming;
    /**
     * Fixed in onCreate from whether the incoming guid is empty; save and the toolbar icons read
     * it and never change it.
     */
    boolean isAdd;
    BaseMapManger baseMapManger;
    /**
     * Created up front but attached to the map only in the load callback.
     */
    GraphicsOverlay farmingLayer = new GraphicsOverlay();
    /**
     * Set only by the map-load callback, so showField cannot draw onto a map that is not ready.
     */
    boolean mapLoaded;

    ViewItemTab2Binding nameItem, cropItem, varietyItem, areaItem, addressItem, introItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddFarmingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no extra the screen starts from an empty Farming, which has no guid and so opens in
        // add mode.
        farming = (Farming) getIntent().getSerializableExtra("farming");
        if (farming == null) {
            farming = new Farming();
        }
        isAdd = StrUtil.isNull(farming.guid);
        initView();
    }

    private void initView() {
        initTileView(isAdd ? "添加地块" : "地块信息");
        binding.loadingProgress.setVisibility(View.GONE);
        binding.ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        binding.ivUpdate.setVisibility(isAdd ? View.GONE : View.VISIBLE);

        // Rows appear in the order of these calls because each addItem inflates and appends to
        // llContent.
        nameItem = addItem("地块名称", farming.fieldName, true);
        cropItem = addItem("种植作物", farming.plantCrop, true);
        varietyItem = addItem("品种", farming.variety, true);
        // Area is read-only and left blank here; showArea fills it from farming.area right after.
        areaItem = addItem("面积(亩)", "", false);
        addressItem = addItem("地址", farming.address, true);
        introItem = addItem("简介", farming.dataValue, true);
        showArea();

        binding.btnSave.setOnClickListener(listener);
        binding.ivDelete.setOnClickListener(listener);
        binding.ivUpdate.setOnClickListener(listener);

        // The callback can run after onCreate returns; adding the layer and drawing happen there,
        // once the map exists.
        baseMapManger = new BaseMapManger(this, binding.mapview, true, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                mapLoaded = true;
                binding.mapview.getGraphicsOverlays().add(farmingLayer);
                showField();
            }
        });
    }

    private ViewItemTab2Binding addItem(String title, String value, boolean editable) {
        // Inflated with attach set to true, so the row is already inside llContent when it is
        // returned.
        ViewItemTab2Binding item = ViewItemTab2Binding.inflate(getLayoutInflater(), binding.llContent, true);
        item.textview.setText(title);
        // A null value becomes empty text; a read-only row gets no hint.
        item.edittext.setText(value == null ? "" : value);
        item.edittext.setHint(editable ? "请输入" + title : "");
        item.edittext.setEnabled(editable);
        item.llDensity.setVisibility(View.GONE);
        item.radioGroup.setVisibility(View.GONE);
        item.ivSelect.setVisibility(View.GONE);
        item.ivExplain.setVisibility(View.GONE);
        return item;
    }

    private void showArea() {
        // farming.area is converted by getAreaWithMuFroD and formatted with MapUtil.df, so the row
        // shows the mu figure from the label, not the stored value.
        areaItem.edittext.setText(MapUtil.df.format(MapUtil.getAreaWithMuFroD(farming.area)));
    }

    /**
     * Draws the field's outline in its colour and zooms to it.
     */
    private void showField() {
        // Redraws before the map has loaded are ignored; the load callback calls this again.
        if (!mapLoaded) {
            return;
        }
        farmingLayer.getGraphics().clear();
        // The point list wins when it has points; otherwise the stored geometry JSON is parsed,
        // with a null geometry passed as empty text.
        Polygon polygon = farming.pointCoordinatesList.size() > 0
                ? MapUtil.getPolygonByList(farming.pointCoordinatesList)
                : MapUtil.jsonToGeometry(farming.geometry == null ? "" : farming.geometry);
        // A field with no usable outline leaves the layer empty and the view where it was.
        if (polygon == null) {
            return;
        }
        // Fields without a stored colour are drawn in the default purple.
        String color = StrUtil.isNull(farming.fieldColor) ? "#C168FA" : farming.fieldColor;
        farmingLayer.getGraphics().add(new Graphic(polygon,
                ArcgisSymbol.createSimpleFillSymbol(Color.parseColor(color.replace("#", "#70")), Color.GRAY, 1.5f)));
        // Zooms to the outline, with 30 units of padding so the edges stay visible.
        binding.mapview.setViewpointGeometryAsync(polygon, 30);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A second tap right after the first is dropped, so save or delete cannot start twice.
            if (isDoubleClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_save:
                    save();
                    break;
                case R.id.iv_delete:
                    // Deletion only runs after the user confirms in the dialog.
                    showAlertDialog("确定删除该地块?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            delete();
                        }
                    });
                    break;
                case R.id.iv_update:
                    // 重新圈地: the map screen sends back the new outline, area and address.
                    Intent intent = new Intent(addFarmingActivity.this, FarmingMapActivity.class);
                    intent.putExtra("farming", farming);
                    startActivityForResult(intent, redrawField);
                    break;
            }
        }
    };

    private void save() {
        // Only the name is required; the other text fields may be saved empty.
        String name = nameItem.edittext.getText().toString().trim();
        if (name.equals("")) {
            makeToast("请输入地块名称");
            return;
        }
        hideSoftInput();
        farming.fieldName = name;
        farming.plantCrop = cropItem.edittext.getText().toString().trim();
        farming.variety = varietyItem.edittext.getText().toString().trim();
        farming.address = addressItem.edittext.getText().toString().trim();
        farming.dataValue = introItem.edittext.getText().toString().trim();
        // A new field gets its guid and creation time only here, at save time, never on screen
        // entry.
        if (isAdd) {
            farming.guid = UUID.randomUUID().toString();
            farming.dateTime = dfTime.format(new Date());
        }
        // Falls back to the signed-in user stored under UserId when the field has no owner.
        if (StrUtil.isNull(farming.userId)) {
            farming.userId = SharedPreUtil.read("UserId");
        }
        RequestParams params = new RequestParams();
        params.put("guid", farming.guid);
        params.put("userId", farming.userId);
        params.put("fieldName", farming.fieldName);
        params.put("plantCrop", farming.plantCrop);
        params.put("variety", farming.variety);
        params.put("area", farming.area);
        params.put("geometry", farming.geometry);
        params.put("centerPoint", farming.centerPoint);
        params.put("four_coordinate", farming.four_coordinate);
        params.put("address", farming.address);
        params.put("dataValue", farming.dataValue);
        params.put("fieldColor", farming.fieldColor);
        params.put("dateTime", farming.dateTime);
        params.put("imgPath", farming.imgPath);
        // The point list is sent as a JSON string, since the request parameters take flat values.
        params.put("pointCoordinatesList", new Gson().toJson(farming.pointCoordinatesList));
        // Set only after a redraw, which tells the server that this save includes a new outline.
        params.put("hasUpdateGeometry", farming.hasUpdateGeometry);
        // Disabled until one of the two callbacks re-enables it, which blocks a second post while
        // one is in flight.
        binding.btnSave.setEnabled(false);
        showDialog("正在保存...");
        AsyncHttpClientUtil.post("/a/FarmField/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                binding.btnSave.setEnabled(true);
                try {
                    // Code "0" is success; any other code shows the server's Desc, and a missing
                    // key lands in the catch below.
                    if (response.getString("Code").equals("0")) {
                        makeToast("保存成功");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("farming", farming);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // After a failed add the guid is cleared again, so the object holds no
                        // unsaved id and a retry draws a fresh one.
                        if (isAdd) {
                            farming.guid = "";
                        }
                        makeToast(response.getString("Desc"));
                    }
                } catch (Exception e) {
                    makeToast("保存失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                binding.btnSave.setEnabled(true);
                // A transport or HTTP failure clears a new guid in the same way as a rejected
                // save.
                if (isAdd) {
                    farming.guid = "";
                }
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * The delete request carries the signed-in user's id from storage, not farming.userId.
     */
    private void delete() {
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("guid", farming.guid);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/a/FarmField/delete", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    if (response.getString("Code").equals("0")) {
                        makeToast("已删除");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The caller gets a delete flag instead of a farming extra, so it can tell
                        // a removal from a save.
                        bundle.putBoolean("delete", true);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        makeToast(response.getString("Desc"));
                    }
                } catch (Exception e) {
                    makeToast("删除失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with extras from the redraw screen is used; cancelling leaves the
        // field unchanged.
        if (requestCode == redrawField && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Farming redrawn = (Farming) data.getExtras().getSerializable("farming");
            if (redrawn != null) {
                // Only the outline data is taken from the redrawn copy; names and other text typed
                // on this screen stay as they are.
                farming.geometry = redrawn.geometry;
                farming.area = redrawn.area;
                farming.address = redrawn.address;
                farming.pointCoordinatesList = redrawn.pointCoordinatesList;
                // Stays true for the rest of this screen, so the next save reports the new outline
                // to the server.
                farming.hasUpdateGeometry = true;
                // The address row is overwritten with the redrawn address, replacing anything
                // typed into it.
                addressItem.edittext.setText(farming.address);
                showArea();
                showField();
            }
        }
    }
}
