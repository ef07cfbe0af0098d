/*
 * Group chat screen that shows a group's message history, pages in older messages when the list is
 * scrolled to the top, sends text, and appends incoming group messages. onCreate logs the user in
 * through LoginUnit and builds the views from the GroupChat extra. If the group has no id yet, it
 * creates the group through CreateGroupUtil and returns the new id to the caller as the activity
 * result. register must run before any messages appear: it enters the group conversation,
 * subscribes this activity to IM events and calls init to load the newest page. messageList, index
 * and allCount are shared by init, the scroll listener, sendMessage and onEventMainThread to track
 * what has been loaded.
 */
package com.android.farming.monitor.manage.group;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.android.farming.R;
import com.android.farming.adapter.ChartAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.jmessage.LoginUnit;
import com.android.farming.monitor.entity.GroupChat;
import com.android.farming.util.KeyboardChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */
public class MonitorGroupChatActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_send)
    Button btnSend;

    private ChartAdapter chartAdapter;

    /**
     * Kept oldest first: history pages are inserted at the front, while sent and received messages
     * are appended.
     */
    List<Message> messageList = new ArrayList<>();

    GroupChat groupChat;

    /**
     * size is the page length; index is the offset from the newest message where the last loaded
     * page starts; allCount counts stored messages, excluding any found with created status.
     */
    int size = 20;
    int index = 0;
    int allCount = 0;
    Conversation conversation;

    @BindView(R.id.view_content)
    View viewContent;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    CreateGroupUtil createGroupUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_group_chat);
        ButterKnife.bind(this);

        LoginUnit loginUnit = new LoginUnit();
        loginUnit.MessageLoginMyUser();
        initView();


        //如果没有群号那就要创建一个了
        if (groupChat.groupId == 0) {
            showDialog("正在创建群聊...");
            createGroupUtil.CreateGroup(groupChat.groupName, groupChat.pointType, new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    // The callback passes an empty string on failure and otherwise a value that is
                    // cast to long.
                    if (o.equals("")) {
                        makeToast("加载失败");
                        return;
                    }
                    groupChat.groupId = (long) o;

                    // The result is set before register, so the caller receives the new id
                    // whenever this screen finishes.
                    if (groupChat.groupId > 0) {
                        backForGroup();
                        register();
                    }
                }
            });
        } else {
            register();
        }
    }

    private void backForGroup() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupId", groupChat.groupId);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void register() {
        // registerEventReceiver makes onEvent and onEventMainThread receive IM events; onDestroy
        // undoes both calls. The members button is shown only once a group id exists.
        JMessageClient.enterGroupConversation(groupChat.groupId);

        JMessageClient.registerEventReceiver(this);
        viewContent.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);

        init();
    }

    @Override
    protected void onDestroy() {
        JMessageClient.exitConversation();
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    private void initView() {
        // Must be built here, because onCreate uses createGroupUtil right after initView returns.
        createGroupUtil = new CreateGroupUtil(this);


        chartAdapter = new ChartAdapter(this, messageList);


        // Read here because onCreate checks groupChat.groupId right after initView returns.
        groupChat = (GroupChat) getIntent().getSerializableExtra("GroupChat");
        initTileView(groupChat.country + groupChat.groupPublicName);



        recyclerView.setAdapter(chartAdapter);

        //查看历史纪录
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false once the list is at its top, which triggers
                // loading the next older page.
                if (!recyclerView.canScrollVertically(-1)) {

                    // For example, with allCount 45 and 20 messages shown, index moves to 20 and
                    // the next 20 stored messages are fetched, each kept one inserted at the
                    // front. The layout is then scrolled so the last inserted message sits at the
                    // top.
                    if (messageList.size() < allCount) {  //如果已显示的纪录小于总纪录

                        index = index + size; //焦点前移
                        List<Message> messages = conversation.getMessagesFromNewest(index, size);
                        for (Message mess : messages) {
                            if (mess.getStatus() == MessageStatus.created) {
                                allCount--;
                            } else {
                                messageList.add(0, mess);
                            }
                        }
                        chartAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(messages.size() - 1);
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(messages.size() - 1, 0);
                    }
                }
            }
        });


        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled only while the field holds text, so clearing the
                // field after sending disables it again.
                if (etMessage.getText().toString().equals("")) {
                    btnSend.setEnabled(false);
                } else {
                    btnSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //监听键盘
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // When the keyboard opens, the list jumps to the newest message so the keyboard
                // does not cover it.
                if (isShow) {
                    if (messageList.size() > 0) {
                        scrollToBottom();
                    }
                }
            }
        });
    }

    private void init() {
        initTileView(groupChat.country + groupChat.groupPublicName);

        //得到会话
        conversation = JMessageClient.getGroupConversation(groupChat.groupId);
        if (conversation == null) {
            conversation = Conversation.createGroupConversation(groupChat.groupId);
        }
        if (conversation == null) {
            return;
        }

        // allCount starts from every stored message and loses one for each message with created
        // status found in this first page.
        allCount = conversation.getAllMessage().size();
        List<Message> messages = conversation.getMessagesFromNewest(index, index + size);
        if (messages != null) {
            messageList.clear();
            for (Message mess : messages) {
                if (mess.getStatus() == MessageStatus.created) {
                    allCount--;    //排除创建信息
                } else {
                    // Inserting at the front of the list, rather than appending, keeps the
                    // screen's oldest-first order.
                    messageList.add(0, mess);
                }
            }
            chartAdapter.notifyDataSetChanged();
            scrollToBottom();
        }

    }

    private void scrollToBottom() {
        // Scrolls to the last index, which holds the newest message.
        if (messageList.size() > 0)
            recyclerView.scrollToPosition(messageList.size() - 1);
    }


    private void sendMessage(String info) {
        // Creates the conversation if init did not get one, so a message can still be built.
        if (conversation == null) {
            conversation = Conversation.createGroupConversation(groupChat.groupId);
        }

        TextContent textContent = new TextContent(info);
        Message message = conversation.createSendMessage(textContent);

        etMessage.setText("");

        // The message is shown at once, before the send completes.
        messageList.add(message);

        // Keeps allCount and index in step with the list so that paging does not load this message
        // again as history.
        allCount++;
        index++;
        chartAdapter.notifyDataSetChanged();
        scrollToBottom();

        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

            }
        });
        //发送选项
        MessageSendingOptions messageSendingOptions = new MessageSendingOptions();
        messageSendingOptions.setRetainOffline(false);
        JMessageClient.sendMessage(message);
    }

    // 	接收通知栏事件。
    public void onEvent(NotificationClickEvent event) {
        Message msg = event.getMessage();
    }

    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // Messages from single chats or from other groups are ignored.
        if (!(message.getTargetInfo() instanceof GroupInfo)
                || ((GroupInfo) message.getTargetInfo()).getGroupID() != groupChat.groupId) {
            return;
        }
        // Conversation stays null if the group was not created or init returned early.
        if (message.getStatus() == MessageStatus.created) {

        } else {
            // An incoming message is appended and counted the same way as a sent one.
            allCount++;
            index++;
            messageList.add(message);
            chartAdapter.notifyDataSetChanged();
            if (conversation != null) {
                // The user is viewing this conversation, so its unread count is cleared.
                conversation.resetUnreadCount();
            }

            scrollToBottom();
        }
    }

    @OnClick({R.id.iv_more, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:     //加载群成员
                // Opens the member list for the same GroupChat.
                Intent intent = new Intent(this, GroupUserctivity.class);
                intent.putExtra("GroupChat", groupChat);
                startActivity(intent);
                break;
            case R.id.btn_send:
                sendMessage(etMessage.getText().toString());
                break;
        }
    }
}
