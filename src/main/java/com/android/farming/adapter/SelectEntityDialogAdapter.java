/*
 * Feeds a dialog list from DictionaryEntity items, showing each keyName with a tick on at most one
 * row, chosen by index. The index is passed in directly or found in the constructor by matching a
 * string against keyName. getView reads it on each bind. Items whose keyName contains "@" also
 * show a side panel with the "@" removed. The tick image is hidden entirely when the hosting
 * activity is a RegisterActivity.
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

import com.android.farming.Activity.user.RegisterActivity;
import com.android.farming.R;
import com.android.farming.monitor.entity.DictionaryEntity;

import java.util.ArrayList;

/**
 * 输入更多界面选择内容
 */
public class SelectEntityDialogAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<DictionaryEntity> list;
	/**
	 * -1 leaves every row unticked.
	 */
	private int select = -1;
	public SelectEntityDialogAdapter(Activity activity, ArrayList<DictionaryEntity> list, int select) {
		this.list = list;
		this.activity = activity;
		this.select = select;
	}

	/**
	 * Compares the given string with each keyName in order and keeps the first match. For keyNames
	 * {"X","Y"} and "Y", select becomes 1. With no match, select stays -1. select must not be
	 * null.
	 */
	public SelectEntityDialogAdapter(Activity activity, ArrayList<DictionaryEntity> list, String select) {
		this.list = list;
		this.activity = activity;
		for(int i=0;i<list.size();i++){
			if(select.equals(list.get(i).keyName)){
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
		DictionaryEntity entity = list.get(i);
		Holder item;
		View viewItem;
		// Holder caches the child views in the tag, so recycled rows skip the lookups.
		if (view == null) {
			item = new Holder();
			viewItem = LayoutInflater.from(activity).inflate(
					R.layout.item_select_dialog, null);
			item.textView = (TextView) viewItem.findViewById(R.id.text);
			item.radioButton = (ImageView) viewItem.findViewById(R.id.radiobutton);
			item.viewOther = (RelativeLayout) viewItem.findViewById(R.id.rl_other);
			item.textViewOther =(TextView) viewItem.findViewById(R.id.text_other);
			viewItem.setTag(item);
		} else {
			viewItem = view;
			item = (Holder) viewItem.getTag();
		}
		item.textView.setText(entity.keyName);
		// Visibility is reset on every bind because a recycled view may come from any host state.
		if(activity instanceof RegisterActivity){
			item.radioButton.setVisibility(View.GONE);
		}else{
			item.radioButton.setVisibility(View.VISIBLE);
		}
		if(entity.keyName.contains("@")){
			item.viewOther.setVisibility(View.VISIBLE);
			String textView = entity.keyName.replace("@","");
			item.textViewOther.setText(textView);
		}else{
			item.viewOther.setVisibility(View.GONE);
		}
		if (select == i) {
			item.radioButton.setImageResource(R.mipmap.icon_gou);

		} else {
			// Id 0 clears any tick left on a recycled row.
			item.radioButton.setImageResource(0);
		}
		return viewItem;
	}

	/**
	 * Holds the row's child views, found once at inflation.
	 */
	private class Holder {
		TextView textView;
		ImageView radioButton;
		TextView textViewOther;
		RelativeLayout viewOther;
	}
}
