/*
 * Binds recognition records to RecyclerView rows: each row shows the uploaded image through Glide,
 * the record's name and time, and an icon chosen by its type. Tapping a row opens
 * RecognizationActivity with the whole record as an Intent extra. The adapter keeps the caller's
 * list by reference, so later changes to it appear only after the caller notifies the adapter.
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

import com.android.farming.Activity.RecognizationActivity;
import com.android.farming.R;
import com.android.farming.entity.RecognizationRecord;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecognizationRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so its size and contents are whatever
     * the caller's list holds at that moment.
     */
    private List<RecognizationRecord> list;
    private Activity activity;

    public RecognizationRecordAdapter(Activity activity, List<RecognizationRecord> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the RecyclerView to attach it.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_identify_record, parent, false);
        return new ViewContentHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecognizationRecord data = list.get(position);
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;

        // The placeholder shows until the load finishes, and thumbnail(0.5f) first shows a
        // half-size version of the same image.
        Glide.with(activity)
                .load(data.uploadImg)
                .placeholder(R.mipmap.icon_default_image)
                .thumbnail(0.5f)
                .into(viewHolder.image);

        viewHolder.tv_title.setText(data.DiscernName);
        viewHolder.tv_time.setText(data.DateTime);
        // DiscernType must be non-null here; the value "1" selects icon_chong and any other value
        // selects icon_bing.
        if (data.DiscernType.equals("1")) {
            viewHolder.iv_type.setImageResource(R.mipmap.icon_chong);
        } else {
            viewHolder.iv_type.setImageResource(R.mipmap.icon_bing);
        }

        viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, RecognizationActivity.class);
                // The receiving activity must read the record back under the same key
                // "RecognizationRecord".
                intent.putExtra("RecognizationRecord", data);
                activity.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding a recycled row needs no
     * further findViewById calls.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public RelativeLayout ll_content;
        public ImageView image;
        public TextView tv_title;
        public TextView tv_time;
        public ImageView iv_type;


        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.ll_content = (RelativeLayout) rootView.findViewById(R.id.ll_content);
            this.image = (ImageView) rootView.findViewById(R.id.image);
            this.tv_title = (TextView) rootView.findViewById(R.id.tv_title);
            this.tv_time = (TextView) rootView.findViewById(R.id.tv_time);
            this.iv_type = (ImageView) rootView.findViewById(R.id.iv_type);
        }
    }

}
