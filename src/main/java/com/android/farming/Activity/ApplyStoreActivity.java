/*
 * Lets a user apply to become a merchant and shows where that application stands. On creation it
 * either shows the approved state at once from a locally saved flag, or asks the store web service
 * for the user's application record. The reply leads to an empty form, a pending notice, an
 * approved notice or a rejection showing time and reason. The shared applyStore object collects
 * the form: the region picker, the location screen and the photo result write into it, and
 * bindValue copies the text fields into it before sending. Submitting uploads a new cover photo on
 * a worker thread first, then posts the record as JSON, with the handler bringing the upload
 * outcome back to the main thread.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.util.RegionPopWindow;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.Location;
import com.android.farming.entity.store.ApplyStore;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.photo.MediaEntity;
import com.android.farming.photo.TakePhoto;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.HttpClient;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请商户
 */
public class ApplyStoreActivity extends BaseActivity {


    /**
     * The form (viewContent) and the status panel (viewResult) are switched by the audit methods
     * below; initView hides the form until the server reply decides what to show.
     */
    @BindView(R.id.view_content)
    ScrollView viewContent;
    @BindView(R.id.view_result)
    RelativeLayout viewResult;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.btn_apply_agin)
    Button btnApplyAgin;
    /**
     * Holds the rejection time and reason; set to VISIBLE only by auditFail, and kept INVISIBLE
     * otherwise so its space in the layout is kept.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * The record being edited and sent. It is created by setNewData or parsed from the server's
     * StoreInfo on a rejection, and stays null until one of those runs.
     */
    ApplyStore applyStore;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.tv_type)
    EditText tvType;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.btn_apply)
    Button btnApply;
    private TakePhoto takePhoto;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.image)
    ImageView image;
    //区域选择
    RegionPopWindow regionPopWindow;
    AlertDialogUtil alertDialogUtil;
    /**
     * Last location returned by the address screen opened with request code 33.
     */
    Location LocationEntity;

    /**
     * Views must be bound before initView touches them. The shop-type dictionary is requested here
     * with a null callback, so nothing reacts to it on this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_store);
        ButterKnife.bind(this);
        initView();
        getDictionary("商铺类型", "0", "", null);
        if (SharedPreUtil.read("isStore").equals("1")) {
            loadingProgress.setVisibility(View.GONE);
            // The approved panel is shown straight away from the cached flag, without waiting for
            // the network.
            auditSuccess();
            //清除未读申请数
            MessageUtil.unReadApplyStore = 0;
            //异步通知后台
            List<WebParam> params = new ArrayList<>();
            params.add(new WebParam("UserId", SharedPreUtil.read("UserId")));
            // Both callbacks are empty, so whatever this call returns is ignored and the screen
            // stays on the approved panel.
            new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE,
                    Constants.WEBSERVICE_ADDRESS_StoreHandlerService, "getApplyStoreInfo", params, new WebServiceCallBack() {
                        @Override
                        public void webserviceCallSucess(String method, String result) {
                        }

                        @Override
                        public void webserviceCallFailed(String method, String result) {
                        }
                    });
        } else {
            //获取商户申请信息
            getApplyStoreInfo();
        }
    }

    /**
     * The form and the photo preview start hidden. The arrow icon is given bounds of half its
     * minimum size, and setCompoundDrawables draws it at those bounds; the same Drawable object is
     * shared by the region and type fields.
     */
    private void initView() {
        initTileView("申请商户");
        rlImage.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
        takePhoto = new TakePhoto(this);
        alertDialogUtil = new AlertDialogUtil(this);
        etTel.setText(SharedPreUtil.read("TelPhone"));
        tvLocation.setText("");

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        etCountry.setCompoundDrawables(null, null, drawable, null);
        tvType.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Maps the server reply to a screen state. A status of 0 means there is no application, so an
     * empty form is shown. Any other status is read through auditState: "0" is pending, "1" is
     * approved and "2" is rejected. On a JSONException the error is only logged and the screen
     * stays blank apart from the hidden progress bar.
     */
    private void getApplyStoreInfo() {
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("UserId", SharedPreUtil.read("UserId")));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE,
                Constants.WEBSERVICE_ADDRESS_StoreHandlerService, "getApplyStoreInfo", params, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String method, String result) {
                        loadingProgress.setVisibility(View.GONE);
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getInt("status") == 0) {
                                setNewData();
                            } else {
                                // These are three separate string checks, so an auditState other
                                // than "0", "1" or "2" changes nothing on screen.
                                String auditState = json.getString("auditState");
                                if (auditState.equals("0")) {
                                    auditIng();
                                }
                                if (auditState.equals("1")) {
                                    // Caching the flag means the next onCreate takes the approved
                                    // branch without waiting for this query.
                                    SharedPreUtil.save("isStore", "1");
                                    auditSuccess();
                                }
                                if (auditState.equals("2")) {
                                    String approvalTime = json.getString("approvalTime");
                                    String failureReason = json.getString("failureReason");
                                    JSONObject storeInfo = json.getJSONObject("StoreInfo");
                                    Gson gson = new Gson();
                                    // Gson fills ApplyStore by matching JSON keys to field names,
                                    // so StoreInfo keys such as Guid, StoresName and CoverImg must
                                    // match those fields exactly.
                                    applyStore = gson.fromJson(storeInfo.toString(), ApplyStore.class);
                                    // Only the status panel is shown here; the old values reach
                                    // the form when the user presses apply again, which calls
                                    // setOldData.
                                    auditFail(approvalTime, failureReason);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void webserviceCallFailed(String method, String result) {
                        // The progress bar is hidden on failure too, leaving only the toast.
                        makeToast("网络服务异常");
                        loadingProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 没有申请记录，直接申请
     */
    private void setNewData() {
        // A fresh Guid identifies the new record, and the same value is sent as RecordID with the
        // photo upload and as Guid in the JSON. The region field joins city and country with no
        // separator, so "A" and "B" show as "AB".
        applyStore = new ApplyStore();
        applyStore.Guid = UUID.randomUUID().toString();
        applyStore.UserId = SharedPreUtil.read("UserId");
        applyStore.City = SharedPreUtil.read("City");
        applyStore.country = SharedPreUtil.read("Country");
        etCountry.setText(applyStore.City + applyStore.country);
        viewContent.setVisibility(View.VISIBLE);
    }

    /**
     * 被驳回之后给之前填写的信息
     */
    private void setOldData() {
        // Refills the form from the rejected record. Setting tvLocation to "已添加" lets bindValue's
        // location check pass, because X and Y came back with the record.
        etCountry.setText(applyStore.City + applyStore.country);
        viewContent.setVisibility(View.VISIBLE);
        viewResult.setVisibility(View.GONE);

        tvName.setText(applyStore.StoresName);
        etTel.setText(applyStore.Telphone);
        etDescription.setText(applyStore.Contents);
        tvType.setText(applyStore.StoreType);
        etAddress.setText(applyStore.Address);
        tvLocation.setText("已添加");
        // An empty cover path hides the preview; any other value is loaded through addImg.
        if (applyStore.CoverImg.equals("")) {
            delete();
        } else {
            addImg();
        }
    }


    /**
     * 正在审核
     */
    private void auditIng() {
        // Also called after a successful submit, so a new application lands on this pending panel;
        // there is no reapply button while waiting.
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.GONE);
        llInfo.setVisibility(View.INVISIBLE);
        tvStatus.setText("申请受理中");
        Glide.with(ApplyStoreActivity.this).load(R.mipmap.icon_wait).into(ivStatus);
    }

    /**
     * 审核成功
     */
    private void auditSuccess() {
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.GONE);
        llInfo.setVisibility(View.INVISIBLE);
        tvStatus.setText("您已成为商户");
        Glide.with(ApplyStoreActivity.this).load(R.mipmap.icon_complete_green).into(ivStatus);
    }

    /**
     * 审核失败
     */
    private void auditFail(String approvalTime, String failureReason) {
        // The only state that shows the reapply button and the time and reason rows.
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
        tvReson.setText(failureReason);
        tvTime.setText(approvalTime);
        tvStatus.setText("申请未通过");
        Glide.with(ApplyStoreActivity.this).load(R.mipmap.icon_fail_red).into(ivStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cover photo result is taken only when the pick or capture completed.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The picked path replaces CoverImg. Unless that path starts with "http", pressing
            // apply will upload it before sending the record.
            applyStore.CoverImg = takePhoto.getPhotoPath(data);
            addImg();
        }

        // The address screen reports back with result code 33 rather than RESULT_OK. Longitude is
        // stored in X and latitude in Y.
        if (requestCode == 33 && resultCode == 33) {
            LocationEntity = (Location) data.getSerializableExtra("Location");
            if (LocationEntity != null) {
                etAddress.setText(LocationEntity.address);
                tvLocation.setText("已添加");
                applyStore.X = convertDouble(LocationEntity.lng);
                applyStore.Y = convertDouble(LocationEntity.lat);
            }
        }


    }

    private void addImg() {
        // The default icon is shown while the image loads.
        Glide.with(ApplyStoreActivity.this).load(applyStore.CoverImg).placeholder(R.mipmap.icon_default).into(image);
        rlImage.setVisibility(View.VISIBLE);
    }


    /**
     * iv_go and iv_add_location both open the same address screen.
     */
    @OnClick({R.id.rl_add, R.id.iv_delete, R.id.et_country, R.id.iv_go, R.id.iv_add_location, R.id.tv_type, R.id.btn_apply, R.id.btn_apply_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                takePhoto.select();
                break;
            case R.id.iv_delete:
                delete();
                break;
            case R.id.et_country:
                // The popup is built on the first tap and reused afterwards, limited to two
                // levels.
                if (regionPopWindow == null) {
                    regionPopWindow = new RegionPopWindow(ApplyStoreActivity.this);
                    regionPopWindow.setMaxLevel(2);
                }
                regionPopWindow.showPopupWindow("0", new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        // City and country are read from the popup's fields, not from the result
                        // object passed in.
                        applyStore.City = regionPopWindow.city;
                        applyStore.country = regionPopWindow.country;
                        etCountry.setText(regionPopWindow.city + regionPopWindow.country);
                    }

                });

                break;
            case R.id.tv_type:
                getType();
                break;
            case R.id.iv_go:
            case R.id.iv_add_location:
                Intent open = new Intent();
                open.setClass(this, WebViewAddressActivity.class);
                this.startActivityForResult(open, 33);
                break;
            case R.id.btn_apply_agin:
                setOldData();
                break;
            case R.id.btn_apply:
                if (bindValue()) {
                    // The button stays disabled until the upload or submit finishes, either way,
                    // which stops duplicate submissions.
                    btnApply.setEnabled(false);
                    showDialog("正在申请...");
                    if (applyStore.CoverImg.startsWith("http")) {
                        //本地无新的照片
                        submit();
                    } else {
                        //有新照片，则先提交图片
                        submitImg();
                    }
                }
                break;
        }
    }

    private void delete() {
        // Clearing CoverImg makes bindValue refuse to submit until a new photo is added.
        applyStore.CoverImg = "";
        Glide.with(ApplyStoreActivity.this).load(R.mipmap.icon_default).into(image);
        rlImage.setVisibility(View.GONE);
    }

    /**
     * 提交图片
     */
    private void submitImg() {
        // The upload runs off the main thread. Its outcome reaches the UI only through handler
        // messages: 1001 on HTTP 200, and 1002 on any other code or any exception.
        showDialog("正在申请...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaEntity mediaEntity = new MediaEntity();
                    // RecordID carries the record's Guid, which is the link between the uploaded
                    // photo and the record sent by submit.
                    mediaEntity.RecordID = applyStore.Guid;
                    mediaEntity.phototime = dfTime.format(new Date());
                    mediaEntity.filelastname = "png";
                    int code = HttpClient.postHttpImage(applyStore.CoverImg, 3, mediaEntity);
                    if (code == 200) {
                        handler.sendEmptyMessage(1001);
                    } else {
                        handler.sendEmptyMessage(1002);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1002);
                }
            }
        }).start();
    }

    /**
     * Created during field initialisation with no Looper argument, so it runs on the thread that
     * builds the activity. This lets submit and the view changes run on the UI thread even though
     * the upload thread sends the messages.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    submit();
                    break;
                case 1002:
                    dismissDialog();
                    btnApply.setEnabled(true);
                    makeToast("申请失败");
                    break;
            }
            return false;
        }
    });

    /**
     * 提交接口
     */
    private void submit() {

        // The JSON holds every field except CoverImg; the photo is tied to the record only through
        // the Guid used as RecordID during upload. Each put is inside a try block, so a failed put
        // is only logged and the rest are skipped.
        JSONObject json = new JSONObject();
        try {
            json.put("Guid", applyStore.Guid);
            json.put("StoresName", applyStore.StoresName);
            json.put("Telphone", applyStore.Telphone);
            json.put("Contents", applyStore.Contents);
            json.put("X", applyStore.X);
            json.put("Y", applyStore.Y);
            json.put("City", applyStore.City);
            json.put("country", applyStore.country);
            json.put("StoreType", applyStore.StoreType);
            json.put("Address", applyStore.Address);
            json.put("UserId", applyStore.UserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("strJson", json.toString()));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE,
                Constants.WEBSERVICE_ADDRESS_StoreHandlerService, "applyStore", params, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String method, String result) {
                        dismissDialog();
                        btnApply.setEnabled(true);
                        // Only the exact reply "true" counts as success and switches to the
                        // pending panel; any other text shows a failure toast. Both callbacks
                        // close the dialog and re-enable the button.
                        if (result.equals("true")) {
                            auditIng();
                        } else {
                            makeToast("申请失败");
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String method, String result) {
                        makeToast("网络服务异常");
                        btnApply.setEnabled(true);
                        dismissDialog();
                    }
                });
    }

    /**
     * 绑定数据
     */
    private boolean bindValue() {
        // Checks run in order and the first empty value stops with a toast. The five text fields
        // share one message, then the photo is checked, then the location, which is set to "已添加"
        // only by a location result or by setOldData. The description is optional.
        if (tvName.getText().toString().trim().equals("")) {
            makeToast("请填写必填信息");
            return false;
        }
        if (tvType.getText().toString().trim().equals("")) {
            makeToast("请填写必填信息");
            return false;
        }
        if (etCountry.getText().toString().trim().equals("")) {
            makeToast("请填写必填信息");
            return false;
        }
        if (etAddress.getText().toString().trim().equals("")) {
            makeToast("请填写必填信息");
            return false;
        }
        if (etTel.getText().toString().trim().equals("")) {
            makeToast("请填写必填信息");
            return false;
        }
        if (applyStore.CoverImg.equals("")) {
            makeToast("请添加商铺照片");
            return false;
        }

        if (tvLocation.getText().toString().trim().equals("")) {
            makeToast("请添加商铺位置");
            return false;
        }

        // Values are copied only after every check passes, so a rejected attempt leaves applyStore
        // unchanged. City, country, X and Y were already written by the picker and location
        // handlers.
        applyStore.StoresName = tvName.getText().toString().trim();
        applyStore.Telphone = etTel.getText().toString().trim();
        applyStore.Contents = etDescription.getText().toString().trim();
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // The type field shows a name, but the record stores that name's id from the local
        // dictionary table.
        String typeId = systemDataBaseUtil.getIdByName("商铺类型", tvType.getText().toString().trim());
        systemDataBaseUtil.close();
        applyStore.StoreType = typeId;
        applyStore.Address = etAddress.getText().toString().trim();
        return true;
    }

    /**
     * The dictionary is refreshed first, and the picker is then built from the local table. It
     * opens only when there are more than one entry, so with zero or one entry the loading dialog
     * closes and nothing else appears.
     */
    public void getType() {
        showDialog("加载中...");
        getDictionary("商铺类型", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] dictionaries = systemDataBaseUtil.getDictionarys("商铺类型");
                systemDataBaseUtil.close();
                if (dictionaries.length > 1) {
                    alertDialogUtil.showCropVarietiesDialog(tvType, "商铺类型", dictionaries, null);
                }
            }
        });
    }

    /**
     * Tapping the preview opens the photo viewer on a one-item list holding the current cover
     * path, at position 0.
     */
    @OnClick(R.id.image)
    public void onViewClicked() {
        ArrayList<String> list = new ArrayList<>();
        list.add(applyStore.CoverImg);
        Intent intent = new Intent(this, ShowPhotoActivity.class);
        intent.putExtra("currentPosition", 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
