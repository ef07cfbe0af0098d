/*
 * Binds a list of CureTechnology entries to RecyclerView rows inflated from item_cure_technology,
 * each row showing an HTML-rendered type label with its icon and an HTML-rendered information
 * text. The adapter keeps the caller's list by reference and reads it on every bind and count, so
 * a caller that changes the list must notify the adapter itself. Rows whose typeName
 * StrUtil.isNull reports as empty hide both the icon and the label, and all other rows show them.
 */
package com.android.farming.farmfield;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.CureTechnology;
import com.android.farming.util.StrUtil;

import java.util.List;

public class CureTechnologyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<CureTechnology> list;

    /**
     * Keeps the activity for inflating rows and holds the given list itself rather than a copy.
     */
    public CureTechnologyAdapter(Activity context, List<CureTechnology> list) {
        this.list = list;
        this.activity = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 加载view布局
         */
        ViewGroup customView3 = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_cure_technology, parent, false);
        ViewContentHolder holders = new ViewContentHolder(customView3);
        return holders;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CureTechnology item = list.get(position);
        //内容
        ViewContentHolder holder3 = ((ViewContentHolder) holder);

        // Visibility is set in both branches because recycled holders would otherwise keep the
        // state left by an earlier row.
        if (StrUtil.isNull(item.typeName)) {
            holder3.img_type.setVisibility(View.GONE);
            holder3.tv_type.setVisibility(View.GONE);
        } else {
            holder3.img_type.setVisibility(View.VISIBLE);
            holder3.tv_type.setVisibility(View.VISIBLE);
        }
        // The label is also set to an empty string when there is no type, so a reused row never
        // carries an earlier row's text, even while it is hidden.
        holder3.tv_type.setText(StrUtil.isNull(item.typeName) ? "" : Html.fromHtml(item.typeName));
        holder3.tv_info.setText(Html.fromHtml(item.information));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_type;
        public TextView tv_info;
        public ImageView img_type;

        /**
         * All three views are looked up once here and reused on every bind of this holder.
         */
        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            img_type = (ImageView) itemView.findViewById(R.id.img_type);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            img_type = (ImageView) itemView.findViewById(R.id.img_type);

        }


    }

}
