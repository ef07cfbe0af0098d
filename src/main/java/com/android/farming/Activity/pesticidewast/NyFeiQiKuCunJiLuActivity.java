/*
 * Shows the stock of bottles and bags held by the current user's unit. initView gets the user from
 * NyRecoveryUserUtil.findRecoveryUser and hides both cards. findStockContent then posts that
 * unitCode and parses "Data" into a Stock with Gson. If the bottle and bag counts add up to zero
 * or less, the no-data layout is shown. Otherwise addStock reveals each card whose own count is
 * positive.
 */
package com.android.farming.Activity.pesticidewast;

import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.pesticidewast.entity.Stock;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class NyFeiQiKuCunJiLuActivity extends BaseActivity {
    @BindView(R.id.tv_weigh1)
    TextView tvWeigh1;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.card_view1)
    CardView cardView1;
    @BindView(R.id.tv_weigh2)
    TextView tvWeigh2;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    NyRecoveryUser nyRecoveryUser = new NyRecoveryUser();
    /**
     * When the response cannot be parsed, this field keeps its earlier value, at first this new
     * Stock(), and its counts still decide what is shown.
     */
    Stock stock = new Stock();
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_fei_qi_wu_ku_cun_ji_lu);
        ButterKnife.bind(this);
        initView();
        findStockContent();

    }

    private void initView() {
        initTileView("库存信息");
        // This must run before findStockContent, which sends this user's unitCode.
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        tvNodata.setText("暂无库存信息");
        cardView1.setVisibility(View.GONE);
        cardView2.setVisibility(View.GONE);
    }

    private void findStockContent() {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("unitCode", nyRecoveryUser.getUnitCode());
        AsyncHttpClientUtil.post("/EntityPackage/ny-stock-info/findStockContent", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                dismissDialog();
                try {
                    String Data = response.getString("Data");
                    JSONObject dataObj = response.getJSONObject("Data");
                    stock = new Gson().fromJson(dataObj.toString(), Stock.class);
                } catch (Exception e) {
                    dismissDialog();

                }

                // The decision uses the sum of both counts. For example, bagNum 0 and bottleNum 3
                // add up to 3, so addStock runs and only the bottle card appears.
                if (stock.bagNum + stock.bottleNum <= 0) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    addStock();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(i, headers, throwable, response);
                // On a network failure neither the cards nor the no-data layout is shown, so the
                // screen stays blank apart from the toast.
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }

    private void addStock() {
        // The bottle and bag counts are checked separately, so either card can appear on its own.
        if (stock.bottleNum > 0) {
            cardView1.setVisibility(View.VISIBLE);
            tvWeigh1.setText(String.valueOf(stock.bottleWeight));
            tvNum1.setText(String.valueOf(stock.bottleNum));
        }
        if (stock.bagNum > 0) {
            cardView2.setVisibility(View.VISIBLE);
            tvWeigh2.setText(String.valueOf(stock.bagWeight));
            tvNum2.setText(String.valueOf(stock.bagNum));
        }
    }
}
