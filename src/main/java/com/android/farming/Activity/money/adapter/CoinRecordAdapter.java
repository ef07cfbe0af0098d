/*
 * Shows coin records in a RecyclerView, one row per CoinRecord taken from a list it shares with
 * its owner. Each row is bound according to whether the record has a wxorder value. Without one,
 * the row reads as a redemption named by msg. With one, it reads as a withdrawal whose state code
 * picks the status text and colour. Changes to the shared list appear only after the owner calls
 * notifyDataSetChanged.
 */
package com.android.farming.Activity.money.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.money.entity.CoinRecord;
import com.android.farming.R;
import com.android.farming.util.StrUtil;

import java.util.ArrayList;

public class CoinRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Held by reference, so the owner's later clear and add calls change what this adapter shows.
	 */
	private ArrayList<CoinRecord> list;
	private Activity activity;

	public CoinRecordAdapter(Activity activity,ArrayList<CoinRecord> data) {
		this.list = data;
		this.activity=activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_userd_zbb, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		CoinRecord zbbRecord=list.get(position);

		ViewHolder vh=(ViewHolder)holder;

		vh.tv_time.setText(zbbRecord.uploadTime);
		vh.tv_amount.setText(zbbRecord.amount);
		// When StrUtil.isNull reports no wxorder, the status strip is hidden and the row shows the
		// redeemed label with msg as its name.
		if(StrUtil.isNull(zbbRecord.wxorder)){
			vh.ll_state.setVisibility(View.GONE);
			vh.tv_state.setText("已兑换");
			vh.tv_name.setText(zbbRecord.msg);
		}else {
			vh.ll_state.setVisibility(View.VISIBLE);
			vh.tv_name.setText("植保币提现");
			// State "1" shows as withdrawn and "2" as in progress. Any other value, including
			// null, falls through to the failed label in red.
			if("1".equals(zbbRecord.state)){
				vh.tv_state.setText("已提现");
				vh.tv_state.setTextColor(activity.getResources().getColor(R.color.gradeone));
			}else if("2".equals(zbbRecord.state)){
				vh.tv_state.setText("提现中");
				vh.tv_state.setTextColor(activity.getResources().getColor(R.color.button_yellow));
			}else {
				vh.tv_state.setText("提现失败");
				vh.tv_state.setTextColor(activity.getResources().getColor(R.color.red));
			}
		}


	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public View rootView;
		TextView tv_name,tv_time,tv_state,tv_amount;
		LinearLayout ll_state;
		public ViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			tv_name = rootView.findViewById(R.id.tv_name);
			tv_time = rootView.findViewById(R.id.tv_time);
			tv_state=rootView.findViewById(R.id.tv_state);
			tv_amount=rootView.findViewById(R.id.tv_amount);
			ll_state=rootView.findViewById(R.id.ll_state);
		}
	}

}
