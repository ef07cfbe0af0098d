/*
 * Lists VideoEntity items with a cover image, title, expert name and a "new" badge. A tap opens
 * PlayVideoActivity with the tapped entity. Rows are paired by position (0 with 1, 2 with 3, and
 * so on), and each title's hint is set to its partner's title. An even position without a partner
 * gets an empty hint.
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

import com.android.farming.Activity.PlayVideoActivity;
import com.android.farming.R;
import com.android.farming.entity.VideoEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 视频
 */

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<VideoEntity> list;
    String videoPage = "screen?videoId=%s&path=%s&title=%s";

    public VideoAdapter(Activity activity, List<VideoEntity> list) {
        this.list = list;
        this.activity = activity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final VideoEntity data = list.get(position);

        final ViewContentHolder viewContentHolder = (ViewContentHolder)holder;

        // Glide shows icon_default_image until imgUrl loads. thumbnail(0.5f) first loads a
        // half-size version.
        Glide.with(activity).load(data.imgUrl).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(viewContentHolder.imageView);
        viewContentHolder.textViewName.setText(data.lectureTitile);


        // expertName must be non-null. An empty name hides the expert line, but its text is still
        // set below.
        if(data.expertName.equals("")){
            viewContentHolder.textViewUser.setVisibility(View.GONE);
        }else {
            viewContentHolder.textViewUser.setVisibility(View.VISIBLE);
        }
        viewContentHolder.textViewUser.setText(data.expertName);

        // Only the exact value "1" shows the badge. Null or any other value hides it.
        if(data.isnew != null && data.isnew.equals("1")){
            viewContentHolder.tv_new.setVisibility(View.VISIBLE);
        }else {
            viewContentHolder.tv_new.setVisibility(View.GONE);
        }

        // Even positions take the next title as hint, and odd positions take the previous one. For
        // example, with 5 items, position 2 gets the title at 3 and position 3 gets the title at
        // 2. Position 4 has no partner, so its hint is "".
        if(position %2 == 0){
            if(position+1 < list.size()){
                viewContentHolder.textViewName.setHint(list.get(position+1).lectureTitile);
            }else {
                viewContentHolder.textViewName.setHint("");
            }
        }else {
            // An odd position is at least 1, so position-1 is always a valid index.
            viewContentHolder.textViewName.setHint(list.get(position-1).lectureTitile);
        }

        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent playVideo = new Intent(activity, PlayVideoActivity.class);
                // The whole entity goes as an extra, so VideoEntity must be Serializable or
                // Parcelable for this putExtra call to compile.
                playVideo.putExtra("VideoEntity", data);
                activity.startActivity(playVideo);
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
        public TextView textViewName;
        public TextView textViewUser;
        TextView tv_new;


        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.imageView = (ImageView) rootView.findViewById(R.id.image);
            this.textViewName = (TextView) rootView.findViewById(R.id.tv_name);
            this.textViewUser = (TextView) rootView.findViewById(R.id.tv_user);
            this.tv_new = (TextView) rootView.findViewById(R.id.tv_new);

        }
    }
}
