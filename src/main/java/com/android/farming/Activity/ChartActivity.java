/*
 * Runs a one-to-one JMessage chat with userId, showing its messages oldest at the top and sending
 * new text messages. index and allCount drive paging together. init loads the newest size
 * messages, and the scroll listener loads the next older page when the list reaches the top.
 * sendMessage and onEventMainThread raise both by one for each message added at the bottom, so the
 * offsets of older pages stay aligned. Entering the conversation and registering for events happen
 * in onCreate and are undone in onDestroy.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.user.ComplaintActivity;
import com.android.farming.adapter.ChartAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityChartBinding;
import com.android.farming.jmessage.LoginUnit;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * 私信: one-to-one chat with the user in the "userId" extra ("UserName" is shown as the title). Older messages load page by page when the
 * list is scrolled to the top; tv_complaint reports the user. The caller gets RESULT_OK on leaving,
 * so a conversation list can refresh its unread counts.
 */
public class ChartActivity extends BaseActivity {

    ActivityChartBinding binding;
    private ChartAdapter chartAdapter;
    List<Message> messageList = new ArrayList<>();
    Conversation conversation;
    String userId = "";
    String userName = "";
    /**
     * size is the page length, index the offset of the page loaded last, allCount the number of
     * the conversation's messages not counting those still in status created.
     */
    int size = 20;
    int index = 0;
    int allCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("UserName");
        new LoginUnit().MessageLoginMyUser();
        initView();
        // Pairs with exitConversation in onDestroy. Event registration follows and is likewise
        // undone there, so this activity stops receiving messages once destroyed.
        JMessageClient.enterSingleConversation(userId);
        JMessageClient.registerEventReceiver(this);
        init();
        // Set at once, so the caller sees RESULT_OK however the screen is left.
        setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        JMessageClient.exitConversation();
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    private void initView() {
        setTitle(userName);
        chartAdapter = new ChartAdapter(this, messageList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(chartAdapter);
        binding.btnSend.setEnabled(false);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the top, the next older page goes in front of the list.
                if (!recyclerView.canScrollVertically(-1) && conversation != null && messageList.size() < allCount) {
                    // For example, with size 20 the first page is offsets 0–19 from the newest, so
                    // this asks for 20–39. If one message was sent meanwhile, index became 1 and
                    // the request is 21–40, because every older message moved back by one.
                    index = index + size;
                    List<Message> messages = conversation.getMessagesFromNewest(index, size);
                    for (Message mess : messages) {
                        if (mess.getStatus() == MessageStatus.created) {
                            allCount--;
                        } else {
                            messageList.add(0, mess);
                        }
                    }
                    // The view then moves so the last message of the new page sits at the top. The
                    // reader stays near the previous top message instead of jumping to the oldest
                    // one.
                    chartAdapter.notifyDataSetChanged();
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(messages.size() - 1, 0);
                }
            }
        });
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while the field is not empty; whitespace alone still counts
                // as text.
                binding.btnSend.setEnabled(!binding.etMessage.getText().toString().equals(""));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(binding.etMessage.getText().toString());
            }
        });
        binding.tvComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChartActivity.this, ComplaintActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("UserName", userName);
                startActivity(intent);
            }
        });
    }

    private void init() {
        conversation = JMessageClient.getSingleConversation(userId);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(userId);
        }
        // Only created messages inside loaded pages are subtracted. Ones in pages not reached yet
        // still count toward allCount until their page loads.
        allCount = conversation.getAllMessage().size();
        List<Message> messages = conversation.getMessagesFromNewest(index, size);
        // The list is cleared before filling, so calling init again does not duplicate messages.
        messageList.clear();
        for (Message mess : messages) {
            if (mess.getStatus() == MessageStatus.created) {
                allCount--;
            } else {
                // Newest first from the conversation, so each goes in front: oldest ends on top.
                messageList.add(0, mess);
            }
        }
        chartAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Guarded because position -1 is not valid for an empty list.
        if (messageList.size() > 0) {
            binding.recyclerView.scrollToPosition(messageList.size() - 1);
        }
    }

    private void sendMessage(String info) {
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(userId);
        }
        // The message is listed and counted before it is sent, so it shows at once. A failed send
        // only raises a toast, and the message stays in the list.
        Message message = conversation.createSendMessage(new TextContent(info));
        binding.etMessage.setText("");
        messageList.add(message);
        allCount++;
        index++;
        chartAdapter.notifyDataSetChanged();
        scrollToBottom();
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode != 0) {
                    makeToast("发送失败");
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    /**
     * Messages from the other side arrive here while the chat is open and count as read.
     */
    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // Only delivered messages from the chat partner are added. Events for conversations with
        // other users are ignored here.
        if (message.getStatus() != MessageStatus.created && conversation != null
                && message.getFromUser() != null && userId != null && userId.equals(message.getFromUser().getUserName())) {
            allCount++;
            index++;
            messageList.add(message);
            chartAdapter.notifyDataSetChanged();
            // Resetting the unread count keeps the caller's badge from counting messages already
            // seen on this screen.
            conversation.resetUnreadCount();
            scrollToBottom();
        }
    }
}
