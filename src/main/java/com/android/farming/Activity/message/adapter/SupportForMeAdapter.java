/*
 * Binds MyReplay items into item_support_me rows: the user's own comment, an optional reply line
 * and the post it was made on. The binding and click logic match ReplyForMeAdapter; only the
 * inflated layout differs. Each conditional view is set in both states, so recycled rows carry
 * nothing over. A row tap opens CommunicateDetailActivity, or shows a toast when the post is null.
 * The activity must be a BaseActivity, because the click handler casts to it.
 */
package com.android.farming.Activity.message.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.CommunicateDetailActivity;
import com.android.farming.Activity.message.entity.MyReplay;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;

import java.util.List;

/**
 * 你的回复被赞消息适配器
 */
public class SupportForMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;
    /**
     * Held by reference; the owner must call a notify method for changes to show.
     */
    private List<MyReplay> list;
    /**
     * Direct-reply format, rendered through Html.fromHtml: the replier's name in green, a colon,
     * then the reply text.
     */
    private String replyContent = "<font color='#27B28B'>%s</font>: %s";
    /**
     * Nested-reply format: the replier's and the target's names, both in green, joined by a fixed
     * connector, then the reply text.
     */
    private String previousContent = "<font color='#27B28B'>%s</font>回复<font color='#27B28B'>%s</font>: %s";


    public SupportForMeAdapter(Activity activity, List<MyReplay> data) {
        this.activity = activity;
        this.list = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup parentView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_support_me, parent, false);
        return new ViewContentHolder(parentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder mHolder = (ViewContentHolder) holder;
        final MyReplay data = list.get(position);


        mHolder.my_reply.setText(data.content);//回复的内容
        // An empty replyUserName means there is no reply line. equals is called on the field, so
        // it must not be null.
        if (data.replyUserName.equals("")) {//如果这条评论没有回复则隐藏

            mHolder.tv_reply.setVisibility(View.GONE);

            // The two backgrounds swap with the reply state. Without a reply: transparent outer
            // area, qs_back_color post block. With a reply: qs_back_color outer area, white post
            // block.
            mHolder.ll_view.setBackgroundResource(R.color.all_trans);
            mHolder.com_view.setBackgroundResource(R.color.qs_back_color);
        } else {
            mHolder.tv_reply.setVisibility(View.VISIBLE);

            mHolder.ll_view.setBackgroundResource(R.color.qs_back_color);
            mHolder.com_view.setBackgroundResource(R.color.white);

            String text = "";
            // A null or empty previousName selects the two-argument format. Example: replier A,
            // previousName B and text ok give A and B in green around the connector, then ": ok".
            if (data.previousName == null || data.previousName.equals("")) { //不是二级回复 显示

                text = String.format(replyContent, data.replyUserName, data.replyContent);
            } else { //二级回复 显示被回复的用户名
                text = String.format(previousContent, data.replyUserName, data.previousName, data.replyContent);
            }
            mHolder.tv_reply.setText(Html.fromHtml(text));
        }

        GlideUtil.thumbHead(activity,data.headPath,mHolder.my_head_img);//用户头像
        mHolder.my_name.setText(data.userName);//用户名称
        // The shown time comes from DateTimeTool.getCommunicateTime applied to dateTime.
        mHolder.my_time.setText(DateTimeTool.getCommunicateTime(data.dateTime));//回复的时间


        mHolder.ll_com.setVisibility(View.VISIBLE);
        // As in ReplyForMeAdapter, com_view is hidden when communicate is null so that
        // content from a recycled row is not shown.
        if (data.communicate != null) {

            mHolder.com_view.setVisibility(View.VISIBLE);
            GlideUtil.thumbHead(activity,data.communicate.headPath,mHolder.com_head_img);
            mHolder.com_name.setText(data.communicate.userName);
            mHolder.com_content.setText(data.communicate.content);

        } else {
            mHolder.com_view.setVisibility(View.GONE);
        }


        mHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isDoubleClick flags are ignored before any navigation or toast.
                if (((BaseActivity) activity).isDoubleClick()) return; // 防止两次点击
                //跳转到详情

                if (data.communicate != null) {

                    Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                    // The detail flag is passed as the string false, and the post object goes
                    // under the key Communicate.
                    intent.putExtra("detail", "false");
                    intent.putExtra("Communicate", data.communicate);
                    activity.startActivity(intent);

                } else {
                    ((BaseActivity) activity).makeToast("该条信息已删除,无法查看详情");
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewContentHolder extends RecyclerView.ViewHolder {


        public View rootView;

        public ImageView my_head_img;//我的回复
        public TextView my_name;
        public TextView my_time;
        public TextView my_reply;
        public LinearLayout ll_view;

        public RelativeLayout com_view;
        public TextView tv_reply;
        public ImageView com_head_img;//原评论的用户信息
        public TextView com_name;
        public TextView com_content;
        public LinearLayout ll_com;

        public ViewContentHolder(View parentView) {
            super(parentView);

            rootView = parentView;

            my_head_img = parentView.findViewById(R.id.my_head_img);
            my_name = parentView.findViewById(R.id.my_name);
            my_time = parentView.findViewById(R.id.my_time);
            my_reply = parentView.findViewById(R.id.my_reply);
            ll_view = parentView.findViewById(R.id.ll_view);
            com_view = parentView.findViewById(R.id.com_view);
            tv_reply = parentView.findViewById(R.id.tv_reply);
            com_head_img = parentView.findViewById(R.id.com_head_img);
            com_name = parentView.findViewById(R.id.com_name);
            com_content = parentView.findViewById(R.id.com_content);
            ll_com = parentView.findViewById(R.id.ll_com);

        }

    }

}
