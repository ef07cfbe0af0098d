/*
 * Binds a vertical list of crop groups as one-line tabs and tracks the chosen one in the public
 * select field. The selected row is drawn white and has no click handler, its two direct
 * neighbours get corner backgrounds, and every other row is grey. Clicking an unselected row with
 * a non-empty crop name moves select to it, rebinds all rows so the neighbour styling follows,
 * then reports the new position through the ResultBack callback.
 */
package com.android.farming.monitor.atlas;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.AtlasGroup;

import java.util.List;

public class AtlasTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AtlasGroup> list;
    private Activity activity;
    /**
     * Position of the selected row; setting it directly changes nothing on screen until
     * notifyDataSetChanged is called.
     */
    public int select = 0;
    ResultBack resultBack;

    public AtlasTypeAdapter(final Activity activity, List<AtlasGroup> list, ResultBack resultBack) {
        this.list = list;
        this.activity = activity;
        this.resultBack = resultBack;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_atlas_type, parent, false);
        ViewContentHolder myContentView = new ViewContentHolder(rootView);
        return myContentView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        viewHolder.tv_type.setText(list.get(position).crop);
        if (select == position) {
            viewHolder.tv_type.setSelected(true);
            viewHolder.rootView.setBackgroundResource(R.color.white);
            viewHolder.rootView.setOnClickListener(null);
        } else {
            viewHolder.tv_type.setSelected(false);
            // Neighbours of the selected item get rounded corners toward it
            if (position == select - 1) {
                viewHolder.rootView.setBackgroundResource(R.drawable.background_bottom_right);
            } else if (position == select + 1) {
                viewHolder.rootView.setBackgroundResource(R.drawable.background_top_right);
            } else {
                viewHolder.rootView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            }

            // Only unselected rows get a listener; a recycled row that becomes selected has its
            // old one cleared above.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows with an empty crop name, such as the trailing entry the dialog appends,
                    // ignore clicks.
                    if (list.get(position).crop.equals("")) {
                        return;
                    }
                    if (select != position) {
                        select = position;
                        // A full rebind is needed because the old and new selection and both sets
                        // of neighbours change style, e.g. moving from 2 to 5 restyles rows 1 to
                        // 6.
                        notifyDataSetChanged();
                        // The callback runs after select is updated, so the owner sees the new
                        // position in both places.
                        resultBack.onResultBack(position);
                    }
                }
            });
        }
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public TextView tv_type;
        public View rootView;

        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
