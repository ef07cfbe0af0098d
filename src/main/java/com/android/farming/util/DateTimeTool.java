/*
 * Date and time helpers for the app's Android screens, built around shared static SimpleDateFormat
 * patterns. Static functions parse server-style text, where "/" is accepted in place of "-", into
 * display strings, millisecond values and date ranges split into five- or ten-day periods of the
 * month. The instance methods open date and year pickers on a DatePickerDialog or the pickerview
 * TimePickerBuilder. Picker results pass through the shared fields cal, editText, textView,
 * resultBack and limit. A show method must run first to set the target view, because the dialog
 * listeners write the pick into cal and then the update methods check it against today and write
 * it out.
 */
package com.android.farming.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds static formatting helpers plus per-instance picker state, so one instance should serve one
 * screen whose context is a BaseActivity.
 */
public class DateTimeTool {

    /**
     * Used both to build dialogs and, cast to BaseActivity, to show rejection toasts, so a context
     * of any other type fails with a ClassCastException when a pick is rejected.
     */
    private Context context;
    /**
     * When true, which is the default, the update methods refuse a day after today or a year after
     * the current year.
     */
    private boolean limit = true;
    /**
     * Shared calendar that every picker method seeds from the target view's text and every
     * listener overwrites with the pick, so its value carries over from one dialog to the next.
     */
    private Calendar cal = Calendar.getInstance();

    /**
     * The digits and separators in this pattern are not pattern letters, so formatting yields the
     * current year followed by the fixed text for midnight on the first of January.
     */
    public static final SimpleDateFormat thisYearTime = new SimpleDateFormat( "yyyy-01-01 00:00:00" );
    /**
     * The yyyy-MM-dd pattern that the pickers, the before/after-today checks and the period
     * helpers use for both parsing and formatting.
     */
    public static SimpleDateFormat formater = new SimpleDateFormat( "yyyy-MM-dd" );
    public static SimpleDateFormat dfForDay = new SimpleDateFormat( "M月d日" );
    public static SimpleDateFormat dfForYearDay = new SimpleDateFormat( "yyyy年M月d日" );
    public static SimpleDateFormat dfForYear = new SimpleDateFormat( "yyyy" );

    public static final SimpleDateFormat dfDate = new SimpleDateFormat( "yyyy-MM-dd" );
    /**
     * Full timestamp pattern that getCommunicateTime, getMonthToMinute, getMonthToHour,
     * convertTime, convertDate, getMonthTime and lonToTime parse or format with.
     */
    public static final SimpleDateFormat dfTime = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
    public static final SimpleDateFormat showtimeYear = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
    public static final SimpleDateFormat showDateTimeYear = new SimpleDateFormat( "yyyy-MM-dd" );

    public static final SimpleDateFormat showtime = new SimpleDateFormat( "MM-dd HH:mm" );
    public static final SimpleDateFormat showDateTime = new SimpleDateFormat( "MM-dd" );
    public static final SimpleDateFormat year =new SimpleDateFormat("yyyy");

    public static final SimpleDateFormat monthTime = new SimpleDateFormat( "M月d日" );
    public static final SimpleDateFormat monthToMinute = new SimpleDateFormat( "MM-dd HH:mm" );
    public static final SimpleDateFormat monthToHour = new SimpleDateFormat( "MM-dd HH" );
    public static final SimpleDateFormat dateMark = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
    public static final SimpleDateFormat dayMark = new SimpleDateFormat( "yyyy-MM-dd" );

    public static final SimpleDateFormat timeMark = new SimpleDateFormat( "HH:mm" );

    /**
     * Produces a digits-and-underscore stamp with no spaces or colons.
     */
    public static final SimpleDateFormat dfFielName = new SimpleDateFormat( "yyyyMMdd_HHmmss" );

    final static Integer[] cycleStart = new Integer[]{1, 6, 11, 16, 21, 26};
    final static Integer[] cycleEnd = new Integer[]{5, 10, 15, 20, 25, 0};

    /**
     * Only stores the context, and builds no dialog until a show method is called.
     */
    public DateTimeTool(Context context) {
        this.context = context;
    }

    /**
     * Turn this off to let the pickers accept days or years later than today.
     */
    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    /**
     * 获取时间戳
     */
    public static long dateToStamp(String time) {
        // Stays 0 when the text does not match yyyy-MM-dd HH:mm:ss, so callers get the epoch
        // rather than an exception.
        long lTime = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
            Date date = null;
            date = simpleDateFormat.parse( time );
            // 将字符型转换成日期型
            lTime = date.getTime();
            // 返回Long型
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lTime;
    }



