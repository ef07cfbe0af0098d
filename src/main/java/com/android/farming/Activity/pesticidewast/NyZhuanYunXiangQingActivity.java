/*
 * Shows a transport record passed under "nyTransportDetails" in read-only form; when its transport
 * type is "2" it also fetches the audit opinion and time for it. onCreate builds the detail and
 * stock rows, hides both audit cards, and posts a read receipt; only cardView is shown again, once
 * the audit fetch succeeds. The read receipt lowers MessageUtil.unReadZhuanYunBoHui and returns
 * the updated record through setResult. No accept or reject actions are offered here.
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

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.entity.pesticidewast.NyTransportDetails;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NyZhuanYunXiangQingActivity extends BaseActivity {
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * The default instance is replaced in onCreate by the intent extra; setResult returns this
     * same object with its read flag updated.
     */
    private NyTransportDetails nyTransportDetails=new NyTransportDetails();
    @BindView(R.id.bohui_xinxi)
    CardView cardView;
    @BindView(R.id.bohui_shijian)
    CardView bohui_shijian;
    @BindView(R.id.ll_kucun)
    LinearLayout llKucun;
    /**
     * Filled with the auditopinion value from the audit reply.
     */
    @BindView(R.id.xin_xi)
    TextView textView;
    /**
     * Filled with the createTime value from the audit reply.
     */
    @BindView(R.id.shi_jian)
    TextView shi_jian;

    @BindView(R.id.zhuanyun)
   CardView zhuanyun;
    private NyRecoveryUser nyRecoveryUser=new NyRecoveryUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_zhuan_yun_xiang_qing);
        ButterKnife.bind(this);
        // The key differs from NyZhuanYunJieShouXiangQingActivity, which reads "data".
        nyTransportDetails = (NyTransportDetails) getIntent().getSerializableExtra("nyTransportDetails");
        initView();
        // Hidden after initView has only started the audit request; that request's success handler
        // is what makes cardView visible again, while bohui_shijian stays hidden.
        cardView.setVisibility(View.GONE);
        bohui_shijian.setVisibility(View.GONE);
        isRead();
    }

    private void initView() {
        initTileView("转运详细信息");
        initData();
        // Audit details are fetched only for type "2", so for other types cardView is not shown.
        if ("2".equals(nyTransportDetails.getTransportType())) {
            chaXunBoHuiXin();
        }

        nyRecoveryUser= NyRecoveryUserUtil.findRecoveryUser();
        // A substring test on the literal, so it matches a user type of D, E or DE.
        if ("DE".contains(nyRecoveryUser.getUserType())){
            zhuanyun.setVisibility(View.GONE);
        }
    }

    /**
     * Same row building as the receiving screen, but the first row shows transportUnitName and the
     * weight label differs; there is no bottom bar to toggle.
     */
    private void initData() {
        List<MapEntity> list =new ArrayList<>();
        list.add(new MapEntity("接收单位", nyTransportDetails.transportUnitName));
        list.add(new MapEntity("转运时间", nyTransportDetails.getTransportTime()));
        list.add(new MapEntity("车辆车牌号",nyTransportDetails.getTransportCarNumber()));
        list.add(new MapEntity("运输人姓名",nyTransportDetails.getTransportPersonName()));
        list.add(new MapEntity("运输人电话",nyTransportDetails.getTransportPersonTel()));
        list.add(new MapEntity("运输单位",nyTransportDetails.getTransportPersonUnit()));
        list.add(new MapEntity("转运人身份证号",nyTransportDetails.getTransportPersonId()));
        list.add(new MapEntity("包装方式",nyTransportDetails.getPackType()));
        list.add(new MapEntity("外运目的",nyTransportDetails.getTransportWay()));
        list.add(new MapEntity("应急措施",nyTransportDetails.getEmergency()));
        // Weight is listed only when non-zero.
        if (0!=(nyTransportDetails.realWeight)){
            list.add(new MapEntity("转运重量(kg)",nyTransportDetails.realWeight+""));
        }
        for (MapEntity mapEntity : list) {
            // Null or empty fields get no row.
            if (mapEntity.Value != null && !mapEntity.Value.equals("")) {
                View view = View.inflate(this, R.layout.item_tab_detail_right, null);
                TextView text_title = (TextView) view.findViewById(R.id.text_title);
                TextView text_value = (TextView) view.findViewById(R.id.text_value);
                text_title.setText(mapEntity.Key);
                text_value.setText(mapEntity.Value);
                llItem.addView(view);
            }
        }
        // type starts at 1 and becomes 2 only when both kinds are present, for example
        // bottleNumber 4 and bagNumber 1; only then does the bottle row show its divider.
        int type = 1;
        if (nyTransportDetails.bottleNumber > 0 && nyTransportDetails.bagNumber > 0) {
            type = 2;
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
            view.findViewById(R.id.view_line).setVisibility(type== 2 ? View.VISIBLE : View.GONE);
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
            // The bag row is always last, so its divider stays hidden.
            view.findViewById(R.id.view_line).setVisibility(View.GONE);
        }
    }

    /**
     * 查询驳回信息
     */
    private void chaXunBoHuiXin() {
        RequestParams requestParams=new RequestParams();
        requestParams.put("transportRecordId",nyTransportDetails.getTransportRecordId());
        // The Data field of the reply is itself a JSON string, so it is parsed a second time
        // before auditopinion and createTime are read.
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/findPesticideTransferAudit",requestParams,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String sss = response.getString("Data");
                    JSONObject object1=new JSONObject(sss);
                  String s= object1.getString("auditopinion");
                  String s1=object1.getString("createTime");
                    textView.setText(s);
                    shi_jian.setText(s1);
                    cardView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("加载失败");
                dismissDialog();
            }
        });
    }

    /**
     * 修改为已读
     */
    private void isRead() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("recordIds", nyTransportDetails.messageRecordId);
        // Same read receipt as the receiving screen, but on success it lowers the
        // unReadZhuanYunBoHui counter instead.
        AsyncHttpClientUtil.post("/Message/MessageController/readMessage", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    if ("0".equals(response.getString("Code"))) {
                        // The counter drops only when the record was still unread ("0"); setting
                        // hasRead to "1" afterwards keeps it from dropping twice for the same
                        // record.
                        if ("0".equals(nyTransportDetails.hasRead)) {
                            MessageUtil.unReadZhuanYunBoHui--;
                        }
                        nyTransportDetails.hasRead = "1";
                        // Returns the read record even if the user just backs out, so the caller
                        // can update its unread mark.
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

    /**
     * 设置返回数据
     */
    private void setResult() {
        // Returns the list position from the intent (0 when absent) together with the current
        // record under RESULT_OK; a later call replaces the earlier result.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putSerializable("nyTransportDetails", nyTransportDetails);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

}
