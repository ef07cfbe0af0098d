/*
 * Feeds a dialog list from a string array, with a tick image on at most one row and grey text on
 * rows whose text is a key in selectMap. The constructors set the ticked index, the greyed set,
 * and optionally arrayName and a ResultBack callback. getView reads all of these on every bind.
 * Rows containing "@" also show an extra panel holding that text without the "@". When arrayName
 * is "orderNumber", the last row shows an add area, and tapping it calls back with an empty
 * string.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.Activity.user.RegisterActivity;
import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入更多界面选择内容
 */
public class SelectDialogAdapter extends BaseAdapter {
	private Activity activity;
	private String[] list;
	/**
	 * Index of the ticked row. -1 ticks nothing, since no position equals it.
	 */
	private int select = -1;
	/**
	 * getView matches its keys against each row's text and never reads the values. It starts empty
	 * so containsKey works when a constructor supplies no map.
	 */
	Map<String,String> selectMap = new HashMap<>();
	/**
	 * Starts empty rather than null so the equals check in getView works when the shorter
	 * constructors are used.
	 */
	String arrayName = "";
	ResultBack resultBack;
	public SelectDialogAdapter(Activity activity, String[] list, int select) {
		this.list = list;
		this.activity = activity;
		this.select = select;
	}

	/**
	 * Finds the chosen text by exact match, and the first equal entry wins. For list {"A","B","B"}
	 * and "B", select becomes 1. With no match, select stays -1. select must not be null.
	 */
	public SelectDialogAdapter(Activity activity, String[] list, String select) {
		this.list = list;
		this.activity = activity;
		for(int i=0;i<list.length;i++){
			if(select.equals(list[i])){
				this.select = i;
				break;
			}
		}
	}

	public SelectDialogAdapter(Activity activity, String[] list, Map<String,String> selectMap) {
		this.list = list;
		this.activity = activity;
		this.selectMap = selectMap;
	}

	public SelectDialogAdapter(Activity activity, String[] list,
							   Map<String, String> selectMap,String arrayName,ResultBack resultBack) {
		this.list = list;
		this.resultBack = resultBack;
		this.activity = activity;
		this.selectMap = selectMap;
		this.arrayName = arrayName;
		this.resultBack = resultBack;
	}

	@Override
	public int getCount() {
		return list.length;
	}

	@Override
	public Object getItem(int i) {
		return list[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		final String text = list[i];
		Holder item;
		View viewItem;
		// A recycled view already carries its Holder in the tag, so findViewById runs only when a
		// row is first inflated.
		if (view == null) {
			item = new Holder();
			viewItem = LayoutInflater.from(activity).inflate(
					R.layout.item_select_dialog, null);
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
		// Visibility is set in both branches because a recycled view may have been the last row
		// before.
		if(arrayName.equals("orderNumber")&&i==(list.length - 1)){
			item.rl_add.setVisibility(View.VISIBLE);
		}else{
			item.rl_add.setVisibility(View.GONE);
		}
		item.textView.setText(text);
		if(activity instanceof RegisterActivity){
			item.radioButton.setVisibility(View.GONE);
		}else{
			item.radioButton.setVisibility(View.VISIBLE);
		}
		// Entries present in selectMap are drawn in the #939393 grey, and all others in the darker
		// colour.
		if(selectMap.containsKey(text)){
			item.textView.setTextColor(Color.parseColor("#939393"));
		}else{
			item.textView.setTextColor(Color.parseColor("#EE000000"));
		}

		// Text such as "Other@" shows "Other" in the extra panel, while the main label keeps the
		// raw text.
		if(text.contains("@")){
			item.viewOther.setVisibility(View.VISIBLE);
			String textView = text.replace("@","");
			item.textViewOther.setText(textView);
		}else{
			item.viewOther.setVisibility(View.GONE);
		}
		if (select == i) {
			item.radioButton.setImageResource(R.mipmap.icon_gou);

		} else {
			// Resource id 0 clears the image, so a recycled row drops a tick left from an earlier
			// position.
			item.radioButton.setImageResource(0);
		}
		// The listener is attached on every bind but can only be tapped while rl_add is visible.
		item.rl_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resultBack.onResultBack("");
			}
		});
		return viewItem;
	}

	private class Holder {
		TextView textView;
		ImageView radioButton;
		TextView textViewOther;
		RelativeLayout viewOther;
		RelativeLayout rl_add;
	}
}
