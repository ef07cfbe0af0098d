package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.android.farming.Activity.ChartActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.jmessage.JMmessageUtil;
import com.android.farming.monitor.manage.group.MonitorGroupChatActivity;
import com.android.farming.util.DateTimeTool;
import com.android.farming.widget.BadgeView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Lists single and group conversations with their last message and unread count. Tapping a row
 * opens the matching chat with request code 1001.
 */
public class ChartRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<Conversation> list;
    String urlHost;

    public ChartRecordAdapter(Activity activity, List<Conversation> list) {
        this.list = list;
        this.activity = activity;
        urlHost = ((BaseActivity) activity).getHttpHost();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_chart_record, parent, false);
        // 创建一个ViewHolder
        ViewContentHolder holder = new ViewContentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // The whole bind sits in one try block. An exception, such as a missing latest message or
        // non-text content, stops it partway and leaves the remaining views as the recycled holder
        // had them.
        try {
            final Conversation data = list.get(position);
            if (data.getType() == ConversationType.single) {
                UserInfo userInfo = (UserInfo) data.getTargetInfo();
                Message latestMessage = data.getLatestMessage();
                String headUrl = urlHost + userInfo.getUserName() + ".png";
                // Single chats format the time with style 2 and group chats with style 1.
                String time = DateTimeTool.getChartTime(latestMessage.getCreateTime(), 2);
                String content = ((TextContent) latestMessage.getContent()).getText();
                viewHolder.textViewName.setText(userInfo.getNickname());
                viewHolder.textViewTime.setText(time);
                viewHolder.textViewContent.setText(content);
                // Both memory and disk caching are skipped, so the avatar is reloaded on every
                // bind.
                Glide.with(activity).load(headUrl).placeholder(R.mipmap.icon_user_head).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.imageViewHead);
            } else if (data.getType() == ConversationType.group) {
                // Group rows take their message, sender and group info from
                // JMmessageUtil.getGroupMessageInfo, not from getLatestMessage.
                Message message = JMmessageUtil.getGroupMessageInfo(data);
                GroupInfo groupInfo = (GroupInfo) message.getTargetInfo();
                String content = ((TextContent) message.getContent()).getText();
                String nameGroup = groupInfo.getGroupName();
                String wnerName = message.getFromUser().getNickname();
                String time = DateTimeTool.getChartTime(message.getCreateTime(), 1);
                viewHolder.textViewName.setText(nameGroup);
                viewHolder.textViewTime.setText(time);
                viewHolder.textViewContent.setText(wnerName + ": " + content);
                // The icon is chosen by a substring of the group name. "重点" is tested first, so a
                // name containing both words gets the zd icon.
                if (nameGroup.contains("重点")) {
                    viewHolder.imageViewHead.setImageResource(R.mipmap.icon_group_zd);
                } else if (nameGroup.contains("普通")) {
                    viewHolder.imageViewHead.setImageResource(R.mipmap.icon_group_pt);
                } else {
                    viewHolder.imageViewHead.setImageResource(R.mipmap.icon_group);
                }
            }
            // The badge count is always set, and visibility is set both ways so a recycled row
            // does not keep an old badge.
            int messageNumber = data.getUnReadMsgCnt();
            viewHolder.badgeView.setBadgeCount(messageNumber);
            if (messageNumber > 0) {
                viewHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.badgeView.setVisibility(View.GONE);
            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type is read again at click time, and for groups getGroupMessageInfo is
                    // called again, so the target reflects the conversation's state at the moment
                    // of the tap.
                    if (data.getType() == ConversationType.single) {
                        UserInfo info = (UserInfo) data.getTargetInfo();
                        Intent chartIntent = new Intent(activity, ChartActivity.class);
                        chartIntent.putExtra("userId", info.getUserName());
                        chartIntent.putExtra("UserName", info.getNickname());
                        // Chats opened from this list are always flagged with isExpert "0".
                        chartIntent.putExtra("isExpert", "0");
                        activity.startActivityForResult(chartIntent, 1001);
                    } else if (data.getType() == ConversationType.group) {
                        Message message = JMmessageUtil.getGroupMessageInfo(data);
                        GroupInfo groupInfo = (GroupInfo)message.getTargetInfo();
                        Intent intent = new Intent(activity, MonitorGroupChatActivity.class);
                        intent.putExtra("groupId", groupInfo.getGroupID());
                        intent.putExtra("groupName", groupInfo.getGroupName());
                        // pointType is passed as an empty string.
                        intent.putExtra("pointType", "");
                        activity.startActivityForResult(intent, 1001);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        //根布局
        private View rootView;
        private TextView textViewName, textViewTime, textViewContent;
        private ImageView imageViewHead;
        BadgeView badgeView;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            imageViewHead = (ImageView) rootView.findViewById(R.id.iv_head);
            textViewName = (TextView) rootView.findViewById(R.id.tv_name);
            textViewTime = (TextView) rootView.findViewById(R.id.tv_time);
            textViewContent = (TextView) rootView.findViewById(R.id.tv_content);
            badgeView = (BadgeView) rootView.findViewById(R.id.bage_view);
        }
    }
}
