/*
 * Lists requirement records as rows showing plant, disease, variety, area, address, creation time
 * and the first image with an image count. The submited flag switches between the time and the
 * tv_submitted label. Tapping a row reads the "isStore" preference: "1" opens
 * RequireDetailActivity with the record, any other value opens AddRequireActivity for a result
 * with request code 3001, passing the row position and the record.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.Activity.AddRequireActivity;
import com.android.farming.Activity.RequireDetailActivity;
import com.android.farming.R;
import com.android.farming.entity.Require;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class RequireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Require> list;
    private Activity activity;

    public RequireAdapter(Activity activity, List<Require> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_require, parent, false);
        return new ViewContentHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Require data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;

        viewHolder.tv_plant.setText(data.PlantName);
        viewHolder.tv_disease.setText(data.DiseasesName);
        viewHolder.tv_ver.setText(data.VarietyName);
        // The area is shown with a fixed unit suffix appended to it.
        viewHolder.tv_area.setText(data.Area + "亩");
        viewHolder.tv_time.setText(data.CreateTime);
        viewHolder.tv_address.setText(data.Address);

        // A submitted record shows its time; an unsubmitted one shows the tv_submitted label
        // instead.
        if (data.submited) {
            viewHolder.tv_time.setVisibility(View.VISIBLE);
            viewHolder.tv_submitted.setVisibility(View.GONE);
            viewHolder.rl_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_time.setVisibility(View.GONE);
            viewHolder.tv_submitted.setVisibility(View.VISIBLE);
            viewHolder.rl_img.setVisibility(View.GONE);
        }


        // This runs after the submited check, so the rl_img visibility set here is the one that
        // takes effect; imgList must be non-null, and an empty list hides the image block.
        if (data.imgList.size() > 0) {
            viewHolder.rl_img.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(data.imgList.get(0))
                    .placeholder(R.mipmap.icon_default_image)
                    .thumbnail(0.5f)
                    .into(viewHolder.imageView);
            // Three images give the count label the prefix, 3 and the suffix.
            viewHolder.textViewCount.setText("共" + data.imgList.size() + "张");
        } else {
            viewHolder.rl_img.setVisibility(View.GONE);
        }


        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference value is compared with "1" below, so it must be non-null.
                String s = SharedPreUtil.read("isStore");
                SharedPreUtil.read("UserId");
                if (s.equals("1")) {
                    Intent intent = new Intent(activity, RequireDetailActivity.class);
                    intent.putExtra("require", data);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, AddRequireActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("require", data);
                    // Request code 3001 lets the launching activity's onActivityResult recognise
                    // the result, which comes back alongside the row position passed in the
                    // extras.
                    activity.startActivityForResult(intent, 3001);
                }
            }
        });


        // Only the last row shows the bottom view; the else branch hides it again on recycled
        // views that were last used for the final row.
        if (position == list.size() - 1) {
            viewHolder.bottom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottom.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView tv_plant;

        public TextView tv_disease;

        public TextView tv_ver;

        public TextView tv_area;

        public TextView tv_time;

        public TextView tv_address;

        public TextView tv_submitted;

        RelativeLayout rl_img;
        ImageView imageView;
        TextView textViewCount;
        View bottom;


        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.tv_plant = (TextView) rootView.findViewById(R.id.tv_plant);
            this.tv_disease = (TextView) rootView.findViewById(R.id.tv_disease);
            this.tv_ver = (TextView) rootView.findViewById(R.id.tv_ver);
            this.tv_area = (TextView) rootView.findViewById(R.id.tv_area);
            this.tv_time = (TextView) rootView.findViewById(R.id.tv_time);
            this.tv_address= (TextView) rootView.findViewById(R.id.tv_address);
            this.tv_submitted = (TextView) rootView.findViewById(R.id.tv_submitted);
            this.rl_img = (RelativeLayout) rootView.findViewById(R.id.rl_img);
            this.imageView = (ImageView) rootView.findViewById(R.id.image);
            this.textViewCount = (TextView) rootView.findViewById(R.id.tv_count);
            this.bottom = rootView.findViewById(R.id.bottom);
        }
    }

}
