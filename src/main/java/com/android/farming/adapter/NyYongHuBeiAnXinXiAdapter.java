/*
 * Lists pesticide-recovery user records with unit name, applicant name, creation time, station
 * type, an unread marker and a colored review status. Tapping a row opens the review screen for a
 * result. The row's position travels with the record, so the hosting activity can match the
 * outcome in onActivityResult to the entry in the same list this adapter reads.
 */
package com.android.farming.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.pesticidewast.NyBeiAnShenHeActivity;
import com.android.farming.R;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;

import java.util.List;

public class NyYongHuBeiAnXinXiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates rows and starts the review screen for a result, so it must be the activity that
     * handles that result.
     */
    private Activity activity;
    private List<NyRecoveryUser> list;

    public NyYongHuBeiAnXinXiAdapter(Activity activity, List<NyRecoveryUser> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewContentHolder viewHolder = null;
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_nognyaobeianyonghu, parent, false);
        viewHolder = new ViewContentHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 要设置的数据模型
        final NyRecoveryUser data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;

        viewHolder.name.setText(data.getUnitName());
        viewHolder.shenqignrenxingming.setText(data.getUserName());
        viewHolder.shenqingshijian.setText(data.getCreateTime());
        viewHolder.zhandianleixing.setText(data.getUserTypeName());
        // The unread marker shows only when hasRead is exactly "0"; any other value hides it.
        viewHolder.is_reade.setVisibility(data.hasRead.equals("0") ? View.VISIBLE : View.GONE);

        // Review codes map "0" to pending (yellow arrow, gold text), "1" to approved (green) and
        // "2" to rejected (red); each case sets the icon, label and ARGB color together.
        switch (data.getHasExam()) {
            case "0":
                viewHolder.image_jiant.setImageResource(R.drawable.ic_huangsefangxiang);
                viewHolder.zhuangtai.setText("待审核");
                viewHolder.zhuangtai.setTextColor(0xFFffd700);
                break;
            case "1":
                viewHolder.image_jiant.setImageResource(R.drawable.ic_lusefangxiang);
                viewHolder.zhuangtai.setText("已审核");
                viewHolder.zhuangtai.setTextColor(0xFF27B28B);
                break;
            case "2":
                viewHolder.image_jiant.setImageResource(R.drawable.ic_hongsefangxiang);
                viewHolder.zhuangtai.setText("已驳回");
                viewHolder.zhuangtai.setTextColor(0xFFEE2C2C);
                break;
        }

        // Only the ll_tiaozhuan area reacts to taps, not the whole row.
        viewHolder.ll_tiaozhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到审核页面
                Intent intent = new Intent(activity, NyBeiAnShenHeActivity.class);
                intent.putExtra("nyRecoveryUser", data);
                // Sending the bound position lets the returned result be tied back to this row.
                intent.putExtra("position", position);
                // The request code evaluates to 1001, and that is the value the activity's result
                // handler has to check for.
                activity.startActivityForResult(intent, 1 * 1000 + 1);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView shenqignrenxingming;
        public TextView shenqingshijian;
        public TextView zhuangtai;
        public TextView zhandianleixing;
        public ImageView image_jiant;
        public LinearLayout ll_tiaozhuan;
        public View rootView;
        public ImageView is_reade;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.shenqignrenxingming = (TextView) rootView.findViewById(R.id.shenqignrenxingming);
            this.shenqingshijian = (TextView) rootView.findViewById(R.id.shenqingshijian);
            this.zhuangtai = (TextView) rootView.findViewById(R.id.zhuangtai);
            this.zhandianleixing = (TextView) rootView.findViewById(R.id.zhandianleixing);
            this.image_jiant = (ImageView) rootView.findViewById(R.id.image_jiant);
            this.ll_tiaozhuan = (LinearLayout) rootView.findViewById(R.id.ll_tiaozhuan);
            this.is_reade = (ImageView) rootView.findViewById(R.id.is_reade);
        }

    }
}
