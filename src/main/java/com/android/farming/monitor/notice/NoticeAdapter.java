/*
 * RecyclerView adapter for a notice list, inflating item_notice for each row. The title is
 * highlighted by the current search key. A tap opens NoticeDetailActivity with the notice and its
 * position under request code 1002, so the hosting activity can update that row from the returned
 * result. isMain decides whether read/unread counts and the unread markers are shown at all.
 */
package com.android.farming.monitor.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.widget.MyTextView;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<SendNotice> list;
    /**
     * When false, the read-count row is always hidden and the unread markers are left as inflated.
     */
    private boolean isMain;

    public NoticeAdapter(Activity activity, List<SendNotice> list, boolean isMain) {
        this.list = list;
        this.activity = activity;
        this.isMain = isMain;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_notice, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(viewGroup);
        return viewContentHolder;
    }

    /**
     * An empty key shows the plain title. After setKey, the caller has to notify the adapter for
     * visible rows to rebind with the new highlight.
     */
    String key = "";

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        SendNotice data = list.get(position);
        // The cast needs the host to be a BaseActivity, whose isDoubleClick drops rapid repeat
        // taps. The position is captured at bind time and is sent back so the result can target
        // this row.
        viewContentHolder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(NoticeAdapter.this.activity, NoticeDetailActivity.class);
                intent.putExtra("sendNotice", data);
                intent.putExtra("position", position);
                NoticeAdapter.this.activity.startActivityForResult(intent, 1002);
            }
        });
        viewContentHolder.textViewTitle.setText(data.title);
        viewContentHolder.textViewTime.setText(data.dataTime);
        // The read row shows only when someone received the notice, that is when read plus unread
        // is above 0. The isMain branch below can still hide it.
        if (data.readCount + data.unReadCount > 0) {
            viewContentHolder.ll_read.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.ll_read.setVisibility(View.GONE);
        }
        // The key is matched inside the title by MyTextView.setSpecifiedTextsColor. With no key,
        // the plain text set above stays.
        if (key.equals("")) {
            viewContentHolder.textViewTitle.setText(data.title);
        } else {
            viewContentHolder.textViewTitle.setSpecifiedTextsColor(data.title, key);
        }
        if (isMain) {
            // Renders the count before a larger, dark label. For example, readCount 5 shows "5"
            // followed by "人已读" in #101010.
            viewContentHolder.tv_read.setText(Html.fromHtml(String.format("%s <font color='#101010'><big>%s</big></font>", data.readCount, "人已读")));
            viewContentHolder.tv_unread.setText(Html.fromHtml(String.format("%s <font color='#101010'><big>%s</big></font>", data.unReadCount, "人未读")));
            // A read notice hides the top marker and shows the tv_un_read card; an unread one does
            // the reverse.
            viewContentHolder.iv_msg_top.setVisibility(data.hasRead ? View.GONE : View.VISIBLE);
            viewContentHolder.tv_un_read.setVisibility(data.hasRead ? View.VISIBLE : View.GONE);
        } else {
            viewContentHolder.ll_read.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per inflation, so binding does no findViewById lookups.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        MyTextView textViewTitle;
        TextView textViewTime;
        LinearLayout ll_read;
        TextView tv_read, tv_unread;
        ImageView iv_msg_top;
        CardView card_view, tv_un_read;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.textViewTitle = (MyTextView) rootView.findViewById(R.id.tv_title);
            this.textViewTime = (TextView) rootView.findViewById(R.id.tv_time);

            this.ll_read = (LinearLayout) rootView.findViewById(R.id.ll_read);
            this.tv_read = (TextView) rootView.findViewById(R.id.tv_read);
            this.tv_unread = (TextView) rootView.findViewById(R.id.tv_unread);

            this.iv_msg_top = (ImageView) rootView.findViewById(R.id.iv_msg_top);
            this.card_view = (CardView) rootView.findViewById(R.id.card_view);
            this.tv_un_read = (CardView) rootView.findViewById(R.id.tv_un_read);
        }
    }

}
