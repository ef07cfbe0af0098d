/*
 * Shows a list of NyRecoveryContent packaging specifications in a RecyclerView. onCreateViewHolder
 * inflates one row layout and wraps it in a ViewContentHolder. onBindViewHolder then fills that
 * holder's count, name, capacity and unit views from the list entry at the same position. The
 * constructor stores the list by reference, so getItemCount and binding follow its current
 * contents, and the activity is used only for inflating rows.
 */
package com.android.farming.Activity.pesticidewast.apdater;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.entity.pesticidewast.NyRecoveryContent;

import java.util.List;

public class SpecificationsAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Activity activity;
    List<NyRecoveryContent> list;

    public SpecificationsAdapter(Activity activity, List<NyRecoveryContent> list){
        this.activity=activity;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) (LayoutInflater.from(activity)
                .inflate(R.layout.item_nongyaohuishouxiangqing, parent,
                        false));
        return new ViewContentHolder(layout);

    }

    /**
     * Packing type "1" shows the bottled label, the bottle capacity and a bottle unit. Type "2"
     * shows the bagged label, blanks the capacity and uses a bag unit. For any other type only the
     * count is set. The casts assume every holder was made by onCreateViewHolder.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int i) {

        NyRecoveryContent nyRecoveryContent = list.get(i);
        //设置规格信息
        ((ViewContentHolder) viewholder).tv_count.setText(nyRecoveryContent.getNumbers());
        if("1".equals(nyRecoveryContent.getPackingType())){
            ((ViewContentHolder) viewholder).name.setText("瓶装");
            ((ViewContentHolder) viewholder).rongliang.setText(nyRecoveryContent.getBottleCapacity());
            ((ViewContentHolder) viewholder).tv_unit.setText("瓶");
        }else if("2".equals(nyRecoveryContent.getPackingType())){
            ((ViewContentHolder) viewholder).name.setText("袋装");
            ((ViewContentHolder) viewholder).rongliang.setText("");
            ((ViewContentHolder) viewholder).tv_unit.setText("袋");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's four text views, looked up once per inflated row, so binding does not search
     * the view tree again.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView name;
        public TextView rongliang;
        TextView tv_unit;
        TextView tv_count;


        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            name =  view.findViewById(R.id.name);
            rongliang =  view.findViewById(R.id.rongliang);
            tv_unit =  view.findViewById(R.id.tv_unit);
            tv_count=view.findViewById(R.id.tv_count);
        }
    }


}
