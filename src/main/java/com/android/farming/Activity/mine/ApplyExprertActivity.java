/*
 * Runs a user's application to become an expert. If the saved flag isExpert is "1", the approved
 * screen shows at once. Otherwise the server's status decides between an empty form and a pending,
 * approved or rejected result. The applyExprert field is the shared record: it is filled from
 * saved user values or from the server's rejected copy, bindValue writes the form into it, and
 * submit posts it. Clicks on the crop field and both buttons arrive through onViewClicked.
 */
package com.android.farming.Activity.mine;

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

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.ApplyExprert;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyExprertActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_plant)
    EditText etPlant;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_position)
    EditText etPosition;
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
     * The application being edited and submitted. It stays null until setNewData or a rejected
     * status fills it, and submit, bindValue and setOldData all read it, so the form and the
     * reapply button must only be reachable after one of those.
     */
    ApplyExprert applyExprert;
    AlertDialogUtil alertDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_expert);
        ButterKnife.bind(this);
        // initView hides the form first, so nothing editable appears until a status answer decides
        // which screen applies.
        initView();

        // A saved "1" skips the status check: the approved screen shows at once and
        // MessageUtil.unReadapplyAxpert is reset to zero. The request that follows only passes its
        // results to the base handler, so it changes nothing on screen.
        if (SharedPreUtil.read("isExpert").equals("1")) {
            loadingProgress.setVisibility(View.GONE);
            auditSuccess();
            MessageUtil.unReadapplyAxpert = 0;
            RequestParams params = new RequestParams();
            params.put("userId", SharedPreUtil.read("UserId"));
            AsyncHttpClientUtil.post("/UserManagement/UserService/getApplyExpertInfo", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                }
            });
        } else
            getApplyInfo();
    }

    private void initView() {
        initTileView(getResources().getString(R.string.apply_expert));
        viewContent.setVisibility(View.GONE);
        alertDialogUtil = new AlertDialogUtil(this);
    }

    //获取申请进度
    private void getApplyInfo() {
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));

        // The answer's Data is itself a JSON string and is parsed a second time. A status of 0
        // opens an empty form; otherwise auditState picks the screen, and a value other than "0",
        // "1" or "2" leaves the screen unchanged.
        AsyncHttpClientUtil.post("/UserManagement/UserService/getApplyExpertInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Hidden before parsing, so a malformed answer still removes the spinner; a
                // JSONException is only printed.
                loadingProgress.setVisibility(View.GONE);
                try {
                    String data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(data);

                    if (jsonObject.getInt("status") == 0) setNewData();
                    else {
                        String auditState = jsonObject.getString("auditState");
                        //进行中
                        if (auditState.equals("0")) auditIng();
                        //成功
                        if (auditState.equals("1")) {
                            // Saving the flag makes the next start take the shortcut in onCreate
                            // instead of asking the server.
                            SharedPreUtil.save("isExpert", "1");
                            auditSuccess();
                        }
                        //失败
                        if (auditState.equals("2")) {
                            String approvalTime = jsonObject.getString("approvalTime");
                            String failureReason = jsonObject.getString("failureReason");
                            JSONObject apply = jsonObject.getJSONObject("applyInfo");

                            Gson gson = new Gson();
                            // Keeps the rejected application, including its Guid, so the reapply
                            // button can refill the form from it.
                            applyExprert = gson.fromJson(apply.toString(), ApplyExprert.class);
                            auditFail(approvalTime, failureReason);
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

    private void setNewData() {
        applyExprert = new ApplyExprert();
        // Each new application gets a fresh random Guid, while a reapplication after rejection
        // keeps the Guid the server returned.
        applyExprert.Guid = UUID.randomUUID().toString();
        applyExprert.UserId = SharedPreUtil.read("UserId");
        applyExprert.City = SharedPreUtil.read("City");
        applyExprert.Country = SharedPreUtil.read("Country");
        // City and Country are joined with no separator, e.g. City "X" and Country "Y" show as
        // "XY". bindValue never reads this field back.
        etCountry.setText(applyExprert.City + applyExprert.Country);
        viewContent.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only from the reapply button, which only auditFail makes visible, so applyExprert
     * here is the rejected record. It hides the result view and prefills every form field from
     * that record.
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

    //审核中
    private void auditIng() {
        // Used both for a pending status and right after a successful submit. INVISIBLE keeps the
        // space of the time and reason block while hiding it.
        viewContent.setVisibility(View.GONE);
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.GONE);
        llInfo.setVisibility(View.INVISIBLE);
        tvStatus.setText("申请受理中");
        Glide.with(this).load(R.mipmap.icon_wait).into(ivStatus);
    }

    //审核成功
    private void auditSuccess() {
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.GONE);
        llInfo.setVisibility(View.INVISIBLE);
        tvStatus.setText("您已成为专家");
        Glide.with(this).load(R.mipmap.icon_complete_green).into(ivStatus);
    }

    //审核失败
    private void auditFail(String approvalTime, String failureReason) {
        // Only this result shows the reapply button and the block with approval time and reason.
        viewResult.setVisibility(View.VISIBLE);
        btnApplyAgin.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
        tvReson.setText(failureReason);
        tvTime.setText(approvalTime);
        tvStatus.setText("申请未通过");
        Glide.with(this).load(R.mipmap.icon_fail_red).into(ivStatus);
    }

    //提交申请
    private void submit() {
        // Sends every field of applyExprert, including an unchanged guid on a reapplication. An
        // exception while building the parameters is printed and the post still goes ahead.
        RequestParams params = new RequestParams();
        try {
            params.put("userId", applyExprert.UserId);
            params.put("city", applyExprert.City);
            params.put("country", applyExprert.Country);
            params.put("name", applyExprert.Name);
            params.put("profession", applyExprert.Profession);
            params.put("description", applyExprert.Description);
            params.put("position", applyExprert.position);
            params.put("unit", applyExprert.unit);
            params.put("guid", applyExprert.Guid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClientUtil.post("/UserManagement/UserService/applyExpert", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The dialog is closed and the button re-enabled before parsing, so a bad answer
                // never leaves the screen locked. Only a Data of exactly "true" counts as
                // accepted, anything else gives a failure toast, and a missing Data is silently
                // ignored.
                dismissDialog();
                btnApply.setEnabled(true);
                try {
                    String result = response.getString("Data");
                    if (result.equals("true")) {
                        auditIng();
                    } else makeToast("申请失败");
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
     * Name, crop and description are required, and text made only of spaces counts as empty
     * because each value is trimmed; position and unit may be empty. Values are copied into
     * applyExprert only after all three checks pass, so a rejected form leaves the record
     * unchanged.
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
                    // The button is disabled and the dialog shown before posting, so a second tap
                    // cannot send the application twice; both submit callbacks undo this.
                    btnApply.setEnabled(false);
                    showDialog("正在申请...");
                    submit();
                }
                break;
            case R.id.btn_apply_agin:
                setOldData();
                break;
        }
    }

    /**
     * The callback ignores its argument and reads the crop list from the local database, closing
     * it right away. The multi-select dialog opens only when more than one entry is found, so with
     * zero or one entry the tap just closes the loading dialog.
     */
    public void getPlant() {
        showDialog("加载中...");
        getDictionary("专家作物", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                dismissDialog();
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] dictionarys = systemDataBaseUtil.getDictionarys("专家作物");
                systemDataBaseUtil.close();
                if (dictionarys.length > 1)
                    alertDialogUtil.SelectMoreDialog(etPlant, "专家作物", dictionarys);
            }
        });

    }


}
