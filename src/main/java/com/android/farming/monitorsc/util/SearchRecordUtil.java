/*
 * Drives a date-range selector with three tabs: a month preset, a day preset and a custom range
 * picked in a dialog. setResultBack has to be called before init, because init selects the month
 * preset at once and initTab calls resultBack. Each tab change stores the range in the public
 * startTime and endTime fields and calls resultBack with an empty string, so the caller reads the
 * range from those fields. The custom dialog is built once, checks that both dates are filled and
 * in order, then stores the range and switches to the custom tab.
 */
package com.android.farming.monitorsc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.DateTimeTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设置时间
 */
public class SearchRecordUtil {
    Activity activity;
    View view;
    TextView textViewMoth, textViewDay, textViewSearch; //根据月，日查询
    ResultBack resultBack;
    /**
     * Raw range strings that callers read after each resultBack call.
     */
    public String startTime; //开始时间
    public String endTime; //结束时间
    /**
     * Display forms of the custom range, set only by search and shown on the custom tab label.
     */
    public String startTimeShow; //查询时间
    public String endTimeShow; //结束时间
    final int typeMonth = 1;
    final int typeDay = 2;
    final int typeSerarh = 3;

    /**
     * Starts at 0, matching none of the three types, so the first initTab call always applies.
     */
    int type;

    private EditText editTextDate; //开始时间
    private EditText editTextDateEnd; //结束时间
    DateTimeTool dateTimeTool;

    private AlertDialog dialog;

    public void init(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        initView();
    }

    public void setResultBack(ResultBack resultBack) {
        this.resultBack = resultBack;
    }

    private void initView() {
        textViewMoth = view.findViewById(R.id.tv_type1);
        textViewDay = view.findViewById(R.id.tv_type2);
        textViewSearch = view.findViewById(R.id.btn_search);
        textViewMoth.setOnClickListener(listener);
        textViewDay.setOnClickListener(listener);
        textViewSearch.setOnClickListener(listener);
        initTab(typeMonth);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_type1:
                    initTab(typeMonth);
                    break;
                case R.id.tv_type2:
                    initTab(typeDay);
                    break;
                case R.id.btn_search: //查询
                    showPopupWindow();
                    break;
            }
        }
    };

    private void initTab(int type) {
        // Tapping the preset that is already active does nothing, but the custom tab always
        // reapplies so that each new custom range reaches the callback.
        if (type == this.type && type != typeSerarh) {
            return;
        }
        this.type = type;
        textViewMoth.setSelected(type == typeMonth);
        textViewDay.setSelected(this.type == typeDay);
        textViewSearch.setSelected(this.type == typeSerarh);
        if (this.type == typeSerarh) { //查询时间
            textViewSearch.setText(startTimeShow + "至" + endTimeShow);
            resultBack.onResultBack("");
        } else {
            textViewSearch.setText("自定义");
            List<String> dates = new ArrayList<>();
            if (this.type == typeMonth) {
                // The month preset calls DateTimeTool.getDateList with 30 and the day preset with
                // 9; in both cases the first two entries become start and end.
                dates = DateTimeTool.getDateList(30);
            }
            if (this.type == typeDay) {
                dates = DateTimeTool.getDateList(9);
            }

            startTime = dates.get(0);
            endTime = dates.get(1);
            resultBack.onResultBack("");
        }
    }


    public void showPopupWindow() {
        // The dialog is built only once and reused, so the date fields keep their last entries
        // between openings.
        if (dialog == null) {
            dateTimeTool = new DateTimeTool(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View popView = activity.getLayoutInflater().inflate(R.layout.view_popup_window_tab_total, null);
            popView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            initPopupWindow(popView);
            builder.setView(popView);
            dialog = builder.create();
        }
        dialog.show();
        // The transparent window background is set after show, on every call.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * 搜索弹窗、影藏输入框
     */
    private void initPopupWindow(View popView) {
        editTextDate = popView.findViewById(R.id.et_date);
        editTextDateEnd = popView.findViewById(R.id.et_date_end);
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
        // setCompoundDrawables uses the drawable's bounds, here half its minimum size; the same
        // drawable object is shared by both fields.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        editTextDate.setCompoundDrawables(null, null, drawable, null);
        editTextDateEnd.setCompoundDrawables(null, null, drawable, null);
        editTextDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTimeTool.showDatePickerDialog(editTextDate);
            }
        });
        editTextDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTimeTool.showDatePickerDialog(editTextDateEnd);
            }
        });
        popView.findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Tapping rl_pop_view closes the dialog without applying anything.
        popView.findViewById(R.id.rl_pop_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The shared layout also holds crop and tab sections, and this selector hides both.
        popView.findViewById(R.id.ll_crop).setVisibility(View.GONE);
        popView.findViewById(R.id.ll_tab).setVisibility(View.GONE);

    }


    /**
     * 校验并应用自定义的查询日期
     */
    private void search() {
        String startTime = editTextDate.getText().toString();
        String endTime = editTextDateEnd.getText().toString();
        // Either empty date shows a toast and leaves the dialog open with nothing changed.
        if (startTime.equals("")) {
            ((BaseActivity) activity).makeToast("请选择开始日期");
            return;
        }
        if (endTime.equals("")) {
            ((BaseActivity) activity).makeToast("请选择结束日期");
            return;
        }
        // If either string fails to parse, the order check is skipped and the range is still
        // applied.
        try {
            Date start = ((BaseActivity) activity).dfDate.parse(startTime);
            Date end = ((BaseActivity) activity).dfDate.parse(endTime);
            if (start.after(end)) {
                ((BaseActivity) activity).makeToast("开始日期不能大于结束日期");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The display fields get the shortened forms from parseDate, while startTime and endTime
        // keep the strings exactly as entered.
        this.startTimeShow = parseDate(startTime);
        this.endTimeShow = parseDate(endTime);
        this.startTime = startTime;
        this.endTime = endTime;
        dialog.dismiss();
        // Switches to the custom tab, which updates its label and fires resultBack.
        initTab(typeSerarh);
    }

    /**
     * 是否是今年，今年则 保留月份
     */
    private String parseDate(String date) {
        // If the date string contains the current year as formatted by dfYear, it is re-parsed
        // with dfDate and returned in dfMonth form; otherwise, or when parsing fails, it comes
        // back unchanged.
        if (date.contains(((BaseActivity) activity).dfYear.format(new Date()))) { //今年
            try {
                Date date1 = ((BaseActivity) activity).dfDate.parse(date);
                date = ((BaseActivity) activity).dfMonth.format(date1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }
}
