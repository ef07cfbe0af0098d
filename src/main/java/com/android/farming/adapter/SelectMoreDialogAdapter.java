/*
 * Feeds a multi-choice dialog from a string array, showing a check image on every row whose text
 * is in selectMoreList. setMap replaces that set from a list of strings. After that the caller
 * must refresh the list so getView picks up the change. Rows containing "@" also show a side panel
 * with the text minus the "@".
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 输入更多界面选择内容
 */
public class SelectMoreDialogAdapter extends BaseAdapter {
    private Activity activity;
    private String[] list;
    /**
     * Holds editValue split on commas, so "a,b" gives {"a","b"}.
     */
    private String[] edltTextValue;
    private List<String> selectValue;
    /**
     * Works as a set: each key and value are the same text, and only containsKey is read.
     */
    Map<String,String> selectMoreList = new HashMap<>();
    public SelectMoreDialogAdapter(Activity activity, String[] list,String editValue) {
        this.list = list;
        this.activity = activity;
        // editValue must not be null, since split is called on it directly.
        edltTextValue = editValue.split(",");
    }
    /**
     * Clears the set first so it mirrors the argument exactly, and duplicate strings collapse into
     * one key. Nothing is notified here, so the adapter must be refreshed afterwards.
     */
    public void setMap(List<String> select){
        selectMoreList.clear();
        for(String text:select){
            selectMoreList.put(text,text);
        }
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
        // The tag holds the Holder, so recycled rows skip the view lookups.
        if (view == null) {
            item = new Holder();
            viewItem = LayoutInflater.from(activity).inflate(
                    R.layout.item_select_more_dialog, null);
            item.textView = (TextView) viewItem.findViewById(R.id.text);
            item.checkbox = (ImageView) viewItem.findViewById(R.id.checkbox);
            item.viewOther = (RelativeLayout) viewItem.findViewById(R.id.rl_other);
            item.textViewOther = (TextView) viewItem.findViewById(R.id.text_other);
            viewItem.setTag(item);
        } else {
            viewItem = view;
            item = (Holder) viewItem.getTag();
        }
        item.textView.setText(text);
        // Text such as "More@" shows "More" in the side panel, while the main label keeps the raw
        // text.
        if(text.contains("@")){
            item.viewOther.setVisibility(View.VISIBLE);
            String textView = text.replace("@","");
            item.textViewOther.setText(textView);
        }else{
            item.viewOther.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the check image's space in the layout for unchecked
        // rows.
        if (selectMoreList.containsKey(text)) {
            item.checkbox.setVisibility(View.VISIBLE);
        } else {
            item.checkbox.setVisibility(View.INVISIBLE);
        }

        return viewItem;
    }

    private class Holder {
        TextView textView;
        ImageView checkbox;
        TextView textViewOther;
        RelativeLayout viewOther;
    }
}
