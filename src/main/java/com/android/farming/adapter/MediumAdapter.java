/*
 * Shows a grid of media thumbnails and opens each one on tap, sending videos to a player screen
 * and images to a photo viewer. Although the list is typed as Object, every element is cast to
 * Media in binding and on click, so it must hold only Media items. For an image tap, the listener
 * walks the whole list again to build an ordered list of image paths and the tapped image's index
 * within it, so the viewer can page across all images.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.PlayVideoActivity;
import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.entity.VideoEntity;
import com.android.farming.monitor.entity.Media;
import com.android.farming.util.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<Object> list;

    public MediumAdapter(Activity activity, List<Object> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderSource, int position) {
        ViewContentHolder holder = (ViewContentHolder) holderSource;
        final Media data = (Media) list.get(position);
        // The play badge only appears for paths ending in ".mp4"; the click handler below uses a
        // looser contains("mp4") test to pick the video player.
        if (data.photoPath.endsWith(".mp4")) {
            holder.iv_play.setVisibility(View.VISIBLE);
        } else {
            holder.iv_play.setVisibility(View.GONE);
        }
        // The layout's name, user and new labels are hidden for every item, so only the thumbnail
        // and the optional play icon show.
        holder.textViewName.setVisibility(View.GONE);
        holder.textViewUser.setVisibility(View.GONE);
        holder.tv_new.setVisibility(View.GONE);
        GlideUtil.thumb(activity, data.photoPath, holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A path with "mp4" anywhere goes to the player; the same path fills both the
                // image and video URL of the VideoEntity.
                if (data.photoPath.contains("mp4")) {
                    VideoEntity videoEntity = new VideoEntity();
                    videoEntity.imgUrl = data.photoPath;
                    videoEntity.videoUrl = data.photoPath;

                    intent.putExtra("VideoEntity", videoEntity);
                    intent.setClass(activity, PlayVideoActivity.class);
                } else {
                    // Only paths not ending in "mp4" are collected, in list order. Example:
                    // [a.jpg, b.mp4, c.jpg] with c.jpg tapped gives ["a.jpg", "c.jpg"] and
                    // currentPosition 1.
                    List<String> mediumList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Media _data = (Media) list.get(i);

                        if (!_data.photoPath.endsWith("mp4")) {
                            if (data.primaryId.equals(_data.primaryId)) {
                                // Putting the extra before the add makes mediumList.size() equal
                                // the tapped image's index; the match is by primaryId, not by
                                // position.
                                intent.putExtra("currentPosition", mediumList.size());
                            }
                            mediumList.add(_data.photoPath);
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The cast works because the list is an ArrayList, which implements
                    // Serializable.
                    bundle.putSerializable("list", (Serializable) mediumList);
                    intent.putExtras(bundle);
                    intent.setClass(activity, ShowPhotoActivity.class);
                }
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
        public TextView textViewName, textViewUser;
        TextView tv_new;
        ImageView iv_play;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;

            imageView = (ImageView) view.findViewById(R.id.image);
            textViewName = (TextView) view.findViewById(R.id.tv_name);
            textViewUser = (TextView) view.findViewById(R.id.tv_user);
            tv_new = (TextView) view.findViewById(R.id.tv_new);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);
        }
    }
}
