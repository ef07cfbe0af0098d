/*
 * Shows one pesticide-waste transport record passed in the intent under "data" and lets the user
 * accept or reject it. onCreate fills the detail rows and stock rows from that record, hides the
 * zhuanyun card for user type E, and at once posts a read receipt through isRead. Accepting goes
 * through a confirm dialog to jieshou, and rejecting goes through the dialog in
 * NyRecoveryUserUtil. Both, like a successful read receipt, change the shared nyTransportDetails
 * in place and hand it back with setResult, so the calling screen gets the record and its list
 * position; accept and reject then finish the screen.
 */
package com.android.farming.Activity.pesticidewast;

import android.content.Intent;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.entity.pesticidewast.NyTransportDetails;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NyZhuanYunJieShouXiangQingActivity extends BaseActivity {
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.view_content)
    LinearLayout viewContent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Record shown and changed here; its transport type and read flag are edited in place and
     * returned whole by setResult, so it must be set from the intent before initView runs.
     */
    NyTransportDetails nyTransportDetails;
    @BindView(R.id.bohui_xinxi)
    CardView cardView;
    @BindView(R.id.bohui_shijian)
    CardView bohui_shijian;
    @BindView(R.id.ll_kucun)
    LinearLayout llKucun;
    /**
     * Created in initView; onViewClicked uses it for the reject dialog, so it is null until
     * initView has run.
     */
    NyRecoveryUserUtil nyRecoveryUserUtil;
    @BindView(R.id.zhuanyun)
    CardView zhuanyun;
    /**
     * Placeholder that initView replaces with the result of the static
     * NyRecoveryUserUtil.findRecoveryUser(); only its user type is read.
     */
    private NyRecoveryUser nyRecoveryUser = new NyRecoveryUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_zhuan_yun_jie_shou_xiang_qing);
        ButterKnife.bind(this);
        // Reads the record under the key "data", while NyZhuanYunXiangQingActivity reads
        // "nyTransportDetails", so a caller must use the key of the screen it opens; initView and
        // isRead both dereference the record.
        nyTransportDetails = (NyTransportDetails) getIntent().getSerializableExtra("data");
        initView();
        isRead();
    }

    private void initView() {
        // Both start hidden; llBottom is shown again at the end of initData only for transport
        // type "0", and cardView is not shown again on this screen.
        llBottom.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        nyRecoveryUserUtil = new NyRecoveryUserUtil(this);
        initTileView("转运详细信息");
        initData();
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        // A substring test on the literal, so the card hides for user type E; a two-letter type
        // such as "DE" does not match here.
        if ("E".contains(nyRecoveryUser.getUserType())) {
            zhuanyun.setVisibility(View.GONE);
        }
    }

    /**
     * Builds label/value rows into llItem, then one stock row for each package kind present into
     * llKucun.
     */
    private void initData() {
        List<MapEntity> list = new ArrayList<>();
        list.add(new MapEntity("转运单位", nyTransportDetails.getUnitName()));
        list.add(new MapEntity("转运时间", nyTransportDetails.getTransportTime()));
        list.add(new MapEntity("车辆车牌号", nyTransportDetails.getTransportCarNumber()));
        list.add(new MapEntity("运输人姓名", nyTransportDetails.getTransportPersonName()));
        list.add(new MapEntity("运输人电话", nyTransportDetails.getTransportPersonTel()));
        list.add(new MapEntity("运输单位", nyTransportDetails.getTransportPersonUnit()));
        list.add(new MapEntity("转运人身份证号", nyTransportDetails.getTransportPersonId()));
        list.add(new MapEntity("包装方式", nyTransportDetails.getPackType()));
        list.add(new MapEntity("外运目的", nyTransportDetails.getTransportWay()));
        list.add(new MapEntity("应急措施", nyTransportDetails.getEmergency()));
        // Weight is listed only when non-zero, so a record with realWeight 0 shows no weight row
        // at all rather than a zero value.
        if (0 != (nyTransportDetails.realWeight)) {
            list.add(new MapEntity("总转运重量(kg)", nyTransportDetails.realWeight + ""));
        }
        for (MapEntity mapEntity : list) {
            // Null or empty fields get no row; for example a record without a car number shows no
            // plate row, so the number of rows varies per record.
            if (mapEntity.Value != null && !mapEntity.Value.equals("")) {
                View view = View.inflate(this, R.layout.item_tab_detail_right, null);
                TextView text_title = (TextView) view.findViewById(R.id.text_title);
                TextView text_value = (TextView) view.findViewById(R.id.text_value);
                text_title.setText(mapEntity.Key);
                text_value.setText(mapEntity.Value);
                llItem.addView(view);
            }
        }
        // type 2 means both bottles and bags are present; it only decides whether the bottle row
        // shows its divider.
        int type;
        if (nyTransportDetails.bottleNumber > 0 && nyTransportDetails.bagNumber > 0) {
            type = 2;
        } else {
            type = 1;
        }
        if (nyTransportDetails.bottleNumber > 0) {
            View view = View.inflate(this, R.layout.item_stock, null);
            TextView name = view.findViewById(R.id.name);
            TextView tv_weight = view.findViewById(R.id.tv_weight);
            TextView tv_count = view.findViewById(R.id.tv_count);
            TextView tv_unit = view.findViewById(R.id.tv_unit);
            name.setText("瓶装");
            tv_weight.setText(String.valueOf(nyTransportDetails.bottleWeight));
            tv_count.setText(String.valueOf(nyTransportDetails.bottleNumber));
            tv_unit.setText("瓶");
            llKucun.addView(view);
            // The divider under the bottle row shows only when a bag row follows; bottleNumber 3
            // with bagNumber 2 gives type 2 and a visible divider, bottleNumber 3 with bagNumber 0
            // gives type 1 and none.
            view.findViewById(R.id.view_line).setVisibility(type==2?View.VISIBLE:View.GONE);
        }
        if (nyTransportDetails.bagNumber > 0) {
            View view = View.inflate(this, R.layout.item_stock, null);
            TextView name = view.findViewById(R.id.name);
            TextView tv_weight = view.findViewById(R.id.tv_weight);
            TextView tv_count = view.findViewById(R.id.tv_count);
            TextView tv_unit = view.findViewById(R.id.tv_unit);
            name.setText("袋装");
            tv_weight.setText(String.valueOf(nyTransportDetails.bagWeight));
            tv_count.setText(String.valueOf(nyTransportDetails.bagNumber));
            tv_unit.setText("袋");
            llKucun.addView(view);
            // The bag row is always added last, so its divider is always hidden.
            view.findViewById(R.id.view_line).setVisibility(View.GONE);
        }
        // The bottom bar shows only while the transport type is "0"; accepting sets it to "1" and
        // rejecting to "2" before the screen closes.
        llBottom.setVisibility(nyTransportDetails.getTransportType().equals("0") ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.jie_shou, R.id.bo_hui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jie_shou:
                // The request is sent only after the user confirms; the progress dialog opened
                // here is closed in both jieshou callbacks.
                showAlertDialog("确定接收?", "确定", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        showDialog("正在接收...");
                        jieshou();
                    }
                });
                break;
            case R.id.bo_hui:
                // The util shows its own confirmation and sends the reject for this record id;
                // this callback only updates local state by marking type "2", returning the record
                // and closing.
                nyRecoveryUserUtil.showSureBoHuiDialog(nyTransportDetails.getTransportRecordId(), new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        nyTransportDetails.setTransportType("2");
                        setResult();
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * 接收
     */
    private void jieshou() {
        // Posts only the record id; the outcome is judged by the Code field of the JSON reply, not
        // by the HTTP status alone.
        RequestParams requestParams = new RequestParams();
        requestParams.put("transportRecordId", nyTransportDetails.getTransportRecordId());
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/receiveTransferInfo", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                // Stays empty when Code is missing or unreadable, which falls through to the
                // failure toast.
                String result = "";
                try {
                    result = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Code "0" means success: the record is marked type "1", returned with setResult,
                // and the screen closes.
                if (result.equals("0")) {
                    makeToast("接收成功");
                    nyTransportDetails.setTransportType("1");
                    setResult();
                    finish();
                } else {
                    makeToast("接收失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }

    /**
     * 设置返回数据
     */
    private void setResult() {
        // Packs the list position received in the intent (0 when none was passed) with the current
        // record and sets RESULT_OK; each call replaces the previous result, so the last of read,
        // accept or reject is what the caller receives.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putSerializable("nyTransportDetails", nyTransportDetails);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    /**
     * 修改为已读
     */
    private void isRead() {
        RequestParams requestParams = new RequestParams();
        // Sends the record's messageRecordId as recordIds; this runs on every opening of the
        // screen, whether or not the record is already read.
        requestParams.put("recordIds", nyTransportDetails.messageRecordId);
        AsyncHttpClientUtil.post("/Message/MessageController/readMessage", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    if ("0".equals(response.getString("Code"))) {
                        // The shared static unread counter is lowered only when the record was
                        // still unread ("0"); hasRead then becomes "1", so a record already marked
                        // read never lowers it again.
                        if ("0".equals(nyTransportDetails.hasRead)) {
                            MessageUtil.unReadZhuanYunJieShou--;
                        }
                        nyTransportDetails.hasRead = "1";
                        // Returns the read record even when the user leaves without accepting or
                        // rejecting, so the caller can update its unread mark.
                        setResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }
}
