/*
 * Changes the signed-in user's password. update() requires all three fields to be filled, the new
 * password to match its confirmation, and the old password to equal the copy stored under
 * "PassWord". It then posts the stored "TelPhone" value with the new password. The find-password
 * link opens FindPassActivity for a result, and a RESULT_OK from there closes this screen with
 * RESULT_OK as well.
 */
package com.android.farming.Activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityUpdatePasswordBinding;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity {
    ActivityUpdatePasswordBinding binding;
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_find_pass:
                    // Request code 1001 is the value onActivityResult checks before passing
                    // success back to the caller.
                    startActivityForResult(new Intent(UpdatePasswordActivity.this,FindPassActivity.class),1001);
                    break;
                case R.id.btn_update:
                    update();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityUpdatePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        initTileView("修改密码");
        binding.tvFindPass.setOnClickListener(listener);
        binding.btnUpdate.setOnClickListener(listener);
    }

    private void update() {
        final String jPass=binding.etJpassword.getText().toString().trim();
        final String pass=binding.etPassword.getText().toString().trim();
        String sure=binding.etPasswordSure.getText().toString().trim();
        if(jPass.equals("")||pass.equals("")||sure.equals("")){
            makeToast("请填写密码");
            return;
        }
        if(!pass.equals(sure)){
            makeToast("两次密码填写不一致,请重新填写");
            return;
        }
        // The old password is checked only on the device against the saved copy; the request sent
        // below carries only the phone and the new password.
        String passWord = SharedPreUtil.read("PassWord");
        if(!passWord.equals(jPass)){
            makeToast("旧密码错误,请重新填写");
            return;
        }
        showDialog("正在修改...");
        RequestParams params=new RequestParams();
        params.put("telphone",SharedPreUtil.read("TelPhone"));
        params.put("newpwd",pass);
        AsyncHttpClientUtil.post("/UserManagement/UserService/updatePassWord", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // Success is judged by Data being the string "true", not by a Code field. Any
                    // other value shows the failure toast.
                    if(response.getString("Data").equals("true")){
                        makeToast("已修改!");
                        // Updating the local copy keeps the next old-password check comparing
                        // against the new value.
                        SharedPreUtil.save("PassWord",pass);
                        finish();
                     }else {
                        makeToastFailure("修改失败!");
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==1001){
            // Passes the reset's success back to the caller, so a password reset also ends this
            // flow.
            setResult(RESULT_OK);
            finish();
        }
    }
}
