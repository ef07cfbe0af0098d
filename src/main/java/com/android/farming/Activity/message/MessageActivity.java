/*
 * Shows the message centre: four rows that open the reply, support, report and system message
 * screens, with badges for unread items. Unread reply and support counts are static fields in
 * MessageUtil, which the reply and support screens reset to zero after loading. The badges are
 * therefore recomputed in onResume each time the user comes back.
 */
package com.android.farming.Activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMessageRecordBinding;

/**
 * 消息中心
 * 个人信息的回复、赞、投诉、系统消息
 */

public class MessageActivity extends BaseActivity implements View.OnClickListener{


    ActivityMessageRecordBinding binding;

    /**
     * Report totals: allRepot decides whether the report row, its divider and badge are shown, and
     * unReadRepot is the badge number.
     */
    int allRepot;
    int unReadRepot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityMessageRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

    }

    /**
     * Reply and support badges are hidden when their unread count is zero or less. The report
     * badge instead follows allRepot, so it stays visible with a zero count when reports exist but
     * none are unread.
     */
    private void setRepotNum() {
        //投诉记录
        if (allRepot > 0) {
            binding.rlRepot.setVisibility(View.VISIBLE);
            binding.lineRepot.setVisibility(View.VISIBLE);
            binding.bageRepot.setVisibility(View.VISIBLE);
        } else {
            binding.bageRepot.setVisibility(View.GONE);
        }
        binding.bageRepot.setBadgeCount(unReadRepot);

        //回复
        binding.bageReply.setBadgeCount(MessageUtil.unReadReply);
        if(MessageUtil.unReadReply>0){
            binding.bageReply.setVisibility(View.VISIBLE);
        }else{
            binding.bageReply.setVisibility(View.GONE);
        }

        //赞
        binding.bageSuport.setBadgeCount(MessageUtil.unReadSuport);
        if(MessageUtil.unReadSuport>0){
            binding.bageSuport.setVisibility(View.VISIBLE);
        }else{
            binding.bageSuport.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Running before super.onResume means counts cleared by a child screen are shown as soon
        // as this screen returns.
        setRepotNum();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        initTileView("消息中心");
        findViewById(R.id.rl_reply).setOnClickListener(this);
        findViewById(R.id.rl_support).setOnClickListener(this);
        findViewById(R.id.rl_repot).setOnClickListener(this);
        findViewById(R.id.rl_message).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when isDoubleClick reports a repeat tap, so that tap starts no screen.
        if(isDoubleClick()){
            return;
        }
        Intent intent=new Intent();

        switch (v.getId()) {
            case R.id.rl_reply:
                intent.setClass(this, MyReplyMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_repot:
                intent.setClass(this, RepotResultActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_support:
                intent.setClass(this, MySupportMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_message:
                intent.setClass(this, SystemMessageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
