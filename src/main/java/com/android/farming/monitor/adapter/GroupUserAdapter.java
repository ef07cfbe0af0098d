/*
 * Shows a list of MyUser entries as RecyclerView rows, each with a round avatar, a name, a network
 * name and a colored role badge. onCreateViewHolder inflates item_group_user, and
 * ViewContentHolder looks up the row views once. onBindViewHolder then fills them from the list
 * entry at that position. The list is kept by reference, so the caller's changes to it show once
 * the adapter is notified.
 */
package com.android.farming.monitor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GroupUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    String myUserId;

    public GroupUserAdapter(Activity activity, List<MyUser> list){
        this.list = list;
        this.activity = activity;
        myUserId = SharedPreUtil.read("NetID");
    }
    private List<MyUser> list;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_group_user,parent,false);
        return new GroupUserAdapter.ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupUserAdapter.ViewContentHolder viewHolder = (GroupUserAdapter.ViewContentHolder)holder;
        MyUser itemData = list.get(position);
        // Both the memory cache and the disk cache are skipped, so each bind fetches the avatar
        // again. The placeholder covers the load, and CircleCrop makes the image round.
        Glide.with(activity)
                .load(itemData.headUrl)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.iv_head);
        viewHolder.tv_name.setText(itemData.Name);
        String netName = itemData.NetName;
        String type = itemData.nUserType;

        // Maps the type code to a role label. Codes 3 and 4 also blank the network name. Any other
        // code leaves type as the raw code, which the final else branch hides.
        switch (type){
            case "1":
                type = "测报员";
                break;
            case "2":
                type = "检疫员";
                break;
            case "3":
                type = "植保站";
                netName = "";
                break;
            case "4":
                type = "检疫站";
                netName = "";
                break;
        }
        viewHolder.tv_netname.setText(netName);
        // Every branch sets the visibility of tv_type and tv_netid because holders are recycled.
        // Without this, a row for code 3 could keep the NetID shown by an earlier code 1 row in
        // the same holder. For example, code 2 with NetID 57 shows "(57)" beside a green badge,
        // while code 4 hides the NetID and uses a yellow badge.
        if(itemData.nUserType.equals("1") || itemData.nUserType.equals("2")){
            viewHolder.tv_netid.setVisibility(View.VISIBLE);
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            viewHolder.tv_netid.setText("("+itemData.NetID+")");
            viewHolder.tv_type.setText(type);
            viewHolder.tv_type.setBackgroundResource(R.drawable.bg_green);
        }else if(itemData.nUserType.equals("3") || itemData.nUserType.equals("4")){
            viewHolder.tv_netid.setVisibility(View.GONE);
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            viewHolder.tv_type.setText(type);
            viewHolder.tv_type.setBackgroundResource(R.drawable.bg_yellow);
        }else {
            viewHolder.tv_type.setVisibility(View.GONE);
            viewHolder.tv_netid.setText("");
            viewHolder.tv_netid.setVisibility(View.GONE);
        }
        }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views found once when the holder is created, so binding needs no id lookups.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iv_head;
        public TextView tv_name;
        public TextView tv_netname;
        public TextView tv_type;
        public TextView tv_netid;
        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            this.iv_head = (ImageView)view.findViewById(R.id.iv_head);
            this.tv_name = (TextView)view.findViewById(R.id.tv_name);
            this.tv_netname = (TextView)view.findViewById(R.id.tv_netname);
            this.tv_type = (TextView)view.findViewById(R.id.tv_type);
            this.tv_netid = (TextView)view.findViewById(R.id.tv_netid);

        }
    }
}
