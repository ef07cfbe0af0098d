/*
 * Shows News items in a RecyclerView using the same item_news layout as the list adapter, with an
 * optional key applied to each title. setKey only stores the key and does not refresh the adapter,
 * so a caller must notify it before rows already on screen change. Each bind fills the cover,
 * creation time and title, and hides the click-count block when the count is missing. Tapping a
 * row opens ArticleActivity with the news item. The activity must be a BaseActivity because the
 * click listener casts it.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ArticleActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.News;
import com.android.farming.util.GlideUtil;
import com.android.farming.widget.MyTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsNomalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
    private List<News> list;
    private Activity activity;
    /**
     * The key starts empty, so titles show as plain text until setKey is called. A null key would
     * make the equals check in onBindViewHolder throw.
     */
    private String key = "";

    public NewsNomalAdapter(Activity activity,  List<News> list) {
        this.list = list;
        this.activity = activity;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_news, parent, false);
        ViewContentHolder holder = new ViewContentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final News data = list.get(position);
        ViewContentHolder h = (ViewContentHolder) holder;
        //加载图片
        GlideUtil.thumbNewList(activity,data.CoverImg,h.imageView);
        h.textViewDescription.setText(data.CreateTime);
        // With a non-empty key, the title goes through MyTextView.setSpecifiedTextsColor with that
        // key; with an empty key, it is set as plain text.
        if (key.equals(""))
            h.textViewTitle.setText(data.title);
        else
            h.textViewTitle.setSpecifiedTextsColor(data.title, key);
        h.tv_click_amount.setText(data.click_amount);
        // A null count and an empty count both hide ll_num. Both branches set the visibility, so a
        // recycled holder does not keep the previous row's state.
        if (data.click_amount == null || data.click_amount.equals("")) {
            h.ll_num.setVisibility(View.GONE);
        } else {
            h.ll_num.setVisibility(View.VISIBLE);
        }
        // Unlike the row tap in NewsAdapter, this tap does not change click_amount.
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) activity).isDoubleClick()) return;
                Intent intent = new Intent(activity, ArticleActivity.class);
                intent.putExtra("news", data);
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * textViewTitle is read as a MyTextView, so the tv_title view in item_news must be of that
     * type.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public MyTextView textViewTitle;
        public TextView textViewDescription;
        public TextView tv_click_amount;
        public LinearLayout ll_num;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.imageView = rootView.findViewById(R.id.image);
            this.textViewTitle = rootView.findViewById(R.id.tv_title);
            this.textViewDescription = rootView.findViewById(R.id.tv_description);
            this.tv_click_amount = rootView.findViewById(R.id.tv_click_amount);
            this.ll_num = rootView.findViewById(R.id.ll_num);
        }
    }
}
