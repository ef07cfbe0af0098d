/*
 * Runs the shared search bar of several pesticide-waste record screens. The constructor finds the
 * date fields, keyword box and query button in the host activity, sets default dates and hints,
 * and attaches one listener to them: the date fields open a date picker and the query button runs
 * search. search checks the chosen dates and copies them, with the trimmed keyword, into the
 * public startTime, endTime and key fields. Only after that does it call the host activity's own
 * loading method. getOldDate formats today's date shifted by a given number of days.
 */
package com.android.farming.Activity.pesticidewast.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.pesticidewast.NyBeiAnJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuHuiShouJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuHuiShouZhanXinXiActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuZhuanYunJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuZhuanYunJieShouJiLuActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.DateTimeTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//废弃物回收记录 搜索功能类
public class SearchUtil {
    Activity activity;
    DateTimeTool dateTimeTool;
    TextView tvStartTime;
    TextView tvEndTime;
    EditText etInput;

    /**
     * Public query state read by the host screens. startTime starts at a fixed date and endTime at
     * today, both in yyyy-MM-dd form; key starts empty.
     */
    public String startTime;
    public String endTime;
    public String key = "";
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");//精确到天
    LinearLayout ll_time;

    public SearchUtil(Activity activity) {
        this.activity = activity;
        tvStartTime = activity.findViewById(R.id.start_time);
        tvEndTime = activity.findViewById(R.id.end_time);
        etInput = activity.findViewById(R.id.et_input);
        ll_time=activity.findViewById(R.id.ll_time);
        startTime = "2021-01-01";
        endTime = dfDate.format(new Date());
        tvStartTime.setHint("开始日期");
        tvEndTime.setHint("结束日期");
        setHint();
        tvStartTime.setOnClickListener(listener);
        tvEndTime.setOnClickListener(listener);
        activity.findViewById(R.id.cha_xun).setOnClickListener(listener);
    }

    /**
     * Sets the keyword hint for each host type. The transit-site screen also hides its date row. A
     * host that matches none of these keeps the layout's own hint.
     */
    private void setHint() {
        if (activity instanceof NyFeiQiWuHuiShouJiLuActivity) {
            etInput.setHint("搜索姓名");
        }
        if (activity instanceof NyFeiQiWuHuiShouZhanXinXiActivity) {
            etInput.setHint("搜索处理单位名称");
            ll_time.setVisibility(View.GONE);
        }
        if (activity instanceof NyFeiQiWuZhuanYunJiLuActivity) {
            etInput.setHint("搜索处理单位名称");
        }
        if (activity instanceof NyFeiQiWuZhuanYunJieShouJiLuActivity) {
            etInput.setHint("搜索");
        }
    }

    /**
     * Dispatches on the view id. One DateTimeTool is created on the first date tap, reused after
     * that, and handed the text view that was tapped.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.start_time://开始日期
                    if (dateTimeTool == null) {
                        dateTimeTool = new DateTimeTool(activity);
                    }
                    dateTimeTool.showDatePickerDialogPests(tvStartTime);
                    break;
                case R.id.end_time://结束日期
                    if (dateTimeTool == null) {
                        dateTimeTool = new DateTimeTool(activity);
                    }
                    dateTimeTool.showDatePickerDialogPests(tvEndTime);
                    break;
                case R.id.cha_xun:
                    search();
                    break;
            }
        }
    };

    //搜索
    private void search() {
        // Both date texts must be non-empty. Otherwise only a toast appears, and the stored fields
        // keep their old values.
        if (!tvStartTime.getText().toString().equals("") && !tvEndTime.getText().toString().equals("")) {
            //日期大小判断
            try {
                // A start later than the end stops the search. Equal dates pass, because after is
                // strict. If either text fails to parse, the exception is printed and the search
                // goes on with the raw text.
                Date d1 = dfDate.parse(tvStartTime.getText().toString());
                Date d2 = dfDate.parse(tvEndTime.getText().toString());
                if (d1.after(d2)) {
                    ((BaseActivity) activity).makeToast("开始日期不能大于结束日期");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These fields change only after the checks above, so a rejected range leaves the
            // previous query as it was.
            startTime = tvStartTime.getText().toString();
            endTime = tvEndTime.getText().toString();
            key = etInput.getText().toString().trim();
            // The host checks are separate ifs, and each calls its own loader. Only the
            // transit-site screen skips the loading dialog. A host of none of these types gets its
            // fields updated, but no loader runs.
            if (activity instanceof NyFeiQiWuHuiShouJiLuActivity) {
                ((BaseActivity) activity).hideSoftInput();
                ((BaseActivity) activity).showDialog("加载中...");
                ((NyFeiQiWuHuiShouJiLuActivity) activity).search();
            }
            if (activity instanceof NyFeiQiWuHuiShouZhanXinXiActivity) {
                ((BaseActivity) activity).hideSoftInput();
                ((NyFeiQiWuHuiShouZhanXinXiActivity) activity).findTransitSite();
            }
            if (activity instanceof NyFeiQiWuZhuanYunJiLuActivity) {
                ((BaseActivity) activity).hideSoftInput();
                ((BaseActivity) activity).showDialog("加载中...");
                ((NyFeiQiWuZhuanYunJiLuActivity) activity).findRecoveryRecord();
            }
            if (activity instanceof NyFeiQiWuZhuanYunJieShouJiLuActivity) {
                ((BaseActivity) activity).hideSoftInput();
                ((BaseActivity) activity).showDialog("加载中...");
                ((NyFeiQiWuZhuanYunJieShouJiLuActivity) activity).findRecoveryRecord();
            }
            if (activity instanceof NyBeiAnJiLuActivity) {
                ((BaseActivity) activity).hideSoftInput();
                ((BaseActivity) activity).showDialog("加载中...");
                ((NyBeiAnJiLuActivity) activity).findRecoveryRecord();
            }
        }else {
            ((BaseActivity) activity).makeToast("请选择查询日期");
        }
    }

    /**
     * 获取相对今天偏移若干天的日期
     */
    public static String getOldDate(int distanceDay) {
        // Sets Calendar.DATE to today's day plus the offset and lets the lenient Calendar carry
        // over into nearby months. For example, an offset of -7 on the 3rd gives day -4, which
        // becomes the 27th when the previous month has 31 days. Formatting, parsing back and
        // formatting again yields the plain yyyy-MM-dd date.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (Exception e) {
        }
        return dft.format(endDate);
    }

}
