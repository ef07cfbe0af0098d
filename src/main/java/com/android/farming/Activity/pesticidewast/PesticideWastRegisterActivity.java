/*
 * Screen for registering or editing a pesticide-waste recovery user. It restores any saved record
 * from the "NyRecoveryUser" preference and shows its audit state. It builds the form from an XML
 * template on a worker thread and hands it back to the UI through mHandler. New and pending
 * records get an editable form with photos and a location. Approved records are shown without a
 * submit button. Rejected records first fetch the rejection reason and become editable after
 * btn_apply_agin. Submitting uploads new photos under guid, posts the form, and, on an edit,
 * deletes server photos the user removed.
 */
package com.android.farming.Activity.pesticidewast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.util.AddTabViewUtil;
import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Location;
import com.android.farming.entity.pesticidewast.NyPesticideRecoveryAudit;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.monitor.adapter.MediaShowAdapter;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.report.PhotoMangerReport;
import com.android.farming.entity.MediaEntity;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.MyGridView;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 农药废弃物回收用户注册
 *
 */


public class PesticideWastRegisterActivity extends BaseActivity {
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.btn_apply_agin)
    Button btnApplyAgin;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.view_result)
    RelativeLayout viewResult;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    final int addAddress = 1002;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_statue)
    LinearLayout llStatue;
    @BindView(R.id.iv_statue_img)
    ImageView ivStatueImg;
    @BindView(R.id.tv_statue_txt)
    TextView tvStatueTxt;

    /**
     * Created only in mHandler, so the submit click and the location result depend on loadTab
     * having finished first.
     */
    AddTabViewUtil addTabView;
    ReadXMLOpt readXMLOpt;
    /**
     * Filled by loadTab on a worker thread; mHandler reads it only after message 1001 arrives.
     */
    TaskEntity data = new TaskEntity();
    /**
     * Prefill values passed to ReadXMLOpt.read; initSaveData copies every key of the saved record
     * into it, so it must be filled before loadTab runs.
     */
    Map<String, String> dataMap = new HashMap<>(); ////用于存储附加信息
    /**
     * Null until a record is restored or a location is picked; submit reads its lat and lng, so
     * the submit click sets both to "0" when the form has no location field.
     */
    Location LocationEntity; //所在位置
    AlertDialogUtil alertDialogUtil;
    /**
     * Chooses which applyRecoveryUser reply handling submit uses; it is set for pending records
     * and after tapping btn_apply_agin.
     */
    boolean isUpdate = false; //是否编辑， true 编辑
    /**
     * Request code for the camera, handed to photoManger and matched in onActivityResult.
     */
    final int takeCamera = 1001;
    PhotoMangerReport photoManger;
    /**
     * Set only for an approved record; mHandler then builds the detail view and leaves the submit
     * button hidden.
     */
    boolean hasAdopt = false; // 是否审核通过，true审核通过
    /**
     * initSaveData replaces this with the saved record's id, so edits upload photos and send
     * recordId under the same id.
     */
    String guid = ""; //第一次申请 生成 guid作为 photoId使用
    /**
     * Server photo URLs in the saved record that are no longer on screen; uploadImg rebuilds the
     * list on each call and deleteFileBatch sends it.
     */
    ArrayList<String> deletePhotoList = new ArrayList<>();  //需要删除的图片
    /**
     * primaryIds of local photos already uploaded, so a retry after a failed form post does not
     * upload them again.
     */
    Map<String ,String> uploadImg = new HashMap<>(); //已上传


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesticide_wast_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("用户登记");
        alertDialogUtil = new AlertDialogUtil(this);
        readXMLOpt = new ReadXMLOpt(this);
        photoManger = new PhotoMangerReport(this);
        guid = UUID.randomUUID().toString(); //唯一id 保存表单，和媒体文件使用
        // The form and the submit button stay hidden until the saved record has been checked and
        // the tab is built.
        scrollView.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        btnApplyAgin.setText("修改信息");
        showDialog("加载中...");
        // Waits for NyRecoveryUserUtil.findRecoveryUser to call back, ignores its result, and then
        // reads the "NyRecoveryUser" preference in findRecoveryUser.
        NyRecoveryUserUtil.findRecoveryUser(new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();
                findRecoveryUser();
            }
        });
    }


    /**
     * 加载选项卡
     */

    private void loadTab() {
        showDialog("加载中...");
        // ReadXMLOpt.read runs off the UI thread. Its result reaches the views only through
        // mHandler, whose handleMessage runs on the main thread because the Handler was created
        // there with the activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                data.listEntity = readXMLOpt.read("农药废弃物回收",
                        "农药废弃物回收用户备案.xml", dataMap);
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_submit, R.id.btn_apply_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Disabled during validation to block double taps; each early return enables it
                // again.
                btnSubmit.setEnabled(false);
                if (!addTabView.bindValue()) {
                    btnSubmit.setEnabled(true);
                    return;
                }
                // A location is required only when the form has a location field (pointIndex is
                // not -1). Otherwise coordinates "0","0" are set so submit does not read a null
                // LocationEntity.
                if (LocationEntity == null) {
                    if (addTabView.pointIndex != -1) { //浮点框存在，没有添加位置,检查是否有添加位置
                        makeToast("请点击红色添加图标,添加所在位置");
                        btnSubmit.setEnabled(true);
                        return;
                    } else {
                        LocationEntity = new Location();
                        LocationEntity.lng = "0";
                        LocationEntity.lat = "0";
                    }
                }
                // Enabled again before the confirm dialog so that cancelling leaves it usable; the
                // positive click disables it for the upload.
                btnSubmit.setEnabled(true);
                showAlertDialog("确定提交", "提交", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        btnSubmit.setEnabled(false);
                        showDialog("正在提交...");
                        // Photos go first: submit runs only on "1", so the form is posted only
                        // after its new photos are on the server.
                        uploadImg(new ResultBack() {
                            @Override
                            public void onResultBack(Object obj) {
                                if (obj.toString().equals("1")) {
                                    submit();
                                } else {
                                    btnSubmit.setEnabled(true);
                                    makeToast("照片提交失败");
                                    dismissDialog();
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.btn_apply_agin:
                // Editing a rejected record: hide the result panel, build the editable form and
                // mark the rejection message as read.
                isUpdate = true;
                viewResult.setVisibility(View.GONE);
                btnApplyAgin.setVisibility(View.GONE);
                llInfo.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                loadTab();
                isRead();
                break;
        }
    }

    /**
     * / 上传表单照片
     *
     * @param resultBack
     */

    public void uploadImg(ResultBack resultBack) {
        // Splits the on-screen photos into server URLs (starting with "http"), local files already
        // uploaded in an earlier attempt, and new local files to send. Example: saved list [A, B],
        // screen shows A and a new local C, giving photoMap {A}, list [C] and deletePhotoList [B].
        List<Media> photos = photoManger.getPhotoList();
        List<MediaEntity> list = new ArrayList<>();
        // Cleared so that each submit recomputes the deletions from what is currently on screen.
        deletePhotoList.clear();
        Map<String, String> photoMap = new HashMap<>(); //上传的图片地址
        //获取已上传的照片
        for (Media media : photos) {
            if (media.photoPath.startsWith("http")) {
                photoMap.put(media.photoPath, media.photoPath);
                continue;
            }
            if(uploadImg.containsKey(media.primaryId)){  //如果已上传
                continue;
            }
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.ImgType = "0";
            mediaEntity.photoPath = media.photoPath;
            list.add(mediaEntity);

        }
        //检查已删除的照片 ，服务器删除 存在表单中，不存在界面上
        for (String s : nyRecoveryUser.getTbFarmmediaList()) {
            if (!photoMap.containsKey(s)) {
                deletePhotoList.add(s);
            }
        }
        // Nothing new to upload, so success is reported at once without a request.
        if (list.size() == 0) {
            resultBack.onResultBack("1");
            return;
        }
        // New files upload under guid and the stored UserId, which ties them to the recordId that
        // submit sends.
        AsyncHttpClientUtil.uploadFile(list, guid, SharedPreUtil.read("UserId"), new ResultFileBack() {
            @Override
            public void onResultBack(JSONObject obj) {
                try {
                    // Any Code containing "0" counts as success; every current photo's primaryId
                    // is then recorded in uploadImg.
                    if (obj.getString("Code").contains("0")) {
                        resultBack.onResultBack("1");
                        for(Media media: photos){
                            if(!uploadImg.containsKey(media.primaryId)){
                                uploadImg.put(media.primaryId,media.primaryId);
                            }
                        }
                    } else {
                        resultBack.onResultBack("0");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    //上传表单信息
    private void submit() {
        // Form values come from the tab's data map, not from dataMap; if a put throws, the error
        // is printed and the remaining entries are skipped.
        JSONObject detailObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : addTabView.getDataMap().entrySet()) {
                detailObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reads what was typed in into a local record. The saved record and its tbFarmmediaList
        // stay as they were, which matters if uploadImg runs again.
        NyRecoveryUser nyRecoveryUser = new Gson().fromJson(detailObject.toString(), NyRecoveryUser.class);
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        requestParams.put("userType",nyRecoveryUser.getUserType());
        requestParams.put("userName",nyRecoveryUser.getUserName());
        // cityCode comes from the tab widget, not from the parsed record.
        requestParams.put("cityCode",addTabView.cityCode);
        requestParams.put("address",nyRecoveryUser.getAddress());
        requestParams.put("unitName",nyRecoveryUser.getUnitName());
        requestParams.put("licence",nyRecoveryUser.getLicence());
        requestParams.put("identityCard",nyRecoveryUser.getIdentityCard());
        // lat goes out as "x" and lng as "y"; initSaveData() reads them back the same way (lat from
        // getX, lng from getY), so both sides must change together.
        requestParams.put("x", LocationEntity.lat);
        requestParams.put("y", LocationEntity.lng);
        // 照片id
        requestParams.put("recordId", guid);
        // Edits reset hasExam to "0" so the record goes back to pending; new applications send no
        // hasExam.
        if (isUpdate) {
            requestParams.put("hasExam", "0");
            AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/applyRecoveryUser", requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // If Code cannot be read, code stays "0" and the reply counts as success.
                    String code = "0";
                    try {
                        code = response.getString("Code");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (code.equals("0")) {
                        // Removed server photos are deleted only after the edit is accepted; the
                        // callback finishes the screen whatever value it receives.
                        deleteFileBatch(new ResultBack() {
                            @Override
                            public void onResultBack(Object obj) {
                                makeToast("提交成功");
                                dismissDialog();
                                finish();
                            }
                        });

                    } else {
                        makeToast("提交失败");
                        dismissDialog();
                        btnSubmit.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    btnSubmit.setEnabled(true);
                    makeToast("提交失败");
                    dismissDialog();
                }
            });
        } else {
            AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/applyRecoveryUser", requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // For new applications, the button and the dialog are reset before the reply
                    // is read; success returns RESULT_OK to the caller.
                    btnSubmit.setEnabled(true);
                    dismissDialog();
                    String code = "0", desc = "";
                    try {
                        code = response.getString("Code");
                        desc = response.getString("Desc");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (code.equals("0")) {
                        makeToast("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    } else if (desc.equals("")) {
                        makeToast("提交失败");
                    } else {
                        showSureDialog(desc);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    btnSubmit.setEnabled(true);
                    makeToast("提交失败");
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Message 1001 from loadTab means data.listEntity is ready. Approved records get addDetailView
     * plus a MediaShowAdapter over the saved photo URLs. All others get the editable tab, the
     * photo grid seeded with the saved server photos, the saved cityCode and a visible submit
     * button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 1001) { //加载选项卡
                scrollView.setVisibility(View.VISIBLE);
                if (hasAdopt) {
                    addTabView = new AddTabViewUtil(PesticideWastRegisterActivity.this, llContent, data);
                    addTabView.addDetailView();
                    MediaShowAdapter adapter = new MediaShowAdapter(PesticideWastRegisterActivity.this, nyRecoveryUser.getTbFarmmediaList());
                    gridView.setAdapter(adapter);
                } else {
                    // The camera request code and guid go to photoManger so its camera results
                    // match takeCamera in onActivityResult.
                    photoManger.setData(gridView, takeCamera,guid);
                    photoManger.addOnLinePhoto(nyRecoveryUser.getTbFarmmediaList(), guid);
                    btnSubmit.setVisibility(View.VISIBLE);
                    addTabView = new AddTabViewUtil(PesticideWastRegisterActivity.this, llContent, data);
                    if(nyRecoveryUser!=null){
                        addTabView.cityCode =  nyRecoveryUser.getCityCode();
                    }
                    addTabView.addTabView();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are checked separately; a camera result is passed to
        // photoManger.hanld together with its resultCode, whatever that code is.
        if (takeCamera == requestCode) {
            photoManger.hanld(data, resultCode);
        }
        if (addAddress == requestCode) {
            if (data != null) {
                // A picked Location replaces the stored one, so submit sends the new lat and lng,
                // and the form shows its address.
                LocationEntity = (Location) data.getSerializableExtra("Location");
                if (LocationEntity != null) {
                    addTabView.upateLocation(LocationEntity.address);
                }
            }
        }
    }

    /**
     * Replaced by initSaveData when a saved record exists; otherwise uploadImg, mHandler and
     * isRead read this default instance.
     */
    NyRecoveryUser nyRecoveryUser = new NyRecoveryUser();

    /**
     * 初始化个人信息
     */
    private void findRecoveryUser() {
        // No saved record: a first application, with an editable form under the random guid.
        if (SharedPreUtil.read("NyRecoveryUser").equals("")) {
            dismissDialog();
            loadTab();
            return;
        }
        try {
            initSaveData();
            // hasExam "0" means pending (editable and sent as an update), "1" means approved (no
            // submit), and any other value means rejected. If initSaveData throws, the error is
            // printed and the form stays hidden.
            if (nyRecoveryUser.getHasExam().equals("0")) {
                //审核中
                isUpdate = true;
                llStatue.setVisibility(View.VISIBLE);
                ivStatueImg.setImageResource(R.mipmap.icon_wait);
                tvStatueTxt.setText("审核中");
                loadTab();
            } else if(nyRecoveryUser.getHasExam().equals("1")) {
                //审核通过
                llStatue.setVisibility(View.VISIBLE);
                ivStatueImg.setImageResource(R.mipmap.icon_complete_green);
                tvStatueTxt.setText("已通过申请");
                hasAdopt = true;
                loadTab();
            } else {
                //审核未通过
                dismissedSuggestions();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Restores shared state from the saved JSON: nyRecoveryUser, guid from recordId, and
     * LocationEntity with lat from x and lng from y. It also puts every top-level key into dataMap
     * as a string for the form prefill. Malformed JSON throws, and findRecoveryUser catches it.
     */
    private void initSaveData() throws Exception {
        String nyRecoveryUserStr = SharedPreUtil.read("NyRecoveryUser");
        nyRecoveryUser = new Gson().fromJson(nyRecoveryUserStr, NyRecoveryUser.class);
        guid = nyRecoveryUser.getRecordId(); //记录id
        LocationEntity = new Location();
        LocationEntity.lat = nyRecoveryUser.getX();
        LocationEntity.lng = nyRecoveryUser.getY();
        JSONObject jsonObject = new JSONObject(nyRecoveryUserStr);
        Iterator it = jsonObject.keys();
        while (it.hasNext()) {  //遍历JSONObject
            String key = (String) it.next();
            String value = jsonObject.getString(key);
            dataMap.put(key, value);
        }
        // The cityCode prefill is overwritten with the record's cityArea, not its cityCode field.
        dataMap.put("cityCode",nyRecoveryUser.getCityArea());
    }

    /**
     * 审核未通过
     */
    private void auditFail(String auditTime, String auditContent) {
        // Shows the rejection panel with the time and the reason, and hides submit; the form
        // appears only after btn_apply_agin.
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        tvReson.setText(auditContent);
        tvTime.setText(auditTime);
        tvStatus.setText("申请未通过");
        Glide.with(PesticideWastRegisterActivity.this).load(R.mipmap.icon_fail_red).into(ivStatus);
    }

    /**
     * 获取审核未通过的驳回意见
     */
    private void dismissedSuggestions() {
        RequestParams requestParams = new RequestParams();
        // Looks up the rejection by the record's unitCode.
        requestParams.put("unitCode", nyRecoveryUser.getUnitCode());
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/findDismissedSuggestions", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                NyPesticideRecoveryAudit nyPesticideRecoveryAudit = null;
                // A missing or non-object Data throws and is caught, which leaves the audit null
                // and shows the failure toast.
                try {
                    String data = response.getString("Data");
                    if (data != null) {
                        nyPesticideRecoveryAudit = new Gson().fromJson(new JSONObject(data).toString(), NyPesticideRecoveryAudit.class);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (nyPesticideRecoveryAudit != null) {
                    auditFail(nyPesticideRecoveryAudit.getCreateTime(), nyPesticideRecoveryAudit.getAuditopinion());
                } else {
                    makeToast("审核信息获取失败");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("获取失败");
                dismissDialog();
            }
        });
    }

    /**
     * 批量删除图片，服务器静默处理
     *
     * @param resultBack
     */
    private void deleteFileBatch(ResultBack resultBack) {
        // No removed photos, so success is reported at once without a request.
        if (deletePhotoList.size() == 0) {
            resultBack.onResultBack("1");
            return;
        }
        // The URLs go as one JSON array string in the "list" parameter.
        String deletePhotoStr = new Gson().toJson(deletePhotoList);
        RequestParams requestParams = new RequestParams();
        requestParams.put("list", deletePhotoStr);
        AsyncHttpClientUtil.post("/mainController/deleteFileBatch", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The reply is read but not checked, so any HTTP success reports "1".
                try {
                    response.getString("Data");
                    response.getString("Code");
                } catch (Exception ex) {
                }
                resultBack.onResultBack("1");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                resultBack.onResultBack("0");
            }
        });
    }
    /**
     * 标记为已读
     */
    private void isRead() {
        // Sends the record's messageRecordId to mark the rejection message as read.
        RequestParams requestParams = new RequestParams();
        requestParams.put("recordIds",nyRecoveryUser.messageRecordId);
        AsyncHttpClientUtil.post("/Message/MessageController/readMessage", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String code = response.getString("Code");
                    if("0".equals(code)){
                        // The global unread count drops only if this record was unread; hasRead is
                        // then set to "1" so a second tap does not lower the count again.
                        if("0".equals(nyRecoveryUser.hasRead)){
                            MessageUtil.unReadBeiAnBoHui --;
                        }
                        nyRecoveryUser.hasRead = "1";
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }
}
