/*
 * Binds DiseasesInfo names into a RecyclerView list in which one row can carry a tick. The ticked
 * row is set from outside through setSelectValue, which matches a string against type prefixed to
 * each disName. Tapping a row also changes it: the tap rebinds all rows and passes the position to
 * ResultBack. Rows with an empty disName hide their divider and ignore taps.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.DiseasesInfo;
import com.android.farming.interfaces.ResultBack;

import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<DiseasesInfo> list;
    private int select = -1;
    ResultBack resultBack;
    /**
     * Prefix joined in front of disName when setSelectValue compares. It is empty by default, so
     * plain names match.
     */
    public String type = "";

    public SelectItemAdapter(Activity activity, List<DiseasesInfo> list,ResultBack resultBack) {
        this.activity = activity;
        this.list = list;
        this.type = "";
        this.resultBack = resultBack;
    }
    /**
     * Call this before setSelectValue, because the lookup uses whatever prefix is set at that
     * moment.
     */
    public void setType(String type){
        this.type = type;
    }
    /**
     * Selects the first row whose type+disName equals the argument. For example, with type "A-"
     * and disName "X", the string "A-X" selects that row. An empty argument or no match clears the
     * selection. The argument must not be null. Nothing is notified here, so the caller must
     * refresh the list.
     */
    public void setSelectValue(String type){
        if(type.equals("")){
            select = -1;
        }else{
            select = -1;
            for (int i=0;i<list.size();i++){
                if(type.equals(this.type+list.get(i).disName)){
                    select = i;
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final DiseasesInfo data = list.get(position);
        viewContentHolder.textView.setText(data.disName);
        // setSelected lets a selector-based text colour follow the tick state.
        viewContentHolder.textView.setSelected(select==position);
        if(select==position){
            viewContentHolder.imageView.setImageResource(R.mipmap.icon_gou);
        }else {
            viewContentHolder.imageView.setImageResource(0);
        }
        // Rows with an empty name hide their divider.
        if(data.disName.equals("")){
            viewContentHolder.line.setVisibility(View.GONE);
        }else {
            viewContentHolder.line.setVisibility(View.VISIBLE);
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows with an empty name cannot be chosen and do not call back.
                if(data.disName.equals("")){
                    return;
                }
                select = position;
                // A full rebind is needed so the previously ticked row loses its icon before the
                // callback runs.
                notifyDataSetChanged();
                resultBack.onResultBack(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the label, tick image and divider once per created holder.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView textView;
        public ImageView imageView;
        public View line;
        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            textView = (TextView) view.findViewById(R.id.text);
            imageView = (ImageView) view.findViewById(R.id.radiobutton);
            line = view.findViewById(R.id.line);
        }
    }
}
