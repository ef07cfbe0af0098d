/*
 * Shows the about screen: the app version, plus contact phone and email rows filled from stored
 * preferences, with links to the protocol page and to dial the phone number.
 */
package com.android.farming.Activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.Activity.ProtocolActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.databinding.ActivityAboutBinding;
import com.android.farming.util.SharedPreUtil;

public class AboutActivity extends BaseActivity {
    ActivityAboutBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads its views.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
    private void initView() {
        initTileView("关于掌上植保");
        binding.tvCode.setText("版本" + SysConfig.versionName(this));
        //联系电话
        {
            // An empty stored phone number hides the whole row, which also removes the only way to
            // trigger the call action.
            String strTel = SharedPreUtil.read("CallTelPhone");
            if (!strTel.equals("")) {
                binding.tvCall.setText(strTel);
            } else {
                binding. llCall.setVisibility(View.GONE);
            }
        }
        //联系人邮箱
        {
            // The email row follows the same rule but gets no click listener.
            String strEmail = SharedPreUtil.read("LinkEmail");
            if (!strEmail.equals("")) {
                binding.tvEamil.setText(strEmail);
            } else {
                binding.llEmail.setVisibility(View.GONE);
            }
        }
        binding.tvProtocol.setOnClickListener(listener);
        binding.tvCall.setOnClickListener(listener);
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_protocol:
                    startActivity(new Intent(AboutActivity.this,ProtocolActivity.class));
                    break;
                case R.id.tv_call:
                    // Dials whatever number is currently displayed, trimmed of surrounding spaces.
                    callPhone(binding.tvCall.getText().toString().trim());
                    break;
            }
        }
    };
}
