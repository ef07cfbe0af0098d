/*
 * Lists search history strings, each with a delete icon, plus a clear control beneath the last
 * entry. Every action is forwarded by casting the activity to SearchActivity, so the adapter works
 * only in that host; the adapter never changes the list itself and leaves removal and refresh to
 * the host.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.SearchActivity;
import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    private Activity activity;
    private ItemClick itemClick;

    public SearchAdapter(Activity activity, List<String> data, ItemClick itemClick) {
        list = data;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_search, parent, false);
        ViewContentHolder viewHolder = new ViewContentHolder(viewGroup);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        viewContentHolder.textViewName.setText(list.get(position));
        // Passes the row position captured at bind time to deleteHistory.
        viewContentHolder.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchActivity) activity).deleteHistory(position);
            }
        });
        // Tapping the row passes its position to searchHistory.
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchActivity) activity).searchHistory(position);
            }
        });

        // Only the last row shows the clear control, so it appears once under the list, and an
        // empty list shows none; both branches are set because holders are recycled.
        if (position == list.size() - 1) {
            viewContentHolder.linearLayoutClear.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.linearLayoutClear.setVisibility(View.GONE);
        }
        // Sends -1 instead of a row position, which is how deleteHistory receives the clear
        // action.
        viewContentHolder.linearLayoutClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchActivity) activity).deleteHistory(-1);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageClose;
        public TextView textViewName;
        private LinearLayout linearLayoutClear;

        public ViewContentHolder(View view1) {
            super(view1);
            rootView = view1;
            imageClose = (ImageView) view1.findViewById(R.id.iv_close);
            textViewName = (TextView) view1.findViewById(R.id.tv_name);
            linearLayoutClear = (LinearLayout) view1.findViewById(R.id.ll_clear);
        }
    }
}
