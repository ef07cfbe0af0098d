/*
 * Shows pesticide-recovery users as cards with unit name, address, a type label and a round
 * avatar, and opens a transport-application screen when a card is tapped. The activity given to
 * the constructor inflates rows, drives Glide and starts the next screen. It also builds the
 * ReadXMLOpt that turns each user's type code into display text. Rows are read from the list by
 * position, so the caller must notify the adapter after changing that list.
 */
package com.android.farming.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.Activity.pesticidewast.NyHuiShouZhuanYunShenQingActivity;
import com.android.farming.Activity.pesticidewast.NyHuiShouZhuanYunShenQingByXianJiActivity;
import com.android.farming.R;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.xml.ReadXMLOpt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NyHuiShouZhanXinXiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NyRecoveryUser> list;
    /**
     * Built once in the constructor from the activity and reused for every row's type-code lookup.
     */
    ReadXMLOpt readXMLOpt;
    private Activity activity = new Activity();

    public NyHuiShouZhanXinXiAdapter(Activity activity, List<NyRecoveryUser> list) {
        this.list = list;
        this.activity = activity;
        readXMLOpt = new ReadXMLOpt(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewContentHolder viewHolder = null;
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_nognyaohuishouzhanxinxi, parent, false);
        viewHolder = new ViewContentHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 要设置的数据模型
        final NyRecoveryUser data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        viewHolder.name.setText(data.getUnitName());
        viewHolder.dizhi.setText(data.getAddress());

        // The name looked up for the user's type code under this category key serves both as the
        // label text and as the test for whether the label is shown at all.
        String value = readXMLOpt.getNameById("农药回收用户类型", data.getUserType());
        viewHolder.tv_type.setText(value);
        // The label is hidden when the lookup gives empty text or just returns the raw code
        // unchanged, so a bare code is never shown as if it were a name.
        if (value.equals("") || value.equals(data.getUserType())) {
            viewHolder.tv_type.setVisibility(View.GONE);
        } else {
            viewHolder.tv_type.setVisibility(View.VISIBLE);
        }
        // Codes C, D and E each get their own ARGB text color and background drawable; these
        // checks run after the visibility choice and apply even while the label is hidden.
        if (data.getUserType().equals("C")) {
            viewHolder.tv_type.setTextColor(0xFF39D4B8);
            viewHolder.tv_type.setBackgroundResource(R.drawable.box_base_color3);
        }
        if (data.getUserType().equals("D")) {
            viewHolder.tv_type.setTextColor(0xFFFFA600);
            viewHolder.tv_type.setBackgroundResource(R.drawable.box_yellow);
        }
        if (data.getUserType().equals("E")) {
            viewHolder.tv_type.setTextColor(0xFFF75353);
            viewHolder.tv_type.setBackgroundResource(R.drawable.box_red);
        }

        // Only the first media entry is used as the avatar; with an empty media list the path
        // stays empty and the request falls back on the placeholder set below.
        String headimage = "";
        if (data.getTbFarmmediaList().size() > 0) {
            headimage = data.getTbFarmmediaList().get(0);
        }
        RequestBuilder<Drawable> b = Glide.with(activity).load(headimage).placeholder(R.mipmap.icon_nyfqw_unit_default);
        // CircleCrop is applied as a bitmap transformation, so the loaded image is cut to a circle
        // before it reaches the ImageView.
        b.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.image);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type E users go to the ByXianJi screen and every other type goes to the general
                // one; both receive the whole user object under the same extra key, so the entity
                // must be Serializable or Parcelable.
                if ("E".equals(data.getUserType())) {
                    Intent intent = new Intent(activity, NyHuiShouZhuanYunShenQingByXianJiActivity.class);
                    intent.putExtra("transportNyRecoveryUser", data);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, NyHuiShouZhuanYunShenQingActivity.class);
                    intent.putExtra("transportNyRecoveryUser", data);
                    activity.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView name;
        public TextView dizhi;
        public TextView tv_type;

        public ImageView image;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.dizhi = (TextView) rootView.findViewById(R.id.dizhi);
            this.image = (ImageView) rootView.findViewById(R.id.image);
            this.tv_type = (TextView) rootView.findViewById(R.id.tv_type);
        }

    }
}
