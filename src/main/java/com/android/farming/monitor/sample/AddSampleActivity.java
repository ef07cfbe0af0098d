/*
 * Screen for collecting a pest or disease sample: the user attaches photos, picks a crop and a
 * type, and submits a record to the server. A new sample gets a fresh UUID and the current
 * location. A Sample passed in the intent reuses its guid and coordinates, and its server photos
 * are fetched before the form is filled. On submit, checkValue gates upload, which sends local
 * photos not yet uploaded and only then posts the JSON record. samplePestSubmit, picturePath and
 * uploadImgMap are shared across these steps, so a retry after a failed submit skips photos
 * already on the server.
 */
package com.android.farming.monitor.sample;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityAddSampleBinding;
import com.android.farming.entity.Samplepest;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.entity.MediaEntity;
import com.android.farming.photo.MultiPhoto;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.MyGridView;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSampleActivity extends BaseActivity {

    ActivityAddSampleBinding binding;
    /**
     * Sample being edited, read from the intent; null means a new sample is being collected.
     */
    Sample sample;
    AlertDialogUtil alertDialogUtil;
    /**
     * Request code handed to MultiPhoto in setData and matched in onActivityResult.
     */
    private final int takePhotoCode = 1001;
    private MultiPhoto takePhoto;
    private MyGridView gridView;
    /**
     * Crop names for the picker; empty until first loaded, after which selectPlants reuses them
     * without another request.
     */
    String[] crops = new String[0];
    ArrayList<String> deletePhotoList = new ArrayList<>();
    /* 已上传照片的ID */
    Map<String, String> uploadImgMap = new HashMap<>();
    /**
     * Filled by gteUploadImg with the photos already stored for an edited sample, then handed to
     * takePhoto so they show in the grid.
     */
    ArrayList<MediaEntity> uploadList = new ArrayList<>();//作物病害图片信息
    /**
     * 1 for insect pest, 2 for disease; set in upload from the type label and sent as a string.
     */
    int DiscernType;
    Dialog myDialog;
    /**
     * Record posted by collectionOfInsectAndDiseaseSamples; guid, user, net and coordinates are
     * set when the screen opens, and the form fields are copied in just before sending.
     */
    Samplepest samplePestSubmit = new Samplepest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddSampleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        initTileView("病虫害样本采集");
        // A missing extra yields null, which selects the new-sample branch below.
        sample = (Sample) getIntent().getSerializableExtra("Sample");
        samplePestSubmit.userId = SharedPreUtil.read("UserId");
        samplePestSubmit.netId = SharedPreUtil.read("NetID");
        gridView = (MyGridView) findViewById(R.id.grid_view);
        takePhoto = new MultiPhoto(this, 4);
        if (sample == null) {
            // setData receives the guid, so it has to be assigned before that call.
            samplePestSubmit.guid = UUID.randomUUID().toString();
            takePhoto.setData(gridView, takePhotoCode, samplePestSubmit.guid);
            initData();
        } else {
            samplePestSubmit.guid = sample.guid;
            takePhoto.setData(gridView, takePhotoCode, samplePestSubmit.guid);
            samplePestSubmit.x = sample.x;
            samplePestSubmit.y = sample.y;
            samplePestSubmit.uploadImg = sample.uploadImg;
            // The form is filled only inside this callback, after the server photo list arrives,
            // so uploadList is complete before takePhoto.addMedia; the callback also runs when the
            // request fails.
            gteUploadImg(new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    // If the sample's main image was not among the fetched photos, it is added as
                    // an extra entry so it still appears in the grid.
                    if (!hasImg) {
                        MediaEntity mediaEntity = new MediaEntity();
                        mediaEntity.primaryId = UUID.randomUUID().toString();
                        mediaEntity.RecordID = samplePestSubmit.guid;
                        mediaEntity.filelastname = "png";
                        mediaEntity.phototime = dfTime.format(new Date());
                        mediaEntity.photoPath = samplePestSubmit.uploadImg;
                        uploadList.add(mediaEntity);
                    }
                    dismissDialog();
                    takePhoto.addMedia(uploadList);
                    binding.tvPlant.setText(sample.crop);
                    binding.etDescription.setText(sample.description);
                    binding.tvDisname.setText(sample.discernName);
                    binding.tvType.setText(sample.discernType.equals("1") ? "虫害" : "病害");
                    binding.tvPlace.setText(sample.place);
                    // Keeps the existing main image, so upload does not replace it with the first
                    // photo in the list.
                    picturePath = samplePestSubmit.uploadImg;
                }
            });
        }
        alertDialogUtil = new AlertDialogUtil(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
        // setCompoundDrawables draws nothing unless bounds are set; the arrow is drawn at half its
        // minimum size, e.g. a 40x40 minimum becomes 20x20.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        binding.tvType.setCompoundDrawables(null, null, drawable, null);
        binding.tvPlant.setCompoundDrawables(null, null, drawable, null);
        binding.tvPlant.setOnClickListener(listener);
        binding.tvType.setOnClickListener(listener);
        binding.submit.setOnClickListener(listener);
    }


    /**
     * Fills coordinates and place only when LocationHelper already has a location; otherwise
     * nothing is filled here.
     */
    private void initData() {
        if (LocationHelper.location != null) {
            samplePestSubmit.x = LocationHelper.location.getLongitude();
            samplePestSubmit.y = LocationHelper.location.getLatitude();
            new StrUtil().getAddressByLocation(this, new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    String stress = obj.toString();
                    // An empty geocoder result falls back to the address LocationHelper holds, if
                    // there is one.
                    if (obj.toString().equals("") && LocationHelper.Address != null) {
                        stress = LocationHelper.Address;
                    }
                    binding.tvPlace.setText(stress);
                }
            });
        }
    }

    /**
     * Main image path sent as uploadImg: the photo just taken, the edited sample's existing image,
     * or, at upload time, the first photo in the list.
     */
    String picturePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == takePhotoCode) {
            // The latest capture becomes the main image, replacing any earlier choice.
            picturePath = takePhoto.getPhotoPath(data);
        }
    }

    /**
     * Set by gteUploadImg when a fetched photo URL equals the sample's uploadImg.
     */
    boolean hasImg = false;

    /**
     * Loads the photos stored for this guid into uploadList; each Data entry's filepath becomes a
     * MediaEntity with a new primaryId and the current time. resultBack runs after success and
     * failure alike, so the caller always dismisses the loading dialog. On a JSON error, entries
     * parsed so far are kept.
     */
    private void gteUploadImg(ResultBack resultBack) {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("recordId", samplePestSubmit.guid);
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/getSamplePestMedia", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String url = jsonObject.getString("filepath");
                        MediaEntity mediaEntity = new MediaEntity();
                        mediaEntity.primaryId = UUID.randomUUID().toString();
                        mediaEntity.RecordID = samplePestSubmit.guid;
                        mediaEntity.filelastname = "png";
                        mediaEntity.phototime = dfTime.format(new Date());
                        mediaEntity.photoPath = url;
                        if (url.equals(samplePestSubmit.uploadImg)) {
                            hasImg = true;
                        }
                        uploadList.add(mediaEntity);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headerArray, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headerArray, throwable, errorResponse);
                resultBack.onResultBack("");
            }
        });
    }

    /**
     * Shows the cached crop list, or fetches the crop dictionary, reads it back from the local
     * database and puts the '输入其它@' entry first if it is missing. An empty list shows a failure
     * toast and leaves crops empty, so the next tap fetches again.
     */
    private void selectPlants() {
        if (crops.length > 0) {
            alertDialogUtil.showDialog(binding.tvPlant, "选择作物", crops);
        } else {
            showDialog("加载中...");
            getDictionary("作物", "0", "", new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    dismissDialog();
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    List<String> cropList = dataBaseUtil.getDictionarysToList("作物");
                    dataBaseUtil.close();
                    if (cropList.size() > 0) {
                        if (!cropList.contains("输入其它@")) {
                            cropList.add(0, "输入其它@");
                        }
                        crops = cropList.toArray(new String[cropList.size()]);
                        alertDialogUtil.showDialog(binding.tvPlant, "选择作物", crops);
                    } else {
                        makeToast("获取失败");
                    }
                }
            });

        }

    }

    /**
     * One click handler for the crop, type and submit views; submit uploads only when checkValue
     * passes.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_plant) {
                selectPlants();
            } else if (id == R.id.tv_type) {
                selectType();
            } else if (id == R.id.submit) {
                if (checkValue()) {
                    upload();
                }
            }
        }
    };

    private void selectType() {
        // Reuses the photo-source dialog layout as a two-choice picker: the camera text becomes
        // insect pest and the photo text becomes disease, each writing its label into tvType.
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        TextView camera = (TextView) view.findViewById(R.id.tv_camera);
        camera.setText("虫害");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvType.setText("虫害");
                myDialog.dismiss();
            }
        });
        TextView photo = (TextView) view.findViewById(R.id.tv_photo);
        photo.setText("病害");
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvType.setText("病害");
                myDialog.dismiss();
            }
        });
    }

    /**
     * Checks in order and stops at the first failure: photos present, then a crop when the type is
     * disease, then name, type and place not blank. Example: no photos and an empty type gives
     * only the photo message.
     */
    private boolean checkValue() {
        if (takePhoto.getPhotoList().size() == 0) {
            makeToast("请添加照片");
            return false;
        } else if (binding.tvType.getText().toString().equals("病害") && binding.tvPlant.getText().toString().trim().equals("")) {
            makeToast("选择病害时请填写发病作物");
            return false;
        } else if (binding.tvDisname.getText().toString().trim().equals("") ||
                binding.tvType.getText().toString().trim().equals("") ||
                binding.tvPlace.getText().toString().trim().equals("")) {
            makeToast("请填写病虫害信息");
            return false;
        }
        return true;
    }

    private void upload() {
        showDialog("正在提交...");
        // The label maps to the code, 病害 to 2 and any other text to 1; the record is posted only
        // after the photo step reports success.
        if (binding.tvType.getText().toString().equals("病害")) {
            DiscernType = 2;
        } else {
            DiscernType = 1;
        }
        uploadImg(new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                collectionOfInsectAndDiseaseSamples();
            }
        });
    }

    /**
     * 上传图片 id
     *
     * @param resultBack
     */
    public void uploadImg(ResultBack resultBack) {
        // Local photos not yet in uploadImgMap are converted to Media with the sample's
        // coordinates and sent as one batch for table TB_SamplePestDisease. Paths starting with
        // http are already on the server, so they are skipped.
        List<MediaEntity> photoList = takePhoto.getPhotoList();
        // With no captured or existing main image, the first listed photo becomes the main image.
        if ((picturePath == null || picturePath.isEmpty()) && photoList.size() > 0) {
            picturePath = photoList.get(0).photoPath;
        }
        deletePhotoList.clear();
        Map<String, String> uploadHtpathMap = new HashMap<>();
        List<List<Media>> uploadPhotoLists = new ArrayList<>();
        List<Media> uploadLoad = new ArrayList<Media>();
        for (MediaEntity mediaEntity : photoList) {
            if (mediaEntity.photoPath.startsWith("http")) {
                uploadHtpathMap.put(mediaEntity.photoPath, mediaEntity.photoPath);
            } else if (!uploadImgMap.containsKey(mediaEntity.primaryId)) {
                Media photoEntity = new Media();
                photoEntity.filelastname = mediaEntity.filelastname;
                photoEntity.RecordID = mediaEntity.RecordID;
                photoEntity.phototime = mediaEntity.phototime;
                photoEntity.x = samplePestSubmit.x;
                photoEntity.y = samplePestSubmit.y;
                photoEntity.primaryId = mediaEntity.primaryId;
                photoEntity.photoPath = mediaEntity.photoPath;
                uploadLoad.add(photoEntity);
            }
        }

        uploadPhotoLists.add(uploadLoad);
        List<String> tbname = new ArrayList<String>();
        tbname.add("TB_SamplePestDisease");

        for (MediaEntity mediaEntity : uploadList) {
            if (!uploadHtpathMap.containsKey(mediaEntity.filepath)) {
                deletePhotoList.add(mediaEntity.filelastname);
            }
        }
        // With nothing new to send, such as an edit with only server photos or a retry after the
        // photos succeeded, it goes straight to the record submission.
        if (uploadLoad.size() == 0) {
            resultBack.onResultBack("1");
        } else {
            AsyncHttpClientUtil.uploadFileCbAll(1, uploadPhotoLists, tbname, new ResultFileBack() {
                @Override
                public void onResultBack(JSONObject object) {
                    try {
                        // A Code containing '0' counts as success; every listed primaryId is then
                        // remembered, so a later retry does not resend those photos.
                        if (object.getString("Code").contains("0")) {
                            for (MediaEntity mediaEntity : photoList) {
                                if (!uploadImgMap.containsKey(mediaEntity.primaryId)) {
                                    uploadImgMap.put(mediaEntity.primaryId, mediaEntity.primaryId);
                                }
                            }
                            resultBack.onResultBack("1");
                        } else {
                            // resultBack is not called here, so the record is not posted on this
                            // attempt.
                            showSureDialog("照片上报失败");
                            dismissDialog();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    /**
     * 采集昆虫类病虫害样本
     *
     */
    public void collectionOfInsectAndDiseaseSamples() {
        // Copies the trimmed form fields into samplePestSubmit and posts it as a UTF-8 JSON body.
        ByteArrayEntity entity = null;
        try {
            samplePestSubmit.crop = binding.tvPlant.getText().toString().trim();
            samplePestSubmit.description = binding.etDescription.getText().toString().trim();
            samplePestSubmit.discernName = binding.tvDisname.getText().toString().trim();
            // Sent as a string, e.g. 2 becomes "2".
            samplePestSubmit.discernType = DiscernType + "";
            samplePestSubmit.place = binding.tvPlace.getText().toString().trim();
            // picturePath was settled in uploadImg, which runs before this method.
            samplePestSubmit.uploadImg = picturePath;
            Gson gson = new Gson();
            entity = new ByteArrayEntity(gson.toJson(samplePestSubmit).getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/collectionOfInsectAndDiseaseSamples", entity, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headerArray, JSONObject response) {
                super.onSuccess(statusCode, headerArray, response);
                dismissDialog();
                try {
                    if (response.getString("Code").contains("0")) {
                        dismissDialog();
                        makeToast("提交成功");
                        // RESULT_OK tells the launching screen that a sample was saved before this
                        // one closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        makeToast("提交失败");
                    }
                } catch (Exception e2) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headerArray, Throwable throwable, JSONObject errorResponse) {
                // The activity stays open with its state, so resubmitting skips photos already
                // recorded in uploadImgMap.
                super.onFailure(statusCode, headerArray, throwable, errorResponse);
                dismissDialog();
                makeToastLong("提交失败");
            }
        });
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1001:
                    makeToastLong("提交成功");
                    finish();
                    break;
                case 1002:
                    makeToastLong("提交失败");
            }
            return false;
        }
    });
}
