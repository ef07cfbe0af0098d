/*
 * Binds a list of News items to a RecyclerView of item_technology rows. onCreateViewHolder
 * inflates a row and wraps it in ViewContentHolder, which finds the row's child views once.
 * onBindViewHolder fills in the cover image, title, summary and click count for one position and
 * sets a click listener that opens ArticleActivity with that item. The list passed to the
 * constructor is read directly on every bind and count.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ArticleActivity;
import com.android.farming.R;
import com.android.farming.entity.News;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

public class TechnologyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<News> list;
    private Activity activity;
    public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 通过构造方法传递数据
     */
    public TechnologyAdapter(Activity activity, List<News> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //同xml将布局转换成view对象
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_technology, parent, false);
        //传递到自定义的ViewHolder中
        return new TechnologyAdapter.ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // 通过传递过来的holder获取到具体字类对象
        final News data = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates ViewContentHolder.
        TechnologyAdapter.ViewContentHolder item = (TechnologyAdapter.ViewContentHolder) holder;
        // The placeholder shows until the cover loads, with a half-size thumbnail first.
        Glide.with(activity).load(data.CoverImg).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(item.imageView);
        item.textViewDescription.setText(data.summary);
        item.textViewTitle.setText(data.title);
        item.tv_click_amount.setText(data.click_amount);

        // 设置每个item的点击事件
        item.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(activity, ArticleActivity.class);
                // The item goes into the intent under the key news, together with the flag notNews
                // set to true.
                intent.putExtra("news", data);
                intent.putExtra("notNews", true);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }

    /**
     * 自定义ViewHolder
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        //直接从Item布局中找到它的子控件实例
        public ImageView imageView;
        public TextView tv_click_amount;
        public TextView textViewTitle;
        public TextView textViewDescription;
        public View rootView;


        public ViewContentHolder(View itemView) {
            super(itemView);
            // The whole row is kept as rootView so onBindViewHolder can make the entire item
            // clickable.
            this.rootView = itemView;
            imageView = itemView.findViewById(R.id.image);
            textViewTitle = itemView.findViewById(R.id.tv_title);
            textViewDescription = itemView.findViewById(R.id.tv_description);
            tv_click_amount = itemView.findViewById(R.id.tv_click_amount);
        }
    }
    
}
