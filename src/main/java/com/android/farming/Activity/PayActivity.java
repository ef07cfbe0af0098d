/*
 * Payment confirmation screen that reads "number" and "price" from the intent and lets the user
 * pick one of two payment rows. Tapping a row swaps the on and off radio images, while the confirm
 * button only shows a toast. The activity also registers itself as the WeChat SDK event handler:
 * the starting intent and each new intent are passed to IWXAPI.handleIntent, which calls back
 * onReq or onResp, and these show toasts.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityPayBinding;
import com.android.farming.wxapi.ShareConst;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayActivity extends BaseActivity  implements  IWXAPIEventHandler {

      ActivityPayBinding binding;
      String number;
      String price;
      private IWXAPI api;
      @Override
      protected void onCreate( Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding=ActivityPayBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initView();
      }

      private void initView() {
            number=getIntent().getStringExtra("number");
            price=getIntent().getStringExtra("price");
            initTileView("确认支付");
            binding.btnSure.setOnClickListener(listener);
            binding.llWei.setOnClickListener(listener);
            binding.llZhi.setOnClickListener(listener);

            // The API is created with the app id from ShareConst, and the starting intent is
            // handed over at once so any SDK result it carries reaches onResp.
            api = WXAPIFactory.createWXAPI(this,  ShareConst.appID());
            api.handleIntent(getIntent(), this);
      }
      View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                  int id = v.getId();
                  if (id == R.id.ll_zhi) {
                        // initRadio treats 1 as the ll_wei row and any other value as the ll_zhi
                        // row.
                        initRadio(2);
                  } else if (id == R.id.ll_wei) {
                        initRadio(1);
                  } else if (id == R.id.btn_sure) {
                        makeToast("支付暂未开通，敬请期待!");
                  }
            }
      };

      private void initRadio(int type) {
            if(type==1){
                  binding.radioWei.setImageResource(R.mipmap.radio_on);
                  binding.radioZhi.setImageResource(R.mipmap.radio_off);
            }else {
                  binding.radioWei.setImageResource(R.mipmap.radio_off);
                  binding.radioZhi.setImageResource(R.mipmap.radio_on);
            }
      }

      @Override
      public void onReq(BaseReq req) {
            Toast.makeText(this,"支付回调",Toast.LENGTH_LONG).show();
      }

      @Override
      public void onResp(BaseResp resp) {
            // Only responses of type 5 show a toast; within them, only errCode 0 and -2 have
            // messages and other codes are silent.
            if (resp.getType() == 5) {
                  if (resp.errCode == 0) {
                        Toast.makeText(this,"支付成功",Toast.LENGTH_LONG).show();
                  }else if(resp.errCode==-2){
                        Toast.makeText(this,"支付取消",Toast.LENGTH_LONG).show();
                  }
            }
      }
      @Override
      protected void onNewIntent(final Intent intent) {
            super.onNewIntent(intent);
            // setIntent makes later getIntent calls return this intent rather than the one that
            // started the activity.
            setIntent(intent);
            api.handleIntent(intent, this);
      }
}
