/*
 * Collects a new user's registration form, asks the server to send a verification code to the
 * entered phone number, and posts the completed form to the registration endpoint. onCreate reads
 * an optional phone number and open id from the launching intent, then initView routes every
 * clickable view to onClick, which dispatches to validation, code sending, region picking, QR
 * scanning or navigation. A successful-path code request records the phone number in codeTelphone,
 * and register later rejects a different number unless telPhone came with the intent. The
 * invitation code can be filled from a ten-character alphanumeric clipboard text or from the id
 * parameter of a scanned QR result. After a successful registration the returned user data is
 * stored and the activity finishes with RESULT_OK.
 */
package com.android.farming.Activity.user;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import anet.channel.util.StringUtils;

import com.android.farming.Activity.ProtocolActivity;
import com.android.farming.Activity.QrCodeActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.util.RegionPopWindow;
import com.android.farming.R;
import com.android.farming.alicloud.PushServiceUtil;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityRegisterBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.MD5Encoder;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    ActivityRegisterBinding binding;
    DateTimeTool dateTimeTool;
    /**
     * Region picker shared by the address click, checkInput and register; its regionSelect holds
     * the chosen province-to-village values that are sent to the server.
     */
    RegionPopWindow regionPopWindow;
    /**
     * Kept so showAlertDialog can skip building a second agreement dialog while one is still
     * showing.
     */
    AlertDialog alertDialog;

    /**
     * Flags for the farm yes/no toggle; they start opposite and onClick flips both together, so
     * they stay opposite. When FarmYes is true, checkInput demands a village.
     */
    boolean FarmYes=false;
    boolean FarmNo=true;

    /**
     * Holds the clipboard text that passed getInvitationCode's check; shown in the paste prompt
     * and written into the field when the prompt is tapped.
     */
    String copyInvitationCode="";//邀请码
    /**
     * Set by sendCode at request time; register compares it with the current number field.
     */
    String codeTelphone="";//验证码对应的手机号

    boolean firstFocusIn=true;
    /**
     * When non-blank, checkInput no longer requires a verification code and register accepts a
     * number that differs from codeTelphone.
     */
    private String telPhone;
    private String appOpenId;
    /**
     * HTML format for the paste prompt: a gray label followed by the clipboard code substituted
     * for %s.
     */
    private String copy="<font color='#727272'>点击粘贴: </font>%s";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        telPhone=getIntent().getStringExtra("telPhone");
        appOpenId=getIntent().getStringExtra("appOpenId");
        initView();
    }

    private void initView(){
        regionPopWindow=new RegionPopWindow(this);
        binding.tvTitle.setText("注册");
        binding.etBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birth();
            }
        });
        binding.btnRegister.setOnClickListener(this);
        binding.btnSendCode.setOnClickListener(this);
        binding.etAddress.setOnClickListener(this);
        binding.rlBackNew.setOnClickListener(this);
        findViewById(R.id.paste_card_view).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);

        binding.tvFarmYes.setOnClickListener(this);
        // Only the yes option gets an explicit selected state here; the no option keeps its layout
        // state until the first toggle.
        binding.tvFarmYes.setSelected(FarmYes);
        binding.tvFarmNo.setOnClickListener(this);

        binding.ivSaoyisao.setOnClickListener(this);

        // Each of these fields must have a hint, because setHintSize calls getHint().toString().
        setHintSize(binding.etName);
        setHintSize(binding.etPassword);
        setHintSize(binding.etPasswordConfirm);
        setHintSize(binding.etBirth);
        setHintSize(binding.etAddress);
        setHintSize(binding.etCode);

        setHintSize(binding.etInvitationCode);
        // The paste prompt stays hidden until the focus listener finds a valid clipboard code.
        binding.llPasteCode.setVisibility(View.GONE);
        binding.etInvitationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                  // The prompt appears only when the field gains focus while empty and the
                  // clipboard holds a valid code; losing focus, or focusing a non-empty field,
                  // hides it.
                  if(b&&binding.etInvitationCode.getText().toString().trim().equals("")){
                      firstFocusIn=false;
                      copyInvitationCode=getInvitationCode();//获取粘贴板内容
                      if(!copyInvitationCode.equals("")){
                          binding.tvPaste.setText(Html.fromHtml(String.format(copy,copyInvitationCode)));
                          binding.llPasteCode.setVisibility(View.VISIBLE);
                      }
                  }else{
                      binding.llPasteCode.setVisibility(View.GONE);
                  }
            }
        });
        binding.etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit, including the one made by tapping the paste prompt, hides the
                    // prompt again.
                    binding.llPasteCode.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    private void setHintSize(EditText editText){
        SpannableString sp = new SpannableString(editText.getHint().toString());
        // The true flag makes 15 a size in density-independent pixels; only the hint is resized,
        // typed text keeps its own size.
        AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(15, true);
        sp.setSpan(textSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(sp));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_register:
                // Returns early when isDoubleClick reports true, so a rapid repeat tap sends
                // nothing.
                if (isDoubleClick())
                    return;
                if(!checkInput()){
                    break;
                }
                // Input is validated before the agreement checkbox; if the box is unchecked the
                // dialog's positive button only ticks it, and the user must tap register again to
                // submit.
                if(!binding.checkbox.isChecked()){
                   showAlertDialog(new PositiveButtonClick() {
                       @Override
                       public void onClick() {
                           binding.checkbox.setChecked(true);
                       }
                   });
                   break;
                }
                register();
                break;
            case R.id.iv_saoyisao:
                // The scan result comes back through onActivityResult under request code 1001.
                Intent qrcode = new Intent(this, QrCodeActivity.class);
                qrcode.putExtra("tag", "fromH5");
                startActivityForResult(qrcode, 1001);
                break;
            case R.id.paste_card_view:
                binding.etInvitationCode.setText(copyInvitationCode);
                break;
            case R.id.btn_send_code:
                  // Only the length of 11 is checked here; the characters themselves are not
                  // validated before sending.
                  if(binding.etNumber.getText().toString().trim().length()!=11){
                    makeToast("请输入正确的手机号");
                    break;
                }
                sendCode();
                break;
            case R.id.tv_farm_yes:
            case R.id.tv_farm_no:
                // Tapping the already selected option does nothing; tapping the other flips both
                // flags. Example: with FarmYes false and FarmNo true, tapping yes makes them true
                // and false.
                if(v.getId()==R.id.tv_farm_yes&&FarmYes)
                    break;
                if(v.getId()==R.id.tv_farm_no&&FarmNo)
                    break;
                FarmYes=!FarmYes;
                FarmNo=!FarmNo;
                binding.tvFarmYes.setSelected(FarmYes);
                binding.tvFarmNo.setSelected(FarmNo);
                break;
            case R.id.et_address:
                hideSoftInput();
                // The address text joins city, county, township and village without separators;
                // province is not displayed but register still sends it.
                regionPopWindow.showPopupWindow("2", new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        binding.etAddress.setText(regionPopWindow.regionSelect.city+regionPopWindow.regionSelect.country+regionPopWindow.regionSelect.township+regionPopWindow.regionSelect.village);
                    }
                });
                break;
            case R.id.tv_protocol:
                if (isDoubleClick())
                   break;
                startActivity(new Intent(RegisterActivity.this, ProtocolActivity.class));
                break;
            case R.id.rl_back_new:
                // Back here, like the hardware back key in onKeyDown, closes the form and opens
                // the login screen.
                finish();
                startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false; name and birth
     * date are optional, and the verification code is required only when no telPhone was passed
     * in.
     */
    private boolean checkInput(){
        String number=binding.etNumber.getText().toString().trim();
        String password=binding.etPassword.getText().toString().trim();
        String rePassword=binding.etPasswordConfirm.getText().toString().trim();
        String address=binding.etAddress.getText().toString().trim();
        if(number.equals("")||password.equals("")||rePassword.equals("")||address.equals("")){
            makeToast("请输入注册信息");
            return false;
        }
        if(binding.etCode.getText().toString().trim().equals("")&&StringUtils.isBlank(telPhone)){
            makeToast("请输入验证码");
            return false;
        }
        if(!rePassword.equals(password)){
            makeToast("两次输入密码不一致");
            return false;
        }
        // With the farm option set to yes, a village must have been picked in the region window.
        if(FarmYes&&regionPopWindow.regionSelect.village.equals("")){
            makeToast(getResources().getString(R.string.isvillage));
            return false;
        }
        return true;
    }

    /**
     * Sixty-second countdown ticking every second. Example: 59500 ms left gives 59 in the label;
     * below 1000 ms integer division gives 0 and the previous label is kept. The button stays
     * disabled during ticks and is re-enabled by onFinish.
     */
    private CountDownTimer timer =new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long remainTime=millisUntilFinished/1000;
            if(remainTime!=0){
                binding.btnSendCode.setText(remainTime+"秒后重试");
            }
            binding.btnSendCode.setEnabled(false);
        }
        @Override
        public void onFinish() {
            binding.btnSendCode.setEnabled(true);
            binding.btnSendCode.setText("重新获取");
        }
    };
    /**
     * Blocks overlapping code requests; both callbacks clear it, but only while the activity is
     * not finishing.
     */
    boolean sendCodeIng=false;
    private void sendCode(){
        if(sendCodeIng)
            return;
        sendCodeIng=true;
        // Recorded before the request is sent, so it stays set even if sending fails.
        codeTelphone=binding.etNumber.getText().toString().trim();
        RequestParams requestParams=new RequestParams();
        requestParams.put("phone",codeTelphone);
        requestParams.put("type",1);
        // The code parameter is an MD5 digest of the trimmed phone number with a fixed suffix
        // appended.
        requestParams.put("code", MD5Encoder.encode(binding.etNumber.getText().toString().trim()+"YOUR_CODE_SALT"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/getCode", requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(!RegisterActivity.this.isFinishing()){
                    sendCodeIng=false;
                    try {
                        // Code "0" means sent: the countdown starts and the return skips the
                        // button reset below. Any other code, or a parse exception, falls through
                        // to the reset.
                        if(response.getString("Code").equals("0")){
                            makeToastLong("验证码已发送");
                            timer.start();
                            return;
                        }
                        makeToastLong(response.getString("Desc"));
                    } catch (Exception e) {
                    }
                    binding.btnSendCode.setText("发送");
                    binding.btnSendCode.setEnabled(true);
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if(!RegisterActivity.this.isFinishing()){
                    makeToastLong("验证码发送失败");
                    binding.btnSendCode.setText("发送");
                    binding.btnSendCode.setEnabled(true);
                    sendCodeIng=false;
                }
            }
        });

    }

    private void register(){
        final String intputMobile=binding.etNumber.getText().toString().trim();
        // The number must equal the one a code was requested for, unless telPhone was supplied.
        // Example: a code sent to number A, then the field edited to B, is rejected here.
        if(!codeTelphone.equals(intputMobile)&&StringUtils.isBlank(telPhone)){
            makeToast("请填写验证过的手机号");
            binding.btnRegister.setEnabled(true);
            dismissDialog();
            return;
        }
        final String password=binding.etPassword.getText().toString().trim();
        RequestParams requestParams=new RequestParams();
        // A fresh random UUID is generated as userId on every attempt.
        requestParams.put("userId", UUID.randomUUID().toString());
        requestParams.put("province",regionPopWindow.regionSelect.province);
        requestParams.put("city",regionPopWindow.regionSelect.city);
        requestParams.put("country",regionPopWindow.regionSelect.country);
        // cityCode is filled from the picker's countryCode value.
        requestParams.put("cityCode",regionPopWindow.regionSelect.countryCode);
        requestParams.put("township",regionPopWindow.regionSelect.township);
        requestParams.put("netName",regionPopWindow.regionSelect.village);
        requestParams.put("telphone",intputMobile);
        requestParams.put("passWord",password);
        requestParams.put("appOpenId",appOpenId);
        requestParams.put("verifyCode",binding.etCode.getText().toString().trim());
        requestParams.put("inviteCode",binding.etInvitationCode.getText().toString().trim());
        if(!StrUtil.isNull(binding.etName.getText().toString().trim())){
            requestParams.put("name",binding.etName.getText().toString().trim());
        }
        // Coordinates are sent only when LocationHelper already holds a location: latitude as y,
        // longitude as x.
        if(LocationHelper.location!=null){
            requestParams.put("y",LocationHelper.location.getLatitude());
            requestParams.put("x",LocationHelper.location.getLongitude());
        }
        showDialog("正在注册...");
        AsyncHttpClientUtil.post("/UserManagement/UserService/registerUsers", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                binding.btnRegister.setEnabled(true);
                try {
                    dismissDialog();
                    // On Code "0" the user data, account number and logged-in flag are saved, the
                    // push device and login integral are updated, and the activity returns
                    // RESULT_OK. Otherwise Desc is shown; a missing key throws and shows the
                    // failure toast instead.
                    if (response.getString("Code").equals("0")) {
                        SharedPreUtil.saveUserInfo(response.getString("Data"));
                        SharedPreUtil.save("userAccount",intputMobile);
                        SharedPreUtil.save("logined","1");
                        new PushServiceUtil(RegisterActivity.this).updateDevice();
                        IntegralUtil.loginIntegral();
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        makeToast(response.getString("Desc"));
                    }
                }catch (Exception e){
                    makeToastFailure("注册失败");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
                binding.btnRegister.setEnabled(true);
            }
        });
    }



    public void birth(){
        if(dateTimeTool==null)
            dateTimeTool =new DateTimeTool(this);
        // The picker opens at the date already in the field, and its result replaces the field
        // text.
        dateTimeTool.showTimePickerView(binding.etBirth.getText().toString(),new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                binding.etBirth.setText(result.toString());
            }
        });
    }
    public void showAlertDialog(final PositiveButtonClick positiveButtonClick) {
        // Returns while a dialog is showing, so repeated register taps do not stack dialogs.
        if(alertDialog!=null&&alertDialog.isShowing()){
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View alertDialogView = getLayoutInflater().inflate(R.layout.view_alertdialog, null);
        builder.setView(alertDialogView);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        final TextView tv_message = alertDialogView.findViewById(R.id.tv_message);
        final TextView btn_negative = alertDialogView.findViewById(R.id.btn_negative);
        final TextView btn_positive = alertDialogView.findViewById(R.id.btn_positive);
        // Context.getColor(int) exists from API 23, so older devices use ContextCompat instead.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            btn_positive.setTextColor(getColor(R.color.base_color));
        }else{
            btn_positive.setTextColor(ContextCompat.getColor(this,R.color.base_color));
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
                // The dialog is dismissed before the callback runs, so the callback sees it
                // closed.
                alertDialog.dismiss();
                positiveButtonClick.onClick();
            }
        });
    }


    //获取复制的邀请码
    public String getInvitationCode(){
        String copyCode=getClipboardContent();
        // Accepts exactly ten ASCII letters or digits. Example: "ab12CD34ef" is returned, while
        // "ab12-CD34e" or a nine-character string gives "".
        if(!copyCode.equals("")&&copyCode.length()==10&&Pattern.compile("^[a-z0-9A-Z]+$").matcher(copyCode).matches()){
            return copyCode;
           }
          return "";
    }
    //获取复制板内容
    public String getClipboardContent() {
        // Only the first clip item is read, coerced to text; an absent clipboard, empty clip or
        // any exception yields "", so callers never receive null.
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                ClipData clipData = cmb.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        CharSequence str = item.coerceToText(this);
                        if (str != null) {
                            return str.toString();
                        }
                    }
                }
            }
        }catch (Exception e){
           e.printStackTrace();
       }
        return "";
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen and opens login, returning false rather than calling
        // the superclass.
        if(KeyEvent.KEYCODE_BACK==keyCode){
            finish();
            startActivity(new Intent(this,LoginActivity.class));
            return false;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                try {
                    String result = data.getStringExtra("result");
                    // Takes everything after the last "?id=". Example: "scan?id=ab12" gives
                    // "ab12"; text without the marker is ignored, and a null result throws and is
                    // caught below.
                    int index = result.lastIndexOf("?id=");
                    if (index == -1) return;
                    int index2 = index + 4;
                    String id = result.substring(index2, result.length());
                    if (!StrUtil.isNull(id)) {
                        binding.etInvitationCode.setText(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
