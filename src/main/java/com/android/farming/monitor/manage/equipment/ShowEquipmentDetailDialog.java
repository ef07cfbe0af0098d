/*
 * Shows a list of key/value rows in a dialog. The dialog and its view are built on the first
 * showDialog call and reused on later calls. Each call replaces the list and rebuilds the rows,
 * and the close button dismisses the dialog.
 */
package com.android.farming.monitor.manage.equipment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.entity.MapEntity;

import java.util.ArrayList;
import java.util.List;

public class ShowEquipmentDetailDialog {
    List<MapEntity> list=new ArrayList<>();
    Dialog myDialog;
    Activity activity;
    TextView tv_title_name;
    LinearLayout ll_values;

    public ShowEquipmentDetailDialog(Activity activity) {
        this.activity = activity;
    }

    private void initData() {
        ll_values.removeAllViews();
        // A null Value is replaced with "" on the caller's own MapEntity objects, not on copies.
        for (MapEntity mapEntity : list) {
            if (mapEntity.Value == null)
                mapEntity.Value = "";
            View item = View.inflate(activity, R.layout.item_detail_fortab, null);
            TextView tv_title = (TextView) item.findViewById(R.id.tv_title);
            TextView tv_value = (TextView) item.findViewById(R.id.tv_value);
            tv_title.setText(mapEntity.Key);
            tv_value.setText(mapEntity.Value);
            ll_values.addView(item);
        }
    }

    public void showDialog( List<MapEntity> list) {
        this.list=list;
        // Only the first call inflates the layout and wires the close button; later calls reuse
        // the same dialog.
        if (myDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_equipemnt_info, null);
            initView(view);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setView(view);
            myDialog = alertDialog.create();
        }
        myDialog.show();
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The rows are rebuilt after show() on every call, so each call reflects the latest list.
        initData();
    }

    private void initView(View view) {
        tv_title_name = view.findViewById(R.id.tv_title_name);
        ll_values = view.findViewById(R.id.ll_values);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

    }

}
