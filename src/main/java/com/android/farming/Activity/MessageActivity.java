package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMessageRecordBinding;

/**
 * 消息中心
 * */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    ActivityMessageRecordBinding binding;
    /**
     * Report counts. Nothing in this class assigns them, so they stay 0 and the report badge stays
     * hidden unless something else sets them.
     */
    int allRepot,unReadRepot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * 只处理申请记录和消息条数信息
     * */
    private void setRepotNum(){

        // The report row, its divider and its badge are only made visible here; with no reports
        // they keep their layout visibility and only the badge is hidden.
        if (allRepot > 0){
            binding.rlRepot.setVisibility(View.VISIBLE);
            binding.lineRepot.setVisibility(View.VISIBLE);
            binding.bageRepot.setVisibility(View.VISIBLE);
        }else {
            binding.bageRepot.setVisibility(View.GONE);
        }
        binding.bageRepot.setBadgeCount(unReadRepot);
        binding.bageReply.setBadgeCount(MessageUtil.unReadReply);
        if (MessageUtil.unReadReply > 0){
            binding.bageReply.setVisibility(View.VISIBLE);
        }else {
            binding.bageReply.setVisibility(View.GONE);
        }
        binding.bageSuport.setBadgeCount(MessageUtil.unReadSuport);
        if (MessageUtil.unReadSuport > 0){
            binding.bageSuport.setVisibility(View.VISIBLE);
        }else {
            binding.bageSuport.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        // Runs on every resume, so badges cleared by MyReplyMessageActivity or
        // MySupportMessageActivity through MessageUtil are reflected when the user comes back.
        setRepotNum();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        initTileView("消息中心");

        findViewById(R.id.rl_reply).setOnClickListener(this);//评论我的
        findViewById(R.id.rl_support).setOnClickListener(this);//点赞我的
        findViewById(R.id.rl_repot).setOnClickListener(this);//举报类目
        findViewById(R.id.rl_message).setOnClickListener(this);//消息
    }

    @Override
    public void onClick(View v) {
        // Ignores a rapid second tap so the same screen is not started twice.
        if (isDoubleClick()){
            return;
        }
        Intent intent;
        switch (v.getId()){
            case R.id.rl_reply:
                intent = new Intent(this,MyReplyMessageActivity.class);//对我的评论
                startActivity(intent);
                break;
            case R.id.rl_support:
                intent = new Intent(this,MySupportMessageActivity.class);//对我的点赞
                startActivity(intent);
                break;
            case R.id.rl_repot:
                intent = new Intent(this, RepotResultActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_message:
                intent = new Intent(this, SystemMessageActivity.class);
                startActivity(intent);
                break;
        }
    }
}
