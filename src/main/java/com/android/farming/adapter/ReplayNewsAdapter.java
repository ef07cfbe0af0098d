/*
 * Shows the replies to one news item, each with its name, relative time, reply text, round avatar
 * and a support count. Tapping the reply area passes the news Guid and the reply's Guid, name and
 * userid to NewsUtil.setData. Tapping the support area calls NewsUtil.support, and its callback
 * flips the reply's local supported flag and count, then redraws them through setDataSatue. Both
 * taps stop early when WebviewActivity.noLogin() returns true.
 */
package com.android.farming.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.WebviewActivity;
import com.android.farming.Activity.util.NewsUtil;
import com.android.farming.R;
import com.android.farming.entity.News;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.DateTimeTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ReplayNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Reply> list;
    private WebviewActivity activity;
    /**
     * Template for replies to a named user: the first %s is replyName inside a coloured font tag,
     * the second is the reply content, and the result is rendered with Html.fromHtml.
     */
    private String content = "回复<font color='#27B28B'>%s</font>: %s";
    private News news;
    private NewsUtil newsUtil;

    public ReplayNewsAdapter(WebviewActivity activity, List<Reply> list, News news) {
        this.activity = activity;
        this.list = list;
        this.news = news;
        // One NewsUtil per adapter, shared by the click handlers of every row.
        newsUtil = new NewsUtil(activity);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_reply_list, parent, false);
        return new ViewContentHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final Reply data = list.get(position);
        viewHolder.textViewName.setText(data.name);
        // DateTimeTool.getCommunicateTime turns the raw datetime into the text shown.
        viewHolder.textViewTime.setText(DateTimeTool.getCommunicateTime(data.datetime));
        // replyName must be non-null; an empty name shows the content as plain text, otherwise the
        // template is filled, e.g. replyName X and content ok put X in the coloured span and ok
        // after the colon.
        if (data.replyName.equals("")) {
            viewHolder.textViewReply.setText(data.content);
        } else {
            String s = String.format(content, data.replyName, data.content);
            viewHolder.textViewReply.setText(Html.fromHtml(s));
        }

        // Only the last row hides its bottom divider; the else branch restores it on recycled
        // views that were last used for the final row.
        if (position == list.size() - 1) {
            viewHolder.line_bottom.setVisibility(View.GONE);
        } else {
            viewHolder.line_bottom.setVisibility(View.VISIBLE);
        }

        // The same routine runs again after each support toggle, so bind time and click time draw
        // the support state identically.
        setDataSatue(data, viewHolder);

        // CircleCrop crops the avatar to a circle, and skipping the memory cache with
        // DiskCacheStrategy.NONE makes every bind load it afresh instead of from a cache.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(activity)
                .load(data.headPath)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(requestOptions)
                .into(viewHolder.imageViewHead);

        viewHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.noLogin()) {
                    return;
                }
                newsUtil.setData(2, news.Guid, data.Guid, data.name, data.userid, null);
            }
        });


        viewHolder.ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.noLogin()) {
                    return;
                }
                newsUtil.support(data.Guid, "5", data.userid, new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {

                        // The callback ignores result and toggles on any call: with support 3 and
                        // supported false a tap gives 4 and true, a second tap gives 3 and false.
                        if (data.supported) {
                            data.support = data.support - 1;
                        } else {
                            data.support = data.support + 1;
                        }
                        data.supported = !data.supported;
                        setDataSatue(data, viewHolder);
                    }
                });
            }
        });

    }

    /**
     * Draws the support state: the on or off icon, the selected state of the count text, and the
     * count itself.
     */
    private void setDataSatue(Reply data, ViewContentHolder viewHolder) {

        if (data.supported) {
            viewHolder.iv_zc.setImageResource(R.mipmap.icon_zhichi_on);
        } else {
            viewHolder.iv_zc.setImageResource(R.mipmap.icon_zhichi);
        }
        viewHolder.tv_zc.setSelected(data.supported);
        viewHolder.tv_zc.setText(String.valueOf(data.support));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public TextView textViewReply;
        public TextView textViewName;
        public TextView textViewTime;
        private ImageView imageViewHead;
        private View line_bottom;
        private LinearLayout ll_reply;
        private LinearLayout ll_support;
        private ImageView iv_zc;
        private TextView tv_zc;


        public ViewContentHolder(View rootView) {
            super(rootView);
            this.textViewReply = (TextView) rootView.findViewById(R.id.tv_reply);
            this.textViewName = (TextView) rootView.findViewById(R.id.tv_username);
            this.textViewTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.imageViewHead = (ImageView) rootView.findViewById(R.id.iv_head);
            this.line_bottom = rootView.findViewById(R.id.line_bottom);
            this.ll_reply = (LinearLayout) rootView.findViewById(R.id.ll_reply);
            this.ll_support = (LinearLayout) rootView.findViewById(R.id.ll_support);
            this.iv_zc = (ImageView) rootView.findViewById(R.id.iv_zc);
            this.tv_zc = (TextView) rootView.findViewById(R.id.tv_zc);

        }
    }

}
