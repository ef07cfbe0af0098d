/*
 * Fills a RecyclerView column with DictionaryGroup entries and highlights the one whose keyName
 * matches the held group. The caller can preset that group with setSelectValue. A tap replaces it
 * with the tapped entry, redraws every row, then reports the tapped position through the
 * ResultBack. Because selection is matched by keyName rather than by position, the highlight
 * follows the entry and not its index.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.DictionaryGroup;
import com.android.farming.interfaces.ResultBack;

import java.util.List;

/**
 * SelectType左边栏
 */

public class SelectTypeLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<DictionaryGroup> list;
    ResultBack resultBack;
    /**
     * The selected group, or null for no highlight. Any entry with an equal keyName counts as
     * selected, even if it is a different object.
     */
    DictionaryGroup dictionaryGroup;

    /**
     * This only stores the group. The caller must refresh the adapter for the highlight to change
     * on screen.
     */
    public void setSelectValue(DictionaryGroup dictionaryGroup) {
        this.dictionaryGroup = dictionaryGroup;
    }

    public SelectTypeLeftAdapter(Activity activity, List<DictionaryGroup> list, ResultBack resultBack) {
        this.activity = activity;
        this.list = list;
        this.resultBack = resultBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewContentHolder viewContentHolder = (ViewContentHolder)holder;
        final DictionaryGroup data = list.get(position);
        // While no group is set, every row takes the plain branch. data.keyName must be non-null
        // or equals throws. Both branches set the text state, underline and background, so a
        // recycled holder never keeps another row's highlight.
        if(dictionaryGroup != null && data.keyName.equals(dictionaryGroup.keyName)) {
            viewContentHolder.textView.setSelected(true);
            viewContentHolder.view_line.setVisibility(View.VISIBLE);
            viewContentHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            viewContentHolder.view_line.setVisibility(View.GONE);
            viewContentHolder.textView.setSelected(false);
            viewContentHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
        }
        viewContentHolder.textView.setText(data.typeName);

        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifyDataSetChanged, so the redraw highlights
                // the new row and clears the old one. The callback then gets the position captured
                // at bind time.
                dictionaryGroup = data;
                notifyDataSetChanged();
                resultBack.onResultBack(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView textView;
        View view_line;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.textView = (TextView) rootView.findViewById(R.id.tv_name);
            this.view_line = rootView.findViewById(R.id.view_line);
        }
    }
}
