/*
 * Lets a user edit an investigator's network name, name, phone and password, and saves the changes
 * to the server. initView fills the form from the MyUser passed in the intent under "MyUser". The
 * update button validates the fields and asks for confirmation, then update posts the trimmed
 * values. Only when the server answers Code "0" is the shared data object overwritten. That object
 * is then returned to the caller with the original list position, and the screen closes.
 */
package com.android.farming.monitor.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.CeBaoConst;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import java.util.Iterator;

public class UpdateUserActivity extends BaseActivity {

    /**
     * The user being edited, read from the intent; it must be present because initView reads its
     * fields directly. It is changed only on success and sent back by setResult.
     */
    MyUser data;

    @BindView(R.id.tv_netid)
    TextView tvNetid;
    @BindView(R.id.tv_netname)
    EditText tvNetname;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.tv_pass)
    EditText tvPass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 界面
     */
    private void initView() {

        data = (MyUser) getIntent().getSerializableExtra("MyUser");

        initTileView("修改调查员信息");
        // HideReturnsTransformationMethod shows the password as readable text instead of masked
        // dots.
        tvPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        tvNetid.setText(data.NetID);
        tvNetname.setText(data.NetName);
        tvName.setText(data.Name);
        tvTel.setText(data.Telphone);
        tvPass.setText(data.PassWord);

    }

    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        // Every editable field must be non-blank after trimming; NetID is only displayed, so it is
        // not checked.
        if (tvNetname.getText().toString().trim().equals("") ||
                tvName.getText().toString().trim().equals("") ||
                tvTel.getText().toString().trim().equals("") ||
                tvPass.getText().toString().trim().equals("")) {
            makeToast("请填写完整的用户信息");
            return;
        }
        // Only a minimum length is checked: a 10-character entry is rejected, while 11 or more
        // characters pass whether or not they are digits.
        if (tvTel.getText().toString().trim().length() < 11) {
            makeToast("请填写完正确的手机号");
            return;
        }

        // Nothing is sent until the user confirms; update runs from the dialog's positive button.
        showAlertDialog("确定修改?", "修改", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                update();
            }
        });
    }


    /**
     * 更新信息
     */
    private void update() {
        // The loading dialog is dismissed in both onSuccess and onFailure.
        showDialog("加载中...");

        JSONObject serviceParamsJson = new JSONObject();
        RequestParams params = new RequestParams();
        // If building the JSON fails partway, the exception is only printed and the request is
        // still posted with whatever fields were copied so far.
        try {
            serviceParamsJson.put("NetID", data.NetID);
            // updateUser is the NetID kept in shared preferences, while NetID identifies the user
            // being changed.
            serviceParamsJson.put("updateUser", SharedPreUtil.read("NetID"));
            serviceParamsJson.put("NetName", tvNetname.getText().toString().trim());
            serviceParamsJson.put("Name", tvName.getText().toString().trim());
            serviceParamsJson.put("TelPhone", tvTel.getText().toString().trim());
            serviceParamsJson.put("PassWord", tvPass.getText().toString().trim());
            // Sent as form fields, as the users list's update screen sends them to updateInfo.
            Iterator<String> keys = serviceParamsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, serviceParamsJson.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClientUtil.postCb(CeBaoConst.updateInfo, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                // Any other Code leaves the screen open with no message.
                if (response.optString("Code").equals("0")) {
                    // The trimmed field values are copied into data only after the server accepts
                    // them, so the caller receives the edited user.
                    data.NetName = tvNetname.getText().toString().trim();
                    data.Name = tvName.getText().toString().trim();
                    data.Telphone = tvTel.getText().toString().trim();
                    data.PassWord = tvPass.getText().toString().trim();
                    setResult();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Reached for transport or HTTP errors; a response that arrives with a non-zero
                // Code goes through onSuccess instead.
                showSureDialog("修改失败");
                dismissDialog();
            }
        });
    }

    /**
     * Overloads Activity.setResult. It returns the edited user with RESULT_OK and the position the
     * caller passed in, or -1 if none was passed, so the caller can update that row. It then
     * closes the screen.
     */
    final void setResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MyUser", data);
        bundle.putInt("position", getIntent().getIntExtra("position", -1));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


}
