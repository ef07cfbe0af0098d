/*
 * Shows a dialog with two DatePickers for choosing a start and end date, checks the pair against
 * one of five modes, and writes the result into two EditTexts. The caller builds it with a mode
 * and optionally calls setDefaultDate or sets year; these are read only when showDialog first
 * builds the dialog. After that the same dialog and pickers are reused. The change listeners keep
 * pickerStartDate and pickerEndDate and the two labels current. sure validates through isTrueDate,
 * then fills the EditTexts, the public searchStart and searchEnd, and calls resultBack.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;

import java.util.Calendar;
import java.util.Date;

public class ShowDatePicker {
    /**
     * Built on the first showDialog and reused afterwards, so picker dates, listeners and limits
     * are set up only once.
     */
    AlertDialog dialog;
    DatePicker datePickerStart;
    DatePicker datePickerEnd;
    Activity activity;
    /**
     * 设置默认日期
     * */
    String pickerStartDate = "";
    /**
     * Both hold values in DateTimeTool.formater's form; they are seeded by setDefaultDate or
     * today's date, then rewritten by the picker listeners.
     */
    String pickerEndDate = "";
    /**
     * Written only when sure accepts a range, so they keep the last confirmed dates even if a
     * later dialog is cancelled.
     */
    public String searchStart = "";
    public String searchEnd = "";
    public int year;//需要设置年份筛选数为该变量，0代表不限

    TextView tvStart,tvEnd;
    EditText etStart,etEnd;
    int showDatePickerType;//日期选择类型
    /**
     * Modes: 0 caps picks at now, 1 also limits them to this year, 2 rejects ranges whose year
     * parts differ, 3 rejects ranges starting or ending today, and 4 sets no limits at all.
     */
    public static final  int nomalPickerType = 0;
    public static final  int thisYearPickerType = 1;
    public static final  int notCrossYearPickerType = 2;
    public static final  int integralPickerType = 3;
    public static final  int nomalNoLimitPickerType = 4;//不限制日期的年月日选择
    /**
     * Optional; when set, it is called with "" after a confirmed choice, and the caller reads
     * searchStart and searchEnd itself.
     */
    ResultBack resultBack;

    public ShowDatePicker(Activity activity, int showDatePickerType){
        this.activity = activity;
        this.showDatePickerType = showDatePickerType;
    }
    public ShowDatePicker(Activity activity, int showDatePickerType, ResultBack resultBack){
        this.activity = activity;
        this.resultBack = resultBack;
        this.showDatePickerType = showDatePickerType;
    }

    /**
     * Takes effect only before the first showDialog, because the pickers are initialised from
     * these values just once.
     */
    public void setDefaultDate(String defaultStartDate,String defaultEndDate){
        pickerStartDate = defaultStartDate;
        pickerEndDate = defaultEndDate;
    }
    /**
     * The EditTexts are replaced on every call, so one dialog can fill different fields, while the
     * picker state carries over between calls.
     */
    public void showDialog(EditText etStart,EditText etEnd){
        this.etStart = etStart;
        this.etEnd = etEnd;
        if(dialog==null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.datepicker_dialog_select, null);
            view.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            initDialogWindow(view);
            builder.setView(view);
            dialog = builder.create();
        }
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void initDialogWindow(View view) {
        tvStart = view.findViewById(R.id.tv_start);
        tvEnd = view.findViewById(R.id.tv_end);
        datePickerStart = view.findViewById(R.id.date_start);
        datePickerEnd = view.findViewById(R.id.date_end);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });

        // Only the start is tested: with no default, both become today; a start given with an
        // empty end leaves pickerEndDate as "".
        if(pickerStartDate.equals("")) {
            pickerStartDate = DateTimeTool.formater.format(new Date());
            pickerEndDate= DateTimeTool.formater.format(new Date());
        }

        tvStart.setText(DateTimeTool.convertToCharacterDate(pickerStartDate));
        tvEnd.setText(DateTimeTool.convertToCharacterDate(pickerEndDate));
        //设置选择日期
        initDatePicker(datePickerStart,pickerStartDate,dateChangedListenerStart);
        initDatePicker(datePickerEnd,pickerEndDate,dateChangedListenerEnd);
    }

    private void initDatePicker(DatePicker datePicker, String defaultStartDate,DatePicker.OnDateChangedListener dateChangedListener) {
        // Expects three dash-separated numbers. The month is 1-based in the string but 0-based in
        // Calendar, so "05" becomes 4. Any other shape skips init, so the picker keeps its own
        // date and gets no change listener.
        String[] dateStr = defaultStartDate.split("-");
        if(dateStr.length==3) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.YEAR, Integer.parseInt(dateStr[0]));
            startCalendar.set(Calendar.MONTH, Integer.parseInt(dateStr[1]) - 1);
            startCalendar.set(Calendar.DATE, Integer.parseInt(dateStr[2]));
            datePicker.init(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE), dateChangedListener);
        }
        // Limits and the child-view collapsing run even when init was skipped.
        setLimitDate(datePicker);
        findChildView(datePicker);
    }

    private void setLimitDate(DatePicker datePicker) {
        if(showDatePickerType == nomalNoLimitPickerType){
            return;//不限日期,不设置限制
        }

        // A fixed year bounds the picker to that year, from 1 January up to 31 December, or up to
        // now when year is the current year. Returning here means the mode-based limits below are
        // ignored.
        if(year!=0){
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.set(Calendar.YEAR, year);
            minCalendar.set(Calendar.MONTH, 0);
            minCalendar.set(Calendar.DATE, 1);
            datePicker.setMinDate(minCalendar.getTimeInMillis());

            Calendar maxCalendar = Calendar.getInstance();
            // The current year is detected by comparing year's decimal text with
            // DateTimeTool.year's formatting of now.
            if(!String.valueOf(year).equals(DateTimeTool.year.format(new Date()))) {
                maxCalendar.set(Calendar.YEAR, year);maxCalendar.set(Calendar.MONTH, 11);maxCalendar.set(Calendar.DATE, 31);
            }
            datePicker.setMaxDate(maxCalendar.getTimeInMillis());
            return;
        }
        // Without a fixed year, every remaining mode caps picks at now; thisYearPickerType also
        // sets the floor at 1 January of this year.
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());

        if(showDatePickerType==thisYearPickerType){
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.set(Calendar.YEAR, Integer.parseInt(DateTimeTool.dfForYear.format(new Date())));
            minCalendar.set(Calendar.MONTH, 0);
            minCalendar.set(Calendar.DATE, 1);
            datePicker.setMinDate(minCalendar.getTimeInMillis());
        }
    }


    /**
     * Stores the value in formater's form for validation and output, while the label uses
     * dfForYearDay.
     */
    DatePicker.OnDateChangedListener dateChangedListenerStart = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DATE, dayOfMonth);
            pickerStartDate = DateTimeTool.formater.format(calendar.getTime());
            tvStart.setText(DateTimeTool.dfForYearDay.format(calendar.getTime()));
        }
    };
    /**
     * Works the same as the start listener, for the end picker and its label.
     */
    DatePicker.OnDateChangedListener dateChangedListenerEnd = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DATE, dayOfMonth);
            pickerEndDate = DateTimeTool.formater.format(calendar.getTime());
            tvEnd.setText(DateTimeTool.dfForYearDay.format(calendar.getTime()));
        }
    };

    private boolean isTrueDate(){//校验所选的开始结束日期
        // An empty start or end fails at once with the "请选择日期" toast.
        if(!pickerStartDate.equals("") && !pickerEndDate.equals("")){
            if(showDatePickerType == thisYearPickerType){
                // Each stored value passes only if it contains DateTimeTool.year's text for now as
                // a substring.
                String nowTime = DateTimeTool.year.format(new Date());
                if(!pickerStartDate.contains(nowTime)||(!pickerEndDate.contains(nowTime))){
                    ((BaseActivity)activity).makeToast("请选择今年的日期");
                    return false;
                }
            }
            if(pickerStartDate.equals("")&&!pickerEndDate.equals("")||(!pickerStartDate.equals("")&&pickerEndDate.equals(""))){
                ((BaseActivity)activity).makeToast("请选择完整的日期");
                return false;
            }
            // Compares the first four characters of each value; values whose first four characters
            // differ are rejected in this mode.
            if(showDatePickerType == notCrossYearPickerType&&!pickerStartDate.substring(0,4).equals(pickerEndDate.substring(0,4))){
                ((BaseActivity)activity).makeToast("请勿跨年份选择");
                return false;
            }

            if(showDatePickerType == integralPickerType){
                // Only the two endpoints are compared with today's formater text; days in between
                // are not checked.
                String nowTime = DateTimeTool.formater.format(new Date());
                if(nowTime.equals(pickerStartDate)||nowTime.equals(pickerEndDate)){
                    ((BaseActivity)activity).makeToast("今日积分不在统计内，请重新选择日期");
                    return false;
                }
            }

            try {
                // Equal dates pass because after is strict; if either value fails to parse, the
                // exception is printed and the range is accepted.
                if (DateTimeTool.dfDate.parse(pickerStartDate).after(DateTimeTool.dfDate.parse(pickerEndDate))) {
                    ((BaseActivity)activity).makeToast("开始日期不能大于结束日期");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        else{
            ((BaseActivity)activity).makeToast("请选择日期");
            return false;
        }
    }

    private void sure() {//按确定后
        if(!isTrueDate()){return;}

        // With a fixed year or in this-year mode, the first five characters are dropped, so a
        // value shaped yyyy-MM-dd is shown as MM-dd; otherwise the full value is shown.
        if(showDatePickerType ==thisYearPickerType || year !=0) {
            etStart.setText(pickerStartDate.substring(5,pickerStartDate.length()));
            etEnd.setText(pickerEndDate.substring(5,pickerEndDate.length()));
        }
        else{
            etStart.setText(pickerStartDate);
            etEnd.setText(pickerEndDate);
        }
        // Written after validation and before the callback, so the callback can read them.
        searchStart = pickerStartDate;
        searchEnd = pickerEndDate;
        dialog.dismiss();

        if(this.resultBack!=null){
            resultBack.onResultBack("");
        }
    }
    /**
     * Walks nested LinearLayouts inside the picker and sets height 0 on every LinearLayout that
     * has exactly two children, one of them a TextView. The cast assumes that layout's params are
     * LinearLayout.LayoutParams.
     */
    private void findChildView(ViewGroup container){
        int count = container.getChildCount();
        for(int i =0;i<count;i++){
            View view = container.getChildAt(i);
            if(view instanceof LinearLayout){
                findChildView((ViewGroup) view);
            }

            if(view instanceof TextView && container.getChildCount() == 2 && container instanceof LinearLayout){
                ViewGroup.LayoutParams ll = container.getLayoutParams();
                ((LinearLayout.LayoutParams) ll).height = 0;
                container.setLayoutParams(ll);
            }
        }
    }
}
