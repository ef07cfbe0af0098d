/*
 * Shows the details of one goods or service item passed in through the intent. When the call
 * button is tapped, it logs the call with the web service and then dials a contact number.
 * onCreate reads up to four serializable extras. initView fills the name, price, unit, description
 * and cover image from the goods item if present, otherwise from the service item. UpCallRecords
 * picks its phone number from the store, materials or service item, in that order of precedence,
 * which differs from the goods-then-service order used for display.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.GoodsEntity;
import com.android.farming.entity.MaterialsEntivity;
import com.android.farming.entity.ServiceEntity;
import com.android.farming.entity.StoreEntity;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class SocialOrgDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Each of these four fields is null unless the starting intent carried an extra under the
     * matching key; note the keys differ in case, e.g. "GoodsEntity" versus "storeEntity".
     */
    private GoodsEntity goodsEntity;
    private ServiceEntity serviceEntity;
    private MaterialsEntivity materialsEntivity;
    private StoreEntity storeEntity;

    /**
     * Found with findViewById in initView rather than through the view binding.
     */
    private TextView tv_call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_org_detail);
        ButterKnife.bind(this);
        // getSerializableExtra returns null for a missing key, so any combination of the four
        // items may be absent.
        goodsEntity = (GoodsEntity) getIntent().getSerializableExtra("GoodsEntity");
        serviceEntity = (ServiceEntity) getIntent().getSerializableExtra("ServiceEntity");
        storeEntity = (StoreEntity) getIntent().getSerializableExtra("storeEntity");
        materialsEntivity = (MaterialsEntivity) getIntent().getSerializableExtra("materialsEntivity");
        initView();
    }

    private void initView() {
        initTileView("商品详情");
        // With neither goods nor service item, the labels and image keep their layout defaults;
        // the store and materials items never affect what is shown.
        if(goodsEntity != null){
            setGoodsUI();
        }else if(serviceEntity != null){
            setServiceUI();
        }
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_call.setOnClickListener(this);
    }

    public void setServiceUI() {
        tvName.setText(serviceEntity.ServiceName);
        tvDanjia.setText(serviceEntity.ServicePrice);
        tvDanwei.setText(serviceEntity.ServiceUnit);
        tvMiaoshu.setText(serviceEntity.ServiceNote);
        // Together with DiskCacheStrategy.NONE, Glide reloads the cover image from its source on
        // every call, with nothing reused between visits.
        Glide.with(this)
                .load(serviceEntity.CoverImg)
                .skipMemoryCache(true)  //不做内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(image);
    }

    public void setGoodsUI() {
        tvName.setText(goodsEntity.GoodsName);
        tvDanjia.setText(goodsEntity.GoodsPrice);
        tvDanwei.setText(goodsEntity.GoodsStyle);
        tvMiaoshu.setText(goodsEntity.GoodsNotes);
        // Same uncached load as in setServiceUI, here for the goods cover image.
        Glide.with(this)
                .load(goodsEntity.CoverImg)
                .skipMemoryCache(true)  //不做内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(image);
    }

    @Override
    public void onClick(View v) {
        // tv_call is the only view given this listener, so it is the only case.
        switch (v.getId()) {
            case R.id.tv_call:
                UpCallRecords();
                break;
        }
    }

    /**
     * Shows a toast and returns false only when the number is null; an empty string counts as
     * present.
     */
    public boolean getTelphone(String Telphone) {
        if (Telphone == null) {
            makeToast("该店铺暂没有联系电话");
            return false;
        }
        return true;
    }

    // Records the call on the server, then dials the number whatever the result
    public void UpCallRecords() {
        List<WebParam> httpParams = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: a store item with Telphone null and StorePhone set sends StorePhone as
            // Phone; the first getTelphone check still shows its toast and returns false, the
            // second returns true, so the request goes out. If Telphone is set, && short-circuits
            // and StorePhone is never checked.
            if(storeEntity != null){
                jsonObject.put("StoreGUID", storeEntity.StoreGUID);
                jsonObject.put("Phone", storeEntity.Telphone == null ? storeEntity.StorePhone : storeEntity.Telphone);
                if(!getTelphone(storeEntity.Telphone) && !getTelphone(storeEntity.StorePhone)){
                    // Returning here sends no record and dials nothing.
                    return;
                }
            }else if(materialsEntivity != null){
                jsonObject.put("StoreGUID", materialsEntivity.id);
                jsonObject.put("Phone", materialsEntivity.Telphone);
                if(!getTelphone(materialsEntivity.Telphone)){
                    return;
                }
            }else if(serviceEntity != null){
                jsonObject.put("StoreGUID", serviceEntity.StoreGUID);
                jsonObject.put("Phone", serviceEntity.Telphone == null ? serviceEntity.StorePhone : serviceEntity.Telphone);
                if(!getTelphone(serviceEntity.Telphone) && !getTelphone(serviceEntity.StorePhone)){
                    return;
                }
            }
            // Added in every case, even when none of the three items exists, in which case the
            // record carries only these two keys; dfTime is not declared in this class.
            jsonObject.put("UserID", SharedPreUtil.read("UserId"));
            jsonObject.put("datetime", dfTime.format(new Date()));
        } catch (Exception e) {
        }
        // The whole record travels as one JSON string under strJson; if a put above threw, the
        // empty catch lets the request go out with whatever keys were already added.
        httpParams.add(new WebParam("strJson", jsonObject.toString()));
        // "UpCallRecords" is the remote method name; namespace and address come from Constants.
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far, "UpCallRecords", httpParams, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String result, String message) {
                // Repeats the number choice made while building the record, reading the fields at
                // callback time; with none of the three items present, nothing is dialled.
                if(storeEntity != null){
                    callPhone(SocialOrgDetailActivity.this.storeEntity.Telphone == null ? SocialOrgDetailActivity.this.storeEntity.StorePhone : SocialOrgDetailActivity.this.storeEntity.Telphone);
                }else if(materialsEntivity != null){
                    callPhone(SocialOrgDetailActivity.this.materialsEntivity.Telphone);
                }else if(serviceEntity != null){
                    callPhone(SocialOrgDetailActivity.this.serviceEntity.Telphone == null ? SocialOrgDetailActivity.this.serviceEntity.StorePhone : SocialOrgDetailActivity.this.serviceEntity.Telphone);
                }

            }

            @Override
            public void webserviceCallFailed(String result, String erro) {
                // Mirrors the success branch line for line, so a change to number selection must
                // be made in both callbacks and in the record-building code above.
                if(storeEntity != null){
                    callPhone(SocialOrgDetailActivity.this.storeEntity.Telphone == null ? SocialOrgDetailActivity.this.storeEntity.StorePhone : SocialOrgDetailActivity.this.storeEntity.Telphone);
                }else if(materialsEntivity != null){
                    callPhone(SocialOrgDetailActivity.this.materialsEntivity.Telphone);
                }else if(serviceEntity != null){
                    callPhone(SocialOrgDetailActivity.this.serviceEntity.Telphone == null ? SocialOrgDetailActivity.this.serviceEntity.StorePhone : SocialOrgDetailActivity.this.serviceEntity.Telphone);
                }

            }
        });
    }
}
