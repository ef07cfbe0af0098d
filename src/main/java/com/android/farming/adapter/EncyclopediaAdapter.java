/*
 * Lists SickPetPhoto entries, each with a name, an optional description, a "new" badge and a cover
 * image loaded with Glide. Tapping a row opens EncyclopediaDetailActivity and passes only the
 * entry's id. Each visibility is set in both branches, so recycled rows never keep an earlier
 * entry's state.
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

import com.android.farming.Activity.plantclass.EncyclopediaDetailActivity;
import com.android.farming.R;
import com.android.farming.entity.SickPetPhoto;
import com.bumptech.glide.Glide;

import java.util.List;

public class EncyclopediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<SickPetPhoto> list;

    public EncyclopediaAdapter(Activity activity, List<SickPetPhoto> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_encylopedia, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        SickPetPhoto data = list.get(position);
        viewHolder.textViewName.setText(data.pestName);
        viewHolder.textViewDes.setText(data.describe);
        // A null or empty description hides the text view. Otherwise the text is shown.
        if (data.describe == null || data.describe.equals("")) {
            viewHolder.textViewDes.setVisibility(View.GONE);
        } else {
            viewHolder.textViewDes.setText(data.describe);
            viewHolder.textViewDes.setVisibility(View.VISIBLE);
        }
        // The badge appears only when isNew is exactly "1". A null or any other value hides it.
        if (data.isNew != null && data.isNew.equals("1")) {
            viewHolder.tv_new.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_new.setVisibility(View.GONE);
        }

        // Glide is tied to the activity's lifecycle and shows the default image until the cover
        // loads or when coverPic cannot be loaded.
        Glide.with(activity).load(data.coverPic).placeholder(R.mipmap.icon_default_image).into(viewHolder.imageView);

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(activity, EncyclopediaDetailActivity.class);
                // Only the id travels in the Intent; the detail screen gets everything else from
                // that id.
                intent.putExtra("id", data.id);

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
        public TextView textViewName;
        public ImageView imageView;
        public TextView textViewDes;
        /**
         * Package-private, unlike the other views, but it is still bound on every row.
         */
        TextView tv_new;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            textViewName = (TextView) rootView.findViewById(R.id.tv_name);
            imageView = (ImageView) rootView.findViewById(R.id.image);
            textViewDes = (TextView) rootView.findViewById(R.id.tv_des);
            tv_new = (TextView) rootView.findViewById(R.id.tv_new);

        }
    }
}