    /**
     * Compares at day granularity. Today is cut to midnight by formatting and re-parsing it, and
     * the argument parses to midnight too, so a time that is today returns false.
     */
    public static boolean beforeToday(String time) {
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = formater.parse(formater.format(new Date(System.currentTimeMillis())));
            d2 = formater.parse(time);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A time that does not parse as yyyy-MM-dd (d2 stays null) returns false, as a date not
        // before today.
        return d2 != null && d2.before(d1);
    }


    /**
     * Opens a day picker seeded from the field's text and tied to listener, whose pick goes
     * through updateDate. It leaves resultBack as set by any earlier call, so an old callback can
     * still fire.
     */
    public void showDatePickerDialog(EditText editText) {
        this.editText = editText;
        String striptText = editText.getText().toString().trim();
        // Empty text, or text without a dash, falls back to today's date so that the split below
        // gets three parts.
        if (striptText.equals("") || !striptText.contains("-")) {
            striptText = formater.format(new Date(System.currentTimeMillis()));
        }
        String date[] = striptText.split("-");
        // Text with a dash but not exactly three parts leaves cal at its previous value. A
        // non-numeric part throws NumberFormatException. For parts year, 5 and 7, MONTH becomes 4
        // because Calendar months count from 0.
        if (date.length == 3) {
            cal.set(Calendar.YEAR, Integer.parseInt(date[0]));
            cal.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[2]));
        }
        new DatePickerDialog(context, listener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Year-only picker. Non-blank text is parsed whole as an integer year, so text such as a full
     * yyyy-MM-dd date throws NumberFormatException. Month and day come from whatever cal already
     * holds.
     */
    public void showDatePickerDialogByYear(EditText editText) {
        this.editText = editText;
        String striptText = editText.getText().toString().trim();
        if (StringUtils.isBlank(striptText)) {
            striptText = formater.format(new Date(System.currentTimeMillis()));
            String date[] = striptText.split("-");
            if (date.length == 3) {
                cal.set(Calendar.YEAR, Integer.parseInt(date[0]));
            }
        } else
            cal.set(Calendar.YEAR, Integer.parseInt(striptText));

        // The Holo dialog theme gives the spinner-style DatePicker that the onCreate override
        // below can trim by framework view ids.
        DatePickerDialog ddb = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listenerByYear, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Resources resource = getContext().getResources();
                // Looks up framework ids by name. A lookup that finds nothing returns null, and
                // then that part of the layout is left unchanged.
                LinearLayout mSpinners = (LinearLayout) findViewById(resource.getIdentifier("android:id/pickers", null, null));
// 年 对象
                NumberPicker np1 = (NumberPicker) findViewById(resource.getIdentifier("android:id/year", null, null));
                // Emptying the spinner container and re-adding only the year spinner leaves a
                // single column.
                if (mSpinners != null) {
// 移除全部视图，除年控件
                    mSpinners.removeAllViews();
// 重新添加年控件
                    if (np1 != null) mSpinners.addView(np1);
                }

                View did = findViewById(resource.getIdentifier("android:id/day", null, null));
                View mid = findViewById(resource.getIdentifier("android:id/month", null, null));
                // Day and month spinners are hidden only when both are found, as a fallback for
                // layouts where the container lookup failed.
                if (did != null && mid != null) {
                    did.setVisibility(View.GONE);
                    mid.setVisibility(View.GONE);
                }
            }

            // Setting the title again after the superclass handles the change keeps the fixed year
            // prompt in place of a date title.
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                setTitle("请选择年份");
            }
        };
        ddb.setTitle("请选择年份");
        ddb.show();
    }

    /**
     * Same seeding as showDatePickerDialog, and the pick again goes through updateDate.
     */
    public void showDatePickerMaxDialog(EditText editText) {
        this.editText = editText;
        String striptText = editText.getText().toString().trim();
        if (striptText.equals("") || !striptText.contains("-")) {
            striptText = formater.format(new Date(System.currentTimeMillis()));
        }
        String date[] = striptText.split("-");
        if (date.length == 3) {
            cal.set(Calendar.YEAR, Integer.parseInt(date[0]));
            cal.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[2]));
        }
        // The max date is cal's value at this point, which is the field's date or today with the
        // current time of day, so the user can only move back from the shown date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, listener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        //最大日期为当前所选日期
        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Optional callback for the pickers. Once set, it stays set for later picks from this instance
     * until another method replaces it.
     */
    ResultBack resultBack;

    /**
     * Like the one-argument version, but it also installs the callback, which updateDate calls
     * with the literal string "true" after a date is accepted.
     */
    public void showDatePickerDialog(EditText editText, ResultBack result) {
        this.editText = editText;
        this.resultBack = result;
        String striptText = editText.getText().toString().trim();
        if (striptText.equals("") || !striptText.contains("-")) {
            striptText = formater.format(new Date(System.currentTimeMillis()));
        }
        String date[] = striptText.split("-");
        if (date.length == 3) {
            cal.set(Calendar.YEAR, Integer.parseInt(date[0]));
            cal.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[2]));
        }
        new DatePickerDialog(context, listener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Target field for the listener callbacks. It must be set by a show method before a pick
     * arrives, or the update methods hit a null field.
     */
    private EditText editText;

    /**
     * Copies all three picked fields into cal and then validates and writes the result through
     * updateDate.
     */
    private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDate();
        }
    };

    /**
     * Only the year is copied into cal. Month and day keep their earlier values and play no part
     * in updateDateByYear's output.
     */
    private DatePickerDialog.OnDateSetListener listenerByYear = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            updateDateByYear();
        }
    };


    /**
     * With limit on, a day after today only shows a toast and leaves the field and callback
     * untouched. Otherwise the field gets yyyy-MM-dd, and resultBack receives "true" rather than
     * the date text.
     */
    private void updateDate() {
        //所选时间不能大于今天
        if (afterToday(formater.format(cal.getTime())) && limit) {
            ((BaseActivity) context).makeToast("请选择正确的时间");
        } else {
            editText.setText(formater.format(cal.getTime()));

            if (resultBack != null) {
                resultBack.onResultBack("true");
            }
        }
    }

    private void updateDateByYear() {
        // With limit on (the default), a year after the current year is rejected.
        if (limit && cal.get(Calendar.YEAR) > Calendar.getInstance().get(Calendar.YEAR)) {
            ((BaseActivity) context).makeToast("请选择正确的年份");
        } else {
            // Writes just the four-digit year, and the callback receives the same year string.
            editText.setText(dfForYear.format(cal.getTime()));

            if (resultBack != null) {
                resultBack.onResultBack(dfForYear.format(cal.getTime()));
            }
        }
    }

    /**
     * Mirror of beforeToday. Both sides are midnight values, so a date equal to today is not after
     * today.
     */
    public static boolean afterToday(String time) {
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = formater.parse(formater.format(new Date(System.currentTimeMillis())));
            d2 = formater.parse(time);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A time that does not parse as yyyy-MM-dd (d2 stays null) returns false, as a date not
        // after today.
        return d2 != null && d2.after(d1);
    }

    /**
     * Returns true when date2 is strictly later than date1, and also when either string fails to
     * parse as yyyy-MM-dd. Equal dates return false.
     */
    public static boolean isLessThan(String date1, String date2) {
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = formater.parse(date1);
            d2 = formater.parse(date2);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Uses the non-short-circuit |, which is harmless here because both operands are plain
        // null checks.
        if (d1 == null | d2 == null) {
            return true;
        } else if (d2.after(d1)) {
            return true;
        }
        return false;
    }

    /**
     * 时间选择器（只选择年月日）
     *
     * @param striptText
     * @param result
     */
    public void showTimePickerView(String striptText, ResultBack result) {

        // Final local copy so that the anonymous listener can capture the callback. This picker
        // leaves the shared cal, editText and resultBack fields alone.
        final ResultBack resultBack = result;

        // A null striptText throws NullPointerException here, because no check comes before the
        // equals call.
        if (striptText.equals("") || !striptText.contains("-")) {
            striptText = formater.format(new Date(System.currentTimeMillis()));
        }
        String date[] = striptText.split("-");

        // A separate calendar, so seeding this picker does not disturb the shared cal used by the
        // DatePickerDialog methods.
        Calendar selectedDate = Calendar.getInstance();
        if (date.length == 3) {
            selectedDate.set(Calendar.YEAR, Integer.parseInt(date[0]));
            selectedDate.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            selectedDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[2]));
        }
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from the start of 1900 up to the current moment held by
        // endDate.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // The chosen date reaches the caller only as yyyy-MM-dd text.
        TimePickerBuilder optionsBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                resultBack.onResultBack(formater.format(date));
            }
        });
        TimePickerView optionsPickerView = optionsBuilder
                .setRangDate(startDate, endDate)
                .setSubmitColor(context.getResources().getColor(R.color.base_color))
                .setCancelColor(context.getResources().getColor(R.color.gray))
                .setDate(selectedDate)
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(16)
                .isCenterLabel(true)
                .build();
        optionsPickerView.show();
    }

    /**
     * 年份选择器（只选择年）
     * @param striptText
     * @param result
     */
    public void showYearPickerView(String striptText, ResultBack result) {

        // Same flow as showTimePickerView, but the range starts in 2015, only the year column
        // shows and the callback gets the four-digit year.
        final ResultBack resultBack = result;

        if (striptText.equals("") || !striptText.contains("-")) {
            striptText = formater.format(new Date(System.currentTimeMillis()));
        }
        String date[] = striptText.split("-");

        Calendar selectedDate = Calendar.getInstance();
        if (date.length == 3) {
            selectedDate.set(Calendar.YEAR, Integer.parseInt(date[0]));
            selectedDate.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            selectedDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[2]));
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();

        TimePickerBuilder optionsBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                resultBack.onResultBack(dfForYear.format(date));
            }
        });
        // In the setType flags only the first one, the year column, is on.
        TimePickerView optionsPickerView = optionsBuilder
                .setRangDate(startDate, endDate)
                .setSubmitColor(context.getResources().getColor(R.color.base_color))
                .setCancelColor(context.getResources().getColor(R.color.gray))
                .setDate(selectedDate)
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(16)
                .setType(new boolean[]{true, false, false, false, false, false})
                .isCenterLabel(true)
                .build();
        optionsPickerView.show();
    }

    /**
     * Gives "MM-dd HH:mm" for a timestamp in the current year and "yyyy-MM-dd HH:mm" for other
     * years. Null or unparseable input is caught and returns an empty string.
     */
    public static String getCommunicateTime(String timesamp) {
        String result = "";
        try {
            if (timesamp.contains("/"))
                timesamp = timesamp.replace("/", "-");

            // Input must match yyyy-MM-dd HH:mm:ss after the slash replacement. A date-only string
            // fails here and yields "".
            Date date = dfTime.parse(timesamp);

            if (year.format(new Date()).equals(year.format(date))) {
                result = showtime.format(date);
            } else {
                result = showtimeYear.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Date-only counterpart of getCommunicateTime: "MM-dd" in the current year, "yyyy-MM-dd"
     * otherwise, and "" on failure.
     */
    public static String getTimeByDate(String timesamp) {
        String result = "";
        try {
            if (timesamp.contains("/"))
                timesamp = timesamp.replace("/", "-");

            Date date = dfDate.parse(timesamp);


            if (year.format(new Date()).equals(year.format(date))) {
                result = showDateTime.format(date);
            } else {
                result = showDateTimeYear.format(date);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats a full timestamp as "MM-dd HH:mm".
     */
    public static String getMonthToMinute(String timesamp) {
        String result = "";
        try {
            if (timesamp.contains("/"))
                timesamp = timesamp.replace("/", "-");

            Date date = dfTime.parse(timesamp);


            result = monthToMinute.format(date);


        } catch (Exception e) {
            // On failure the result is the input after slash replacement, not the untouched
            // original. A null input comes back as null.
            e.printStackTrace();
            result = timesamp;
        }
        return result;
    }

    /**
     * Same as getMonthToMinute, but it cuts the output to "MM-dd HH".
     */
    public static String getMonthToHour(String timesamp) {
        String result = "";
        try {
            if (timesamp.contains("/"))
                timesamp = timesamp.replace("/", "-");

            Date date = dfTime.parse(timesamp);


            result = monthToHour.format(date);


        } catch (Exception e) {
            e.printStackTrace();
            result = timesamp;
        }
        return result;
    }

    /**
     * 获取旬的时间(5天一查询)
     *
     * @return
     */
    public static List<String> getCycleTimes() {
        // Returns two yyyy-MM-dd strings: the first day of today's five-day period and today
        // itself. For example, day 17 gives the period starting on day 16.
        List<String> list = new ArrayList<>();

        int startDay = 1;
        int endDay = 1;
        Calendar cal1 = Calendar.getInstance();

        int year = cal1.get(Calendar.YEAR); // 获取当前年份
        int month = cal1.get(Calendar.MONTH);// 获取当前月份
        int day = cal1.get(Calendar.DAY_OF_MONTH);
        // Days 26 onward form the last period, which runs to the month's real length, so it can
        // hold three to six days.
        int monthDay = cal1.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (day <= 5) {
            startDay = 1;
            endDay = 5;
        } else if (day > 5 && day <= 10) {
            startDay = 6;
            endDay = 10;
        } else if (day > 10 && day <= 15) {
            startDay = 11;
            endDay = 15;
        } else if (day > 15 && day <= 20) {
            startDay = 16;
            endDay = 20;
        } else if (day > 20 && day <= 25) {
            startDay = 21;
            endDay = 25;
        } else {
            startDay = 26;
            endDay = monthDay;
        }


        Calendar start = Calendar.getInstance();

        start.set(Calendar.YEAR, year);
        start.set(Calendar.MONTH, month);
        start.set(Calendar.DAY_OF_MONTH, startDay);


        Calendar end = Calendar.getInstance();

        end.set(Calendar.YEAR, year);
        end.set(Calendar.MONTH, month);
        end.set(Calendar.DAY_OF_MONTH, endDay);


        // The second entry is today, not the period's end, so the range stops at the current day.
        list.add(formater.format(start.getTime()));
        list.add(formater.format(new Date()));

        return list;
    }

    /**
     * 获取旬的时间(5天一查询)
     *
     * @param str
     * @return
     */
    public static List<String> getCycleTimes(String str) {
        // Returns the period containing the given yyyy-MM-dd date as start and end in "M月d日" form.
        // A date on day 28 of a 28-day month gives days 26 to 28. Unparseable input leaves the
        // list empty.
        List<String> list = new ArrayList<>();
        try {

            int startDay = 1;
            int endDay = 31;
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(formater.parse(str));

            int year = calendar1.get(Calendar.YEAR); // 获取当前年份
            int month = calendar1.get(Calendar.MONTH);// 获取当前月份
            int day = calendar1.get(Calendar.DAY_OF_MONTH);

            // Taken from the parsed date's month, so the last period ends on that month's own
            // final day.
            int monthDay = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);

            if (day <= 5) {
                startDay = 1;
                endDay = 5;
            } else if (day > 5 && day <= 10) {
                startDay = 6;
                endDay = 10;
            } else if (day > 10 && day <= 15) {
                startDay = 11;
                endDay = 15;
            } else if (day > 15 && day <= 20) {
                startDay = 16;
                endDay = 20;
            } else if (day > 20 && day <= 25) {
                startDay = 21;
                endDay = 25;
            } else {
                startDay = 26;
                endDay = monthDay;
            }


            Calendar start = Calendar.getInstance();

            start.set(Calendar.YEAR, year);
            start.set(Calendar.MONTH, month);
            start.set(Calendar.DAY_OF_MONTH, startDay);


            Calendar end = Calendar.getInstance();

            end.set(Calendar.YEAR, year);
            end.set(Calendar.MONTH, month);
            end.set(Calendar.DAY_OF_MONTH, endDay);


            // Both ends are formatted without a year, so callers see only month and day.
            list.add(dfForDay.format(start.getTime()));
            list.add(dfForDay.format(end.getTime()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 获取建议值旬的时间(10天一查询)
     *
     * @return
     */
    public static List<String> getCycleJianYiTimes() {
        // Ten-day version of getCycleTimes: days 1–10, 11–20, then 21 to month end, returned as
        // the period start and today in yyyy-MM-dd.
        List<String> list = new ArrayList<>();

        int startDay = 1;
        int endDay = 1;
        Calendar cal1 = Calendar.getInstance();

        int year = cal1.get(Calendar.YEAR); // 获取当前年份
        int month = cal1.get(Calendar.MONTH);// 获取当前月份
        int day = cal1.get(Calendar.DAY_OF_MONTH);
        int monthDay = cal1.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (day <= 10) {
            startDay = 1;
            endDay = 10;
        } else if (day > 10 && day <= 20) {
            startDay = 11;
            endDay = 20;
        } else {
            startDay = 21;
            endDay = monthDay;
        }


        Calendar start = Calendar.getInstance();

        start.set(Calendar.YEAR, year);
        start.set(Calendar.MONTH, month);
        start.set(Calendar.DAY_OF_MONTH, startDay);


        Calendar end = Calendar.getInstance();

        end.set(Calendar.YEAR, year);
        end.set(Calendar.MONTH, month);
        end.set(Calendar.DAY_OF_MONTH, endDay);


        // As in getCycleTimes, the range ends at today rather than at the period's end.
        list.add(formater.format(start.getTime()));
        list.add(formater.format(new Date()));

        return list;
    }

    /**
     * Joins the 1-based month with the ten-day period number 1, 2 or 3, with no separator. Day 15
     * of March gives "32", and day 25 of November gives "113".
     */
    public static String getMonthAndXun() {
        Calendar cal1 = Calendar.getInstance();

        int month = cal1.get(Calendar.MONTH) + 1;// 获取当前月份
        int day = cal1.get(Calendar.DAY_OF_MONTH);
        int xun = 1;
        if (day > 20) {
            xun = 3;
        } else if (day > 10 && day < 21) {
            xun = 2;
        } else {
            xun = 1;
        }

        return String.valueOf(month) + String.valueOf(xun);
    }

    /**
     * 时间戳转换成日期
     */
    public static String convertTime(String timesamp) {
        // Re-formats a full timestamp to yyyy-MM-dd HH:mm:ss with slashes turned into dashes. On
        // failure the original input, slashes included, is returned, because result was set before
        // the replacement.
        String result = timesamp;
        try {
            if (timesamp.contains("/"))
                timesamp = timesamp.replace("/", "-");
            Date date = dfTime.parse(timesamp);
            result = dfTime.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 时间戳转换成日期
     */
    public static String convertDate(String timesamp) {
        // Cuts a full timestamp to yyyy-MM-dd. A date-only input fails to parse and is returned as
        // given.
        String result = timesamp;
        try {
            if (timesamp.contains("/"))
                timesamp = timesamp.replace("/", "-");
            Date date = dfTime.parse(timesamp);
            result = dfDate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 时间戳转成中文日期 yyyy年M月d日
     */
    public static String convertToCharacterDate(String timesamp) {
        // Accepts yyyy-MM-dd, or the same with slashes, and renders it in the "yyyy年M月d日" form. On
        // failure the input is returned unchanged.
        String result = timesamp;
        try {
            if (timesamp.contains("/"))
                timesamp = timesamp.replace("/", "-");
            Date date = formater.parse(timesamp);
            result = dfForYearDay.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns [today minus day days, today] as yyyy-MM-dd.
     */
    public static List<String> getDateList(int day) {
        List<String> list = new ArrayList<>();
        Calendar cal1 = Calendar.getInstance();
        // The lenient Calendar rolls a day below 1 into the previous month. On day 3 with day = 10
        // the field becomes −7, which lands 10 days earlier in the prior month.
        cal1.set(Calendar.DAY_OF_MONTH, cal1.get(Calendar.DAY_OF_MONTH) - day);
        String monthDay = formater.format(cal1.getTime());
        list.add(monthDay);
        list.add(formater.format(new Date()));

        return list;
    }

    /**
     * User types "4" and "2" get the ten-day range and all others the five-day range. The stored
     * value is read twice.
     */
    public static List<String> getCycleTimesByRole() {
        if (SharedPreUtil.read("nUserType").equals("4")||SharedPreUtil.read("nUserType").equals("2"))
            return getCycleJianYiTimes();
        else
           return getCycleTimes();
    }

    /**
     * Only a frequency of 9 picks the ten-day range, and every other value falls back to five
     * days.
     */
    public static List<String> getDayTimes(int frequ){
        if (frequ==9)
            return getCycleJianYiTimes();
        else
            return getCycleTimes();
    }

    /**
     * 时间戳转换成日期
     */
    public static String lonToTime(long time) {


        // Interprets the argument as epoch milliseconds and formats it in the device's default
        // time zone.
        Date date = new Date(time);
        return dfTime.format(date);


    }

    /**
     * 根据日期选取时间显示格式：今天：08:30 昨天：昨天 10:30 前天：前天 10:30 今年其他日期：2月9日 11:30 往年：2017年2月9日 11:30
     * type 1 只显示日期（今天仍显示时间），其他值显示日期和时间
     *
     * @return 一个日期字符串
     */
    public static String getChartTime(long dataMillis, int type) {
        // 获取现在时间
        Calendar nowCalendar = Calendar.getInstance();
        // Day-of-year numbers are compared only within one year, so dates across a year boundary
        // always fall into the full-date branch below.
        int nowyear = nowCalendar.get(Calendar.YEAR);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_YEAR);
        // 要判断的时间
        Date date = new Date(dataMillis);
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(date);
        int year = todayCalendar.get(Calendar.YEAR);
        int day = todayCalendar.get(Calendar.DAY_OF_YEAR);
        // 如果不是同一年，则返回年月日
        if (year != nowyear) {
            // For another year, type 1 gives the date alone and any other type appends HH:mm.
            if (type == 1) {
                return new SimpleDateFormat("yyyy年M月d日").format(date);
            } else {
                return new SimpleDateFormat("yyyy年M月d日 HH:mm").format(date);
            }
        }
        // Today, day 45, with a date on day 44 gives 1, "yesterday". A future date in the same
        // year gives a negative value and falls to the month-day branch.
        int subDay = nowDay - day;
        if (subDay == 0) {
            return new SimpleDateFormat("HH:mm").format(date);// 同天，只返回小时和分钟
        } else if (subDay == 1) { // 提取昨天
            if (type == 1) {
                return "昨天";
            } else {
                return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
            }
        } else if (subDay == 2) {
            if (type == 1) {
                return "前天 ";
            } else {
                return "前天 " + new SimpleDateFormat("HH:mm").format(date);
            }
        } else {// 返回月日
            // Any other same-year date, three or more days back or in the future, shows as month
            // and day, with HH:mm added unless type is 1.
            if (type == 1) {
                return new SimpleDateFormat("M月d日").format(date);
            } else {
                return new SimpleDateFormat("M月d日 HH:mm").format(date);
            }

        }

    }





    /**
     * Second possible target for picks, written by updateDate2 alongside editText when that is
     * also set.
     */
    private TextView textView;

    /**
     * The dialog opens at the date currently held in cal, left by an earlier pick or by
     * construction time, and its pick goes through listener2 and updateDate2.
     */
    public void showDatePickerDialogPests(TextView eText) {
        this.textView = eText;
        String striptText = eText.getText().toString().trim();
        if (striptText.equals("") || !striptText.contains("-")) {
            striptText = formater.format(new Date(System.currentTimeMillis()));
        }
        String date[] = striptText.split("-");

        DatePickerDialog dialog = new DatePickerDialog(context, listener2,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Unlike updateDate, this passes the date text itself to resultBack and writes it into every
     * target view that is set, including an editText left over from an earlier picker.
     */
    private void updateDate2() {
// 在 textView上显示
        if (afterToday(formater.format(cal.getTime())) && limit) {
            ((BaseActivity) context).makeToast("请选择正确的时间");
        } else {
            // The callback runs before the views are updated, so it sees the new date before the
            // fields show it.
            if (resultBack != null) {
                resultBack.onResultBack(formater.format(cal.getTime()));
            }

            if (editText != null)
                editText.setText(formater.format(cal.getTime()));
            if (textView != null)
                textView.setText(formater.format(cal.getTime()));
        }


    }

    /**
     * Copies the full pick into cal, like listener, but routes it to updateDate2.
     */
    private DatePickerDialog.OnDateSetListener listener2 = new DatePickerDialog.OnDateSetListener() {
        // 点击时间对话框确定执行该方法
        @Override
        public void onDateSet(DatePicker dp,
                              int year, int monthOfYear, int dayOfMonth)

        {


            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // 调用setText上显示
            updateDate2();
        }
    };

    /**
     * Turns month-day text in the "M月d日" form into yyyy-MM-dd by assuming the current year. On
     * parse failure the year-prefixed text is returned.
     */
    public static String convertDayToTime(String timesamp) {
        String result = year.format(new Date())+"年"+timesamp;
        try {
            Date date=dfForYearDay.parse(result);
            result = formater.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Inverse of convertDayToTime. The year prefix is stripped only when it equals the current
     * year, so dates in other years keep it.
     */
    public static String convertTimeToDay(String timesamp) {
        String result = timesamp;
        try {
            Date date=formater.parse(timesamp);
            result = dfForYearDay.format(date);
            result = result.replace(year.format(new Date())+"年","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the 1-based month of a yyyy-MM-dd string. A parse failure leaves month at 0, so it
     * returns 1.
     */
    public static int getMonthByDate(String timesamp){
        int month = 0;
        try {
            Date date = formater.parse(timesamp);

            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date);

            month =  cal1.get(Calendar.MONTH) ;// 获取当前月份
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return month + 1;
    }

    /**
     *
     * 功能描述：取得指定天数的日期
     * @param day  day=0[当前日期] day>0[当前日期的day天后] day<0[当前日期的day天前]
     * @return 返回的日期
     */
    public static String getAppointDate(int day){
        // Shifts today by the signed number of days through lenient DAY_OF_MONTH arithmetic,
        // crossing month and year ends, and returns yyyy-MM-dd.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + day);
        Date date1 = null;
        try {
            // The format-then-parse round trip drops the time of day. Only the final format is
            // returned.
            date1 = formater.parse(formater.format(calendar.getTime()));
        } catch (Exception e) {
        }
        return formater.format(date1);
    }

    /**
     * Formats a full timestamp as month and day in the "M月d日" form, and returns the input
     * unchanged on failure.
     */
    public static String getMonthTime(String timesamp){
        String result = timesamp;
        try {
            if (timesamp.contains("/"))
                timesamp = timesamp.replace("/", "-");
            Date date = dfTime.parse(timesamp);
            result = monthTime.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 导出excel转date
     * @param timesamp ->  29583.1111111111
     */
    public static Date formatExcelDate(String timesamp){
        // Splits a spreadsheet serial day number into its whole-day part and its fraction of a
        // day. With 29583.1111111111, the day part is 29583 and the time part is 0.1111111111.
        Date date = null;
        // Input with no "." gives lastIndexOf −1, and substring throws
        // StringIndexOutOfBoundsException.
        String startDate = timesamp.substring(0,timesamp.lastIndexOf("."));
        // Prepending "0" to the text from the dot onward turns ".1111111111" into "0.1111111111"
        // for Double.parseDouble.
        String dayDate = "0"+timesamp.substring(timesamp.lastIndexOf("."),timesamp.length());
        int date1 = Integer.parseInt(startDate);
        double date2 = Double.parseDouble(dayDate);

        Date date3 = getDate(date1);
        date = getTime(date3, date2);

        return date;
    }

    /**
     * Counts serial days from 1900-01-01 with an offset of 2, so serial 2 maps to that day and
     * serial 1 to the day before. The time-of-day fields keep the current clock until getTime
     * overwrites them.
     */
    public static Date getDate(int date){
        Calendar paramCal=Calendar.getInstance();
        paramCal.set(Calendar.YEAR, 1900);
        paramCal.set(Calendar.MONTH, Calendar.JANUARY);
        paramCal.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.add carries across month and year ends, so large serials land on the correct
        // calendar day.
        paramCal.add(Calendar.DATE, date-2);
        return paramCal.getTime();
    }

    /**
     * Turns the day fraction into hours, minutes and seconds and sets them on the given date.
     */
    public static Date getTime(Date date1,double date2){
        Calendar paramCal = Calendar.getInstance();
        date2 = date2 * 24;
        // Rounding to whole seconds: 0.1111111111 × 24 × 3600 is about 9599.99999, which rounds to
        // 9600 and becomes 02:40:00 below.
        int totalSeconds = (int) Math.round(date2*3600); //秒
        // A fraction that rounds to 86400 seconds gives hour 24, which the lenient calendar rolls
        // into the next day.
        int houre = totalSeconds/3600;
        int minute = (totalSeconds-(houre*3600))/60;
        int second = totalSeconds-houre*3600-minute*60;
        paramCal.setTime(date1);
        paramCal.set(Calendar.HOUR_OF_DAY, houre);
        paramCal.set(Calendar.MINUTE, minute);
        paramCal.set(Calendar.SECOND, second);
        return paramCal.getTime();

    }

    /**
     * 选择日期(按年)
     *
     * @param eText
     * @param result
     */
    public void showDatePickerDialogByYear(EditText eText, ResultBack result) {
        // Same year picker as the one-argument showDatePickerDialogByYear, but it also installs
        // the callback that updateDateByYear hands the chosen year string to.
        this.editText = eText;
        this.resultBack = result;
        String striptText = eText.getText().toString().trim();
        // Blank text seeds the current year. Otherwise the whole text must be an integer year, or
        // NumberFormatException is thrown.
        if (StringUtils.isBlank(striptText)) {
            striptText = formater.format(new Date(System.currentTimeMillis()));
            String date[] = striptText.split("-");
            if (date.length == 3) {
                cal.set(Calendar.YEAR, Integer.parseInt(date[0]));
            }
        } else
            cal.set(Calendar.YEAR, Integer.parseInt(striptText));

        // Same themed dialog and view trimming as the other year picker, so that only the year
        // spinner stays visible.
        DatePickerDialog ddb = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listenerByYear, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Resources resource = getContext().getResources();
                LinearLayout mSpinners = (LinearLayout) findViewById(resource.getIdentifier("android:id/pickers", null, null));
// 年 对象
                NumberPicker np1 = (NumberPicker) findViewById(resource.getIdentifier("android:id/year", null, null));
                if (mSpinners != null) {
// 移除全部视图，除年控件
                    mSpinners.removeAllViews();
// 重新添加年控件
                    if (np1 != null) mSpinners.addView(np1);
                }

                View did = findViewById(resource.getIdentifier("android:id/day", null, null));
                View mid = findViewById(resource.getIdentifier("android:id/month", null, null));
                if (did != null && mid != null) {
                    did.setVisibility(View.GONE);
                    mid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                setTitle("请选择年份");
            }
        };
        ddb.setTitle("请选择年份");
        ddb.show();
    }

    /**
     * 获取今天是周几
     * @return
     */
    public static String getWeekOfDate() {
        // Names ordered Sunday first, matching Calendar.DAY_OF_WEEK, which runs from 1 for Sunday
        // to 7 for Saturday.
        String[] weekDaysName = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar calendar = Calendar.getInstance();
        // Subtracting 1 maps DAY_OF_WEEK onto the array's 0–6 range.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Calendar never returns a DAY_OF_WEEK below 1, so this guard only clamps an out-of-range
        // index to Sunday.
        if(dayOfWeek < 0){
            dayOfWeek = 0;
        }
        return weekDaysName[dayOfWeek];
    }
}
