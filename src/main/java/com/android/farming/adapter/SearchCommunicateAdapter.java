/*
 * Shows posts found by a search, each with its first image if any, date, reply count and text,
 * where the text highlights the current search key through MyTextView. Tapping a result opens
 * CommunicateDetailActivity with the post and its list position, and the outcome comes back to the
 * host as an activity result.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.CommunicateDetailActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.widget.MyTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchCommunicateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Communicate> list;
    private Activity activity;
    /**
     * Starts empty, so the text is shown plain until setKey is called.
     */
    private String key = "";

    public SearchCommunicateAdapter(Activity activity, List<Communicate> data) {
        list = data;
        this.activity = activity;
    }

    /**
     * Only stores the key; rows already on screen keep their old text until they are rebound.
     */
    public void setKey(String s) {
        key = s;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_search_communicate, parent, false);
        ViewContentHolder viewHolder = new ViewContentHolder(viewGroup);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Communicate data = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        // Only the first image is shown, loaded at half resolution first. A null imgList counts
        // as no images.
        if (data.imgList != null && data.imgList.size() > 0) {
            viewContentHolder.viewImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(data.imgList.get(0)).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(viewContentHolder.imageView);
        } else {
            viewContentHolder.viewImage.setVisibility(View.GONE);
        }
        viewContentHolder.textViewDate.setText(data.datetime);
        // Joining with "" turns the count into a string; passing an int to setText would be read
        // as a string resource id.
        viewContentHolder.textViewtReplyNum.setText("" + data.reply);
        // An empty key shows the content unchanged; otherwise the content and key both go to
        // setSpecifiedTextsColor for highlighting.
        if (key.equals("")) {
            viewContentHolder.textViewTitle.setText(data.content);
        } else {
            viewContentHolder.textViewTitle.setSpecifiedTextsColor(data.content,key);
        }

        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be a BaseActivity for this cast; a tap that isDoubleClick flags
                // opens nothing.
                if (((BaseActivity) activity).isDoubleClick()) return;
                Intent intent = new Intent(activity, CommunicateDetailActivity.class);
                intent.putExtra("detail","false");
                intent.putExtra("Communicate", data);
                intent.putExtra("position",position);
                // The result reaches the host's onActivityResult under request code 3001, and the
                // "position" extra tells which row was opened.
                activity.startActivityForResult(intent,3001);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public MyTextView textViewTitle;
        public TextView textViewDate;
        private View viewImage;
        private TextView textViewtReplyNum;
        public ViewContentHolder(View view1) {
            super(view1);
            rootView = view1;
            imageView = (ImageView) view1.findViewById(R.id.image);
            textViewTitle = (MyTextView) view1.findViewById(R.id.tv_title);
            textViewDate = (TextView) view1.findViewById(R.id.tv_time);
            viewImage = view1.findViewById(R.id.view_image);
            textViewtReplyNum = view1.findViewById(R.id.tv_reply_num);
        }
    }
}
