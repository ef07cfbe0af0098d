/*
 * Loads the whole conversation with userId in one go, without paging, in the order getAllMessage
 * returns it. ChartAdapter is given the list, a fresh random UUID string and userId. Whatever the
 * adapter has gathered is packed into the result when tv_complaint is pressed.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.farming.adapter.ChartAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityChartBinding;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * Picks chat messages as evidence for a report: the chat with the user in "userId" is shown
 * without the input row, and received messages can be ticked (ChartAdapter does the ticking when
 * its activity is this one). tv_complaint confirms: the caller gets the picks as "list" (a JSON map
 * of server message id to entry) and "mlist" (the ChartEntity list) with RESULT_OK.
 */
public class ChartMessageActivity extends BaseActivity {

    ActivityChartBinding binding;
    ChartAdapter chartAdapter;
    List<Message> messageList = new ArrayList<>();
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = getIntent().getStringExtra("userId");
        // The input row is hidden, since nothing is sent from this screen.
        binding.llBottom.setVisibility(View.GONE);
        binding.tvComplaint.setText("确定");
        chartAdapter = new ChartAdapter(this, messageList, UUID.randomUUID().toString(), userId);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(chartAdapter);
        binding.tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The selection map travels as a JSON string, and the list as a Serializable.
                // getList() must return a list that is Serializable, or the cast throws.
                bundle.putString("list", new Gson().toJson(chartAdapter.getSelectMap()));
                bundle.putSerializable("mlist", (Serializable) chartAdapter.getList());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // With no conversation yet, the list stays empty and nothing can be picked.
        Conversation conversation = JMessageClient.getSingleConversation(userId);
        if (conversation != null) {
            for (Message message : conversation.getAllMessage()) {
                // Messages still in status created are left out, the same rule the chat screen
                // uses.
                if (message.getStatus() != MessageStatus.created) {
                    messageList.add(message);
                }
            }
        }
        chartAdapter.notifyDataSetChanged();
    }
}
