/*
 * Lists DicEntity type names in a RecyclerView and marks one row with a white background, leaving
 * the others transparent. setSelectValue picks the marked row by name. Tapping a row marks it,
 * rebinds all rows and reports the position through ResultBack.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.DicEntity;
import com.android.farming.interfaces.ResultBack;

import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<DicEntity> list;
    /**
     * -1 marks nothing until setSelectValue is called or a row is tapped.
     */
    private int select = -1;
    ResultBack resultBack;
    public SelectTypeAdapter(Activity activity, List<DicEntity> list,ResultBack resultBack) {
        this.activity = activity;
        this.list = list;
        this.resultBack = resultBack;
    }
    /**
     * An empty string selects row 0, unlike a non-matching string, which selects none. Otherwise
     * the first row whose typeName equals the argument wins. For names {"A","B"}, "B" gives 1 and
     * "C" gives -1. The argument must not be null, and nothing is notified here.
     */
    public void setSelectValue(String select){
        if(select.equals("")){
            this.select = 0;
        }else{
            this.select = -1;
            for (int i=0;i<list.size();i++){
                if(select.equals(list.get(i).typeName)){
                    this.select = i;
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        DicEntity data = list.get(position);
        viewContentHolder.textView.setText(data.typeName);
        // setSelected lets selector resources on the label follow the marked state.
        viewContentHolder.textView.setSelected(select==position);
        if(select==position){
            // Both branches set the background because holders are recycled.
            viewContentHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }else{
            viewContentHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assign, rebind, then report, so the listener runs after the adapter already
                // shows the new choice.
                select = position;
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
        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            textView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
