/*
 * Lists NetUser rows with a round head image, the name and a second label. The label is
 * userTypeName for type "3" and Township for every other type. A row tap only passes the row's
 * index to the ItemClick callback given to the constructor, so the caller decides what the tap
 * does.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.NetUser;
import com.android.farming.interfaces.ItemClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity activity;
    private ItemClick itemClick;
    private List<NetUser> list;
    public UsersAdapter(Activity activity, List<NetUser> list,ItemClick itemClick)
    {
        this.list=list;
        this.activity=activity;
        this.itemClick=itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView=(ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_users,parent,false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NetUser user=list.get(position);
        final ViewContentHolder viewHolder=(ViewContentHolder) holder;
        // Same image rules as the other user lists: no Glide caching, a circle crop, and the
        // default head icon as placeholder.
        Glide.with(activity).load(user.headUrl)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.imageViewHead);
        viewHolder.textViewName.setText(user.name);
        // nUserType must be non-null, because equals is called on it.
        if(user.nUserType.equals("3"))
            viewHolder.textViewType.setText(user.userTypeName);
        else
            viewHolder.textViewType.setText(user.Township);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index goes out, and the callback reads the user from its own copy of
                // the list.
                itemClick.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageViewHead;
        public TextView textViewName, textViewType;
        public ViewContentHolder(View view) {
            super(view);
            this.rootView=view;
            this.imageViewHead=(ImageView)view.findViewById(R.id.iv_head);
            this.textViewName = (TextView) view.findViewById(R.id.tv_name);
            this.textViewType = (TextView) view.findViewById(R.id.tv_type);
        }
    }
}
