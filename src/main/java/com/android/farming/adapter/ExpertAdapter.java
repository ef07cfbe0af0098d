/*
 * Lists experts, each with a name, profession, round head image and a follow button. Tapping
 * follow first checks login on the hosting BaseActivity, then calls
 * CommunicateUtil.collectionExpert. That call's callback flips the expert's followed flag, redraws
 * the button through setDataSatue and passes the expert and position to the optional
 * ItemExpertClick. Tapping the content area opens UserHomePageActivity for a result with request
 * code 3001. Both click handlers cast the activity to BaseActivity, so the adapter must be hosted
 * by one. Inside SearchExpertActivity the follow button is hidden.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.Activity.search.SearchExpertActivity;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Expert;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ItemExpertClick;
import com.android.farming.interfaces.ResultBack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 专家adapter
 */
public class ExpertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Expert> list;
    private Activity activity;
    /**
     * Receives the expert and its bound position each time collectionExpert reports back; null
     * when the two-argument constructor is used.
     */
    public ItemExpertClick itemExpertClick;
    /**
     * One CommunicateUtil per adapter, built from the same activity in both constructors and
     * shared by every row's follow click.
     */
    private CommunicateUtil communicateUtil;

    public ExpertAdapter(Activity activity, List<Expert> list) {
        this.list = list;
        this.activity = activity;
        communicateUtil = new CommunicateUtil(activity);
    }

    public ExpertAdapter(Activity activity, List<Expert> list, ItemExpertClick itemExpertClick) {
        this.list = list;
        this.activity = activity;
        this.itemExpertClick = itemExpertClick;
        communicateUtil = new CommunicateUtil(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_expert, parent, false);
        ViewContentHolder mViewHolder = new ViewContentHolder(itemView);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Expert data = list.get(position);
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        viewHolder.textViewName.setText(data.name);
        viewHolder.textViewType.setText(data.Profession);
        Glide.with(activity).load(data.headUrl)
                .placeholder(R.mipmap.icon_user_head_zj)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.imageView);

        // Rerun on every bind because holders are recycled; otherwise a row could keep the follow
        // look of the expert it showed before.
        setDataSatue(data, viewHolder);
        if (activity instanceof SearchExpertActivity) {
            viewHolder.ll_follew.setVisibility(View.GONE);
        } else {
            viewHolder.ll_follew.setVisibility(View.VISIBLE);
        }
        viewHolder.ll_follew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here when noLogin() returns true, so collectionExpert is only reached for
                // a logged-in user.
                if (((BaseActivity) activity).noLogin())
                    return;
                communicateUtil.collectionExpert(data, new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        // The flag is toggled locally instead of reloading, so the button switches
                        // between followed and unfollowed on each callback.
                        data.followed = !data.followed;
                        setDataSatue(data, viewHolder);
                        // the two-argument constructor leaves no click listener
                        if (itemExpertClick != null) {
                            // The position is the one captured at bind time, not re-read when the
                            // callback arrives.
                            itemExpertClick.onItemClick(data,position);
                        }
                    }
                });
            }
        });
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClick() filters rapid repeat taps so the profile page is not opened
                // twice.
                if (((BaseActivity) activity).isDoubleClick())
                    return;
                Intent intent = new Intent(activity, UserHomePageActivity.class);
                // Only userId, name and headUrl are sent, wrapped in a UserEntity. The position
                // lets the caller's onActivityResult, which matches request code 3001, find the
                // row.
                intent.putExtra("userData", new UserEntity(data.userId, data.name, data.headUrl));
                intent.putExtra("position", position);
                activity.startActivityForResult(intent, 3001);
            }
        });
        if (activity instanceof SearchExpertActivity) {
            viewHolder.ll_follew.setVisibility(View.GONE);
        } else {
            viewHolder.ll_follew.setVisibility(View.VISIBLE);
        }

        // The bottom view is shown only on the last row; with 5 experts, only position 4 shows it.
        if (position == list.size() - 1) {
            viewHolder.viewBotoom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewBotoom.setVisibility(View.GONE);
        }
    }

    /**
     * Drives the follow button from data.followed. A followed expert gets "已关注" with gray
     * background and check icon, and the text view is not selected. Otherwise the button reads
     * "关注" with the base background and add icon, and the text view is selected.
     */
    private void setDataSatue(Expert data, ViewContentHolder viewHolder) {
        viewHolder.tvFollow.setSelected(!data.followed);
        if (data.followed) {
            viewHolder.tvFollow.setText("已关注");
            viewHolder.ll_follew.setBackgroundResource(R.drawable.bg_box_gray);
            viewHolder.iv_follew.setImageResource(R.mipmap.icon_gou_gray);
        } else {
            viewHolder.tvFollow.setText("关注");
            viewHolder.ll_follew.setBackgroundResource(R.drawable.bg_box_base);
            viewHolder.iv_follew.setImageResource(R.mipmap.icon_add_base);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView textViewName;
        public TextView textViewType;
        public View viewBotoom;
        public View view;
        RelativeLayout ll_follew;
        public TextView tvFollow;
        ImageView iv_follew;

        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            this.imageView = (ImageView) view.findViewById(R.id.iv_head);
            this.textViewName = (TextView) view.findViewById(R.id.tv_name);
            this.textViewType = (TextView) view.findViewById(R.id.tv_type);
            this.viewBotoom = view.findViewById(R.id.view_botoom);
            // The content area (view_content), not the root, receives the row click.
            this.view = view.findViewById(R.id.view_content);
            this.ll_follew = (RelativeLayout) view.findViewById(R.id.ll_follew);
            this.tvFollow = (TextView) view.findViewById(R.id.tv_follew);
            this.iv_follew = (ImageView) view.findViewById(R.id.iv_follew);
        }
    }

}
