/*
 * Shows a list of comments (Evaluate entries) in a RecyclerView. onCreateViewHolder inflates
 * item_evaluate, and ViewContentHolder looks up its four views once per inflated row.
 * onBindViewHolder then fills those views from the entry at the bound position. The adapter keeps
 * the caller's list reference, so getItemCount follows whatever the caller adds or removes, but
 * the caller still has to notify the adapter of changes.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.Evaluate;
import com.android.farming.util.DateTimeTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 评论adapter
 */
public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caller-owned list; getItemCount and onBindViewHolder read it directly, so a null list fails
     * on the first count.
     */
    private List<Evaluate> list;
    private Activity activity;

    public EvaluateAdapter(Activity activity, List<Evaluate> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_evaluate, parent, false);
        ViewContentHolder mViewHolder = new ViewContentHolder(itemView);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final Evaluate data = list.get(position);
        // The head image bypasses Glide's memory and disk caches, so every bind fetches it again.
        // It is circle-cropped, and the default user head is shown while it loads.
        Glide.with(activity).load(data.headPath)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.imageViewHead);
        viewHolder.tv_username.setText(data.userName);
        // The raw dateTime value is passed through DateTimeTool.getCommunicateTime before display
        // rather than shown as stored.
        viewHolder.tv_time.setText(DateTimeTool.getCommunicateTime(data.dateTime));
        viewHolder.tv_reply.setText(data.content);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the row's views so binding does not repeat findViewById calls; the ids must exist in
     * item_evaluate.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageViewHead;
        public TextView tv_username;
        public TextView tv_time;
        public TextView tv_reply;

        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            this.imageViewHead = (ImageView) view.findViewById(R.id.iv_head);
            tv_username=(TextView)view.findViewById(R.id.tv_username);
            tv_time=(TextView)view.findViewById(R.id.tv_time);
            tv_reply=(TextView)view.findViewById(R.id.tv_reply);
        }
    }

}
