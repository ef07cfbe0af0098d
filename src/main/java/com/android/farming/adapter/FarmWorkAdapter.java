/*
 * Shows farming records in a RecyclerView, one row each, with the date, the operation taken from
 * SoilType, the description, the weather and an optional rounded image. Rows use a single view
 * type. Each bind sets visibility from the record's fields and loads the image with Glide. Tapping
 * the image opens ShowPhotoActivity with a list holding only that image's URL.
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

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.entity.FarmingEntity;
import com.android.farming.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FarmWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FarmingEntity> list;
    private Activity activity;

    public FarmWorkAdapter(Activity activity,List<FarmingEntity> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row gets the parent's layout params
        // and RecyclerView adds it itself.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_farming_operations, parent, false);
        return new ViewContentHolder(viewGroup);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final FarmingEntity data = list.get(position);

        //有无图片
        if(data.imgurl!=null){
            if(data.imgurl.equals("")){
                viewContentHolder.imageView.setVisibility(View.GONE);
            }else{
                viewContentHolder.imageView.setVisibility(View.VISIBLE);
            }
        }else{
            viewContentHolder.imageView.setVisibility(View.GONE);
        }
        //有无描述
        if(data.Describe.equals("")){
            viewContentHolder.tv_description.setVisibility(View.GONE);
        }else{
            viewContentHolder.tv_description.setVisibility(View.VISIBLE);
        }

        //有无天气
        if(data.weather.equals("")){
            viewContentHolder.tv_weather.setVisibility(View.GONE);
        }else{
            viewContentHolder.tv_weather.setVisibility(View.VISIBLE);
        }

        //日期
        try {
            final SimpleDateFormat newf = new SimpleDateFormat("yyyy-MM-dd");
            // Parses FarmDate and reformats it as yyyy-MM-dd; parse ignores trailing text, so a
            // time after the date is dropped. On a ParseException, the recycled view keeps its
            // previous date text.
            viewContentHolder.tv_date.setText(data.FarmDate.equals("") ? "" : newf.format(newf.parse(data.FarmDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //农事操作
        viewContentHolder.tv_action.setText(data.SoilType);
        //描述
        viewContentHolder.tv_description.setText(data.Describe);
        //天气
        viewContentHolder.tv_weather.setText(data.weather);

        //加载图片
        if(data.imgurl!=null && !data.imgurl.equals("")){
            // The 3dp corner radius is converted to pixels. A half-size thumbnail shows first, and
            // the placeholder shows until the image loads.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(3.0f)));
            Glide.with(activity).load(data.imgurl)
                    .apply(requestOptions)
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.img_defalt_radius)
                    .into(viewContentHolder.imageView);
        }
        //隐藏天气
        viewContentHolder.tv_weather.setVisibility(View.GONE);

        // Set on every row, but a hidden image gets no clicks, so this only runs when there is an
        // image.
        viewContentHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(data.imgurl);
                Intent intent = new Intent(activity, ShowPhotoActivity.class);
                // The viewer gets a one-element list, so it starts at the first and only image.
                intent.putExtra("currentPosition", 0);
                Bundle bundle = new Bundle();
                // The one-URL list is passed as a Serializable under "list" in a Bundle.
                bundle.putSerializable("list", imageList);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's child views once per inflated row, so binds reuse them without searching
     * again.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView tv_date;
        public TextView tv_action;
        public TextView tv_description;
        public TextView tv_weather;
        public ImageView iv_delete;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.tv_date = (TextView) view.findViewById(R.id.tv_date);
            this.tv_action = (TextView) view.findViewById(R.id.tv_action);
            this.tv_description = (TextView) view.findViewById(R.id.tv_description);
            this.tv_weather = (TextView) view.findViewById(R.id.tv_weather);
            this.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);

        }
    }
}
