/*
 * Lists TbSocialorganization entries with photo, name, address, distance and score, and opens a
 * detail screen for the tapped entry. Entries whose type is "1" go to FlyingDetailActivity with
 * request code 3003. All others go to StoreDetailActivity with request code 3002. Both intents
 * carry the entity and its list position as extras, and are started for a result on the host
 * activity. A distance or score of zero shows placeholder text instead of a number.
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

import com.android.farming.Activity.FlyingDetailActivity;
import com.android.farming.Activity.StoreDetailActivity;
import com.android.farming.R;
import com.android.farming.entity.store.TbSocialorganization;
import com.android.farming.util.MapUtil;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<TbSocialorganization> list;
    /**
     * "#.#" keeps at most one decimal and drops a trailing zero. For example, 4.36 formats as
     * "4.4" and 5.0 as "5".
     */
    static final DecimalFormat df   = new DecimalFormat("#.#");

    public StoreAdapter(Activity activity, List<TbSocialorganization> list) {
        this.list =list;
        this.activity = activity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_flying, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final TbSocialorganization data = list.get(position);

        final ViewContentHolder viewContentHolder = (ViewContentHolder)holder;

        // The placeholder shows until the photo arrives. thumbnail(0.5f) first loads a half-size
        // version of the same image.
        Glide.with(activity).load(data.getPhotoPath()).placeholder(R.mipmap.icon_nong_zi_dian).thumbnail(0.5f).into(viewContentHolder.imageView);
        viewContentHolder.textViewName.setText(data.getOrganizationName());
        viewContentHolder.textViewAddress.setText(data.getOrganizationAddress());

        // A distance of exactly 0 is read as "no location" and shows a fixed text. Any other value
        // is formatted by MapUtil.getDistance.
        if(data.getDistance() == 0){
            viewContentHolder.textViewDistance.setText("暂无定位");
        }else {
            viewContentHolder.textViewDistance.setText(MapUtil.getDistance(data.getDistance()));
        }

        // A score of 0 shows the noscore string. Otherwise, for example, 4.36 shows as "4.4分".
        if(data.getScore() == 0){
            viewContentHolder.textViewScore.setText(activity.getResources().getString(R.string.noscore));
        }else {
            viewContentHolder.textViewScore.setText(df.format(data.getScore()) + "分");
        }



        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getType must be non-null, since equals is called on it.
                if(data.getType().equals("1")){
                    //进入飞播队
                    Intent inIntent = new Intent(activity, FlyingDetailActivity.class);
                    inIntent.putExtra("StoreOrginEntity", data);
                    inIntent.putExtra("position", position);
                    activity.startActivityForResult(inIntent, 3003);

                }else {
                    Intent inIntent = new Intent(activity, StoreDetailActivity.class);
                    inIntent.putExtra("StoreOrginEntity", data);
                    inIntent.putExtra("position", position);
                    if(data.getType().equals("1")){
                        activity.startActivityForResult(inIntent, 3001);
                    }else {
                        activity.startActivityForResult(inIntent, 3002);
                    }
                }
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
        public TextView textViewAddress;
        private TextView textViewDistance;
        private TextView textViewScore;


        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.imageView = (ImageView) rootView.findViewById(R.id.image);
            this.textViewName = (TextView) rootView.findViewById(R.id.tv_name);
            this.textViewAddress = (TextView) rootView.findViewById(R.id.tv_address);
            this.textViewDistance = (TextView) rootView.findViewById(R.id.tv_distance);
            this.textViewScore = (TextView) rootView.findViewById(R.id.tv_score);

        }
    }
}
