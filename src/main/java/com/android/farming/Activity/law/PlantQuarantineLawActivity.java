/*
 * Records a plant-quarantine law-enforcement inspection, either as a new record or by editing a
 * LawEntity passed in the intent. onCreate prepares listeners and the entity, then a background
 * thread reads the form template, using the entity's values as prefill, and posts back to
 * mHandler, which builds the tabbed form. Three signature slots are filled through one shared
 * SignatureDialog, and updateUsers sets the officer pair. Submitting validates the form, officers
 * and signatures, uploads the signature images and then the camera photos, and finally saves or
 * updates the record depending on statue. The imgHasSubmited flag links these steps, so a retry
 * after a failed request skips the upload until a signature or photo changes.
 */
package com.android.farming.Activity.law;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.farming.Activity.law.entity.LawEntity;
import com.android.farming.Activity.law.entity.LawUser;
import com.android.farming.Activity.util.AddTabViewUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityPlantQuarantineLawBinding;
import com.android.farming.interfaces.BitmapBack;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.report.PhotoMangerReport;
import com.android.farming.entity.MediaEntity;
import com.android.farming.signature.SignatureDialog;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.FileUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.dialogutil.GetDictionaryUtil;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
植物检疫执法调查
* */
public class PlantQuarantineLawActivity extends BaseActivity {
    ActivityPlantQuarantineLawBinding binding;
    TaskEntity data = new TaskEntity();
    /**
     * Prefill values for the form template, keyed by LawEntity JSON field names. It is filled in
     * initView only when editing, and it must be complete before loadTab's thread reads it.
     */
    Map<String, String> map = new HashMap<>();
    AddTabViewUtil addTabView;
    /**
     * Record being built or edited. It is never null after initView, and getSaveData writes the
     * bottom-panel values back into it before each submit.
     */
    LawEntity lawEntity;
    /**
     * Only userId2 gets the "" initializer; userId1 is assigned in initView before any check reads
     * it.
     */
    String userId1, userId2 = "";

    AlertDialogUtil alertDialogUtil;
    ReadXMLOpt readXMLOpt;
    GetDictionaryUtil getDictionaryUtil;

    SignatureDialog signatureDialog;
    Bitmap bitmapOne, bitmapTwo, bitmapLast;
    /**
     * Request code for the camera result, also passed to photoManger. Its value 1001 is the
     * message what that loadTab sends and mHandler matches, so changing it would stop the form
     * from being built.
     */
    final int takeCamera = 1001;
    /**
     * Slot of the signature in progress: 1 and 2 are the two officers, 3 is the inspected party.
     * The shared dialog's callback reads it when a signature is returned.
     */
    int currentType = -1;
    ShowUserList showUserList;
    PhotoMangerReport photoManger;
    /**
     * True once signatures and photos have been uploaded with no change since. Signing again or
     * returning from the camera resets it, so the next submit uploads again.
     */
    boolean imgHasSubmited;

