/*
 * Feeds News items to a BaseAdapter list and reuses row views through a Holder kept in each view's
 * tag. getView fills a row with the cover image, title, creation time and click count, and sets
 * two tap paths. Tapping the row opens ArticleActivity with the news item; tapping the cover opens
 * ShowPhotoActivity with a one-image list. A row tap also raises the in-memory click_amount by
 * one, so the next getView for that item shows the higher count. The activity must be a
 * BaseActivity because the row listener casts it.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.Activity.ArticleActivity;
import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.News;
import com.android.farming.util.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {

    public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
    private List<News> list;
    private Activity activity;

    public NewsAdapter(Activity activity, List<News> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order rather than the items.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final News data = list.get(position);
        Holder holder;
        // A null convertView means no recycled row is available, so one is inflated, its children
        // are looked up once and stored in a Holder on the tag. Otherwise the Holder is read back
        // from the tag.
        if (convertView == null) {
            holder = new Holder();
            // With a null parent, the inflater does not apply the layout params of the XML root.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_news, null);
            holder.imageView = convertView.findViewById(R.id.image);
            holder.textViewTitle = convertView.findViewById(R.id.tv_title);
            holder.line_bottom = convertView.findViewById(R.id.line_bottom);//线条
            holder.textViewDescription = convertView.findViewById(R.id.tv_description);
            holder.tv_click_amount = convertView.findViewById(R.id.tv_click_amount);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // ScaleType 1 stretches the cover to fill the ImageView, and any other value crops it
        // around the centre. Both branches set a value, so a recycled row never keeps the previous
        // item's scale type; the bottom divider below is set in both cases for the same reason.
        if (data.ScaleType == 1) {
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideUtil.thumbNewList(activity,data.CoverImg,holder.imageView);
        holder.textViewTitle.setText(data.title);
        // The description view shows CreateTime as stored; it does not pass through dfTime or
        // dfDate.
        holder.textViewDescription.setText(data.CreateTime);
        holder.tv_click_amount.setText(data.click_amount);//点击率

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap dropped by isDoubleClick neither opens the article nor raises the count.
                // Otherwise a non-empty count goes up by one, for example "7" becomes "8".
                if (((BaseActivity) activity).isDoubleClick()) return;
                Intent intent = new Intent(activity, ArticleActivity.class);
                intent.putExtra("news", data);
                //统计点击率
                if (data.click_amount != null && !data.click_amount.equals(("")))
                    data.click_amount = (1 + Integer.valueOf(data.click_amount)) + "";
                activity.startActivity(intent);
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShowPhotoActivity reads the image list from the bundle under "list", and this
                // list holds only CoverImg.
                ArrayList< String > imgs = new ArrayList<>();
                imgs.add(data.CoverImg);
                Intent intent = new Intent(activity, ShowPhotoActivity.class);
                intent.putExtra("currentPosition", 0);//显示第一张图片
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", imgs);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        //最后一个item隐藏线条
        if (position == list.size() - 1)
            holder.line_bottom.setVisibility(View.GONE);
        else
            holder.line_bottom.setVisibility(View.VISIBLE);

        return convertView;
    }

    /**
     * Per-row cache of child views, stored in the row's tag by getView.
     */
    private class Holder {
        public ImageView imageView;
        public TextView textViewTitle;
        public View line_bottom;
        public TextView textViewDescription;
        public TextView tv_click_amount;
    }
}
