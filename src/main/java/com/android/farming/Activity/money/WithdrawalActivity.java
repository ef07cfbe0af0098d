/*
 * Withdrawal form that accepts an amount up to the limit passed in the "amount" extra, enabling
 * submit only for a nonzero amount within that limit. Confirming clears the stored
 * sendAuthRespCode and calls bridgeTool.regToWx. On the next resume, regToWxResult takes the
 * stored code and exchanges it through getOpenID for an openId and nickname. It saves those to the
 * server and, only if that succeeds, posts the withdrawal. Success returns RESULT_OK with the
 * amount under "money" and finishes; getMoneyTips separately shows an optional notice.
 */
package com.android.farming.Activity.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityWithdrawalBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalActivity extends BaseActivity {
    /**
     * Set when a withdrawal is confirmed and cleared in onResume, so a second confirmation is
     * ignored until the screen resumes.
     */
    public boolean regToWxIng = false;
    String amount;
    double allMoney;
    BridgeTool bridgeTool;

    ActivityWithdrawalBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getMoneyTips();
    }

    private void initView() {
        initTileView("提现");
        binding.btnAllMoney.setOnClickListener(listener);
        binding.bntWithdrawal.setOnClickListener(listener);
        binding.llMessage.setVisibility(View.GONE);
        bridgeTool = new BridgeTool(this);

        findViewById(R.id.line_title).setVisibility(View.GONE);
        amount = getIntent().getStringExtra("amount");
        // The caller must pass a numeric "amount" extra; Double.parseDouble throws on null or
        // non-numeric text.
        allMoney = Double.parseDouble(amount);

        binding.tvAllMoney.setText(amount);

        // Submit starts disabled and is only enabled by the text watcher.
        binding.bntWithdrawal.setEnabled(false);

        SpannableString ss = new SpannableString("输入金额");
        // The true flag makes 14 a dp size, so the hint has its own size whatever the field's text
        // size is.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(new SpannedString(ss));
        binding.etMoney.findFocus();

        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace is stripped before parsing. With a limit of 10, "5" enables submit,
                // while "12" or anything that parses to 0 disables it.
                double money = StrUtil.convertD(binding.etMoney.getText().toString().replaceAll("\\s+", ""));
                if (money == 0) {
                    binding.bntWithdrawal.setEnabled(false);
                } else if (money > allMoney) {
                    binding.bntWithdrawal.setEnabled(false);
                } else {
                    binding.bntWithdrawal.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_all_money:
                    // Fills in the full limit, which the text watcher then accepts if it is
                    // nonzero.
                    binding.etMoney.setText(amount);
                    break;
                case R.id.bnt_withdrawal:
                    // 先判断用户提现金额
                    String s = binding.etMoney.getText().toString().replaceAll("\\s+", "");
                    double money = StrUtil.convertD(s);
                    if (money == 0) {
                        makeToast("请输入提现金额");
                        return;
                    }
                    if (money > allMoney) {
                        makeToast("提现金额超出，请重新输入");
                        return;
                    }

                    if (isDoubleClick()) {
                        return;
                    }
                    if (regToWxIng) {
                        return;
                    }
                    showAlertDialog("确认提现?", "确认", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            regToWxIng = true;
                            // The stored code is cleared before regToWx so that regToWxResult only
                            // acts on a code written after this request.
                            SharedPreUtil.save("sendAuthRespCode", "");
                            bridgeTool.regToWx("QD");
                        }
                    });
                    break;
            }
        }
    };

    private void getMoneyTips() {
        // A non-empty Data string is shown as a notice; errors and failures leave the notice
        // hidden.
        AsyncHttpClientUtil.post("/integralMall/getMoneyTips", new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data = response.getString("Data");
                    if (!StrUtil.isNull(data)) {
                        binding.tvMessage.setText(data);
                        binding.llMessage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    @Override
    protected void onResume() {
        // The flag is cleared on every resume, and regToWxResult does nothing when no code is
        // stored.
        regToWxIng = false;
        regToWxResult();
        super.onResume();
    }

    public void regToWxResult() {
        String sendAuthRespCode = SharedPreUtil.read("sendAuthRespCode");
        // The code is cleared right after it is read, so each code is used for at most one
        // exchange.
        SharedPreUtil.save("sendAuthRespCode", "");
        if (!sendAuthRespCode.equals("")) {
            bridgeTool.getOpenID(sendAuthRespCode, new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    try {
                        // An empty result from getOpenID counts as an authorization failure.
                        if (object.toString().equals("")) {
                            dismissDialog();
                            makeToast("微信授权信息获取失败");
                            return;
                        }

                        JSONObject json = new JSONObject(object.toString());
                        final String openId = json.getString("openId");
                        final String nickname = json.getString("nickname");

                        saveWxOpenId(openId, nickname, new ResultBack() {
                            @Override
                            public void onResultBack(Object object) {
                                // "1" from saveWxOpenId means the server accepted the binding; the
                                // withdrawal is only submitted then.
                                if (object.toString().equals("1")) {
                                    submitWithdrawal();
                                } else {
                                    dismissDialog();
                                    makeToast("绑定微信授权信息失败");
                                }
                            }
                        });

                    } catch (JSONException e) {
                        // Only JSON errors, such as a missing openId or nickname key, reach this
                        // branch.
                        dismissDialog();
                        makeToast("微信授权信息获取失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Opens the waiting dialog, which stays up until submitWithdrawal's reply or a failure branch
     * dismisses it. The reply reaches resultBack as "1" only for Code "0"; any other code, a
     * missing Code or an HTTP failure gives "0".
     */
    private void saveWxOpenId(String openId, String nickname, final ResultBack resultBack) {
        showDialog("请稍后..");
        RequestParams p = new RequestParams();
        p.put("openId", openId);
        p.put("userId", SharedPreUtil.read("UserId"));
        p.put("userName", nickname);

        AsyncHttpClientUtil.post("/weChatProgramUser/saveWxOpenId", p, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (Exception ignore) {
                }

                if (code.equals("0")) {
                    resultBack.onResultBack("1");
                } else {
                    resultBack.onResultBack("0");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                resultBack.onResultBack("0");
            }
        });

    }

    // 提交提现
    private void submitWithdrawal() {
        // The amount is read from the field again at submit time, after the return from
        // authorization, so the value posted is whatever the field holds then.
        final double money = StrUtil.convertD(binding.etMoney.getText().toString().replaceAll("\\s+", ""));
        RequestParams p = new RequestParams();
        p.put("amount", Double.valueOf(money));
        p.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/integralMall/getMoney", p, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                String code = "";
                String desc = "";
                try {
                    code = response.getString("Code");
                    // Desc is only read when Code is not "0".
                    if (!code.equals("0")) {
                        desc = response.getString("Desc");
                    }
                } catch (Exception ignore) {
                }
                if (code.equals("0")) {
                    Intent intent = new Intent();
                    // The amount goes back as a double extra under "money" with RESULT_OK, and the
                    // screen closes.
                    intent.putExtra("money", money);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // With no Desc from the server a generic toast is shown; otherwise the
                    // server's text is shown in a dialog.
                    if (desc.equals("")) {
                        makeToast("提现失败");
                    } else {
                        showSureDialog(desc);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // An HTTP failure closes the waiting dialog and shows the same generic failure
                // toast.
                dismissDialog();
                makeToast("提现失败");
            }
        });
    }
}
