/*
 * Shows a horizontal strip of photo cards. Each card's width is derived from the screen width, its
 * image is loaded with Glide, and a caption is drawn over it only when the entry has a non-empty
 * note. Tapping a card opens ShowPhotoActivity with every photo path in the current list and the
 * tapped position, so the viewer can page through all of them.
 */
package com.android.farming.farmfield;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.entity.SickPetPhoto;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 */
public class EncyclopediaPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. The owner can change the list and then call
     * notifyDataSetChanged, as FarmAnalysisView does with its photo list.
     */
    private List<SickPetPhoto> list;
    private Activity activity;

    public EncyclopediaPhotoAdapter(Activity activity, List<SickPetPhoto> list) {
        this.list = list;
        this.activity = activity;
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView image;
        public TextView tvName;

        public ViewContentHolder(View v) {
            super(v);
            this.rootView = v;
            this.image = (ImageView) v.findViewById(R.id.image);
            this.tvName = (TextView) v.findViewById(R.id.tv_name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_photo_edcy, parent, false);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        //修改view的宽度为 (屏幕宽度-40) 的 1/2.5
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // The width is the display width in pixels minus 40, divided by 2.5 and then truncated, so
        // about two and a half cards fit across. For example, a display 1080 wide gives (1080 -
        // 40) / 2.5 = 416.
        lp.width = (int) ((width - 40) / 2.5);
        layout.setLayoutParams(lp);
        return new ViewContentHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SickPetPhoto data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // A copy at 30% size is shown first as the thumbnail, and the placeholder drawable fills
        // the view until either image arrives.
        Glide.with(activity).
                load(data.PhotoPath).
                thumbnail(0.3f).
                placeholder(R.drawable.img_defalt_radius).
                into(viewHolder.image);
        // Both branches set the text and background, so a recycled holder never keeps the previous
        // item's caption or its half-black backing.
        if (data.Note != null && !data.Note.equals("")) {
            viewHolder.tvName.setText(data.Note);
            viewHolder.tvName.setBackgroundResource(R.drawable.bg_half_black);
        } else {
            viewHolder.tvName.setText("");
            viewHolder.tvName.setBackgroundResource(R.color.all_trans);
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path list is rebuilt from the list's contents at click time. The position
                // passed along is the one captured when this card was bound.
                ArrayList<String> photoUrlList = new ArrayList<>();
                for (SickPetPhoto photo : list) {
                    photoUrlList.add(photo.PhotoPath);
                }
                Intent intent = new Intent(activity, ShowPhotoActivity.class);
                intent.putExtra("currentPosition", position);
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, which lets the whole path list travel in the bundle
                // under "list", next to the "currentPosition" extra.
                bundle.putSerializable("list", photoUrlList);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
