/*
 * Shows a list of expert videos, each row with a thumbnail loaded by Glide and a title. When a
 * search key is set, the title goes through MyTextView.setSpecifiedTextsColor with that key
 * instead of plain setText. Tapping a row opens WebJsActivity with a relative "screen" path that
 * carries the video's id, URL, title and read flag as query parameters.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.VideoEntity;
import com.android.farming.widget.MyTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ExpertVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<VideoEntity> list;
    /**
     * An empty key means titles are set as plain text. setKey only stores the value, so the caller
     * must refresh the adapter for rows that are already bound to change.
     */
    private String key = "";


    public ExpertVideoAdapter(Activity activity, List<VideoEntity> videoList) {
        this.list = videoList;
        this.activity = activity;
    }


    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.item_expert_video, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(root);
        return viewContentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VideoEntity data = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        // The placeholder shows until the image arrives, and thumbnail(0.5f) requests a half-size
        // version to show first.
        Glide.with(activity).load(data.imgUrl).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(viewContentHolder.imageView);
        if(key.equals("")) {
            viewContentHolder.textViewName.setText(data.lectureTitile);
        }else {
            viewContentHolder.textViewName.setSpecifiedTextsColor(data.lectureTitile, key);
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An early return on a repeat tap keeps the web screen from being started twice.
                if(((BaseActivity)activity).isDoubleClick()){
                    return;
                }
                Intent intent =new Intent(activity, WebJsActivity.class);
                // Builds the path as plain string concatenation. For example, id 7, URL v.mp4,
                // title T and isRead 0 give
                // screen?videoId=7&path=v.mp4&title=T&isRead=0&type=android.
                String path = "screen?videoId=" + data.id +"&path="+ data.videoUrl+"&title="+data.lectureTitile+"&isRead="+data.isRead+"&type=android";
                intent.putExtra("homePage",path);
                activity.startActivity(intent);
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
        public MyTextView textViewName;
        public TextView textViewUser;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.image);
            textViewName = (MyTextView) itemView.findViewById(R.id.tv_name);
            textViewUser = (TextView) itemView.findViewById(R.id.tv_user);
        }
    }
}
