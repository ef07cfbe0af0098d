/*
 * Lists photo albums for the user to pick from, with the first row always shown as a "new album"
 * entry. Tapping that entry starts AlbumCreateActivity for a result under the activity's
 * albumChooseCode. Tapping any other row depends on type. When type is "1", the album goes back to
 * the caller as a result and the activity finishes. Otherwise the album is passed to the
 * activity's UpdateUserPhotoAlbum. The adapter reads the list it was given directly, so the
 * activity must notify it after changing that list.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.AlbumChooseActivity;
import com.android.farming.Activity.AlbumCreateActivity;
import com.android.farming.R;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.util.GlideUtil;

import java.util.List;

public class AlbumChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AlbumChooseActivity activity;
    private List<PhotoAlbum> list;
    /**
     * Mode string compared with "1" when an album row is tapped; it must be non-null, or those
     * taps throw.
     */
    private String type;

    public AlbumChooseAdapter(AlbumChooseActivity activity, List<PhotoAlbum> list,String type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_album_choose, parent, false);
        return new ViewContentHolder(group);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final PhotoAlbum data = list.get(position);
        // Index 0 is reserved for the create entry and its PhotoAlbum data is never read, so the
        // list must carry a placeholder element at the front.
        if(position == 0){
            viewHolder.re_init.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setText("新建相册");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent createIntent = new Intent(activity, AlbumCreateActivity.class);
                    // Tells the create screen isType is false for this entry point.
                    createIntent.putExtra("isType",false);
                    activity.startActivityForResult(createIntent, activity.albumChooseCode);
                }
            });
        }else{
            // Holders are recycled, so re_init, shown for row 0, must be hidden again here, or the
            // create overlay would appear on a reused album row.
            viewHolder.re_init.setVisibility(View.GONE);
            viewHolder.tv_title.setTextColor(Color.parseColor("#000000"));
            GlideUtil.thumb(activity,data.getImgSrc(),viewHolder.image);
            viewHolder.tv_title.setText(data.getTitle());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(type.equals("1")){
                        Intent data1 = new Intent();
                        Bundle bundle=new Bundle();
                        // The album travels as a Serializable under the key "photoAlbum" with
                        // RESULT_OK, which the caller reads back in its activity-result handling.
                        bundle.putSerializable("photoAlbum",data);
                        data1.putExtras(bundle);
                        activity.setResult(Activity.RESULT_OK, data1);
                        activity.finish();
                    }else{
                        activity.UpdateUserPhotoAlbum(data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the overlay, thumbnail and title views found once per inflated item_album_choose row.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RelativeLayout re_init;
        public ImageView image;
        public TextView tv_title;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            re_init = rootView.findViewById(R.id.re_init);
            image = rootView.findViewById(R.id.image);
            tv_title = rootView.findViewById(R.id.tv_title);
        }
    }

}
