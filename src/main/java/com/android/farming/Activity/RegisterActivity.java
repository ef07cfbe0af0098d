/*
 * Runs the sign-up screen, which collects a phone number, a password twice, a region, an optional
 * name, a birth date, a farmer yes/no choice and an invitation code, then creates the account on
 * the server. A non-blank telPhone extra in the launching intent switches to a reduced mode: the
 * number is locked, and the SMS-code row and protocol row are hidden. Otherwise the user must
 * request a code through sendCode, tick the protocol, and pass server verification in verifyCode
 * before register runs. Every register tap goes through checkInput, then verifyCode, then
 * register, in that order. The invitation code can be typed, pasted from a clipboard suggestion,
 * or filled from a QR scan result. On success the user data and a logged-in flag are stored, and
 * the activity finishes with RESULT_OK; back navigation instead opens LoginActivity.
 */
package com.android.farming.Activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import anet.channel.util.StringUtils;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.util.RegionPopWindow;
import com.android.farming.R;
import com.android.farming.alicloud.PushServiceUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityRegisterBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.version.GuideUtil;
import com.android.farming.version.ViewEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements OnClickListener so that one switch in onClick serves the send, register, address,
 * back, scan, farmer, paste and protocol views. The birth field has its own listener.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnSendCode;
    private EditText editTextNumber;
    private EditText editTextPassword;
    private EditText editTextAddress;
    private EditText editTextCode;
    private Button btnRegister;
    private EditText et_password_confirm;
    ActivityRegisterBinding binding;
    /**
     * Phone number handed in by the caller. When it is non-blank, checkInput, verifyCode and
     * register skip every SMS-code requirement.
     */
    private String telPhone;
    /**
     * Read from the intent and sent unchanged as appOpenId in the registration request.
     */
    private String appOpenId;
    AlertDialog alertDialog;
    RegionPopWindow regionPopWindow;
    DateTimeTool dateTimeTool;
    /**
     * The two flags are always opposite because onClick flips both together. FarmYes starts false,
     * so "no" is the default selection. FarmYes=true makes checkInput require a village.
     */
    boolean FarmYes = false, FarmNo = true;
    /**
     * Last clipboard text that passed getInvitationCode. The paste row writes it into the
     * invitation field.
     */
    String copyInvitationCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        telPhone = getIntent().getStringExtra("telPhone") ;
        appOpenId = getIntent().getStringExtra("appOpenId") ;
        initView();
    }

    private void initView() {
        regionPopWindow = new RegionPopWindow(this);
        binding.tvTitle.setText("注册");

        editTextAddress = (EditText) findViewById(R.id.et_address);
        editTextPassword = (EditText) findViewById(R.id.et_password);
        editTextNumber = (EditText) findViewById(R.id.et_number);
        editTextCode = (EditText) findViewById(R.id.et_code);
        btnSendCode = (TextView) findViewById(R.id.btn_send_code);
        btnRegister = (Button) findViewById(R.id.btn_register);
        et_password_confirm = (EditText) findViewById(R.id.et_password_confirm);

        binding.etBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birth();
            }
        });
        btnRegister.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        editTextAddress.setOnClickListener(this);
        binding.rlBackNew.setOnClickListener(this);
        findViewById(R.id.paste_card_view).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        binding.tvFarmYes.setOnClickListener(this);
        binding.tvFarmYes.setSelected(FarmYes);
        binding.tvFarmNo.setOnClickListener(this);
        binding.ivSaoyisao.setOnClickListener(this);
        // Reduced mode: the supplied number cannot be edited, and the code and protocol rows
        // disappear, so no SMS step or checkbox applies.
        if(StringUtils.isNotBlank(telPhone)){
            editTextNumber.setText(telPhone);
            editTextNumber.setEnabled(false);
            binding.rlCode.setVisibility(View.GONE);
            binding.llXieyi.setVisibility(View.GONE);
        }else{
            binding.rlCode.setVisibility(View.VISIBLE);
            binding.llXieyi.setVisibility(View.VISIBLE);
            setHintSize(editTextNumber);
        }
        setHintSize(binding.etName);
        setHintSize(editTextPassword);
        setHintSize(et_password_confirm);
        setHintSize(binding.etBirth);
        setHintSize(editTextAddress);
        setHintSize(editTextCode);
        setHintSize(binding.etInvitationCode);


        // The paste suggestion stays hidden until the invitation field gains focus while empty and
        // the clipboard holds a valid candidate.
        binding.llPasteCode.setVisibility(View.GONE);
        binding.etInvitationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus arrives on an empty field. Losing focus, or focusing with
                // text already present, hides the suggestion.
                if(hasFocus && binding.etInvitationCode.getText().toString().trim().equals("")){
                    firstFocusIn = false;
                    copyInvitationCode = getInvitationCode();
                    if(!copyInvitationCode.equals("")){
                        // Fills the HTML template, giving a grey prefix followed by the candidate
                        // code.
                        binding.tvPaste.setText(Html.fromHtml(String.format(copy,copyInvitationCode)));
                        binding.llPasteCode.setVisibility(View.VISIBLE);
                    }
                }else{
                    binding.llPasteCode.setVisibility(View.GONE);
                }
            }
        });

        binding. etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change hides the suggestion, including the setText calls made by paste
                // and by the QR result.
                binding.llPasteCode.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    boolean firstFocusIn = true;
    /**
     * Format template with one %s slot for the clipboard candidate. It is rendered through
     * Html.fromHtml.
     */
    private String copy = "<font color='#727272'>点击粘贴: </font>%s";

    /**
     * Returns at once when the local database reports "1" for the key RegisterActivity. Otherwise
     * it builds a single guide entry anchored above the scan icon and hands it to GuideUtil under
     * the same key.
     */
    public void showGuideView() {
        if(new SystemDataBaseUtil().hasNewFunctionGuide("RegisterActivity").equals("1")) {
            return;
        }

        ViewEntity ve = new ViewEntity(binding.ivSaoyisao, 2, Gravity.TOP,R.layout.view_guide_bottomright, "点击可扫码识别邀请码");
        ve.btn = "我知道啦";
        ve.OutsideTouchable = true;

        List<ViewEntity> list = new ArrayList<ViewEntity>();
        list.add(ve);
        new GuideUtil(this,list,"RegisterActivity");
    }

    /**
     * Only the hint is resized; typed text keeps the field's own size. The span covers the whole
     * hint, from 0 to its length.
     */
    private void setHintSize(EditText editText){
        SpannableString spannableString = new SpannableString(editText.getHint().toString());   // 定义hint的值
        AbsoluteSizeSpan ass =new AbsoluteSizeSpan(15, true);    //设置字体大小 true表示单位是sp
        spannableString.setSpan(ass,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spannableString));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_code:
                // Only the length is checked, so any 11 characters pass here, digits or not.
                if (editTextNumber.getText().toString().trim().length() != 11) {
                    makeToast("请输入正确的手机号");
                    return;
                } else {
                    // The countdown starts before the request, so the button is disabled at once;
                    // sendCode's handlers decide whether it is re-enabled early.
                    timer.start();
                    sendCode();
                }
                break;
            case R.id.btn_register:
                // Returns early when BaseActivity's isDoubleClick reports a repeated tap.
                if(isDoubleClick()){
                    return;
                }
                // In reduced mode the checkbox row is hidden, so it is not consulted.
                if(StringUtils.isNotBlank(telPhone) ){
                    if (checkInput()) {
                        verifyCode();
                    }
                }else{
                    if(binding.checkbox.isChecked()){
                        if (checkInput()) {
                            verifyCode();
                        }
                    }else{
                        // The dialog's "是" button only ticks the checkbox. The user must tap
                        // register again to continue.
                        showAlertDialog(new PositiveButtonClick() {
                            @Override
                            public void onClick() {
                                binding.checkbox.setChecked(true);
                            }
                        });
                    }
                }
                break;
            case R.id.et_address:
                hideSoftInput();
                // The callback joins city, country, township and village into the field. Province
                // is sent in register but is not displayed here.
                regionPopWindow.showPopupWindow("2" ,new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        editTextAddress.setText(regionPopWindow.regionSelect.city+regionPopWindow.regionSelect.country+
                                regionPopWindow.regionSelect.township+regionPopWindow.regionSelect.village);
                    }
                }) ;
                break;
            case R.id.rl_back_new:
                // Finishes and opens the login screen, the same path as the hardware back key in
                // onKeyDown.
                this.finish();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.iv_saoyisao:
                Intent intent = new Intent(this, QrCodeActivity.class);
                intent.putExtra("tag", "fromH5");
                // Request code 1001 is the one onActivityResult matches to read the scanned
                // invitation code.
                startActivityForResult(intent, 1001);
                break;

            case R.id.tv_farm_no:
            case R.id.tv_farm_yes:
                // A tap on the option that is already selected does nothing. A tap on the other
                // option flips both flags. For example, false/true becomes true/false after
                // tapping yes, so exactly one option stays selected.
                if(v.getId() == R.id.tv_farm_yes && FarmYes){
                    return;
                }
                if(v.getId() == R.id.tv_farm_no && FarmNo){
                    return;
                }
                FarmYes = !FarmYes;
                FarmNo = !FarmNo;
                binding.tvFarmYes.setSelected(FarmYes);
                binding.tvFarmNo.setSelected(FarmNo);
                break;
            case R.id.paste_card_view:
                binding.etInvitationCode.setText(copyInvitationCode);
                break;
            case R.id.tv_protocol:
                if(isDoubleClick()){
                    return;
                }
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: all four required fields must be
     * non-empty; the SMS code is required only when telPhone is blank; the trimmed passwords must
     * match; and a farmer must have chosen a village. Name, birth date and invitation code are
     * never required.
     */
    private boolean checkInput(){
        String telphone = editTextNumber.getText().toString().trim();
        String password = editTextPassword.getText().toString().trim();
        String psConfirm = et_password_confirm.getText().toString().trim();
        String address = editTextAddress.getText().toString().trim();
        String code = editTextCode.getText().toString().trim();
        if (telphone.equals("") || password.equals("") || psConfirm.equals("") || address.equals("")) {
            makeToast("请输入注册信息");
            return false;
        }else if (code.equals("") && StringUtils.isBlank(telPhone)) {
            makeToast("请输入验证码");
            return false;
        }else if (!psConfirm.equals(password)) {
            makeToast("两次输入密码不一致");
            return false;
        }

        if(FarmYes){
            // An empty village string means the region selection stopped above village level,
            // which is rejected only for farmers.
            if( regionPopWindow.regionSelect.village.equals("")){
                makeToast(getResources().getString(R.string.isvillage));
                return false;
            }
        }
        return true;
    }

    /**
     * Number the SMS code was sent to. register compares it with the current field, so editing the
     * number after requesting a code blocks registration.
     */
    String codeTelphone = "";
    protected static final int sendSuccess = 1001;
    protected static final int sendFail = 1002;
    /**
     * True while a getCode request is in flight; a second tap during that time sends nothing. Both
     * response handlers clear it, except when the activity is already finishing.
     */
    boolean sendCodeIng = false ;

    /**
     * Counts down 60 seconds with 1-second ticks. millisUntilFinished is integer-divided, so 59500
     * shows "59秒后重试". A tick that rounds to 0 keeps the previous text. Each tick re-disables the
     * button.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long millis = millisUntilFinished/1000;
            if( millis != 0){
                btnSendCode.setText(millis + "秒后重试");
            }
            btnSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnSendCode.setEnabled(true);
            btnSendCode.setText("重新获取");
        }
    };

    private void sendCode() {
        if(sendCodeIng){
            return ;
        }
        sendCodeIng = true;
        codeTelphone = editTextNumber.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("phone", codeTelphone);
        params.put("type", 1);
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // If the screen is closing, views are left untouched.
                if(RegisterActivity.this == null || RegisterActivity.this.isFinishing()){
                    return;
                }
                sendCodeIng = false;
                try {
                    // Code "0" means the code was sent. The early return leaves the countdown
                    // running, so the button stays disabled. Any other code cancels the timer and
                    // shows the server's Desc. A missing key throws, skips the toast, and falls
                    // through to the reset below.
                    if (response.getString("Code").equals("0")) {
                        makeToastLong("验证码已发送");
                        return;
                    } else {
                        timer.cancel();
                        makeToastLong(response.getString("Desc"));
                    }
                } catch (Exception e) {
                }
                // Restores a usable send button after a rejection or an unreadable response.
                binding.btnSendCode.setText("发送");
                binding.btnSendCode.setEnabled(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if(RegisterActivity.this == null || RegisterActivity.this.isFinishing()){
                    return;
                }
                makeToastLong("验证码发送失败");
                binding.btnSendCode.setText("发送");
                binding.btnSendCode.setEnabled(true);
                sendCodeIng = false;
            }
        });
    }

    /**
     * The register button is disabled and a progress dialog shown before either branch runs. In
     * SMS mode, register continues only when the verification result is "1"; any other result just
     * re-enables the button.
     */
    private void verifyCode() {
        btnRegister.setEnabled(false);
        showDialog("正在注册...");
        if(StringUtils.isBlank(telPhone)){
            AsyncHttpClientUtil.verifyCode(this, editTextCode.getText().toString().trim(), codeTelphone, new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    if (result.toString().equals("1")) {
                        register();
                    } else {
                        btnRegister.setEnabled(true);
                    }
                }
            });
        }else{
            register();
        }
    }

    /**
     * In SMS mode the current number must equal codeTelphone. For example, a code sent to one
     * number followed by an edit to another ends here, with the button re-enabled and the dialog
     * closed.
     */
    private void register() {
        final String intputMobile = editTextNumber.getText().toString().trim();
        if (!codeTelphone.equals(intputMobile) && StringUtils.isBlank(telPhone)) {
            makeToast("请填写验证过的手机号");
            btnRegister.setEnabled(true);
            dismissDialog();
            return;
        }
        final String password = editTextPassword.getText().toString().trim();
        RequestParams params = new RequestParams();
        // A fresh random UUID is generated for every attempt and sent as the userId.
        params.put("userId", UUID.randomUUID().toString());
        params.put("province", regionPopWindow.regionSelect.province);
        params.put("city", regionPopWindow.regionSelect.city);
        params.put("country", regionPopWindow.regionSelect.country);
        // The selected region's countryCode is sent under the key cityCode, and its village under
        // netName.
        params.put("cityCode", regionPopWindow.regionSelect.countryCode);
        params.put("township", regionPopWindow.regionSelect.township);
        params.put("netName", regionPopWindow.regionSelect.village);
        params.put("telphone", intputMobile);
        params.put("passWord", password);
        params.put("appOpenId", appOpenId);
        params.put("inviteCode", binding.etInvitationCode.getText().toString().trim());
        // The name is included only when StrUtil.isNull rejects it as non-empty. Birth date and
        // the farmer choice are not part of this request.
        if(!StrUtil.isNull(binding.etName.getText().toString().trim()))
            params.put("name", binding.etName.getText().toString().trim());
        // Coordinates are added only when LocationHelper already holds a location; otherwise x and
        // y are omitted.
        if(LocationHelper.location != null){
            params.put("y", LocationHelper.location.getLatitude());  //纬度
            params.put("x", LocationHelper.location.getLongitude());  //经度
        }
        AsyncHttpClientUtil.post("/UserManagement/UserService/registerUsers", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Re-enabled before parsing, so the user can retry after a server rejection or a
                // parse error.
                btnRegister.setEnabled(true);
                try {
                    dismissDialog();
                    if (response.getString("Code").equals("0")) {
                        // Stores the returned user data, the account number and the logged-in
                        // flag, then updates the push device record and the login points, before
                        // finishing.
                        SharedPreUtil.saveUserInfo(response.getString("Data"));
                        SharedPreUtil.save("userAccount", intputMobile);
                        SharedPreUtil.save("logined", "1");
                        new PushServiceUtil(RegisterActivity.this).updateDevice();
                        IntegralUtil.loginIntegral();
                        dismissDialog();

                        // RESULT_OK tells the launching screen that registration succeeded.
                        setResult(RESULT_OK);
                        RegisterActivity.this.finish();

                    } else {
                        // A server rejection shows Desc and keeps the form open for correction.
                        makeToast(response.getString("Desc"));
                    }
                } catch (Exception e) {
                    // Reached when Code or Data is missing or unreadable, or when a step in the
                    // success path throws.
                    makeToastFailure("注册失败");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
                btnRegister.setEnabled(true);
            }
        });
    }

    /**
     * Creates the date picker once and reuses it. The current field text is passed as the starting
     * value, and the chosen result replaces it.
     */
    public void birth() {
        if(dateTimeTool == null){
            dateTimeTool = new DateTimeTool(this);
        }
        dateTimeTool.showTimePickerView(binding.etBirth.getText().toString(), new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                binding.etBirth.setText(result.toString());
            }
        }) ;
    }

    /**
     * Only one dialog is shown at a time; a tap while it is visible is ignored. The negative
     * button only closes it. The positive button closes it and then runs the supplied callback.
     */
    public void showAlertDialog(PositiveButtonClick positiveButtonClick) {
        if (alertDialog != null && alertDialog.isShowing()){
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_alertdialog, null);

        dialog.setView(view);
        alertDialog = dialog.create();
        // A transparent window background lets the custom layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView btn_negative = view.findViewById(R.id.btn_negative);
        TextView btn_positive = view.findViewById(R.id.btn_positive);

        // Context.getColor exists from API 23; older devices use ContextCompat for the same colour
        // resource.
        if (Build.VERSION.SDK_INT >= 23) {
            btn_positive.setTextColor(getColor(R.color.base_color));  //设置positive按钮的字体颜色
        } else {
            btn_positive.setTextColor(ContextCompat.getColor(this, R.color.base_color));  //设置positive按钮的字体颜色
        }

        btn_negative.setText("否");
        btn_positive.setText("是");
        tv_message.setText("是否已阅读并同意"+getResources().getString(R.string.protocol));

        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                positiveButtonClick.onClick();
            }
        });
    }

    /**
     * Accepts the clipboard text only if it is exactly 10 ASCII letters or digits, with no
     * trimming. For example, "Ab12Cd34Ef" passes, while a 9-character string or one containing a
     * space returns "".
     */
    public String getInvitationCode(){
        String code = getClipboardContent();
        if(code.equals("")){
            return "";
        }
        if(code.length() == 10 && Pattern.compile("^[a-z0-9A-Z]+$").matcher(code).matches()){
            return code;
        }else{
            return "";
        }
    }

    /**
     * Reads only the first clip item, coerced to text. No clipboard service, an empty clip, a null
     * item, null text or any exception all yield "".
     */
    public String getClipboardContent() {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 处理剪切板为空的情况
            if (cmb != null) {
                ClipData primaryClip = cmb.getPrimaryClip();
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    ClipData.Item item = primaryClip.getItemAt(0);
                    if (item != null) {
                        CharSequence charSequence = item.coerceToText(this);
                        if (charSequence != null) {
                            return charSequence.toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 重写按键方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and opens LoginActivity. It returns false without passing the
        // event to the superclass handler.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            this.finish();
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started with request code 1001 is handled; other results and a
        // null intent are ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                try {
                    // Takes everything after the last "?id=" in the scan result. For example,
                    // "a/b?id=AB12" gives the index of "?id=", plus 4, which yields "AB12". A null
                    // result throws inside the try and is only logged.
                    String key = "?id=";
                    String qrURL = data.getStringExtra("result");
                    int index = qrURL.lastIndexOf(key);
                    if (index == -1) return;
                    index += key.trim().length();
                    String codeInvite = qrURL.substring(index, qrURL.length());
                    // An empty tail leaves the invitation field as it was.
                    if (!StrUtil.isNull(codeInvite))
                        binding.etInvitationCode.setText(codeInvite);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