    /**
     * IDs of online photos that were removed, collected from photoManger's callback and sent as
     * the "pic" array of an update request.
     */
    ArrayList<String> deletePhotoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlantQuarantineLawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first because it creates readXMLOpt and fills map, and loadTab's
        // thread uses both.
        initView();
        showDialog("加载中...");
        loadTab();
    }
    /**
     * Runs on the main thread. It closes the loading dialog and, for message 1001, builds the form
     * from data.listEntity into llContent before revealing the content.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 1001) {
                dismissDialog();
                addTabView = new AddTabViewUtil(PlantQuarantineLawActivity.this, binding.llContent, data);
                addTabView.addTabView();
                binding.viewContent.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The XML template is parsed off the main thread, and the result goes back through mHandler
     * because views may only be touched on the main thread.
     */
    private void loadTab() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                data.listEntity = readXMLOpt.read("系统调查表","检疫执法.xml", map);
                mHandler.sendEmptyMessage(takeCamera);
            }
        }).start();
    }

    /**
     * Wires the click targets, shows the current user as the first officer, and sets up photo
     * handling. A null intent entity starts a new record; a non-null one switches to edit mode.
     */
    private void initView() {
        binding.viewLawBottom.tvUserSelect.setOnClickListener(listener);
        binding.viewLawBottom.ivUserSelect.setOnClickListener(listener);
        binding.viewLawBottom.btnSign1.setOnClickListener(listener);
        binding.viewLawBottom.btnSign2.setOnClickListener(listener);

        binding.viewLawBottom.tvCheckSelect.setOnClickListener(listener);
        binding.viewLawBottom.ivCheckSelect.setOnClickListener(listener);
        binding.viewLawBottom.tvQustionSelect.setOnClickListener(listener);
        binding.viewLawBottom.ivQustionSelect.setOnClickListener(listener);
        binding.viewLawBottom.tvIdeaSelect.setOnClickListener(listener);
        binding.viewLawBottom.ivIdeaSelect.setOnClickListener(listener);

        binding.viewLawBottom.btnSign.setOnClickListener(listener);

        binding.btnSurvey.setOnClickListener(listener);

        binding.viewContent.setVisibility(View.GONE);
        userId1 = SharedPreUtil.read("UserId");
        binding.viewLawBottom.tvUser1.setText(SharedPreUtil.read("Name"));
        binding.viewLawBottom.tvNumber1.setText(SharedPreUtil.read("TelPhone"));

        alertDialogUtil = new AlertDialogUtil(this);
        readXMLOpt = new ReadXMLOpt(this);
        photoManger = new PhotoMangerReport(this);
        // The callback receives the ID of a removed photo; empty IDs are skipped, so only photos
        // already stored online end up in deletePhotoList.
        photoManger = new PhotoMangerReport(this, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                String guid = object.toString();
                if (!guid.equals("")){
                    deletePhotoList.add(guid);
                }
            }
        });
        photoManger.setData(binding.viewLawBottom.gridView, takeCamera,"");

        LawEntity entity = (LawEntity) getIntent().getSerializableExtra("lawEntity");
        lawEntity = entity;
        // For a new record, the signature images start GONE. hasTrueValue treats GONE as "not
        // signed", and the second sign button stays hidden until two officers are chosen.
        if (lawEntity == null){
            binding.viewLawBottom.ivSign1.setVisibility(View.GONE);
            binding.viewLawBottom.ivSign2.setVisibility(View.GONE);
            binding.viewLawBottom.ivSign.setVisibility(View.GONE);
            binding.viewLawBottom.btnSign2.setVisibility(View.GONE);

            lawEntity = new LawEntity();
            lawEntity.guid =  UUID.randomUUID().toString();
            lawEntity.checkProjectName = "植物检疫";
            lawEntity.createUser = SharedPreUtil.read("UserId");
        }else {
            // statue 1 marks an edit, and submit uses it to pick the update endpoint over the save
            // endpoint.
            lawEntity.statue  = 1;
            loadPhoto();
            // The entity is flattened into string pairs through Gson and JSONObject. getString
            // turns numbers and booleans into text, so a field statue 1 becomes "statue" → "1" in
            // map.
            try {
                String jsonEntity = new Gson().toJson(lawEntity);
                JSONObject job = new JSONObject(jsonEntity);
                Iterator<String> iterator = job.keys();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    String value = job.getString(key);
                    map.put(key, value);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            setViewData();
        }
        initTileView("植物检疫执法调查");
        getDictionaryUtil = new GetDictionaryUtil(this);
    }

    /**
     * Restores the saved officers, texts and signature URLs. In edit mode the signature images
     * stay visible, so the signature check in hasTrueValue passes without signing again.
     */
    private void setViewData() {
        userId1 = lawEntity.userId1;
        userId2 = lawEntity.userId2;
        binding.viewLawBottom.tvUser1.setText(lawEntity.name1);
        binding.viewLawBottom.tvNumber1.setText(lawEntity.telphone1);
        binding.viewLawBottom.tvUser2.setText(lawEntity.name2);
        binding.viewLawBottom.tvNumber2.setText(lawEntity.telphone2);
        binding.viewLawBottom.etCheck.setText(lawEntity.checkProjectDetail);
        binding.viewLawBottom.etQustion.setText(lawEntity.findProblem);
        binding.viewLawBottom.etIdea.setText(lawEntity.disposeOpinion);
        binding.viewLawBottom.etIdeaOther.setText(lawEntity.otherOpinion);
        Glide.with(this).load(lawEntity.signPicAddressOne).into(binding.viewLawBottom.ivSign1);
        Glide.with(this).load(lawEntity.signPicAddressTwo).into(binding.viewLawBottom.ivSign2);
        Glide.with(this).load(lawEntity.signPicAddressThree).into(binding.viewLawBottom.ivSign);
    }

    /**
     * Shared by every clickable view in initView; each pair of text and icon views opens the same
     * picker. Keeping one listener means new views need a case here.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_survey:
                    onClickSubmit();
                    break;
                case R.id.btn_sign:
                    signature(3, "被检查对象");
                    break;
                case R.id.btn_sign1:
                    signature(1, binding.viewLawBottom.tvUser1.getText().toString());
                    break;
                case R.id.btn_sign2:
                    signature(2, binding.viewLawBottom.tvUser2.getText().toString());
                    break;

                case R.id.tv_user_select:
                case R.id.iv_user_select:
                    if (showUserList == null){
                        showUserList = new ShowUserList(PlantQuarantineLawActivity.this);
                    }
                    showUserList.showDialog(userId1, userId2);
                    break;
                case R.id.tv_check_select:
                case R.id.iv_check_select:
                    // The boolean third argument is true for the check and problem pickers and
                    // false for the disposal picker, as passed to GetDictionaryUtil.
                    getDictionaryUtil.showArray("检疫细则", binding.viewLawBottom.etCheck, true);
                    break;
                case R.id.tv_qustion_select:
                case R.id.iv_qustion_select:
                    getDictionaryUtil.showArray("检疫问题", binding.viewLawBottom.etQustion, true);
                    break;
                case R.id.tv_idea_select:
                case R.id.iv_idea_select:
                    getDictionaryUtil.showArray("检疫处理", binding.viewLawBottom.etIdea, false);
                    break;
            }
        }
    };


    /**
     * Fetches the stored record and hands its "pic" array to photoManger. "Data" is read as a
     * string and parsed again as JSON, and any failure leaves the array empty, so no photos are
     * added.
     */
    private void loadPhoto(){
        RequestParams mParams = new RequestParams();
        mParams.put("guid",lawEntity.guid);
        AsyncHttpClientUtil.post("/agriculturalLawPatro/selectLawPatroDetail", mParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray array = new JSONArray();
                try {
                    String dataStr = response.getString("Data");
                    JSONObject jobData = new JSONObject(dataStr);
                    array = jobData.getJSONArray("pic");
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (array.length() > 0){
                    photoManger.addOnLinePhoto(array,lawEntity.guid);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * currentType is set before the dialog is created or shown, because the one callback, made on
     * first use, reads it to decide which bitmap and image view receive the result.
     */
    private void signature(int type, String nameStr) {
        currentType = type;
        if (signatureDialog == null) {
            signatureDialog = new SignatureDialog(this, new BitmapBack() {
                @Override
                public void onBitmapBack(Bitmap bitmap) {
                    // A null bitmap leaves the slot and imgHasSubmited unchanged.
                    if (bitmap == null) {
                        return;
                    }
                    imgHasSubmited = false;
                    if (currentType == 1) {
                        bitmapOne = bitmap;
                        binding.viewLawBottom.ivSign1.setVisibility(View.VISIBLE);
                        binding.viewLawBottom.ivSign1.setImageBitmap(bitmap);
                    }
                    if (currentType == 2) {
                        bitmapTwo = bitmap;
                        binding.viewLawBottom.ivSign2.setVisibility(View.VISIBLE);
                        binding.viewLawBottom.ivSign2.setImageBitmap(bitmap);
                    }
                    if (currentType == 3) {
                        bitmapLast = bitmap;
                        binding.viewLawBottom.ivSign.setVisibility(View.VISIBLE);
                        binding.viewLawBottom.ivSign.setImageBitmap(bitmap);
                    }
                }
            });
        }
        signatureDialog.show();
        // The layout is set after show(), widening the dialog to the full screen width while
        // keeping its own height.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        signatureDialog.getWindow().setLayout(dm.widthPixels, signatureDialog.getWindow().getAttributes().height);
        // The slot's earlier bitmap, or null, goes to the dialog together with the signer's name
        // shown on the button row.
        if (currentType == 1) {
            signatureDialog.setData(currentType, bitmapOne, nameStr);
        }
        if (currentType == 2) {
            signatureDialog.setData(currentType, bitmapTwo, nameStr);
        }
        if (currentType == 3) {
            signatureDialog.setData(currentType, bitmapLast, nameStr);
        }
    }

    /**
     * Applies a picked officer pair only when exactly two users are given; any other size leaves
     * the current officers unchanged. Showing btnSign2 here is what allows the second officer to
     * sign on a new record.
     */
    public void updateUsers(ArrayList<LawUser> cList) {
        if (cList.size() == 2) {
            userId1 = cList.get(0).UserId;
            binding.viewLawBottom.tvUser1.setText(cList.get(0).Name);
            binding.viewLawBottom.tvNumber1.setText(cList.get(0).Telphone);
            userId2 = cList.get(1).UserId;
            binding.viewLawBottom.tvUser2.setText(cList.get(1).Name);
            binding.viewLawBottom.tvNumber2.setText(cList.get(1).Telphone);
            binding.viewLawBottom.btnSign2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both officer IDs must be non-empty, and all three signature images must be visible. Each
     * failure shows its own toast and stops the submit.
     */
    private boolean hasTrueValue() {
        if (userId1.equals("") || userId2.equals("")) {
            makeToast("请选择2名执法人员");
            return false;
        }

        if (binding.viewLawBottom.ivSign.getVisibility() == View.GONE
                || binding.viewLawBottom.ivSign1.getVisibility() == View.GONE
                || binding.viewLawBottom.ivSign2.getVisibility() == View.GONE) {
            makeToast("请完成所有签字");
            return false;
        }
        return true;
    }

    /**
     * Order matters: the form validates first, then the officers and signatures, then the user
     * confirms. The button stays disabled until the upload fails or a request finishes, which
     * blocks double submits.
     */
    private void onClickSubmit() {
        if (!addTabView.bindValue()) {
            return;
        }
        if (!hasTrueValue()) {
            return;
        }
        showAlertDialog("确定提交", "上报", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                binding.btnSurvey.setEnabled(false);
                showDialog("正在提交...");
                // After a successful upload, a retry of a failed request goes straight to submit,
                // which avoids sending the same files twice.
                if (imgHasSubmited){
                    submit();
                }else {
                    uploadImg(new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            if (object.toString().equals("1")){
                                imgHasSubmited = true;
                                submit();
                            }else {
                                binding.btnSurvey.setEnabled(true);
                                makeToast("照片提交失败");
                                dismissDialog();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * statue 1 posts a form field strJson shaped as
     * {"Data":{"patroDetail":entity,"pic":[{"ID":id},...]}} to the update endpoint. Any other
     * value posts the entity itself as a JSON body to the save endpoint.
     */
    private void submit() {
        LawEntity entity = getSaveData();
        if (entity.statue == 1){//修改
            JSONObject jobData = new JSONObject();
            try {
                JSONObject jobDataDetail = new JSONObject();
                jobDataDetail.put("patroDetail", new JSONObject(new Gson().toJson(entity)));//详细数据
                //删除照片信息
                JSONArray pics = new JSONArray();
                for (String id: deletePhotoList){
                    JSONObject jobP = new JSONObject();
                    jobP.put("ID",id);
                    pics.put(jobP);
                }
                jobDataDetail.put("pic", pics );
                jobData.put("Data", jobDataDetail );
            }catch (JSONException e){
                e.printStackTrace();
            }
            //网络请求参数
            RequestParams mParams = new RequestParams();
            mParams.put("strJson",jobData.toString());
            //提交网络请求
            AsyncHttpClientUtil.post("/agriculturalLawPatro/updateAgriculturaLawPatro", mParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    binding.btnSurvey.setEnabled(true);
                    dismissDialog();
                    // code starts as "0", so a response without a readable "Code" takes the
                    // success branch.
                    String code= "0";
                    try {
                        code = response.getString("Code");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (code.equals("0")) {
                        makeToast("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        makeToast("提交失败");
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                      JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    binding.btnSurvey.setEnabled(true);
                    makeToast("提交失败");
                    dismissDialog();
                }
            });
        }else {
            // If serialization throws, mEntity stays null and is still passed to the post.
            ByteArrayEntity mEntity = null;
            try {
                mEntity = new ByteArrayEntity(new Gson().toJson(entity).getBytes("UTF-8"));
                mEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AsyncHttpClientUtil.post("/agriculturalLawPatro/saveAgriculturaLawPatro", mEntity,
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            binding.btnSurvey.setEnabled(true);
                            dismissDialog();
                            String code= "0";
                            try {
                                code = response.getString("Code");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            if (code.equals("0")) {
                                makeToast("提交成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                makeToast("提交失败");
                            }
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                              JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            binding.btnSurvey.setEnabled(true);
                            makeToast("提交失败");
                            dismissDialog();
                        }
                    });
        }
    }

    /**
     * Writes the bottom-panel values into lawEntity, serializes it, and lets each form value
     * overwrite the JSON key of the same name. For example, a form key "findProblem" would replace
     * the text from etQustion. The merged JSON is then read back as a new LawEntity.
     */
    public LawEntity getSaveData() {
        LawEntity entity = new LawEntity();
        Gson gson = new Gson();
        lawEntity.userId1 = userId1;
        lawEntity.userId2 = userId2;
        lawEntity.checkProjectDetail = binding.viewLawBottom.etCheck.getText().toString();
        lawEntity.findProblem = binding.viewLawBottom.etQustion.getText().toString();
        lawEntity.disposeOpinion = binding.viewLawBottom.etIdea.getText().toString();
        lawEntity.otherOpinion = binding.viewLawBottom.etIdeaOther.getText().toString();
        String entityStr = gson.toJson(lawEntity);
        try {
            JSONObject job = new JSONObject(entityStr);
            Map<String, String> values = addTabView.getDataMap();
            for (Map.Entry<String, String> item : values.entrySet()){
                String key=  item.getKey();
                String value = item.getValue();
                job.put(key,value);
            }
            // On any exception the method returns the blank LawEntity from its first line, whose
            // statue is the class default, and not the merged data.
            entity = gson.fromJson(job.toString(), LawEntity.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Chains the two uploads: camera photos are sent only after the signatures report "1", and any
     * failure reports "0" to the caller.
     */
    public void uploadImg(ResultBack resultBack) {
        uploadSignPhoto(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (object.toString().equals("1")){//手签提交成功
                    uploadCameraPhoto(resultBack);
                }else {
                    resultBack.onResultBack("0");
                }
            }
        });
    }

    /**
     * Saves each non-null signature bitmap to a file and uploads them under the key guid +
     * "_sign". With no bitmaps, for example when editing without signing again, it reports "1" at
     * once, and the stored addresses stay as they were.
     */
    private void uploadSignPhoto(ResultBack resultBack) {
        List<MediaEntity> signMediaList = new ArrayList<>();
        if (bitmapOne != null) {
            MediaEntity Item = saveSignBitmap(bitmapOne, 1);
            signMediaList.add(Item);
        }
        if (bitmapTwo != null) {
            MediaEntity Item = saveSignBitmap(bitmapTwo, 2);
            signMediaList.add(Item);
        }
        if (bitmapLast != null) {
            MediaEntity Item = saveSignBitmap(bitmapLast, 3);
            signMediaList.add(Item);
        }
        if (signMediaList.size() == 0){
            resultBack.onResultBack("1");
            return;
        }
        // Response entries are matched to signMediaList by index, and each entry's ImgType picks
        // the address field. For example, if only slots 2 and 3 were signed, the list is [2,3], so
        // Data[0] goes to signPicAddressTwo and Data[1] to signPicAddressThree.
        AsyncHttpClientUtil.uploadFile(signMediaList, lawEntity.guid + "_sign", SharedPreUtil.read("UserId"),
                new ResultFileBack() {

                    @Override
                    public void onResultBack(JSONObject job) {
                        try {
                            // Success is tested with contains("0"), not equals.
                            if (job.getString("Code").contains("0")) {
                                JSONArray array = job.getJSONArray("Data");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jobImage = array.getJSONObject(i);
                                    String ImagePath = jobImage.getString("filepath");
                                    // Extra response entries past the end of the local list are
                                    // skipped, not matched.
                                    if (signMediaList.size() <= i){
                                        continue;
                                    }
                                    MediaEntity Item = signMediaList.get(i);
                                    switch (Item.ImgType) {
                                        case "1": //手签字
                                            lawEntity.signPicAddressOne = ImagePath;
                                            break;
                                        case "2": //手签字
                                            lawEntity.signPicAddressTwo = ImagePath;
                                            break;
                                        case "3": //手签字
                                            lawEntity.signPicAddressThree = ImagePath;
                                            break;
                                    }
                                }
                                resultBack.onResultBack("1");
                            } else {
                                resultBack.onResultBack("0");
                            }

                        } catch (Exception e) {
                            // If parsing throws, the upload is reported as failed.
                            e.printStackTrace();
                            resultBack.onResultBack("0");
                        }
                    }
                });
    }

    /**
     * Uploads only local photos under the record guid, marked with ImgType "0". Paths starting
     * with "http" came from loadPhoto and are already stored, so with none left it reports "1"
     * without a request.
     */
    public void uploadCameraPhoto(ResultBack resultBack) {
        List<MediaEntity> cameraMediaList = new ArrayList<>();
        List<Media> mList = photoManger.getPhotoList();
        for (Media m : mList){
            if (m.photoPath.startsWith("http")){
                continue;
            }
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.ImgType = "0";
            mediaEntity.photoPath = m.photoPath;
            cameraMediaList.add(mediaEntity);
        }
        if (cameraMediaList.size() == 0){
            resultBack.onResultBack("1");
            return;
        }
        AsyncHttpClientUtil.uploadFile(cameraMediaList, lawEntity.guid, SharedPreUtil.read("UserId"),
        new ResultFileBack() {
            @Override
            public void onResultBack(JSONObject job) {
                try {
                    if (job.getString("Code").contains("0")) {
                        resultBack.onResultBack("1");
                    } else {
                        resultBack.onResultBack("0");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    resultBack.onResultBack("0");
                }
            }
        });
    }

    /**
     * The file name is guid + slot + ".png" in the app's files directory; for a guid "abc" and
     * slot 2 this gives ".../abc2.png". Saving the same slot again overwrites that file.
     */
    private MediaEntity saveSignBitmap(Bitmap bitmap, int imgType) {
        MediaEntity Item = new MediaEntity();
        Item.ImgType = imgType + "";
        Item.photoPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + lawEntity.guid + imgType + ".png";
        //存储到本地
        FileUtil.saveBitmap(bitmap, Item.photoPath);
        return Item;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled. Resetting imgHasSubmited makes sure the new photo is
        // uploaded on the next submit.
        if (takeCamera == requestCode){
            imgHasSubmited = false;
            photoManger.hanld(data,resultCode);
        }
    }
}
