/*
 * Shows one recovery record passed in as the "NyRecoveryDetails" extra: its header fields as
 * label/value rows, its bottle and bag weights, and a list of recovered items fetched from the
 * recovery-details service. onCreate must read the extra before initView, because initView,
 * initData and findRecoveryContent all read data. Fetched items are appended to list, which
 * SpecificationsAdapter shares, and the item section is revealed once a successful response
 * arrives.
 */
package com.android.farming.Activity.pesticidewast;

import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.pesticidewast.apdater.SpecificationsAdapter;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.entity.pesticidewast.NyRecoveryContent;
import com.android.farming.entity.pesticidewast.NyRecoveryDetails;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NyHuiShouXiangQingActivity extends BaseActivity {

    /**
     * Only the stock-info card is shown on this screen; the cards bound to bohui_xinxi and
     * bohui_shijian are hidden in initView.
     */
    @BindView(R.id.kucunxinxi)
    CardView kucunxinxi;
    @BindView(R.id.bohui_xinxi)
    CardView cardView;
    @BindView(R.id.bohui_shijian)
    CardView bohui_shijian;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.view_content)
    LinearLayout viewContent;
    @BindView(R.id.zhongliang)
    TextView zhongliang;
    @BindView(R.id.zhongliang2)
    TextView zhongliang2;
    public SpecificationsAdapter nyHuiShouXiangQingAdapter;
    /**
     * Shared with the adapter; the success callback only appends to it.
     */
    private List<NyRecoveryContent> list = new ArrayList<>();
    NyRecoveryDetails data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_hui_shou_xiang_qing);
        ButterKnife.bind(this);
        // The extra must be present, since every later step dereferences data.
        data = (NyRecoveryDetails) getIntent().getSerializableExtra("NyRecoveryDetails");
        initView();
        findRecoveryContent();
    }

    private void initView() {
        initTileView("回收详细信息");

        nyHuiShouXiangQingAdapter = new SpecificationsAdapter(this,list);
        recyclerView.setAdapter(nyHuiShouXiangQingAdapter);

        // The item section stays hidden until the fetch succeeds.
        viewContent.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        bohui_shijian.setVisibility(View.GONE);
        kucunxinxi.setVisibility(View.VISIBLE);
        initData();
        // Weights are set directly, so unlike the header rows they are not skipped when empty.
        zhongliang.setText(data.getBottleWeight());
        zhongliang2.setText(data.getBagWeight());
    }

    private void initData() {
        List<MapEntity> mapEntities = new ArrayList<>();
        mapEntities.add(new MapEntity("回收对象", data.getRecoveryPersonName()));
        mapEntities.add(new MapEntity("联系电话", data.getRecoveryPersonTel()));
        mapEntities.add(new MapEntity("身份证号", data.getRecoveryPersonId()));
        mapEntities.add(new MapEntity("回收编号", data.getRecoveryRecordId()));
        mapEntities.add(new MapEntity("站点编码", data.getUnitCode()));
        mapEntities.add(new MapEntity("回收时间", data.getRecoveryTime()));

        for (MapEntity mapEntity : mapEntities) {
            // Rows with a null or empty value are skipped, so the header shows only fields the
            // record has; a record without a phone gets no phone row.
            if (mapEntity.Value == null || mapEntity.Value.equals(""))
                continue;
            // Each row is inflated without a parent and appended to llItem in the order of
            // mapEntities.
            View view = View.inflate(this, R.layout.item_tab_detail_right, null);
            TextView text_title = (TextView) view.findViewById(R.id.text_title);
            TextView text_value = (TextView) view.findViewById(R.id.text_value);

            text_title.setText(mapEntity.Key);
            text_value.setText(mapEntity.Value);

            llItem.addView(view);
        }
    }

    private void findRecoveryContent() {
        showDialog("加载中...");
        RequestParams requestParams = new RequestParams();
        requestParams.put("recoveryRecordId", data.getRecoveryRecordId());
        // Requests a single page of up to 200 items; no further page is requested, so items beyond
        // the first 200 are not shown.
        requestParams.put("pageNo", 1);
        requestParams.put("pageSize", 200);
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-details/findRecoveryContent", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    Gson gson = new Gson();
                    // Data is itself a JSON string holding an object with a records array.
                    String data = response.getString("Data");

                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonTemp = jsonArray.getJSONObject(i);
                        NyRecoveryContent recoveryContent = gson.fromJson(jsonTemp.toString(), NyRecoveryContent.class);
                        list.add(recoveryContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }
                nyHuiShouXiangQingAdapter.notifyDataSetChanged();
                viewContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("加载失败");
                dismissDialog();
            }
        });
    }


}
