package com.android.farming.monitor.manage.group;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.GroupChat;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.BadgeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_noin)
    LinearLayout viewNoin;
    GroupAdapter groupAdapter;

    String[] sysGroups = new String[]{"-测报交流群", "-重点测报交流群", "-普通测报交流群"};

    Map<String, String> hasCreatedGroup = new HashMap<>();

    ArrayList<GroupChat> groupShowList = new ArrayList<>();
    ArrayList<GroupChat> groupList = new ArrayList<>();

    boolean firstIn = true;

    int hasInGroupCount = 0;

    int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTileView("群聊");

        groupAdapter = new GroupAdapter();
        recyclerView.setAdapter(groupAdapter);

        if (SharedPreUtil.read("nUserType").equals("4")) {
            sysGroups = new String[]{"-检疫交流群"};
        }


        if (SharedPreUtil.read("MultipleRoles").equals("1")) {
            sysGroups = new String[]{"-测报交流群", "-重点测报交流群", "-普通测报交流群", "-检疫交流群"};
        }


        for (String gName : sysGroups) {
            GroupChat groupChat = new GroupChat(Long.valueOf(0), gName);
            if (groupChat.groupName.contains("重点")) {
                groupChat.pointType = "1";
            }
            if (groupChat.groupName.contains("普通")) {
                groupChat.pointType = "2";
            }
            groupChat.groupPublicName = gName;
            groupChat.country = SharedPreUtil.read("Country");
            groupChat.cityCode = SharedPreUtil.read("cityCode");
            groupChat.groupName = groupChat.cityCode + groupChat.groupPublicName;
            groupChat.showGroupName = groupChat.country + groupChat.groupPublicName;
            groupList.add(groupChat);
        }

        // match the groups the user already belongs to with the system groups
        JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int i, String s, List<Long> list) {
                if (list != null && list.size() > 0) {
                    for (Long gId : list) {
                        getGroupName(gId, new ResultBack() {
                            @Override
                            public void onResultBack(Object object) {
                                if (!object.toString().equals("")) {

                                    for (int i = 0; i < groupList.size(); i++) {
                                        if (object.toString().contains(groupList.get(i).groupPublicName)) {
                                            groupList.get(i).groupId = gId;
                                            groupList.get(i).groupName = object.toString();
                                            break;
                                        }
                                    }
                                }

                                hasInGroupCount++;
                                if (hasInGroupCount == list.size()) {
                                    initGroupData();
                                }

                            }
                        });

                    }
                } else {
                    initGroupData();
                }
            }
        });
    }

    private void initCreatedGroup(GroupChat groupChat) {
        for (String gName : sysGroups) {
            if (groupChat.groupName.contains(gName)) {
                if (!hasCreatedGroup.containsKey(gName)) {
                    hasCreatedGroup.put(gName, groupChat.groupName);
                }
            }
        }
    }


    private void getGroupName(long groupId, ResultBack resultBack) {
        JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
                String name = "";
                if (responseCode == 0) {
                    name = groupInfo.getGroupName();
                }

                resultBack.onResultBack(name);
            }
        });
    }


    private void initGroupData() {

        groupShowList.clear();
        groupShowList.addAll(groupList);
        refreshData();
    }

    @Override
    protected void onResume() {
        JMessageClient.registerEventReceiver(this);
        if (firstIn) {
            firstIn = false;
        } else {
            refreshData();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    //MessageEvent事件
    public void onEventMainThread(MessageEvent event) {
        event.getMessage();
        refreshData();
    }


    private void refreshData() {
        if (groupAdapter == null) {
            return;
        }

        for (int i = 0; i < groupShowList.size(); i++) {
            GroupChat groupChat = groupShowList.get(i);
            if (groupChat.groupId == 0) {
                continue;
            }

            Conversation conversation = JMessageClient.getGroupConversation(groupChat.groupId);
            if (conversation != null) {
                groupShowList.get(i).unReadCount = conversation.getUnReadMsgCnt();

                // newest message that is not still in the created state
                List<Message> messageList = conversation.getMessagesFromNewest(0, 3);
                for (Message message : messageList) {
                    if (message.getStatus() == MessageStatus.created) {
                        continue;
                    }
                    groupShowList.get(i).message = message;
                    break;
                }
            }
        }

        groupAdapter.notifyDataSetChanged();
    }


    class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ViewGroup layout = (ViewGroup) LayoutInflater.from(GroupListActivity.this).inflate(R.layout.item_group, parent, false);
            ViewContentHolder holder = new ViewContentHolder(layout);
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            final GroupChat data = groupShowList.get(position);

            if (data.groupName.contains("重点")) {
                viewContentHolder.iv_head.setImageResource(R.mipmap.icon_group_zd);
            } else if (data.groupName.contains("普通")) {
                viewContentHolder.iv_head.setImageResource(R.mipmap.icon_group_pt);
            } else {
                viewContentHolder.iv_head.setImageResource(R.mipmap.icon_group);
            }
            viewContentHolder.tv_name.setText(data.country + data.groupPublicName);
            viewContentHolder.badgeView.setBadgeCount(data.unReadCount);
            if (data.unReadCount > 0) {
                viewContentHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                viewContentHolder.badgeView.setVisibility(View.GONE);
            }


            if (data.message == null) {
                viewContentHolder.tv_content.setVisibility(View.GONE);
                viewContentHolder.tv_time.setVisibility(View.GONE);
            } else {
                viewContentHolder.tv_content.setVisibility(View.VISIBLE);
                viewContentHolder.tv_time.setVisibility(View.VISIBLE);
                String text = ((TextContent) data.message.getContent()).getText();
                String nickName = data.message.getFromUser().getNickname();
                String timeShow = DateTimeTool.getChartTime(data.message.getCreateTime(), 1);

                viewContentHolder.tv_time.setText(timeShow);
                viewContentHolder.tv_content.setText(nickName + ": " + text);
            }

            if (data.groupId > 0) {
                viewContentHolder.textViewVreated.setVisibility(View.GONE);
            } else {
                viewContentHolder.textViewVreated.setVisibility(View.VISIBLE);
            }


            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    Intent intent = new Intent(GroupListActivity.this, MonitorGroupChatActivity.class);
                    intent.putExtra("GroupChat", data);
                    startActivityForResult(intent, 1001);
                }
            });


        }

        @Override
        public int getItemCount() {
            return groupShowList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public ImageView iv_head;
            public TextView tv_name;
            public TextView tv_time;
            public TextView tv_content;
            public BadgeView badgeView;
            public TextView textViewVreated;
            public View rootView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                badgeView = (BadgeView) itemView.findViewById(R.id.bage_view);
                textViewVreated = (TextView) itemView.findViewById(R.id.tv_no_create);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    long groupId = data.getExtras().getLong("groupId");
                    if (groupId > 0) {
                        groupShowList.get(selectPosition).groupId = groupId;
                        groupAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
