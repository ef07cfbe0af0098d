/*
 * Renders grouped points history as one card per IntegralEntity, with its IntegralItem entries as
 * child rows. Every row uses the same holder type. If the group holds one item named like the
 * group, binding shows only the group total. Otherwise it clears the card's container, inflates
 * one child view per item and writes a running sum into the card's total field.
 */
package com.android.farming.Activity.money.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.integral.entity.IntegralEntity;
import com.android.farming.Activity.integral.entity.IntegralItem;
import com.android.farming.R;

import java.util.ArrayList;

public class IntegralRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ArrayList<IntegralEntity> dataList;
	private Activity activity;

	public IntegralRecordAdapter(Activity activity, ArrayList<IntegralEntity> data) {
		this.dataList = data;
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		ViewGroup dateView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_integral_detail_date, parent, false);

		return new ViewContentHolder(dateView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		ViewContentHolder contentHolder = (ViewContentHolder) holder;

		IntegralEntity data = dataList.get(position);

		contentHolder.tn_name.setText(data.type);

		// Holders are recycled, so child rows left from an earlier binding must be removed before
		// new ones are added.
		contentHolder.ll_item.removeAllViews();
		int sum=0;
		// The collapsed form applies only to a single item whose name equals the group type. An
		// empty itemList falls to the other branch, which adds no child rows.
		if(data.itemList.size()==1 && data.type.equals(data.itemList.get(0).name)){//只有一种的时候，名称保持一样就只显示一个总计就好不需要挨个显示
			contentHolder.ll_item.setVisibility(View.GONE);
			contentHolder.image.setVisibility(View.GONE);
			// A total of zero or less hides the number.
			contentHolder.tv_num.setVisibility(data.integral>0?View.VISIBLE:View.GONE);
			contentHolder.tv_num.setText("+" + data.integral);
		}else {
			contentHolder.ll_item.setVisibility(View.VISIBLE);
			contentHolder.image.setVisibility(View.VISIBLE);
			for (int i = 0; i < data.itemList.size(); i++) {//把item组合在一起
				IntegralItem item=data.itemList.get(i);

				View itemView = View.inflate(activity, R.layout.item_integral_detail_date_child, null);
				TextView tv_name = itemView.findViewById(R.id.tv_name1);
				ImageView image=itemView.findViewById(R.id.image1);
				TextView tv_num = itemView.findViewById(R.id.tv_num1);

				image.setVisibility(View.GONE);
				tv_num.setVisibility(item.integral>0?View.VISIBLE:View.GONE);

				tv_name.setText(item.name);
				tv_num.setText("+" + item.integral);
				sum+=item.integral;

				contentHolder.ll_item.addView(itemView);
				// The card total is rewritten after each item, so it ends as the full sum. For
				// example, items of 5 and 3 show 8 on the card, while the child rows show +5 and
				// +3.
				contentHolder.tv_num.setText(sum+"");
			}
		}
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	public class ViewContentHolder extends RecyclerView.ViewHolder {

		public View rootView;
		TextView tn_name, tv_num;
		LinearLayout ll_item;
		ImageView image;

		public ViewContentHolder(View itemView) {
			super(itemView);
			rootView=itemView;
			tn_name=rootView.findViewById(R.id.tn_name);
			image=rootView.findViewById(R.id.image);
			tv_num=rootView.findViewById(R.id.tv_num);
			ll_item=rootView.findViewById(R.id.ll_item);
		}
	}

}
