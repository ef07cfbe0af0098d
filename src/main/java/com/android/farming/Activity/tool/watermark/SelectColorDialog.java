/*
 * Shows a full-width dialog with a horizontal strip of color swatches and returns the chosen color
 * through a ResultBack callback. The dialog, its list and its adapter are built on the first
 * showDialog call and reused afterwards. Entry 0 is not a fixed color: tapping it opens a
 * ColorPickerDialog that starts on the color stored under markColor, and confirming there reports
 * the picked color. Any other entry reports its own color at once. In both paths the highlighted
 * index is updated and this dialog is dismissed.
 */
package com.android.farming.Activity.tool.watermark;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.SelectColorAdapter;
import com.android.farming.entity.SelectColor;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.dingmouren.colorpicker.ColorPickerDialog;
import com.dingmouren.colorpicker.OnColorPickerListener;

import java.util.ArrayList;
import java.util.List;

public class SelectColorDialog {
    AlertDialog dialog;
    RecyclerView recyclerView;
    List<SelectColor> list = new ArrayList<>();
    SelectColorAdapter selectColorAdapter;
    CenterLayoutManager centerLayoutManager;
    Activity activity;
    ResultBack resultBack;

    public SelectColorDialog(Activity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
    }

    public void showDialog() {
        // Only the first call inflates and wires the view. Later calls just show the same dialog,
        // so initData runs once and the list is never refilled.
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_select_color_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            dialog = builder.create();
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            recyclerView = view.findViewById(R.id.recycler_view);
            view.findViewById(R.id.full_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            initData();
        }
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is set after show() so it applies to the shown window. It becomes the full
        // screen width, and the height stays at whatever the window attributes already hold.
        dialog.getWindow().setLayout(metrics.widthPixels, dialog.getWindow().getAttributes().height);
    }

    private void initData() {
        // Entry 0 is marked type 1 and carries color 0. The click handler treats position 0 as the
        // custom-color entry that opens the picker instead of a preset.
        SelectColor selectColor = new SelectColor(0, Color.parseColor("#ffffff"));
        selectColor.type = 1;
        list.add(selectColor);
        // Color.parseColor returns an opaque ARGB int, so #ffffff is -1 and #000000 is -16777216.
        // These ints are compared below as decimal text against the stored preference.
        int white = Color.parseColor("#ffffff");
        list.add(new SelectColor(white, Color.parseColor("#919193")));
        list.add(new SelectColor(Color.parseColor("#000000"), white));
        list.add(new SelectColor(Color.parseColor("#f75353"), white));
        list.add(new SelectColor(Color.parseColor("#3ed44f"), white));
        list.add(new SelectColor(Color.parseColor("#28B08A"), white));
        list.add(new SelectColor(Color.parseColor("#02ABFA"), white));
        list.add(new SelectColor(Color.parseColor("#F77709"), white));
        list.add(new SelectColor(Color.parseColor("#AB75FD"), white));
        list.add(new SelectColor(Color.parseColor("#af1b1c"), white));

        centerLayoutManager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(centerLayoutManager);
        selectColorAdapter = new SelectColorAdapter(activity, list, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                // The tapped swatch is scrolled into view with a fresh RecyclerView.State before
                // either branch runs.
                centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                // A preset moves the highlight, reports its color and closes the dialog. Position
                // 0 leaves the highlight unchanged until the picker confirms.
                if (position != 0) {
                    selectColorAdapter.selectIndex = position;
                    selectColorAdapter.notifyDataSetChanged();
                    resultBack.onResultBack(list.get(position).color);
                    dialog.dismiss();
                } else {
                    int color;
                    // The preference is stored as text, so it is converted to an int to open the
                    // picker on the current watermark color.
                    color = StrUtil.convertInt(SharedPreUtil.read(WaterMarkConfig.markColor));
                    new ColorPickerDialog(activity, color, false, mOnColorPickerListener)
                            .show();
                }
            }
        });
        // The highlight is restored by matching the stored text against each entry's color as
        // decimal text. For example, a stored "-16777216" matches the #000000 entry at index 2.
        // With no match, selectIndex keeps its default.
        String mark_color = SharedPreUtil.read(WaterMarkConfig.markColor);
        for (int i = 0; i < list.size(); i++) {
            if (mark_color.equals("" + list.get(i).color)) {
                selectColorAdapter.selectIndex = i;
                break;
            }
        }
        recyclerView.setAdapter(selectColorAdapter);
    }

    private OnColorPickerListener mOnColorPickerListener = new OnColorPickerListener() {
        @Override
        public void onColorChange(ColorPickerDialog dialog, @ColorInt int color) {

        }

        @Override
        public void onColorConfirm(ColorPickerDialog dialog, @ColorInt int color) {
            // Index 0 is highlighted because a custom color has no swatch of its own. The outer
            // dialog is reached through SelectColorDialog.this because the parameter named dialog
            // is the picker.
            selectColorAdapter.selectIndex = 0;
            selectColorAdapter.notifyDataSetChanged();
            SelectColorDialog.this.dialog.dismiss();
            resultBack.onResultBack(color);
        }

        @Override
        public void onColorCancel(ColorPickerDialog dialog) {

        }
    };
}
