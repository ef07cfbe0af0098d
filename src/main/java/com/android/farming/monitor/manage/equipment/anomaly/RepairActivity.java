/*
 * Shows the device handed in as the "wlwZbgcDevice" extra and collects a repair reason and photos,
 * which are tied to a random guid through MultiPhoto. Submitting first uploads any new local
 * photos, then posts the repair record with recordId set to the same guid so the server can link
 * the two. On success it sets RESULT_OK, flags RepairRecordFragment.needRefresh and finishes.
 * uploadImgMap remembers which photos were already sent, so a retry after a failed post does not
 * upload them again.
 */
package com.android.farming.monitor.manage.equipment.anomaly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityRepairBinding;
import com.android.farming.entity.MapEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;
import com.android.farming.entity.MediaEntity;
import com.android.farming.photo.MultiPhoto;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairActivity extends BaseActivity {

    ActivityRepairBinding binding;
    WlwZbgcDevice wlwZbgcDevice;
    private MultiPhoto takePhoto;
    /**
     * Request code given to MultiPhoto for its picker or camera; onActivityResult matches on it to
     * pass the result back.
     */
    private final int takePhotoCode = 1001;
    String guid;

    /**
     * Rebuilt on every uploadImg call from uploadList entries whose filepath is not among the
     * remote photo paths.
     */
    ArrayList<String> deletePhotoList = new ArrayList<>();
    /**
     * Keys are the primaryId values of photos already uploaded. The map lives as long as the
     * activity, so it spans repeated submits.
     */
    Map<String, String> uploadImgMap = new HashMap<>();
    ArrayList<MediaEntity> uploadList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRepairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {

        initTileView("设备报修");

        guid = UUID.randomUUID().toString();//唯一ID，用于照片关联
        takePhoto = new MultiPhoto(this, 3);
        // MultiPhoto gets the grid, the request code and the guid, so every photo it records
        // carries the same guid as the repair's recordId.
        takePhoto.setData(binding.gridView, takePhotoCode, guid);

        // initData dereferences this object straight away, so the extra must be present.
        wlwZbgcDevice = (WlwZbgcDevice) getIntent().getSerializableExtra("wlwZbgcDevice");

        initData();

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason made only of spaces is rejected, because it is trimmed before the empty
                // check.
                if (binding.etReason.getText().toString().trim().equals("")) {
                    makeToast("请填写报修原因");
                } else {
                    upload();
                }
            }
        });
    }

    /**
     * Builds one label/value row per device attribute and skips null or empty values; a device
     * without a manufacturer, for example, shows three rows.
     */
    private void initData() {

        List<MapEntity> mapList = new ArrayList<>();

        mapList.add(new MapEntity("设备编号:", wlwZbgcDevice.equipmentNo));
        mapList.add(new MapEntity("设备类型:", wlwZbgcDevice.equipmentSort));
        mapList.add(new MapEntity("设备名称:", wlwZbgcDevice.equipmentName));
        mapList.add(new MapEntity("设备厂家:", wlwZbgcDevice.manufacturersType));

        for (MapEntity mapEntity: mapList) {

            if (mapEntity.Value != null && !mapEntity.Value.equals("")) {

                View view = View.inflate(this, R.layout.item_detail_fortab, null);
                TextView tv1 = (TextView) view.findViewById(R.id.tv_title);
                TextView tv2 = (TextView) view.findViewById(R.id.tv_value);
                tv1.setText(mapEntity.Key);
                tv2.setText(mapEntity.Value);
                binding.llDeviceContent.addView(view);
            }
        }
    }

    /**
     * Photos go first; the repair record is posted only from the upload callback, so a failed
     * photo upload never creates a record.
     */
    private void upload() {
        showDialog("正在提交...");
        uploadImg(new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                deviceRepair();
            }
        });
    }
    /**
     * Photos whose path starts with "http" already live on the server and are only noted in map.
     * Local photos not yet in uploadImgMap are copied into Media objects with zero coordinates and
     * go into a single batch keyed by the table name "wlw_zbgc_device_repair". If nothing new
     * remains, the callback fires at once.
     */
    public void uploadImg(ResultBack resultBack) {

        List<MediaEntity> photoList = takePhoto.getPhotoList();
        deletePhotoList.clear();
        Map<String, String> map = new HashMap<>();

        List<List<Media>> uploadLists = new ArrayList<>();
        List<Media> paths = new ArrayList<>();
        for (MediaEntity mediaEntity: photoList) {
            if (mediaEntity.photoPath.startsWith("http")) {
                map.put(mediaEntity.photoPath, mediaEntity.photoPath);
            } else {
                if (!uploadImgMap.containsKey(mediaEntity.primaryId)) {
                    Media media = new Media();
                    media.filelastname = mediaEntity.filelastname;
                    media.RecordID = mediaEntity.RecordID;
                    media.phototime = mediaEntity.phototime;
                    media.x = 0.0;
                    media.y = 0.0;
                    media.primaryId = mediaEntity.primaryId;
                    media.photoPath = mediaEntity.photoPath;

                    paths.add(media);
                }
            }
        }
        // All new photos travel in one list, matched by position to the single entry in rowids.
        uploadLists.add(paths);

        ArrayList<String> rowids = new ArrayList<>();
        rowids.add("wlw_zbgc_device_repair");

        for (MediaEntity mediaEntity: uploadList) {
            if (!map.containsKey(mediaEntity.filepath)) {
                deletePhotoList.add(mediaEntity.filelastname);
            }
        }

        // With no new local photos the server call is skipped; the "1" passed on is ignored by
        // upload's callback.
        if (paths.size() == 0) {
            resultBack.onResultBack("1");
            return;
        }
        AsyncHttpClientUtil.uploadFileCbAll(1, uploadLists, rowids, new ResultFileBack() {
            @Override
            public void onResultBack(JSONObject json) {
                try {
                    // A Code containing "0" counts as success. Every photo in the list is then
                    // marked uploaded, so a later retry sends none of them again.
                    if (json.getString("Code").contains("0")) {
                        for (MediaEntity mediaEntity: photoList) {
                            if (!uploadImgMap.containsKey(mediaEntity.primaryId)) {
                                uploadImgMap.put(mediaEntity.primaryId, mediaEntity.primaryId);
                            }
                        }
                        resultBack.onResultBack("1");
                    } else {
                        // On failure the progress dialog closes and a dialog reports it;
                        // deviceRepair is not reached.
                        showSureDialog("照片上报失败");
                        dismissDialog();
                    }
                }catch (Exception e) {
                }
            }
        });
    }

    private void deviceRepair() {

        showDialog("正在提交...");

        RequestParams params = new RequestParams();

        // Timestamp formatted with dfTime from BaseActivity, together with the device number, the
        // trimmed reason, the shared guid and the user's NetID.
        params.put("createTime", dfTime.format(new Date()));
        params.put("deviceNo", wlwZbgcDevice.equipmentNo);
        params.put("reason", binding.etReason.getText().toString().trim());
        params.put("recordId", guid);
        params.put("userId", SharedPreUtil.read("NetID"));

        AsyncHttpClientUtil.postCb("/EntityPackage/wlw-equipment-type/deviceRepair", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                super.onSuccess(statusCode, headers, response);

                dismissDialog();

                // Starts empty, so a response without "Code" falls to the failure toast.
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // setResult comes before finish so the caller receives RESULT_OK. needRefresh
                // makes AnomalyEquipmentActivity.onResume reload the record list.
                if (code.equals("0")) {
                    setResult(RESULT_OK);
                    RepairRecordFragment.needRefresh = true;
                    finish();
                    makeToast("已提交");
                } else {
                    makeToast("提交失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                dismissDialog();
                makeToast("提交失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == takePhotoCode) {

            // The intent goes to MultiPhoto whatever the resultCode, and MultiPhoto adds the new
            // photo to the grid it was given.
            takePhoto.getPhotoPath(data);
        }
    }
}
