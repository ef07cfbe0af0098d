// Stands in for the colorpicker library's ColorPickerDialog: a plain dialog with a grid of colour swatches
// (the starting colour first); a tap picks a swatch, OK confirms it to the listener, Cancel cancels.
package com.dingmouren.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

public class ColorPickerDialog {

    private static final int[] SWATCHES = {Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.GRAY};

    private final Context context;
    private final boolean supportAlpha;
    private final OnColorPickerListener listener;
    private int color;

    public ColorPickerDialog(Context context, int initColor, boolean supportAlpha, OnColorPickerListener listener) {
        this.context = context;
        this.color = initColor;
        this.supportAlpha = supportAlpha;
        this.listener = listener;
    }

    public void show() {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        int margin = size / 6;
        addSwatch(grid, color, size, margin);
        for (int swatch : SWATCHES) {
            if (swatch != color) {
                addSwatch(grid, swatch, size, margin);
            }
        }
        new AlertDialog.Builder(context)
                .setView(grid)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onColorConfirm(ColorPickerDialog.this, color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onColorCancel(ColorPickerDialog.this);
                    }
                })
                .show();
    }

    private void addSwatch(GridLayout grid, final int swatch, int size, int margin) {
        View view = new View(context);
        view.setBackgroundColor(swatch);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(margin, margin, margin, margin);
        grid.addView(view, params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                color = supportAlpha ? swatch : swatch | 0xFF000000;
                listener.onColorChange(ColorPickerDialog.this, color);
            }
        });
    }
}
