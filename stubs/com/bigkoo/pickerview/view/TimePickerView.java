// Stands in for Android-PickerView's TimePickerView: a plain dialog with a bar (cancel / submit) over one
// NumberPicker per shown column; submit hands the picked time, kept within the range, to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = barButton(context, "取消", builder.cancelColor, builder.titleSize);
        final TextView submit = barButton(context, "确定", builder.submitColor, builder.titleSize);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        Calendar date = Calendar.getInstance();
        if (builder.date != null) {
            date.setTimeInMillis(builder.date.getTimeInMillis());
        }
        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            int value = date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            // Without a range, the year column here offers only the starting year, because min and
            // max both fall back to it; Android-PickerView's own picker instead defaults to the
            // years 1900 to 2100.
            picker.setMinValue(FIELDS[i] == Calendar.YEAR ? yearOf(builder.startDate, value)
                    : FIELDS[i] == Calendar.MONTH || FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
            // The day column always runs to 31 here, whatever the month, and picked() cuts a day
            // that is too high only on submit; Android-PickerView shrinks this column to the days
            // of the chosen month.
            picker.setMaxValue(FIELDS[i] == Calendar.YEAR ? yearOf(builder.endDate, value)
                    : FIELDS[i] == Calendar.MONTH ? 12 : FIELDS[i] == Calendar.DAY_OF_MONTH ? 31
                    : FIELDS[i] == Calendar.HOUR_OF_DAY ? 23 : 59);
            picker.setValue(value);
            pickers[i] = picker;
            columns.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            columns.addView(label);
        }
        root.addView(columns);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onTimeSelect(picked().getTime(), submit);
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static TextView barButton(Context context, String text, int color, int size) {
        TextView button = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(size);
        return button;
    }

    private static int yearOf(Calendar calendar, int fallback) {
        return calendar == null ? fallback : calendar.get(Calendar.YEAR);
    }

    /** The picked time: shown columns from the pickers, the others from the start date; kept within the range. */
    private Calendar picked() {
        Calendar picked = Calendar.getInstance();
        if (builder.date != null) {
            picked.setTimeInMillis(builder.date.getTimeInMillis());
        }
        picked.set(Calendar.MILLISECOND, 0);
        int day = picked.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int value = pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                picked.set(FIELDS[i], value);
            }
        }
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (builder.startDate != null && picked.before(builder.startDate)) {
            picked.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && picked.after(builder.endDate)) {
            picked.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        return picked;
    }
}
