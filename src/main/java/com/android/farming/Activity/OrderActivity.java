/*
 * Shows an order confirmation screen for one item whose name, image URL and price arrive as intent
 * extras, filling in the buyer's name, phone and area from values read through SharedPreUtil.
 * initView fills every view once when the screen is created. The submit button then checks that a
 * detailed address was typed before passing the generated order number and the unchanged price
 * string on to PayActivity.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityOrderBinding;
import com.android.farming.util.DensityUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderActivity extends BaseActivity {
    ActivityOrderBinding binding;

    String name, imgUrl, price;
    /**
     * The pattern gives 14 digits, from year through seconds, with no separators; it forms the
     * first part of the order number.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        initTileView("提交订单");

        name = getIntent().getStringExtra("name");
        imgUrl = getIntent().getStringExtra("imgUrl");
        price = getIntent().getStringExtra("price");

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });

        binding.tvName.setText(name);

        // The price extra is shown as text without being parsed, so a missing extra would display
        // as "¥ null"; the same string is shown again in tvPrice2.
        binding.tvPrice1.setText("¥ " + price);

        binding.tvDate.setText(dfTimeMin.format(new Date()));

        binding.tvUserName.setText(SharedPreUtil.read("Name"));
        binding.tvTel.setText(SharedPreUtil.read("TelPhone"));

        // The order number is built only here, when the screen is created, and the submit step
        // reads it back from this TextView, so the number sent on is the one on screen.
        binding.tvNumber.setText(sf.format(new Date()) + StrUtil.getCode());

        binding.tvPrice2.setText("¥ " + price);

        // The area is a fixed province prefix joined with the stored city and county values.
        binding.tvArea.setText("黑龙江省" + SharedPreUtil.read("City") + SharedPreUtil.read("Country"));

        // The 3 dp corner radius is converted to pixels; thumbnail(0.3f) first loads a preview at
        // 30% size, and the placeholder shows until the image arrives.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(3)));
        Glide.with(this)
                .load(imgUrl)
                .apply(options)
                .thumbnail(0.3f)
                .placeholder(R.drawable.img_defalt_radius)
                .into(binding.ivImage);
    }

    /**
     * Only a blank or whitespace-only address stops navigation with a toast; the address text
     * itself is not put into the intent.
     */
    public void onViewClicked() {
        if (binding.tvAddress.getText().toString().trim().equals("")) {
            makeToast("请输入详细地址");
            return;
        }
        Intent intent = new Intent(OrderActivity.this, PayActivity.class);
        intent.putExtra("number", binding.tvNumber.getText().toString());
        intent.putExtra("price", price);
        startActivity(intent);
    }
}
