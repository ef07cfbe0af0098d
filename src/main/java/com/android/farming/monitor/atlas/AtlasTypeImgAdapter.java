/*
 * Shows a pest photo atlas as one flat list that mixes header rows and image rows, with each row's
 * view type taken from its Atlas item's itemType. Header rows show the pest name. Image rows load
 * the file path through Glide and show the description only when it is present. Tapping an image
 * collects the unbroken run of images between the nearest headers on either side and opens
 * ShowPhotoActivity with those paths and the index of the tapped one. itemIndex is not read here;
 * the owning dialog sets it and uses it as its scroll target.
 */
package com.android.farming.monitor.atlas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.Atlas;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AtlasTypeImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Atlas> photoList;
    Activity activity;


    /**
     * getItemViewType returns itemType unchanged, so these codes are the values the Atlas items
     * carry.
     */
    public static final int TYPE_NAME = 1;
    public static final int TYPE_IMG = 2;

    public int itemIndex;

    public AtlasTypeImgAdapter(Activity activity, List<Atlas> photoList) {
        this.activity = activity;
        this.photoList = photoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_IMG:
                ViewGroup rowRoot = (ViewGroup) inflater.inflate(R.layout.item_atlas_img, parent, false);
                return new ViewPhotoHolder(rowRoot);
            case TYPE_NAME:
                ViewGroup rowRoot2 = (ViewGroup) inflater.inflate(R.layout.item_atlas_name, parent, false);
                return new NameHolder(rowRoot2);
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Atlas data = photoList.get(position);
        // Only TYPE_NAME rows show a name; all other types are bound as images.
        if (data.itemType == TYPE_NAME) {
            NameHolder viewHolder = (NameHolder) holder;
            viewHolder.tv_name.setText(data.pestName);
        } else {
            ViewPhotoHolder viewHolder = (ViewPhotoHolder) holder;
            if (StrUtil.isNull(data.describe)) {
                viewHolder.tv_reamrk.setVisibility(View.GONE);
            } else {
                viewHolder.tv_reamrk.setVisibility(View.VISIBLE);
                viewHolder.tv_reamrk.setText(data.describe);
            }
            // Glide shows the placeholder first, then a half-resolution thumbnail, then the full
            // image.
            Glide.with(activity).load(data.filePath)
                    .placeholder(R.drawable.img_defalt_radius)
                    .thumbnail(0.5f)
                    .into(viewHolder.iv_img);

            viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast means the hosting activity has to be a BaseActivity; rapid repeat
                    // taps are dropped there.
                    if (((BaseActivity) activity).isDoubleClick()) return;
                    if (data.itemType == TYPE_NAME) return;
                    // Collect the images of the same pest group around the clicked one
                    ArrayList<String> list = new ArrayList<String>();
                    int currentPosition = 0;
                    // Walks backward from the tapped row to the nearest header, prepending paths
                    // so they stay in list order; the count includes the tapped image itself.
                    for (int i = position; i >= 0; i--) {
                        Atlas data = photoList.get(i);
                        if (data.itemType == TYPE_NAME) break;
                        list.add(0, data.filePath);
                        currentPosition++;
                    }
                    // Turns the count into a zero-based index, e.g. a header at 3 and a tap at 6
                    // collect rows 4, 5 and 6, giving a count of 3 and index 2.
                    currentPosition--;
                    // Appends the images after the tapped one, up to the next header or the end of
                    // the list.
                    for (int i = position + 1; i < photoList.size(); i++) {
                        Atlas data = photoList.get(i);
                        if (data.itemType == TYPE_NAME) break;
                        list.add(data.filePath);
                    }
                    Intent intent = new Intent(activity, ShowPhotoActivity.class);
                    intent.putExtra("currentPosition", currentPosition);
                    Bundle bundle = new Bundle();
                    // ArrayList is Serializable, so the whole path list travels in the bundle.
                    bundle.putSerializable("list", list);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The same code chooses the holder in onCreateViewHolder and the span size in the dialog's
        // grid.
        return photoList.get(position).itemType;
    }

    public class ViewPhotoHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img;
        public View rootView;
        TextView tv_reamrk;

        public ViewPhotoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            this.tv_reamrk = (TextView) itemView.findViewById(R.id.tv_reamrk);
        }
    }

    public class NameHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public View rootView;

        public NameHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }


}
