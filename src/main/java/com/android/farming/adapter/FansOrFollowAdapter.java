/*
 * Lists users as fans or followed accounts. Each row has an avatar, a name, an optional
 * introduction and area, and a follow button whose label depends on followType. The follow button
 * changes nothing here; after double-click and login checks it passes the row position to the
 * ItemClick supplied by the caller. Tapping elsewhere on the row opens that user's home page with
 * request code 4001. When a search key is set it goes to MyTextView for the name and area.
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

import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class FansOrFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;
    /**
     * The initial empty list is replaced by the constructor argument, which is stored by
     * reference.
     */
    private List<UserEntity> list = new ArrayList<>();
    /**
     * Receives the position of a tapped follow button. The position is captured at bind time.
     */
    public ItemClick itemClick;
    String key = "";

    public void setKey(String key) {
        this.key = key;
    }

    public FansOrFollowAdapter(Activity activity, List<UserEntity> users, ItemClick item) {
        this.list = users;
        this.activity = activity;
        itemClick = item;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.item_fans_follow, parent, false);
        RecyclerView.ViewHolder viewContentHolder = new ViewContentHolder(root);
        return viewContentHolder;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UserEntity data = list.get(position);
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        viewContentHolder.textViewIntroduction.setText(data.introduction);
        GlideUtil.thumbHead(activity, data.headUrl, viewContentHolder.imageView);
        // A null or empty introduction hides the view. Otherwise it is shown with the text, which
        // the line above has already set.
        if (data.introduction == null || data.introduction.equals("")) {
            viewContentHolder.textViewIntroduction.setVisibility(View.GONE);
        } else {
            viewContentHolder.textViewIntroduction.setVisibility(View.VISIBLE);
            viewContentHolder.textViewIntroduction.setText(data.introduction);
        }
        // The follow button is hidden on the current user's own row, compared against the UserId
        // stored in SharedPreUtil.
        if (data.userId.equals(SharedPreUtil.read("UserId"))) {
            viewContentHolder.textViewFollow.setVisibility(View.GONE);
        } else {
            viewContentHolder.textViewFollow.setVisibility(View.VISIBLE);
        }
        // followType "2" shows the mutual-follow label and "1" shows the already-following label,
        // both unselected. Any other value shows the follow label with selected true, so only
        // users not yet followed have a selected button.
        if (data.followType.equals("2")) {
            viewContentHolder.textViewFollow.setSelected(false);
            viewContentHolder.textViewFollow.setText("互相关注");
        } else if (data.followType.equals("1")) {
            viewContentHolder.textViewFollow.setSelected(false);
            viewContentHolder.textViewFollow.setText("已关注");
        } else {
            viewContentHolder.textViewFollow.setText("关注");
            viewContentHolder.textViewFollow.setSelected(true);
        }
        // An empty key gives the plain name; otherwise the name goes through
        // setSpecifiedTextsColor with the key.
        if (key.equals("")) {
            viewContentHolder.textViewName.setText(data.name);
        } else {
            viewContentHolder.textViewName.setSpecifiedTextsColor(data.name, key);
        }
        // A non-empty area always goes through setSpecifiedTextsColor, even when key is empty,
        // unlike the name above.
        if (data.area != null && !data.area.equals("")) {
            viewContentHolder.textViewArea.setVisibility(View.VISIBLE);
            viewContentHolder.textViewArea.setSpecifiedTextsColor(data.area, key);
        } else {
            viewContentHolder.textViewArea.setVisibility(View.GONE);
        }
        viewContentHolder.textViewFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                if (((BaseActivity) activity).noLogin()) {
                    return;
                }

                itemClick.onItemClick(position);

            }
        });
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                // The whole UserEntity is passed to the home page, and request code 4001
                // identifies this launch when the result returns to the host.
                Intent intent = new Intent(activity, UserHomePageActivity.class);
                intent.putExtra("userData", data);
                activity.startActivityForResult(intent, 4001);
            }
        });
        // The bottom spacer is set only on UserHomePageActivity, where it shows on the last row
        // alone. Other hosts leave it as the layout defines it.
        if (activity instanceof UserHomePageActivity) {
            if (position == list.size() - 1) {
                viewContentHolder.viewBotoom.setVisibility(View.VISIBLE);
            } else {
                viewContentHolder.viewBotoom.setVisibility(View.GONE);
            }
        }
        // The divider is hidden on the last row. With 4 users, rows 0 to 2 show it and row 3 does
        // not.
        if (position == list.size() - 1) {
            viewContentHolder.lineBottom.setVisibility(View.GONE);
        } else {
            viewContentHolder.lineBottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Caches each row's views once per inflated row for reuse on every bind.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {


        View rootView;
        ImageView imageView;
        MyTextView textViewName, textViewIntroduction, textViewArea;
        TextView textViewFollow;
        View viewBotoom;
        View lineBottom;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = itemView.findViewById(R.id.iv_head);
            textViewName = (MyTextView) itemView.findViewById(R.id.tv_name);
            textViewIntroduction = (MyTextView) itemView.findViewById(R.id.tv_introduction);
            textViewArea = (MyTextView) itemView.findViewById(R.id.tv_area);
            textViewFollow = (TextView) itemView.findViewById(R.id.tv_follew);
            viewBotoom = itemView.findViewById(R.id.view_botoom);
            lineBottom = itemView.findViewById(R.id.line_botoom);

        }
    }
}
