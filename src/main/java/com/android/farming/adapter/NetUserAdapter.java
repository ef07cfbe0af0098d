/*
 * Lists NetUser rows with a round head image, the name and a second label chosen by user type. One
 * UserPopWindow is created per adapter, anchored on the activity's recycler_view, and every row
 * reuses it. Tapping a row shows that user in the popup and then asks the host BaseActivity to
 * hide the soft keyboard.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.util.UserPopWindow;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.NetUser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NetUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Activity activity;
    private List<NetUser> list;
    private UserPopWindow popWindow;

    public NetUserAdapter(Activity activity, List<NetUser> list)
    {
        this.list=list;
        this.activity=activity;
        // The anchor is looked up in the activity when the adapter is built, so the activity's
        // layout must already be set.
        View view = activity.findViewById(R.id.recycler_view);
        popWindow=new UserPopWindow(activity,view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView=(ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_users_all,parent,false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the row's click listener shows the user bound here, not one from a
        // later bind.
        final NetUser data=list.get(position);
        final ViewContentHolder viewHolder=(ViewContentHolder) holder;


        // The head image skips memory and disk caching, is cropped to a circle, and shows the
        // default icon while loading.
        Glide.with(activity).load(data.headUrl)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.imageViewHead);
        viewHolder.textViewName.setText(data.name);
        // Type "3" shows userTypeName and all other types show netName, which matches what the
        // popup shows for the same user.
        if(data.nUserType.equals("3"))
            viewHolder.textViewType.setText(data.userTypeName);
        else
            viewHolder.textViewType.setText(data.netName);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is filled from this user each time, since showPopupWindow replaces the
                // user it stored before.
                popWindow.showPopupWindow(data);
                 ((BaseActivity)activity).hideSoftInput();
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
