/*
 * Fills the detail screen from the Commodity extra, then wires the call and buy rows. store may be
 * missing; its name is then left unset and calling does nothing. Buying stops when noLogin()
 * returns true. Otherwise OrderActivity gets the commodity's name, main picture and price, but not
 * the store.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityCommodityDetailBinding;
import com.android.farming.entity.Commodity;
import com.android.farming.entity.store.TbSocialorganization;
import com.bumptech.glide.Glide;

/**
 * 商品详情: one commodity ("Commodity") of a store ("StoreOrginEntity"). Service goods also show
 * their service type, introduction and content; buying opens the order form, calling dials the
 * store.
 */
public class CommodityDetailActivity extends BaseActivity {

    ActivityCommodityDetailBinding binding;
    Commodity commodity;
    TbSocialorganization store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommodityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The commodity extra is a precondition. initView reads its fields without a null check,
        // and it compares commodityUnit, commodityServiceType and commoditySpecs with an empty
        // string directly, so these must not be null.
        commodity = (Commodity) getIntent().getSerializableExtra("Commodity");
        store = (TbSocialorganization) getIntent().getSerializableExtra("StoreOrginEntity");
        initView();
    }

    private void initView() {
        // Glide shows the default image while the main picture loads.
        Glide.with(this).load(commodity.commodityMainPic).placeholder(R.mipmap.icon_default_image).into(binding.image);
        binding.tvNameTitle.setText(commodity.commodityName);
        binding.tvName.setText(commodity.commodityName);
        binding.tvPrice.setText("¥ " + commodity.commodityPrice);
        // An empty unit shows nothing. A price of 12 with unit kg reads "¥ 12" beside "/kg".
        binding.tvUnit.setText(commodity.commodityUnit.equals("") ? "" : "/" + commodity.commodityUnit);
        if (store != null) {
            binding.tvStoreName.setText(store.organizationName);
        }
        // Only service goods carry a service type; for them the introduction and content show.
        if (commodity.commodityServiceType.equals("")) {
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.tvServiceType.setText(commodity.commodityServiceType);
            binding.tvIntroduction.setText(commodity.commodityIntroduction);
            binding.tvContent.setText(commodity.commodityContent);
        }
        // Specs show only when the text is not empty.
        if (commodity.commoditySpecs.equals("")) {
            binding.llSpecs.setVisibility(View.GONE);
        } else {
            binding.llSpecs.setVisibility(View.VISIBLE);
            binding.tvSpecs.setText(commodity.commoditySpecs);
        }
        binding.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a store or a phone number, the tap is ignored.
                if (store != null && store.connectPhone != null) {
                    callPhone(store.connectPhone);
                }
            }
        });
        binding.llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noLogin()) {
                    return;
                }
                Intent intent = new Intent(CommodityDetailActivity.this, OrderActivity.class);
                intent.putExtra("name", commodity.commodityName);
                intent.putExtra("imgUrl", commodity.commodityMainPic);
                intent.putExtra("price", commodity.commodityPrice);
                startActivity(intent);
            }
        });
    }
}
