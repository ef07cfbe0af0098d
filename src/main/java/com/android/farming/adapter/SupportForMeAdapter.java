/*
 * Lists MyReplay items: the user's reply text, avatar, name and time, an optional quoted reply
 * line, and a card for the original post. An empty replyUserName hides the quoted line and swaps
 * the two background colours. previousName chooses between a two-name form and a one-name form,
 * both rendered from HTML with the names coloured. A tap opens CommunicateDetailActivity for the
 * linked post, or shows a toast when the post is null. The Activity passed in must be a
 * BaseActivity, because the click handler casts it.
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

public class SupportForMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<MyReplay> list;
    /**
     * Takes two %s values: the replier's name, shown green, then the reply text. For example,
     * ("A", "ok") renders as a coloured "A" followed by ": ok".
     */
    private String replyContent = "<font color='#27B28B'>%s</font>: %s";
    /**
     * Takes three %s values: the replier, the person replied to, then the text. For example, ("A",
     * "B", "ok") gives "A回复B: ok" with both names in green.
     */
    private String previousContent = "<font color='#27B28B'>%s</font>回复<font color='#27B28B'>%s</font>: %s";

    public SupportForMeAdapter(Activity activity, List<MyReplay> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater
                .from(activity).inflate(R.layout.item_support_me, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder)holder;
        final MyReplay data = list.get(position);
        viewContentHolder.my_reply.setText(data.content);
        // replyUserName must be non-null. When it is empty, the quoted line is hidden, ll_view is
        // transparent and com_view is tinted. Otherwise ll_view is tinted and com_view is white.
        if(data.replyUserName.equals("")){
            viewContentHolder.tv_reply.setVisibility(View.GONE);
            viewContentHolder.ll_view.setBackgroundResource(R.color.all_trans);
            viewContentHolder.com_view.setBackgroundResource(R.color.qs_back_color);
        }else {
            viewContentHolder.tv_reply.setVisibility(View.VISIBLE);
            viewContentHolder.ll_view.setBackgroundResource(R.color.qs_back_color);
            viewContentHolder.com_view.setBackgroundResource(R.color.white);
            String txt;

            // A null or empty previousName both fall back to the one-name format.
            if(data.previousName != null && !data.previousName.equals("")){
                txt = String.format(previousContent,data.replyUserName, data.previousName, data.replyContent);
            }else {
                txt = String.format(replyContent,data.replyUserName, data.replyContent);
            }
            // Html.fromHtml turns the font tags into coloured spans on the TextView.
            viewContentHolder.tv_reply.setText(Html.fromHtml(txt));
        }
        GlideUtil.thumbHead(activity, data.headPath, viewContentHolder.my_head_img);
        viewContentHolder.my_name.setText(data.userName);
        viewContentHolder.my_time.setText(DateTimeTool.getCommunicateTime(data.dateTime));
        // ll_com is shown only when communicate is present, so a recycled holder does not show
        // the quoted fields it last bound.
        viewContentHolder.ll_com.setVisibility(data.communicate != null ? View.VISIBLE : View.GONE);

        // When communicate is null, these views keep their old contents but are already hidden by
        // ll_com above.
        if(data.communicate != null){

            GlideUtil.thumbHead(activity, data.communicate.headPath, viewContentHolder.com_head_img);
            viewContentHolder.com_name.setText(data.communicate.userName);
            viewContentHolder.com_content.setText(data.communicate.content);
        }

        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that the host BaseActivity reports as a double click are dropped before
                // anything opens.
                if(((BaseActivity)activity).isDoubleClick())return;
                if(data.communicate != null){
                    //查看详情
                    Intent inIntent = new Intent(activity, CommunicateDetailActivity.class);
                    // The "detail" extra is sent as the string "false", not as a boolean.
                    inIntent.putExtra("detail","false");
                    inIntent.putExtra("Communicate", data.communicate);
                    activity.startActivity(inIntent);
                }else {
                    ((BaseActivity)activity).makeToast("该条信息已删除,无法查看详情");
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
            this.my_head_img = (ImageView) rootView.findViewById(R.id.my_head_img);
            this.my_name = (TextView) rootView.findViewById(R.id.my_name);
            this.my_time = (TextView) rootView.findViewById(R.id.my_time);
            this.my_reply = (TextView) rootView.findViewById(R.id.my_reply);
            ll_view = (LinearLayout) rootView.findViewById(R.id.ll_view);
            com_view = (RelativeLayout) rootView.findViewById(R.id.com_view);

            tv_reply = (TextView) rootView.findViewById(R.id.tv_reply);
            com_head_img = (ImageView) rootView.findViewById(R.id.com_head_img);
            com_name = (TextView) rootView.findViewById(R.id.com_name);
            com_content = (TextView) rootView.findViewById(R.id.com_content);

            ll_com = (LinearLayout) rootView.findViewById(R.id.ll_com);
        }
    }
}
