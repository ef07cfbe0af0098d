/*
 * Feeds TypeEntity names to a list widget as item_select_dialog rows and marks one chosen row with
 * a check image. The chosen row is fixed at construction, either given as an index or found by
 * name. getView reuses recycled row views through a Holder stored in the view's tag.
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
import com.android.farming.entity.TypeEntity;

import java.util.List;

public class SelectDialogTypeAdapter extends BaseAdapter {


    private List<TypeEntity> list;


    /**
     * -1 means no row is checked, since no position equals it.
     */
    private int select = -1;

    private Activity activity;


    public SelectDialogTypeAdapter(Activity activity, List<TypeEntity> list, int index) {
        this.list = list;
        this.activity = activity;
        this.select = index;

    }

    public SelectDialogTypeAdapter(Activity activity, List<TypeEntity> list, String Type) {
        this.list = list;
        this.activity = activity;
        // Takes the first entry whose Name equals Type; if none matches, select stays -1 and
        // nothing is checked.
        for (int i = 0; i < list.size(); i++) {
            if (Type.equals(list.get(i).Name)) {
                select = i;
                break;
            }
        }

    }


    private class Holder {
        TextView textView;
        TextView textViewOther;

        ImageView radioButton;

        RelativeLayout viewOther;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry's Name string, not the TypeEntity.
        return list.get(position).Name;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Holder holder = null;
        final TypeEntity entity = list.get(position);
        if (view == null) {
            holder = new Holder();
            // Inflated with no parent, so the row's root layout params are not taken from the
            // list.
            view = LayoutInflater.from(activity).inflate(R.layout.item_select_dialog, null);
            holder.textView = (TextView) view.findViewById(R.id.text);
            holder.radioButton = (ImageView) view.findViewById(R.id.radiobutton);
            holder.viewOther = (RelativeLayout) view.findViewById(R.id.rl_other);
            holder.textViewOther = (TextView) view.findViewById(R.id.text_other);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.textView.setText(entity.Name);
        // On RegisterActivity the check image is hidden; elsewhere it is shown, and the image it
        // holds decides whether the row looks checked.
        if (activity instanceof RegisterActivity) {
            holder.radioButton.setVisibility(View.GONE);
        } else {
            holder.radioButton.setVisibility(View.VISIBLE);
        }
        if (select == position) {
            holder.radioButton.setImageResource(R.mipmap.icon_gou);
        } else {
            // Resource id 0 clears the image, so a recycled row does not keep an earlier check.
            holder.radioButton.setImageResource(0);
        }

        return view;
    }
}
