/*
 * Shows the user's coin balance and two record tabs, and launches withdrawals. onCreate blanks the
 * figures and disables the withdraw button, then asks WithdrawalUtil for the balance. A good reply
 * fills the figures, enables withdrawal only when today's withdrawable amount is above zero, and
 * calls initTab to show and refresh the selected tab. Tab clicks change tabIndex and call initTab.
 * Withdrawal opens WithdrawalActivity with request code 1001, and an OK result blanks the figures
 * and loads the balance again.
 */
package com.android.farming.Activity.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.Activity.money.util.CoinRecordTab;
import com.android.farming.Activity.money.util.IntegralRecordTab;
import com.android.farming.Activity.money.util.WithdrawalUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityIntegralCurrencyBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.StrUtil;

import org.json.JSONObject;

public class IntegralCurrencyActivity extends BaseActivity {
    ActivityIntegralCurrencyBinding binding;
    /**
     * 1 selects the coin usage record tab and 2 selects the points statistics tab; the screen
     * starts on 2, matching text2 being selected in initView.
     */
    int tabIndex = 2;
    WithdrawalUtil withdrawalUtil;
    CoinRecordTab coinRecordTab;
    IntegralRecordTab integralRecordTab;

    /**
     * Balance figures are kept as the server's strings; todayCanUseD is todayCanUse parsed by
     * StrUtil.convertD, and only it decides whether withdrawal is allowed.
     */
    String canUse = "";
    String total = "";
    String used = "";
    String todayCanUse = "";
    double todayCanUseD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntegralCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getWithdrawalRole();
    }

    private void initView() {
        // Runs before any reply so the figures are blank and withdrawal is disabled until the
        // server proves a positive amount.
        clearData();
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            initTileView(title);
        } else {
            initTileView("植保币提现");
        }

        binding.text2.setSelected(true);
        findViewById(R.id.line_title).setVisibility(View.GONE);
        binding.text1.setText("植保币使用记录");
        binding.text2.setText("积分获取统计");
        binding.width1.setText(binding.text1.getText().toString());
        binding.width2.setText(binding.text2.getText().toString());
        withdrawalUtil = new WithdrawalUtil(this);

        // 加载刷新
        binding.loadingProgress.setVisibility(View.GONE);

        // 记录
        binding.viewTabList1.viewList1.setVisibility(View.VISIBLE);
        // List 1 stays visible here even though tabIndex is 2; the visibilities only follow
        // tabIndex once initTab runs after a good balance reply.
        binding.viewTabList2.viewList2.setVisibility(View.GONE);


        // Both tab helpers are built once and reused, and initTab calls refreshData on the one
        // that is selected.
        coinRecordTab = new CoinRecordTab(this);
        integralRecordTab = new IntegralRecordTab(this);

        binding.btnWithdrawal.setOnClickListener(listener);
        binding.rlMenu1.setOnClickListener(listener);
        binding.rlMenu2.setOnClickListener(listener);
    }

    private void clearData() {
        canUse = "";
        total = "";
        used = "";
        todayCanUse = "";
        todayCanUseD = 0;

        binding.tvAll.setText(total);
        binding.tvCanuse.setText(canUse);
        binding.tvUsed.setText(used);
        binding.tvTodaymoney.setText(todayCanUse);
        binding.tvMoney.setText(canUse);

        // Withdrawal stays disabled until getWithdrawalRole sees todayCanUseD above zero.
        binding.btnWithdrawal.setEnabled(false);
    }

    /**
     * The reply is a JSONObject whose Code "-1" shows Desc in a dialog; any other code reads the
     * figures from Data. Any exception, such as a missing key or a failed cast, hides the progress
     * bar and shows a load-failure toast.
     */
    private void getWithdrawalRole() {
        withdrawalUtil.getWithdrawalRole(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // The finishing check keeps the callback from touching views once the screen is
                // closing.
                if (IntegralCurrencyActivity.this == null || IntegralCurrencyActivity.this.isFinishing()) {
                    return;
                }

                try {
                    JSONObject obj = (JSONObject) object;
                    String code = obj.getString("Code");
                    if (code.equals("-1")) {
                        String desc = obj.getString("Desc");

                        showSureDialog(desc);
                        binding.loadingProgress.setVisibility(View.GONE);
                    } else {
                        JSONObject d = obj.getJSONObject("Data");
                        canUse = d.getString("canUse");
                        total = d.getString("total");
                        used = d.getString("used");
                        todayCanUse = d.getString("todayCanUse");
                        todayCanUseD = StrUtil.convertD(todayCanUse);

                        binding.tvAll.setText(total);
                        binding.tvCanuse.setText(canUse);
                        binding.tvUsed.setText(used);
                        binding.tvTodaymoney.setText(todayCanUse);
                        binding.tvMoney.setText(canUse);

                        // For example, todayCanUse "0.00" gives 0 and keeps the button disabled,
                        // while "5" gives 5 and enables it.
                        if (todayCanUseD > 0) {
                            binding.btnWithdrawal.setEnabled(true);
                        } else {
                            binding.btnWithdrawal.setEnabled(false);
                        }

                        binding.loadingProgress.setVisibility(View.GONE);

                        // The tab is only shown after a good balance reply, both on first load and
                        // on the reload after a withdrawal.
                        initTab();
                    }
                } catch (Exception e) {
                    binding.loadingProgress.setVisibility(View.GONE);
                    makeToast("加载失败");
                    e.printStackTrace();
                }
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_menu1:     //植保币使用记录
                    // Clicking the tab that is already selected does nothing, so its list is not
                    // refreshed twice.
                    if (tabIndex != 1) {
                        tabIndex = 1;
                        initTab();
                    }
                    break;
                case R.id.rl_menu2:     //积分获取统计
                    if (tabIndex != 2) {
                        tabIndex = 2;
                        initTab();
                    }
                    break;
                case R.id.btn_withdrawal:    //申请提现
                    // isDoubleClick keeps a fast second tap from opening a second withdrawal
                    // screen.
                    if (isDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(IntegralCurrencyActivity.this, WithdrawalActivity.class);
                    // Today's withdrawable amount is passed as a string under "amount";
                    // WithdrawalActivity parses it as the highest amount it accepts.
                    intent.putExtra("amount", todayCanUse);
                    startActivityForResult(intent, 1001);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    double money = StrUtil.convertD(data.getStringExtra("money"));
                    // Blanks the figures and shows the progress bar while the balance reloads. It
                    // flags coinRecordTab for refresh, and getWithdrawalRole then calls initTab
                    // again on success.
                    clearData();
                    binding.loadingProgress.setVisibility(View.VISIBLE);
                    coinRecordTab.needRefresh = true;
                    getWithdrawalRole();
                }
            }
        }
    }

    /**
     * Syncs the selection, underline and list visibility to tabIndex, then refreshes only the
     * visible tab's data.
     */
    private void initTab() {
        binding.text1.setSelected(tabIndex == 1);
        binding.line1.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);

        binding.text2.setSelected(tabIndex == 2);
        binding.line2.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);

        binding.viewTabList1.viewList1.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        binding.viewTabList2.viewList2.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);

        if (tabIndex == 1) {
            coinRecordTab.refreshData();
        } else {
            integralRecordTab.refreshData();
        }
    }
}
