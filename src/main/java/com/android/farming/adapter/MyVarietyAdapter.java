/*
 * Lists RiceBlastVariety records in a RecyclerView, one item_my_variety card per record, each
 * showing the record's variety name. Tapping the card opens ResistanceMonitoringActivity with the
 * record and a returnCode extra of "1001", after the host MyVarietyActivity's isDoubleClick check.
 * The delete button does no work itself: it passes the row position to the ItemClick callback
 * given to the constructor and leaves any removal and refresh to the caller.
 */
package com.android.farming.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.riceBlast.MyVarietyActivity;
import com.android.farming.Activity.riceBlast.ResistanceMonitoringActivity;
import com.android.farming.Activity.riceBlast.entity.RiceBlastVariety;
import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class MyVarietyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private MyVarietyActivity activity;
    private List<RiceBlastVariety> list;
    private ItemClick itemClick;

    public MyVarietyAdapter(MyVarietyActivity activity, List<RiceBlastVariety> list, ItemClick itemClick) {
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_variety, parent, false);
        ViewContentHolder holder = new ViewContentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RiceBlastVariety data = list.get(position);
        ViewContentHolder h = (ViewContentHolder) holder;
        h.text1.setText(data.variety);

        h.rl_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the host reports isDoubleClick as true, the tap is dropped and nothing is
                // launched.
                if (activity.isDoubleClick()) return;
                Intent intent = new Intent(activity, ResistanceMonitoringActivity.class);
                intent.putExtra("variety", data);
                intent.putExtra("returnCode","1001");
                activity.startActivity(intent);
            }
        });

        // The callback receives the position captured at this bind, and the caller indexes its own
        // list with it.
        h.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the item_my_variety views, found once when the holder is created.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView text1;
        public RelativeLayout rl_tab1;
        public CardView card_view;
        public Button btn_delete;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.text1 = rootView.findViewById(R.id.text1);
            this.rl_tab1 = rootView.findViewById(R.id.rl_tab1);
            this.card_view = rootView.findViewById(R.id.card_view);
            this.btn_delete = rootView.findViewById(R.id.btn_delete);
        }
    }
}
