/*
 * Lets a user apply for expert status and shows how far an application has got. On open it checks
 * a locally stored flag and, if it is "1", shows the approved view directly; otherwise it asks the
 * getApplyExpertInfo web method about this user's application and picks one of four screens: an
 * empty form, pending, approved or rejected. The field applyExprert is the state these steps
 * share: setNewData creates it or the rejected reply fills it, bindValue copies the form into it,
 * and submit and setOldData read it. Submitting validates the form, disables the apply button,
 * shows a progress dialog and calls applyExpert; its callback dismisses the dialog, re-enables the
 * button and switches to the pending screen on success.
 */
package com.android.farming.Activity;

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
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.ApplyExprert;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.photo.MediaEntity;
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
 * 申请专家认证
 */
public class ApplyExprertActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_plant)
    EditText etPlant;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.view_content)
    ScrollView viewContent;
    @BindView(R.id.et_country)
    EditText etCountry;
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
    @BindView(R.id.btn_apply_agin)
    Button btnApplyAgin;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.view_result)
    RelativeLayout viewResult;

    /**
     * The application being edited. It stays null until getApplyInfo gets a reply with status 0 or
     * auditState "2"; the form is hidden until then (see initView), so bindValue, submit and
     * setOldData only run after it is set.
     */
    ApplyExprert applyExprert;
    AlertDialogUtil alertDialogUtil;
    /**
     * Built on the thread that creates the activity, so messages sent from a background thread run
     * here on the UI thread: 1001 continues with submit, and 1002 clears the dialog, re-enables
     * the button and reports failure.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_expert);
        ButterKnife.bind(this);
        initView();
        // The cached flag lets an approved user see the success screen without waiting for the
        // network; the form stays hidden because initView already set it to GONE.
        if (SharedPreUtil.read("isExpert").equals("1")) {
            //已经是专家
            loadingProgress.setVisibility(View.GONE);
            auditSuccess();//设置已经是专家样式
            MessageUtil.unReadapplyAxpert = 0;//申请成为专家消息未读数设为0
            List<WebParam> webParams = new ArrayList<>();
            webParams.add(new WebParam("UserId", SharedPreUtil.read("UserId")));
            WebServiceRequest request = new WebServiceRequest();
            // The reply to this request is not used; both callbacks are empty.
            request.webRequest(
                    Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_UserService,
                    "getApplyExpertInfo", webParams,
                    new WebServiceCallBack() {
                        @Override
                        public void webserviceCallSucess(String methodName, String json) {

                        }

                        @Override
                        public void webserviceCallFailed(String methodName, String message) {

                        }
                    });
        } else {
            getApplyInfo();
        }
    }

    private void initView() {
        initTileView("申请专家");
        viewContent.setVisibility(View.GONE);
        alertDialogUtil = new AlertDialogUtil(this);
    }

    /**
     * Asks the server for this user's application and chooses the screen from the reply. Status 0
     * means no application, so a blank form is shown. Otherwise auditState picks the screen; for
     * example, status 1 with auditState "2" reads approvalTime, failureReason and applyInfo and
     * shows the rejected screen. The three checks are independent, so any other auditState shows
     * nothing. A JSONException is only logged.
     */
    private void getApplyInfo() {
        List<WebParam> webParams = new ArrayList<>();
        webParams.add(new WebParam("UserId", SharedPreUtil.read("UserId")));
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(
                Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_UserService,
                "getApplyExpertInfo", webParams,
                new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String json) {
                        // Hidden before parsing, so the spinner goes away even when the reply
                        // cannot be parsed.
                        loadingProgress.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            if (status == 0) {
                                //设置新数据
                                setNewData();
                            } else {
                                String auditState = jsonObject.getString("auditState");
                                if (auditState.equals("0")) {//0待审核 1审核成功 2审核失败
                                    auditIng();
                                }
                                if (auditState.equals("1")) {
                                    // Caching approval makes the next onCreate take the isExpert
                                    // branch instead of querying again.
                                    SharedPreUtil.save("isExpert", "1");
                                    auditSuccess();
                                }
                                if (auditState.equals("2")) {
                                    String approvalTime = jsonObject.getString("approvalTime");
                                    String failureReason = jsonObject.getString("failureReason");
                                    JSONObject obj = jsonObject.getJSONObject("applyInfo");
                                    Gson gson = new Gson();
                                    // Gson fills ApplyExprert by matching JSON keys to field
                                    // names, so the earlier application, including any Guid it
                                    // carries, is what setOldData and a later submit use.
                                    applyExprert = gson.fromJson(obj.toString(), ApplyExprert.class);
                                    auditFail(approvalTime, failureReason);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String methodName, String message) {
                        makeToast("网络服务异常");
                        loadingProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Starts a new application with a random Guid and the user id, city and country from
     * preferences. The location field joins city and country with no separator, so "A" and "B"
     * show as "AB". Name, Profession and the other fields stay null until bindValue fills them.
     */
    private void setNewData() {
        applyExprert = new ApplyExprert();
        applyExprert.Guid = UUID.randomUUID().toString();
        applyExprert.UserId = SharedPreUtil.read("UserId");
        applyExprert.City = SharedPreUtil.read("City");
        applyExprert.Country = SharedPreUtil.read("Country");
        etCountry.setText(applyExprert.City + applyExprert.Country);
        viewContent.setVisibility(View.VISIBLE);
    }

    /**
     * Refills the form from the rejected application and hides the result view so the form can be
     * edited and sent again through the apply button.
     */
    private void setOldData() {
        etCountry.setText(applyExprert.City + applyExprert.Country);
        viewContent.setVisibility(View.VISIBLE);
        viewResult.setVisibility(View.GONE);
        etName.setText(applyExprert.Name);
        etDescription.setText(applyExprert.Description);
        etUnit.setText(applyExprert.unit);
        etPlant.setText(applyExprert.Profession);
        etPosition.setText(applyExprert.position);
    }

    private void auditIng() {
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space of the time and reason block, so the layout
        // does not shift between states.
        llInfo.setVisibility(View.INVISIBLE);
        tvStatus.setText("申请受理中");
        Glide.with(this).load(R.mipmap.icon_wait).into(ivStatus);
    }

    private void auditSuccess() {
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.GONE);
        llInfo.setVisibility(View.INVISIBLE);
        tvStatus.setText("您已成为专家");
        Glide.with(this).load(R.mipmap.icon_complete_green).into(ivStatus);
    }

    private void auditFail(String time, String reason) {
        viewResult.setVisibility(View.VISIBLE);
        // This is the only state that shows the reapply button, which leads to setOldData.
        btnApplyAgin.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
        tvReson.setText(reason);
        tvTime.setText(time);
        tvStatus.setText("申请未通过");
        Glide.with(this).load(R.mipmap.icon_fail_red).into(ivStatus);
    }

    /**
     * Uploads a media record tagged with the application Guid on a background thread, then sends
     * 1001 or 1002 to the handler so the next step runs on the UI thread.
     */
    private void submitImg() {
        showDialog("正在申请...");
        new Thread() {
            @Override
            public void run() {
                try {
                    MediaEntity mEntity = new MediaEntity();
                    mEntity.RecordID = applyExprert.Guid;
                    mEntity.phototime = dfTime.format(new Date());
                    mEntity.filelastname = "png";
                    mEntity.filepath = "";
                    // Only HTTP 200 counts as a successful upload; any other code sends 1002.
                    int code = HttpClient.postHttpImage(mEntity.photoPath, 3, mEntity);
                    if (code == 200) {
                        handler.sendEmptyMessage(1001);
                    } else {
                        handler.sendEmptyMessage(1002);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Packs the nine application fields into one JSON string and sends it as the single strJson
     * parameter of applyExpert. The JSONObject is sent even if a put throws, because the exception
     * is only logged.
     */
    private void submit() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", applyExprert.UserId);
            jsonObject.put("City", applyExprert.City);
            jsonObject.put("Country", applyExprert.Country);
            jsonObject.put("Name", applyExprert.Name);
            jsonObject.put("Profession", applyExprert.Profession);
            jsonObject.put("Description", applyExprert.Description);
            jsonObject.put("position", applyExprert.position);
            jsonObject.put("unit", applyExprert.unit);
            jsonObject.put("Guid", applyExprert.Guid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<WebParam> webParams = new ArrayList<>();
        webParams.add(new WebParam("strJson", jsonObject.toString()));
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(
                Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_UserService,
                "applyExpert", webParams,
                new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String json) {
                        dismissDialog();
                        btnApply.setEnabled(true);
                        // Only the exact reply "true" counts as success; any other text, such as
                        // "false" or an error message, shows the failure toast.
                        if (json.equals("true")) {
                            //上传成功
                            auditIng();
                        } else {
                            makeToast("申请失败");
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String methodName, String message) {
                        // Re-enables the button so the user can retry after a network error.
                        makeToast("网络服务异常");
                        btnApply.setEnabled(true);
                        dismissDialog();
                    }
                });

    }

    /**
     * Name, crop and description are required; position and unit may be empty. Text that is only
     * whitespace counts as empty after trim. Values are copied into applyExprert only after all
     * three checks pass, so a failed check leaves it unchanged.
     */
    private boolean bindValue() {
        if (etName.getText().toString().trim().equals("")) {
            makeToast("请填写必填信息");
            return false;
        }
        if (etPlant.getText().toString().trim().equals("")) {
            makeToast("请填写必填信息");
            return false;
        }
        if (etDescription.getText().toString().trim().equals("")) {
            makeToast("请填写必填信息");
            return false;
        }
        applyExprert.Name = etName.getText().toString().trim();
        applyExprert.Profession = etPlant.getText().toString().trim();
        applyExprert.Description = etDescription.getText().toString().trim();
        applyExprert.position = etPosition.getText().toString().trim();
        applyExprert.unit = etUnit.getText().toString().trim();
        return true;
    }

    @OnClick({R.id.et_plant, R.id.btn_apply, R.id.btn_apply_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_plant:
                getPlant();
                break;
            case R.id.btn_apply:
                if (bindValue()) {
                    // Disabled before the request so a second tap cannot send a duplicate; both
                    // submit callbacks enable it again.
                    btnApply.setEnabled(false);
                    showDialog("正在申请...");
                    submit();
                }
                break;
            case R.id.btn_apply_agin:
                // Only refills the form; sending still goes through btn_apply and bindValue.
                setOldData();
                break;
        }
    }

    /**
     * 加载专家作物
     */
    public void getPlant() {
        showDialog("加载中...");
        // Once getDictionary calls back, the crop list is read from the local database under the
        // same key. The database is closed before the dialog opens, and the selection is written
        // into etPlant.
        getDictionary("专家作物", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                dismissDialog();
                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                String[] arr = dataBaseUtil.getDictionarys("专家作物");
                dataBaseUtil.close();
                // The picker opens only when there are at least two entries; with zero or one
                // entry the tap does nothing visible.
                if (arr.length > 1) {
                    alertDialogUtil.SelectMoreDialog(etPlant, "专家作物", arr);
                }
            }
        });
    }
}
