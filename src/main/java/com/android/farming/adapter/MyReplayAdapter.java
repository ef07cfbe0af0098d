/*
 * Binds a list of MyReplay records into a RecyclerView, one item_myreply_list row per record.
 * onCreateViewHolder inflates the row and ViewContentHolder caches its child views.
 * onBindViewHolder then fills those views from the record at that position, picking a plain-text
 * layout or a reply layout by whether replyUserName is empty. Every row's avatar comes from the
 * stored "headUrl" value, not from the record. Tapping a row whose communicate is set opens
 * CommunicateDetailActivity for result with request code 4002; otherwise a toast is shown through
 * BaseActivity, so the activity passed in must be a BaseActivity for that branch.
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
import com.android.farming.Activity.message.entity.MyReplay;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;

import java.util.List;

public class MyReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<MyReplay> list;
    /**
     * These are templates for String.format whose output goes through Html.fromHtml, so the names
     * inside the font tags are coloured. content takes the replied-to name and then this record's
     * text, replyContent takes a name and a text, and previousContent takes two names and then the
     * text.
     */
    private String content = "回复<font color='#27B28B'>%s</font>: %s";
    private String replyContent = "<font color='#27B28B'>%s</font>: %s";
    private String previousContent = "<font color='#27B28B'>%s</font>回复<font color='#27B28B'>%s</font>: %s";

    public MyReplayAdapter(Activity activity,  List<MyReplay> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_myreply_list, parent, false);
        ViewContentHolder holder = new ViewContentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder h = (ViewContentHolder) holder;
        final MyReplay data = list.get(position);
        // An empty replyUserName means the record is not a reply, so only its own text is shown,
        // tv_reply is hidden, and the backgrounds of ll_view and com_view are swapped compared
        // with the reply case. replyUserName must not be null, or equals throws.
        if(data.replyUserName.equals("")){
            h.my_reply.setText(data.content);
            h.tv_reply.setVisibility(View.GONE);
            h.ll_view.setBackgroundResource(R.color.all_trans);
            h.com_view.setBackgroundResource(R.color.qs_back_color);
        }else {
            // For example, replyUserName "A" and content "hi" give the reply prefix, then "A"
            // inside the coloured font tag, then ": hi".
            String html = String.format(content, data.replyUserName, data.content);
            h.my_reply.setText(Html.fromHtml(html));
            h.tv_reply.setVisibility(View.VISIBLE);
            h.ll_view.setBackgroundResource(R.color.qs_back_color);
            h.com_view.setBackgroundResource(R.color.white);
            String reply = "";
            // The quoted line is either name: text, or, when previousName is set, replyUserName
            // and previousName joined by the reply marker and then the reply text. previousName
            // must not be null either.
            if (data.previousName.equals("")) {
                reply = String.format(replyContent,data.replyUserName, data.replyContent);
            } else {
                reply = String.format(previousContent,data.replyUserName, data.previousName, data.replyContent);
            }
            h.tv_reply.setText(Html.fromHtml(reply));
        }
        // The avatar is read from shared preferences under "headUrl" on every bind rather than
        // taken from the record, so all rows show the same image.
        String headUrl = SharedPreUtil.read("headUrl");
        GlideUtil.thumbHead(activity,headUrl,h.my_head_img);
        h.my_name.setText(data.userName);
        h.my_time.setText(DateTimeTool.getCommunicateTime(data.dateTime));

        // ll_com is shown only when the question still exists, and hidden when communicate is
        // null.
        h.ll_com.setVisibility(data.communicate != null ? View.VISIBLE : View.GONE);
         // The views inside ll_com are filled only when communicate exists; when it is null, a
         // recycled holder keeps its old values there, but ll_com is hidden.
         if (data.communicate != null) {
            GlideUtil.thumbHead(activity,data.communicate.headPath,h.com_head_img);
            h.com_name.setText(data.communicate.userName);
            h.com_content.setText(data.communicate.content);
        }
        // The listener is replaced on each bind and captures this bind's data and position. The
        // position is sent as the "position" extra together with detail "false" and the
        // communicate object, and the result comes back to the host activity under request code
        // 4002.
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.communicate != null) {
                    Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                    intent.putExtra("detail", "false");
                    intent.putExtra("position", position);
                    intent.putExtra("Communicate", data.communicate);
                    activity.startActivityForResult(intent, 4002);
                } else {
                    ((BaseActivity)activity).makeToast("该条问题已删除,无法查看详情");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up each child of item_myreply_list once, when the holder is created, so binding does
     * not repeat findViewById.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView my_head_img;
        public TextView my_name;
        public TextView my_time;
        public TextView my_reply;
        public LinearLayout ll_view;
        public RelativeLayout com_view;
        public TextView tv_reply;
        public ImageView com_head_img;
        public TextView com_name;
        public TextView com_content;
        public LinearLayout ll_com;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            my_head_img = rootView.findViewById(R.id.my_head_img);
            my_name = rootView.findViewById(R.id.my_name);
            my_time = rootView.findViewById(R.id.my_time);
            my_reply = rootView.findViewById(R.id.my_reply);
            ll_view = rootView.findViewById(R.id.ll_view);
            com_view = rootView.findViewById(R.id.com_view);
            tv_reply = rootView.findViewById(R.id.tv_reply);
            com_head_img = rootView.findViewById(R.id.com_head_img);
            com_name = rootView.findViewById(R.id.com_name);
            com_content = rootView.findViewById(R.id.com_content);
            ll_com = rootView.findViewById(R.id.ll_com);

        }
    }
}
