/*
 * Shows an existing user's record for editing and posts the edited values to the server. initView
 * fills the form from the MyUser passed in the launching intent. The update button runs
 * onclickUpdate, which validates the fields and asks for confirmation; only then does update send
 * the request. When the server answers with Code "0", the same MyUser object is overwritten with
 * the form values, the locally stored password for that phone number is updated, and setResult
 * hands the object and the caller's list position back before closing.
 */
package com.android.farming.monitor.manage.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import com.android.farming.Activity.main.UserPassWordUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityUpdateUserBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserActivity extends BaseActivity {
    ActivityUpdateUserBinding binding;
    /**
     * The user being edited, read from the "MyUser" intent extra; it supplies NetID for the
     * request and, after a successful save, is updated in place and returned to the caller.
     */
    MyUser data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }


    private void initView() {
        // The launcher must supply a MyUser under "MyUser" with a non-null nUserType, because the
        // lines below read its fields without any null check.
        data = (MyUser) getIntent().getSerializableExtra("MyUser");
        initTileView("修改植保员信息");
        // Makes the password field show its text plainly instead of masking it.
        binding.tvPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickUpdate();
            }
        });

        binding.tvNetid.setText(data.NetID);
        binding.tvNetname.setText(data.NetName);
        binding.tvName.setText(data.Name);
        binding.tvTel.setText(data.Telphone);
        binding.tvPass.setText(data.PassWord);

        // For user types "3" and "4" only the net name row is hidden; its field is still filled
        // from data, still checked as required and still sent, so it keeps the loaded value.
        if (data.nUserType.equals("3") || data.nUserType.equals("4")) {
            binding.llNetname.setVisibility(View.GONE);
        }

        boolean showPassWord = getIntent().getBooleanExtra("showPassWord", false);
        // The password row defaults to hidden but still holds data.PassWord, so validation and the
        // request use the existing password when the caller does not pass showPassWord as true.
        findViewById(R.id.ll_pass).setVisibility(showPassWord ? View.VISIBLE : View.GONE);
    }

    private void onclickUpdate() {
        // Values are compared after trimming, so a field holding only spaces counts as empty.
        if (binding.tvNetname.getText().toString().trim().equals("") ||
                binding.tvName.getText().toString().trim().equals("") ||
                binding.tvTel.getText().toString().trim().equals("") ||
                binding.tvPass.getText().toString().trim().equals("")) {
            makeToast("请填写完整的用户信息");
            return;
        }
        // Only a lower bound is checked: a 10-character number such as 1380013800 is rejected,
        // while 11 or more characters pass with no further format check.
        if (binding.tvTel.getText().toString().trim().length() < 11) {
            makeToast("请填写完正确的手机号");
            return;
        }

        showAlertDialog("确定修改?", "修改", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                update();
            }
        });
    }

    private void update() {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("NetID", data.NetID);
        // Besides the target user's NetID, the request carries the NetID saved in shared
        // preferences as the updating user.
        params.put("updateUser", SharedPreUtil.read("NetID"));
        params.put("NetName", binding.tvNetname.getText().toString().trim());
        params.put("Name", binding.tvName.getText().toString().trim());
        params.put("TelPhone", binding.tvTel.getText().toString().trim());
        params.put("PassWord", binding.tvPass.getText().toString().trim());
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/updateInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // Any Code other than "0" ends here with the loading dialog closed but no
                    // message and no result set, so the screen stays open.
                    if (response.getString("Code").equals("0")) {
                        data.NetName = binding.tvNetname.getText().toString().trim();
                        data.Name = binding.tvName.getText().toString().trim();
                        data.Telphone = binding.tvTel.getText().toString().trim();
                        data.PassWord = binding.tvPass.getText().toString().trim();

                        // Keeps the locally remembered password for this phone number in step with
                        // the new one, keyed by the telephone value just saved.
                        UserPassWordUtil userPassWordUtil=new UserPassWordUtil(UpdateUserActivity.this);
                        userPassWordUtil.updateByTel(data.Telphone,data.PassWord);

                        makeToast("修改成功");
                        setResult();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                showSureDialog("修改失败");
                dismissDialog();
            }
        });

    }

    private void setResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MyUser", data);
        // The caller's position extra is echoed back unchanged, or -1 if none was given, so the
        // caller can tell which list row to refresh.
        bundle.putInt("position", getIntent().getIntExtra("position", -1));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


}
