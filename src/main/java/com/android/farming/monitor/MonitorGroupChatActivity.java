/*
 * Runs a text group chat over the JMessage IM client for one group. The group id comes from the
 * launching intent or, when that id is 0, from a group created on the spot with CreateGroupUtil;
 * in that case the new id is also returned as the activity result. Only once a positive id is
 * known does register enter the conversation, subscribe this activity to IM events and call init,
 * which loads the newest page of messages. messageList backs the adapter in oldest-to-newest
 * order: scrolling to the top prepends older pages, while sent and received messages are appended.
 * index and allCount are shared by all these paths to keep the paging offsets aligned.
 */
package com.android.farming.monitor;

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
import com.android.farming.monitor.manage.group.CreateGroupUtil;
import com.android.farming.monitor.manage.group.GroupUserctivity;
import com.android.farming.util.KeyboardChangeListener;

import java.util.ArrayList;
import java.util.List;

public class MonitorGroupChatActivity extends BaseActivity {


    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.view_content)
    View viewContent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Backing list of ChartAdapter, ordered oldest first so the newest message sits at the last
     * position, which is where scrollToBottom goes.
     */
    List<Message> messageList = new ArrayList<>();
    Conversation conversation;
    // 每次加载的消息条数
    int size = 20;
    // 消息的起价序号
    int index = 0;
    // 全部消息数量
    int allCount = 0;
    private ChartAdapter chartAdapter;
    String groupName;
    long groupId;
    CreateGroupUtil createGroupUtil;
    List<Message> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_group_chat);
        ButterKnife.bind(this);
        new LoginUnit().MessageLoginMyUser();
        initView();
        // A zero id means the caller gave no group, so one is created first. Event registration
        // and message loading wait in the callback until a positive id arrives; a non-positive
        // result leaves the screen without a conversation.
        if (groupId == 0) {
            String pointType = getIntent().getStringExtra("pointType");
            showDialog("正在创建群聊...");
            createGroupUtil.CreateGroup(groupName, pointType, new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    // The callback object is unboxed as a Long, so whatever CreateGroup passes
                    // back must be one.
                    groupId = (Long) object;
                    if (groupId > 0) {
                        backForGroup();
                        register();
                    }
                }
            });
        } else {
            register();
        }


    }

    /**
     * Hands the new group id back to the caller through setResult; the caller receives it when
     * this activity finishes.
     */
    private void backForGroup() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupId", groupId);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Needs groupId to be set. Registering the receiver lets JMessage deliver MessageEvent to
     * onEventMainThread, and hiding viewContent while showing ivMore switches the screen into its
     * ready state.
     */
    private void register() {
        JMessageClient.enterGroupConversation(groupId);
        JMessageClient.registerEventReceiver(this);
        viewContent.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);
        init();
    }

    @Override
    protected void onDestroy() {
        // Undoes register, but runs even if register never did, for example when group creation
        // failed.
        JMessageClient.exitConversation();
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();

    }

    private void initView() {
        createGroupUtil = new CreateGroupUtil(this);
        chartAdapter = new ChartAdapter(this, messageList);
        groupName = getIntent().getStringExtra("groupName");
        // Read here so that onCreate can choose between creating a group and opening an existing
        // one.
        groupId = getIntent().getLongExtra("groupId", 0);

        initTileView(groupName);

        recyclerView.setAdapter(chartAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads an older page only when the list is at its very top and fewer messages are
                // shown than allCount, so paging stops once every counted message is loaded.
                if (!recyclerView.canScrollVertically(-1) && messageList.size() < allCount) {
                    // Advances the offset by one page. With size 20 and no new messages, the
                    // second page is read from offset 20 and the third from 40. Each sent or
                    // received message also adds one to index, so after one new message the next
                    // page starts at 21 and no message repeats.
                    index += size;
                    List<Message> messageList1 = conversation.getMessagesFromNewest(index, size);
                    // 将更早的消息插入列表顶部
                    for (Message oneMessage : messageList1) {
                        // Messages still in the created state are not shown and are taken off
                        // allCount; otherwise the size check above would keep asking for more
                        // pages.
                        if (oneMessage.getStatus() == MessageStatus.created) {
                            allCount--;

                        } else {
                            // The page comes newest first, so inserting each message at position 0
                            // leaves the oldest at the top.
                            messageList.add(0, oneMessage);

                        }
                    }
                    chartAdapter.notifyDataSetChanged();
                    // Puts the view at the last row of the inserted batch, near where the user
                    // was, instead of leaving it at the top.
                    recyclerView.scrollToPosition(messageList1.size() - 1);
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(messageList1.size() - 1, 0);
                }

            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled only while the box holds text, so the button cannot
                // send an empty message.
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
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // Keeps the latest message in view when the keyboard opens and shrinks the list.
                if (isShow && messageList.size() > 0) {
                    scrollToBottom();
                }
            }
        });
    }

    private void init() {
        initTileView(groupName);
        // If no stored conversation exists, a new one is created for the group. If both steps give
        // null, nothing is loaded and allCount stays 0.
        conversation = JMessageClient.getGroupConversation(groupId);
        if (conversation == null) {
            conversation = Conversation.createGroupConversation(groupId);

        }
        if (conversation == null) {
            return;
        }
        // allCount starts as the total number of stored messages and is lowered below for each
        // created-state message that is skipped.
        allCount = conversation.getAllMessage().size();
        // 首次加载
        List<Message> messageList1 = conversation.getMessagesFromNewest(index, index + size);
        // With index 0, the second argument equals size, so the first page holds the 20 newest
        // messages. The list is cleared first so that a repeated init does not duplicate rows.
        if (messageList1 != null) {
            messageList.clear();
            for (Message oneMessage : messageList1) {
                if (oneMessage.getStatus() == MessageStatus.created) {
                    allCount--;

                } else {
                    // Same reversal as in paging: the newest-first input becomes oldest-first in
                    // the list.
                    messageList.add(0, oneMessage);

                }
            }

            chartAdapter.notifyDataSetChanged();
            scrollToBottom();
        }

    }

    private void scrollToBottom() {
        if (messageList.size() > 0)
            recyclerView.scrollToPosition(messageList.size() - 1);
    }

    /**
     * Appends the message locally before sending so it shows at once. allCount and index both grow
     * by one, so later paging offsets step past it.
     */
    private void sendMessage(String content) {
        if (conversation == null) {

            conversation = Conversation.createGroupConversation(groupId);
        }
        Message message = conversation.createSendMessage(new TextContent(content));
        etMessage.setText("");
        messageList.add(message);
        allCount++;
        index++;
        chartAdapter.notifyDataSetChanged();
        scrollToBottom();
        //设置消息发送回调
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {

            }
        });
        MessageSendingOptions Options = new MessageSendingOptions();
        Options.setRetainOffline(false);
        //发送消息
        JMessageClient.sendMessage(message);
    }

    public void onEvent(NotificationClickEvent event) {
        Message msg = event.getMessage();
    }

    /**
     * 接收消息事件回调
     */
    public void onEventMainThread(MessageEvent event) {

        Message message = event.getMessage();
        // Ignores events for single chats or other groups, since the receiver is not limited to
        // this group.
        if (!(message.getTargetInfo() instanceof GroupInfo)
                || ((GroupInfo) message.getTargetInfo()).getGroupID() != groupId) {
            return;
        }
        // Created-state messages are neither shown nor counted, the same as in init and paging.
        if (message.getStatus() == MessageStatus.created) {
            return;
        }
        allCount++;
        index++;
        messageList.add(message);
        chartAdapter.notifyDataSetChanged();
        // conversation stays null if init could not get it.
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
        scrollToBottom();
    }


    @OnClick({R.id.iv_more, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends the current text; the TextWatcher keeps this button disabled while the box is
            // empty.
            case R.id.btn_send:
                sendMessage(etMessage.getText().toString());
                break;
            case R.id.iv_more:
                // Opens the member screen for this group, passing along its id and name.
                Intent intent = new Intent(this, GroupUserctivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupName", groupName);
                startActivity(intent);
                break;
        }
    }
}
