/*
 * Runs the screen where a user applies to become a store and sees the state of an earlier
 * application. onCreate binds the views and checks a saved isStore flag: if it is set, the
 * approved state is shown at once; otherwise getApplyStoreInfo asks the server and picks an empty
 * form, a pending view, an approved view or a rejected view with a reapply button. The shared
 * applyStore object holds the record being edited. It is created by setNewData or parsed from a
 * rejected application, and the form handlers, photo results and submit path all read and write
 * it. Submitting runs bindValue, uploads the cover photo first when it is a local file, then posts
 * the record.
 */
package com.android.farming.Activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.WebViewAddressActivity;
import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.util.RegionPopWindow;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.Location;
import com.android.farming.entity.store.ApplyStore;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.entity.MediaEntity;
import com.android.farming.photo.TakePhoto;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyStoreActivity extends BaseActivity {
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.view_result)
    RelativeLayout viewResult;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_type)
    EditText tvType;
    @BindView(R.id.view_content)
    ScrollView viewContent;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.btn_apply_agin)
    Button btnApplyAgin;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    /**
     * Record being edited or resubmitted; it is null until setNewData runs or a rejected
     * application is parsed, and the click, photo and location handlers dereference it.
     */
    ApplyStore applyStore;
    /**
     * Created on the first region click and reused, so later clicks reopen the same picker with
     * its last selection.
     */
    RegionPopWindow regionPopWindow;
    /**
     * Last location returned by WebViewAddressActivity; its lng and lat are copied into
     * applyStore.X and applyStore.Y.
     */
    Location LocationEntity;
    private TakePhoto takePhoto;
    AlertDialogUtil alertDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_store);
        ButterKnife.bind(this);
        initView();
        // Requests the 商铺类型 dictionary once at start with no callback; getType requests it again
        // later before reading the local copy.
        getDictionary("商铺类型", "0", "", null);
        // The "1" read here is what getApplyStoreInfo saves once the server reports auditState
        // "1", so an approved user skips the status lookup.
        if (SharedPreUtil.read("isStore").equals("1")) {
            loadingProgress.setVisibility(View.GONE);
            auditSuccess();
            // Clears the unread application-notice counter kept in MessageUtil, since the user is
            // now viewing the result.
            MessageUtil.unReadApplyStore = 0;
            List<WebParam> webParamList = new ArrayList<>();
            webParamList.add(new WebParam("UserId", SharedPreUtil.read("UserId")));
            new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_StoreHandlerService, "getApplyStoreInfo", webParamList, new WebServiceCallBack() {
                @Override
                public void webserviceCallSucess(String result, String MethodName) {

                }

                @Override
                public void webserviceCallFailed(String errorInfo, String MethodName) {

                }
            });
        } else {
            // Not known to be a store yet: the loading bar stays visible until this request
            // succeeds or fails.
            getApplyStoreInfo();
        }
    }

    /**
     * The form (viewContent) and the photo preview (rlImage) start hidden and are revealed only by
     * setNewData, setOldData or addImg.
     */
    private void initView() {
        initTileView(getResources().getString(R.string.apply_store));
        rlImage.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
        takePhoto = new TakePhoto(ApplyStoreActivity.this);
        alertDialogUtil=new AlertDialogUtil(ApplyStoreActivity.this);
        // Pre-fills the phone with the logged-in user's saved number; setOldData overwrites it
        // with the number from the rejected record.
        etTel.setText(SharedPreUtil.read("TelPhone"));
        tvLocation.setText("");
        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_down_select);
        // setCompoundDrawables draws nothing unless bounds are set; these bounds show the arrow at
        // half its minimum size, so a 48x48 icon is drawn as 24x24.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth()/2, nav_up.getMinimumHeight()/2);
        etCountry.setCompoundDrawables( null,null, nav_up, null);
        tvType.setCompoundDrawables( null,null, nav_up, null);
    }

    /**
     * Posts the user id and routes on the "Data" field, which holds a JSON string that is parsed a
     * second time.
     */
    private void getApplyStoreInfo() {
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/getApplyStoreInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                loadingProgress.setVisibility(View.GONE);

                try {
                    String data = response.getString("Data");
                    JSONObject jsonObject1 = new JSONObject(data);
                    // status 0 opens a blank application with a fresh Guid; any other status is
                    // routed by auditState, and values other than "0", "1" or "2" leave every view
                    // hidden.
                    if (jsonObject1.getInt("status")==0){
                        setNewData();
                    }else {
                        String auditState = jsonObject1.getString("auditState");
                        if (auditState.equals("0")) {
                            auditIng();
                        }
                        if (auditState.equals("1")) {
                            // Persisting the flag lets the next onCreate skip this request and
                            // show the approved state directly.
                            SharedPreUtil.save("isStore","1");
                            auditSuccess();
                        }
                        if (auditState.equals("2")) {
                            String time = jsonObject1.getString("approvalTime");
                            String reasonfailure = jsonObject1.getString("failureReason");
                            // StoreInfo is kept in applyStore so that "apply again" can refill the
                            // form, and a resubmission keeps the same Guid.
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("StoreInfo");
                            Gson gson = new Gson();
                            applyStore = gson.fromJson(jsonObject2.toString(), ApplyStore.class);
                            auditFail(time, reasonfailure);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("网络服务异常");
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The random Guid links this application to its uploaded photo (submitImg) and to the record
     * posted by submit.
     */
    private void setNewData() {
        applyStore = new ApplyStore();
        applyStore.Guid = UUID.randomUUID().toString();
        applyStore.UserId = SharedPreUtil.read("UserId");
        applyStore.City = SharedPreUtil.read("City");
        applyStore.country = SharedPreUtil.read("Country");
        // Shows city and county joined with no separator, taken from the user's saved profile as
        // the default region.
        etCountry.setText(applyStore.City + applyStore.country);
        viewContent.setVisibility(View.VISIBLE);
    }

    /**
     * Refills the form from the rejected record. Setting tvLocation to "已添加" marks the location as
     * present, so bindValue accepts it without a new pick.
     */
    private void setOldData() {
        etCountry.setText(applyStore.City + applyStore.country);
        viewContent.setVisibility(View.VISIBLE);
        viewResult.setVisibility(View.GONE);
        tvName.setText(applyStore.StoresName);
        etTel.setText(applyStore.Telphone);
        etDescription.setText(applyStore.Contents);
        tvType.setText(applyStore.StoreType);
        etAddress.setText(applyStore.Address);
        tvLocation.setText("已添加");
        // An empty CoverImg goes through delete, which hides the preview; any other value, such as
        // an http URL from the server, is loaded into the preview.
        if (applyStore.CoverImg.equals("")) {
            delete();
        } else {
            addImg();
        }
    }

    /**
     * llInfo is made INVISIBLE instead of GONE, so the time and reason rows keep their space but
     * show nothing; the reapply button is hidden.
     */
    private void auditIng() {
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.GONE);
        llInfo.setVisibility(View.INVISIBLE);
        tvStatus.setText("申请受理中");
        Glide.with(ApplyStoreActivity.this).load(R.mipmap.icon_wait).into(ivStatus);
    }

    private void auditSuccess() {
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.GONE);
        llInfo.setVisibility(View.INVISIBLE);
        tvStatus.setText("您已成为商户");
        Glide.with(ApplyStoreActivity.this).load(R.mipmap.icon_complete_green).into(ivStatus);
    }

    /**
     * Only this state shows the approval time, the failure reason and the reapply button that
     * leads to setOldData.
     */
    private void auditFail(String time, String reasonfailure) {
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
        tvReson.setText(reasonfailure);
        tvTime.setText(time);
        tvStatus.setText("申请未通过");
        Glide.with(ApplyStoreActivity.this).load(R.mipmap.icon_fail_red).into(ivStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is taken as the photo returned through takePhoto; the path it extracts
        // becomes the cover image, which submitImg uploads later.
        if(requestCode==1001){
            applyStore.CoverImg=takePhoto.getPhotoPath(data);
            addImg();
        }
        // Handles the map picker started with request code 33, and only when that activity returns
        // its own resultCode.
        if(requestCode==33&&resultCode==WebViewAddressActivity.resultCode){
            LocationEntity=(Location) data.getSerializableExtra("Location");
            if (LocationEntity!=null){
                etAddress.setText(LocationEntity.address);
                tvLocation.setText("已添加");
                // Longitude is stored as X and latitude as Y.
                applyStore.X=convertDouble(LocationEntity.lng);
                applyStore.Y=convertDouble(LocationEntity.lat);
            }
        }
    }

    private void addImg(){
        Glide.with(ApplyStoreActivity.this).load(applyStore.CoverImg).placeholder(R.mipmap.icon_default).into(image);
        rlImage.setVisibility(View.VISIBLE);
    }

    /**
     * Resets CoverImg to "", which bindValue rejects, so a new photo must be added before
     * submitting.
     */
    private void delete(){
        applyStore.CoverImg="";
        Glide.with(ApplyStoreActivity.this).load(R.mipmap.icon_default).into(image);
        rlImage.setVisibility(View.GONE);
    }

    @OnClick({R.id.et_country, R.id.rl_add, R.id.btn_apply, R.id.btn_apply_agin,R.id.iv_go,R.id.iv_add_location,R.id.iv_delete,R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_country:
                if (regionPopWindow==null){
                    regionPopWindow=new RegionPopWindow(ApplyStoreActivity.this);
                    regionPopWindow.setDefault("230000",3,1);
                }
                // After a pick, both the record and the field are updated from the popup's
                // regionSelect, not from the callback's argument.
                regionPopWindow.showPopupWindow("0", new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        applyStore.City = regionPopWindow.regionSelect.city;
                        applyStore.country = regionPopWindow.regionSelect.country;
                        etCountry.setText(regionPopWindow.regionSelect.city + regionPopWindow.regionSelect.country);
                    }
                });
                break;
            case R.id.btn_apply_agin:
                setOldData();
                break;
            case R.id.iv_add_location:
            case R.id.iv_go:
                Intent intent = new Intent();
                intent.setClass(ApplyStoreActivity.this, WebViewAddressActivity.class);
                startActivityForResult(intent, 33);
                break;
            case R.id.rl_add:
                takePhoto.select();
                break;
            case R.id.iv_delete:
                delete();
                break;
            case R.id.btn_apply:
                // bindValue both validates the form and copies the field values into applyStore,
                // so it has to run before either upload path.
                if (bindValue()) {
                    // The button stays disabled until submit's response or a failed photo upload
                    // re-enables it, which blocks double submission.
                    btnApply.setEnabled(false);
                    showDialog("正在申请...");
                    // A cover that starts with "http" came from the server with a rejected record
                    // and is posted directly; a local path is uploaded first.
                    if (applyStore.CoverImg.startsWith("http")) {
                        submit();
                    } else {
                        submitImg();
                    }
                }
                break;
            case R.id.tv_type:
                getType();
                break;
        }
    }

    /**
     * Uploads the single cover photo with ImgType "3", filed under the application's Guid and the
     * user id, then continues to submit only on success.
     */
    private void submitImg() {
        showDialog("正在申请...");
        List<MediaEntity> photoItem = new ArrayList<>();
        MediaEntity pathEntity = new MediaEntity();
        pathEntity.ImgType="3";
        pathEntity.photoPath=applyStore.CoverImg;
        photoItem.add(pathEntity);
        AsyncHttpClientUtil.uploadFile(photoItem, applyStore.Guid, SharedPreUtil.read("UserId"), new ResultFileBack() {
            @Override
            public void onResultBack(JSONObject result) {
                String code = "";
                try {
                    code = result.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A Code of "0" moves on to submit; if Code cannot be read, code stays "" and the
                // failure branch runs, re-enabling the button.
                if (code.contains("0")) {
                    submit();
                } else {
                    dismissDialog();
                    btnApply.setEnabled(true);
                    makeToast("申请失败");
                }
            }
        });

    }

    /**
     * The cover image is not part of this JSON; it reaches the server through submitImg under the
     * same Guid.
     */
    private void submit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Guid", applyStore.Guid);
            jsonObject.put("StoresName", applyStore.StoresName);
            jsonObject.put("Telphone", applyStore.Telphone);
            jsonObject.put("Contents", applyStore.Contents);
            jsonObject.put("X", applyStore.X);
            jsonObject.put("Y", applyStore.Y);
            jsonObject.put("City", applyStore.City);
            jsonObject.put("country", applyStore.country);
            jsonObject.put("StoreType", applyStore.StoreType);
            jsonObject.put("Address", applyStore.Address);
            jsonObject.put("UserId", applyStore.UserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("strJson", jsonObject.toString());
        AsyncHttpClientUtil.post("/UserManagement/UserService/applyStore", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                btnApply.setEnabled(true);
                try {
                    // A "Data" of "true" switches to the pending view; any other value shows a
                    // failure toast, and an unreadable reply is silently ignored after the dialog
                    // closes.
                    if (response.getString("Data").equals("true")) {
                        auditIng();
                    } else {
                        makeToast("申请失败");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("网络服务异常");
                btnApply.setEnabled(true);
                dismissDialog();
            }
        });
    }

    /**
     * Checks run in order and stop at the first empty field with a toast. For example, a blank
     * name stops at the first check even if the photo is also missing. Nothing is written to
     * applyStore unless every check passes.
     */
    private boolean bindValue() {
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
        // tvLocation is non-empty only after a map pick or setOldData, because initView clears it.
        if (tvLocation.getText().toString().trim().equals("")) {
            makeToast("请添加商铺位置");
            return false;
        }
        applyStore.StoresName = tvName.getText().toString().trim();
        applyStore.Telphone = etTel.getText().toString().trim();
        applyStore.Contents = etDescription.getText().toString().trim();
        SystemDataBaseUtil dataBaseUtil=new SystemDataBaseUtil();
        // The store type is saved as the dictionary id looked up from the displayed name, not as
        // the visible text.
        String id=dataBaseUtil.getIdByName("商铺类型",tvType.getText().toString().trim());
        dataBaseUtil.close();
        applyStore.StoreType = id;
        applyStore.Address = etAddress.getText().toString().trim();
        return true;
    }

    /**
     * Shows a loading dialog, refreshes the store-type dictionary, then reads it from the local
     * database. The picker writes the chosen name into tvType.
     */
    public  void  getType(){
        showDialog("加载中...");
        getDictionary("商铺类型", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                dismissDialog();
                SystemDataBaseUtil dataBaseUtil=new SystemDataBaseUtil();
                String[] strings=dataBaseUtil.getDictionarys("商铺类型");
                dataBaseUtil.close();
                // The choice dialog opens only when there are at least two entries; with zero or
                // one entry nothing is shown.
                if (strings.length>1){
                    alertDialogUtil.showCropVarietiesDialog(tvType,"商铺类型",strings,null);
                }
            }
        });
    }

    @OnClick(R.id.iv_photo)
    public void onViewClicked() {
        List<String> stringList = new ArrayList<>();
        stringList.add(applyStore.CoverImg);
        Intent intent = new Intent(ApplyStoreActivity.this, ShowPhotoActivity.class);
        intent.putExtra("currentPosition", 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) stringList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
