/*
 * Shows recommended commodities as cards in a RecyclerView. Each card's width is set from the
 * screen width, and the card shows the main picture and the name. A tap opens the detail screen
 * with the commodity passed in the intent.
 */
package com.android.farming.farmfield;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.CommodityDetailActivity;
import com.android.farming.R;
import com.android.farming.entity.Commodity;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Commodity> list;
    private Activity activity;

    public RecommendCommodityAdapter(Activity activity, List<Commodity> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view layout params from the
        // parent, which the width change below edits.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_commodity_recommend, parent, false);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, on a 1080-pixel-wide screen (1080 - 40) / 2.5 gives 416 pixels per card, so
        // about two and a half cards fit across.
        layoutParams.width = (int) ((width - 40) / 2.5);
        view.setLayoutParams(layoutParams);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below can capture this item.
        final Commodity data = list.get(position);
        ViewContentHolder holder1 = (ViewContentHolder) holder;
        // A thumbnail at 30% size loads first, and the placeholder shows until an image arrives.
        Glide.with(activity).load(data.commodityMainPic).thumbnail(0.3f).placeholder(R.drawable.img_defalt_radius).into(holder1.image);
        holder1.tvName.setText(data.commodityName);
        holder1.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommodityDetailActivity.class);
                // This compiles only because Commodity is Serializable or Parcelable; the
                // receiving screen must use the key Commodity to get it back.
                intent.putExtra("Commodity", data);
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list is kept by reference, so changes to it show up only after the caller notifies
        // the adapter.
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView image;
        public TextView tvName;

        public ViewContentHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            image = itemView.findViewById(R.id.image);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

}
