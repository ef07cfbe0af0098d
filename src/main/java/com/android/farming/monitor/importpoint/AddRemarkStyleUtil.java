/*
 * Shows a chooser dialog with three ways to add a map remark: at the device's current location, at
 * coordinates the user types, or through the activity's own remark mode. The first two routes hand
 * off to a single AddRemarkUtil and set its point field first, which decides whether its form
 * shows fixed coordinates or asks for them. Each of the three choices then closes the chooser.
 */
package com.android.farming.monitor.importpoint;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.monitor.map.ReportMapActivity;
import com.esri.arcgisruntime.geometry.Point;

public class AddRemarkStyleUtil {

    ReportMapActivity activity;
    /**
     * One AddRemarkUtil serves every remark, and its point field is overwritten before each
     * showDialog call.
     */
    AddRemarkUtil addRemarkUtil;

    public AddRemarkStyleUtil(ReportMapActivity activity) {
        this.activity = activity;
        addRemarkUtil = new AddRemarkUtil(activity);
    }

    /**
     * Built on the first showDialog call and kept, so later calls only show it again.
     */
    AlertDialog dialog;

    public void showDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_add_remark_style, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            initDialogView(view);
        }
        dialog.show();
        // After showing, the window width is set to the screen's pixel width, and the height keeps
        // its current attribute value.
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
    }

    private void initDialogView(View view) {
        // Tapping the full-size root view dismisses the chooser, so it works as an outside-tap
        // close.
        view.findViewById(R.id.full_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no location the click does nothing and the chooser stays open.
                if (!activity.hasLocation()) {
                    return;
                }
                // x is longitude and y is latitude, both read from the static
                // LocationHelper.location.
                Point mapPoint = new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude());
                addRemarkUtil.point = mapPoint;
                addRemarkUtil.showDialog();
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null point makes the form show editable coordinate boxes instead of fixed
                // values.
                addRemarkUtil.point = null;
                addRemarkUtil.showDialog();
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_view3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startRemark();
                dialog.dismiss();
            }
        });
    }
}
