/*
 * Lets a user change their password. The three fields are checked locally, then the new password
 * is sent to the web service, and on success the locally stored copy is replaced. The
 * forgotten-password link opens FindPassActivity; if that flow succeeds, this screen also finishes
 * with RESULT_OK.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;

import java.util.ArrayList;
import java.util.List;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.et_jpassword)
    EditText etJpassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_sure)
    EditText etPasswordSure;
    @BindView(R.id.tv_find_pass)
    TextView tvFindPass;
    @BindView(R.id.btn_update)
    Button btnUpdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Binding must come after setContentView so the annotated views exist; until then the
        // EditText fields are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("修改密码");
    }

    @OnClick({R.id.btn_update, R.id.tv_find_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                update();
                break;
            case R.id.tv_find_pass:
                startActivityForResult(new Intent(this, FindPassActivity.class), 1001);
                break;
        }
    }

    private void update() {
        String oldPass = etJpassword.getText().toString().trim();
        // Declared final so the success callback can save it after the request returns.
        final String newPass = etPassword.getText().toString().trim();
        String surePass = etPasswordSure.getText().toString().trim();
        // Checks run in the order empty fields, mismatch, wrong old password, and the first
        // failure shows a toast and stops. Input is trimmed, so a value of only spaces counts as
        // empty.
        if (oldPass.equals("") || newPass.equals("") || surePass.equals("")) {
            makeToast("请填写密码");
            return;
        }
        if (!newPass.equals(surePass)) {
            makeToast("两次密码填写不一致,请重新填写");
            return;
        }
        // The old password is checked against the copy saved on the device, not on the server, and
        // must match it exactly.
        if (!SharedPreUtil.read("PassWord").equals(oldPass)) {
            makeToast("旧密码错误,请重新填写");
            return;
        }
        showDialog("正在修改...");
        List<WebParam> params = new ArrayList<>();
        // The request identifies the account by the stored phone number and carries only the new
        // password.
        params.add(new WebParam("telphone", SharedPreUtil.read("TelPhone")));
        params.add(new WebParam("newpwd", newPass));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far,
                "updatePassWord", params, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String method, String result) {
                        dismissDialog();
                        // Only the exact reply "true" counts as success; any other reply leaves
                        // the stored password unchanged.
                        if (result.equals("true")) {
                            makeToast("已修改!");
                            // Keeps the saved copy in step, so the next local old-password check
                            // uses the new value.
                            SharedPreUtil.save("PassWord", newPass);
                            finish();
                        } else {
                            makeToastFailure("修改失败!");
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String method, String error) {
                        dismissDialog();
                        makeToastFailure("修改失败,网络服务异常!");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1001 is the request code used for FindPassActivity; its success is passed on to this
            // screen's caller.
            if (requestCode == 1001) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
