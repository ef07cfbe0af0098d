/*
 * Feeds a single-choice dialog from a string list, drawing an on or off radio image for each row.
 * The constructor picks the row whose text equals value, and getView reads that index on every
 * bind. The last row also shows an add area, and tapping it sends an empty string to the callback.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;

import java.util.ArrayList;

/**
 * 输入更多界面选择内容
 */
public class SelectNoDialogAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> list;
	/**
	 * -1 means no row matched, so every row shows the off image.
	 */
	private int select = -1;
	ResultBack callback;
	/**
	 * The first exact match wins, and value must not be null. For list {"1","2"} and value "2",
	 * select becomes 1.
	 */
	public SelectNoDialogAdapter(Activity activity, ArrayList<String> list, String value,ResultBack callback) {
		this.list = list;
		this.activity = activity;
		this.callback = callback;
		for(int i=0;i<list.size();i++){
			if(value.equals(list.get(i))){
				this.select = i;
				break;
			}
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		Holder item;
		View viewItem;
		if (view == null) {
			item = new Holder();
			viewItem = LayoutInflater.from(activity).inflate(
					R.layout.item_select_dialog_radio, null);
			item.textView = (TextView) viewItem.findViewById(R.id.text);
			item.radioButton = (ImageView) viewItem.findViewById(R.id.radiobutton);
			item.viewOther = (RelativeLayout) viewItem.findViewById(R.id.rl_other);
			item.textViewOther =(TextView) viewItem.findViewById(R.id.text_other);
			item.rl_add = (RelativeLayout)viewItem.findViewById(R.id.rl_add);
			viewItem.setTag(item);
		} else {
			viewItem = view;
			item = (Holder) viewItem.getTag();
		}
		String text = list.get(i);
		// The radio is set visible on every bind, whatever the host activity.
		item.radioButton.setVisibility(View.VISIBLE);
		item.textView.setText(text);
		// Both images are set explicitly, so a recycled view never keeps an earlier row's state.
		if (select == i) {
			item.radioButton.setImageResource(R.mipmap.radio_on);
		} else {
			item.radioButton.setImageResource(R.mipmap.radio_off);
		}
		// Only the last position shows the add area with a listener, and every other row hides it.
		// A recycled view that was once the last row keeps its listener, but hiding the area makes
		// it untappable.
		if(i == list.size()-1){
			item.rl_add.setVisibility(View.VISIBLE);
			item.rl_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.onResultBack("");
				}
			});
		}else{
			item.rl_add.setVisibility(View.GONE);
		}
		return viewItem;
	}

	/**
	 * Child views are found once at inflation and reused through the tag.
	 */
	private class Holder {
		TextView textView;
		ImageView radioButton;
		TextView textViewOther;
		RelativeLayout viewOther;
		RelativeLayout rl_add;
	}
}
