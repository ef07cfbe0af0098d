/*
 * Lists replies made to the user in a RecyclerView. Each row shows the reply, the replier's head
 * image, name and time, an optional quoted reply line, and a card for the post it belongs to.
 * onBindViewHolder sets the row's look from two fields. A non-empty replyUserName turns on the
 * quoted line and swaps the background colors of ll_view and com_view, and a non-null communicate
 * fills and shows the post card. Tapping a row opens CommunicateDetailActivity for that post, or
 * shows a toast when there is no post; the hosting Activity must be a BaseActivity because the
 * click handler casts it.
 */
package com.android.farming.adapter;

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
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MyReplay;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;

import java.util.List;

public class ReplyForMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyReplay> list;

    private Activity activity;

    /**
     * Format for a quoted reply with no earlier target: the first %s is the replier's name in
     * color and the second is the reply text; Html.fromHtml renders the font tag.
     */
    private String replyContent = "<font color='#27B28B'>%s</font>: %s";

    /**
     * Format when the reply answers someone else: the replier's name, then the earlier person's
     * name, both colored, then the text; for example replyUserName "A", previousName "B" and text
     * "ok" render as A回复B: ok.
     */
    private String previousContent = "<font color='#27B28B'>%s</font>回复<font color='#27B28B'>%s</font>: %s";


    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView my_head_img, com_head_img;
        public TextView my_name, com_name, tv_reply;
        public TextView my_time;
        public TextView my_reply, com_content;
        public RelativeLayout com_view;
        public LinearLayout ll_view, ll_com;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            my_head_img = (ImageView) view.findViewById(R.id.my_head_img);
            my_name = (TextView) view.findViewById(R.id.my_name);
            my_time = (TextView) view.findViewById(R.id.my_time);
            my_reply = (TextView) view.findViewById(R.id.my_reply);
            ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
            com_view = (RelativeLayout) view.findViewById(R.id.com_view);
            tv_reply = (TextView) view.findViewById(R.id.tv_reply);
            com_head_img = (ImageView) view.findViewById(R.id.com_head_img);
            com_name = (TextView) view.findViewById(R.id.com_name);
            com_content = (TextView) view.findViewById(R.id.com_content);
            ll_com = (LinearLayout) view.findViewById(R.id.ll_com);
        }


    }

    public ReplyForMeAdapter(Activity activity, List<MyReplay> list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.item_reply_me, parent, false);

        RecyclerView.ViewHolder holder = new ViewContentHolder(root);
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewContentHolder holder = (ViewContentHolder) viewHolder;
        final MyReplay data = list.get(i);
        holder.my_reply.setText(data.content);

        // An empty replyUserName gives a plain row: the quote line is hidden and com_view takes
        // the shaded background. Otherwise ll_view is shaded and com_view turns white. Each branch
        // sets all three views because rows are recycled.
        if (data.replyUserName.equals("")) {
            holder.tv_reply.setVisibility(View.GONE);
            holder.ll_view.setBackgroundResource(R.color.all_trans);
            holder.com_view.setBackgroundResource(R.color.qs_back_color);

        } else {
            holder.tv_reply.setVisibility(View.VISIBLE);
            holder.ll_view.setBackgroundResource(R.color.qs_back_color);
            holder.com_view.setBackgroundResource(R.color.white);
            String content = "";
            // A previousName that is null or empty both fall back to the two-argument format.
            if (data.previousName != null && !data.previousName.equals("")) {
                content = String.format(previousContent, data.replyUserName, data.previousName, data.replyContent);
            } else {
                content = String.format(replyContent, data.replyUserName, data.replyContent);
            }

            holder.tv_reply.setText(Html.fromHtml(content));
        }

        GlideUtil.thumbHead(activity, data.headPath, holder.my_head_img);
        holder.my_name.setText(data.userName);
        holder.my_time.setText(DateTimeTool.getCommunicateTime(data.dateTime));

        // com_view is shown when communicate is present and hidden when it is null, so a recycled
        // row does not keep the post last bound to it.
        holder.ll_com.setVisibility(View.VISIBLE);
        if (data.communicate != null) {
            holder.com_view.setVisibility(View.VISIBLE);

            GlideUtil.thumbHead(activity, data.communicate.headPath, holder.com_head_img);
            holder.com_name.setText(data.communicate.userName);
            holder.com_content.setText(data.communicate.content);
        } else {
            holder.com_view.setVisibility(View.GONE);
        }


        // The listener is replaced on every bind, and data is final so the anonymous class
        // captures this row's own item.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDoubleClick on the BaseActivity drops repeated taps so the detail screen is
                // not opened twice.
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }

                if (data.communicate != null) {
                    Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                    // The detail screen receives "detail" as the string "false" and the post
                    // itself under "Communicate", so the post type must be one an Intent extra can
                    // carry.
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
}
