/*
 * A form for recording one farm operation on a field: an operation type picked from a dictionary,
 * a date, a note and at most one photo. initView either starts a new record with a random guid
 * tied to the field or edits one passed in as "farmWork". On submit the button is disabled and any
 * photo is uploaded first under the record's guid. The form fields are posted only after that
 * upload succeeds. A server success sets RESULT_OK, which FarmWorkListActivity uses to reload.
 */
package com.android.farming.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Farming;
import com.android.farming.entity.FarmingEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.entity.MediaEntity;
import com.android.farming.photo.TakePhoto;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.MyGridView;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class FarmingOperationsActivity extends BaseActivity {
    EditText Crops;
    EditText SoilType;
    EditText Date;
    EditText farmName;
    Button btnApply;
    EditText etNote;
    /**
     * Record being created or edited; its Guid links the uploaded photo to the posted fields.
     */
    FarmingEntity farmWork;
    private Farming farming;
    private AlertDialogUtil alertDialogUtil;
    private MyGridView gridView;
    private DateTimeTool dateTimeTool;
    public TakePhoto takePhoto;
    /**
     * Request code for photo capture, which onActivityResult routes to takePhoto.
     */
    private final int takeCamera = 1001;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farming_operations);
        farming = (Farming) getIntent().getSerializableExtra("farming");
        // Set only when an existing record is being edited; otherwise null, and initView creates
        // one.
        farmWork = (FarmingEntity) getIntent().getSerializableExtra("farmWork");
        initView();
    }
    private void initView(){
        initTileView("记录农事");
        Crops = (EditText) findViewById(R.id.Crops);
        SoilType = (EditText) findViewById(R.id.SoilType);
        Date = (EditText) findViewById(R.id.Date);
        btnApply = (Button) findViewById(R.id.btn_apply);
        etNote = (EditText) findViewById(R.id.et_note);
        farmName = (EditText)findViewById(R.id.farm_name);
        findViewById(R.id.SoilType).setOnClickListener(listener);
        findViewById(R.id.Date).setOnClickListener(listener);
        findViewById(R.id.btn_apply).setOnClickListener(listener);
        if(farmWork == null){
            farmWork = new FarmingEntity();
            // A new record gets a random guid and is linked to the field through the field's guid;
            // both values are sent in the save request.
            farmWork.Guid = UUID.randomUUID().toString();
            farmWork.Field_Id = farming.guid;
        }else {
            // An edited record is flagged with status 1. The crop and field names are filled from
            // the field in either case.
            farmWork.status = 1;
            Crops.setText(farming.plantCrop);
            farmName.setText(farming.fieldName);
        }
        Crops.setText(farming.plantCrop);
        farmName.setText(farming.fieldName);
        Drawable drawable= getResources().getDrawable(R.mipmap.icon_down_select);
        // This icon is drawn at half its natural size, while the date icon below uses full size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);//必须设置图片大小，否则不显示
        SoilType.setCompoundDrawables(null, null, drawable, null);
        Drawable drawable2= getResources().getDrawable(R.mipmap.icon_date);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());//必须设置图片大小，否则不显示
        Date.setCompoundDrawables(null, null, drawable2, null);
        gridView = (MyGridView)findViewById(R.id.grid_view);
        takePhoto = new TakePhoto(this);
        // The record guid is handed to TakePhoto, and the submit handler later reads it back as
        // the first photo's RecordID for the upload.
        takePhoto.setData(gridView, takeCamera,farmWork.Guid);
        // One photo at most, since the upload call takes its record id from the first photo only.
        takePhoto.setMaxCount(1);
        dateTimeTool = new DateTimeTool(this);
        alertDialogUtil = new AlertDialogUtil(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (takeCamera == requestCode){
            // Only the camera request is handled here; other request codes are ignored.
            takePhoto.handle(data);
        }
    }
    public void UploadFarmRecords(){
        RequestParams params = new RequestParams();
        // A failed put is only logged, and the request is still sent with whatever params were
        // added.
        try {
            params.put("guid", farmWork.Guid);
            params.put("soilType",SoilType.getText().toString());
            params.put("describes",etNote.getText().toString().trim());
            params.put("workDate",Date.getText().toString());
            params.put("fieldId",farmWork.Field_Id);
            // new Date() names the java.util.Date type, not the EditText field called Date,
            // because Java resolves a name used after new as a type, never as a field.
            params.put("createTime",dfTime.format(new Date()));
        }catch (Exception e){
            e.printStackTrace();
        }
        showDialog("正在上传...");
        AsyncHttpClientUtil.post("/a/FarmField/farmfarmingOperations/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                // The button is re-enabled on every response path, so the user can retry after a
                // server error.
                btnApply.setEnabled(true);
                try {
                    // Code "0" means the save was accepted. The Data text is shown, and RESULT_OK
                    // tells the list screen to reload.
                    if (response.getString("Code").equals("0")){
                        makeToast(response.getString("Data"));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else {
                        // Other codes show the server's Desc message. A response missing these
                        // keys throws and shows a generic failure toast.
                        makeToast(response.getString("Desc"));
                    }
                }catch (Exception e){
                    makeToast("上传失败");
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
                btnApply.setEnabled(true);
            }
        });
    }
    public void getCropType(){
        showDialog("加载中...");
        // The dictionary is fetched into the local database first, then read back in the callback
        // whatever the fetch returned.
        getDictionary("农事类型", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                dismissDialog();
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] cropTypes = systemDataBaseUtil.getDictionarys("农事类型");
                systemDataBaseUtil.close();
                // The picker opens only when there are at least two entries; with one entry or
                // none, nothing is shown.
                if(cropTypes.length > 1) {
                    alertDialogUtil.showCropVarietiesDialog(SoilType, "农事类型", cropTypes, null);
                }
            }
        });
    }
    /**
     * One handler for the three clickable views, dispatched by view id.
     */
    View.OnClickListener listener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.SoilType:
                    getCropType();
                    break;
                case R.id.Date:
                    dateTimeTool.setLimit(false);
                    dateTimeTool.showDatePickerDialog(Date);
                    break;
                case R.id.btn_apply:
                    // Type and date are required. The first missing one shows a toast and stops
                    // before the button is disabled.
                    if(SoilType.getText().toString().equals("")){
                        makeToast("请选择操作类型");
                        break;
                    }
                    if(Date.getText().toString().equals("")){
                        makeToast("请选择操作时间");
                        break;
                    }
                    // The button stays disabled until a response path re-enables it.
                    btnApply.setEnabled(false);
                    List<MediaEntity> photos = takePhoto.getPhotoList();
                    if(photos.size()>0){
                        // With a photo, the file upload runs first, keyed by the record guid. The
                        // fields are posted only when the returned Code contains "0".
                        AsyncHttpClientUtil.uploadFile(photos, photos.get(0).RecordID, SharedPreUtil.read("UserId"), new ResultFileBack() {
                            @Override
                            public void onResultBack(JSONObject json) {
                                dismissDialog();
                                try {
                                    if (json.getString("Code").contains("0")) {
                                        UploadFarmRecords();
                                    } else {
                                        // A failed photo upload shows a dialog and re-enables the
                                        // button without posting the fields.
                                        showSureDialog("上报失败");
                                        btnApply.setEnabled(true);
                                        dismissDialog();
                                    }
                                }catch (Exception e){
                                }
                            }
                        });
                    }else {
                        // Without a photo, the fields are posted directly.
                        UploadFarmRecords();
                    }
                    break;
            }
        }
    };
}
