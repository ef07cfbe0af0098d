/*
 * Checks that the phone's calendar date matches the date reported by the server, and asks the user
 * to correct it when it does not. getSysDate skips the check during the first five minutes after
 * midnight, posts to the server, stores the returned date under "todaytime" and then calls
 * compareDate. compareDate reports "0" or "1" through a ResultBack; on "0" it also calls
 * dateSetting, which shows a blocking dialog that opens the system date settings. A separate
 * MyThend loop runs on postHandler and clears the stored "todaytime" once the hour moves on from
 * 23.
 */
package com.android.farming.Activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.train.TrainSigninActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

class CompareDateUtil {

    Activity activity;
    AlertDialog alertDialog;
    /**
     * Default callback with an empty body; getSysDate passes it to compareDate, so on that path a
     * mismatch only raises the dialog.
     */
    ResultBack back = new ResultBack() {
        @Override
        public void onResultBack(Object obj) {
            //0、需做时间重置事件
            //1、无需做时间重置事件
        }
    };
    Handler postHandler = new Handler();
    /**
     * Hours of the day seen by MyThend. A new entry is added only when the hour differs from the
     * last entry.
     */
    List<Integer> list = new ArrayList<>();
    /**
     * Interval between MyThend runs, in milliseconds (10 seconds).
     */
    int reckonByTimeMillis = 10 * 1000;

    public final static String todayTime = "todayTime";
    public final static String lastTime = "lastTime";

    public CompareDateUtil(Activity activity) {
        this.activity = activity;
    }

    public void getSysDate() {
        //0、判断今天是否凌晨0点5分刚过，如果就不实现比较
        String todayDate = DateTimeTool.dfDate.format(new Date());
        String todayStart = todayDate + " 00:05:00";
        String now = DateTimeTool.dfTime.format(new Date());
        try {
            // If parsing throws, the exception is only printed, and the code goes on to ask the
            // server.
            Date startTime = ((BaseActivity) activity).dfTime.parse(todayStart);
            Date nowDate = ((BaseActivity) activity).dfTime.parse(now);
            if (nowDate.before(startTime)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //1、从服务器获取服务器时间
        RequestParams params = new RequestParams();
        String url = "/mainController/getNowDate";
        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity == null || activity.isFinishing()) return;
                try {
                    // The stored date is cleared first, so an empty "Data" value or a JSON
                    // exception leaves no stale date for compareDate to read.
                    SharedPreUtil.save("todaytime", "");

                    String Data = response.getString("Data");

                    if (StrUtil.isNull(Data)) return;

                    SharedPreUtil.save("todaytime", Data);

                    //2、比较服务器时间
                    compareDate(back);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On a failed request, compareDate still runs on whatever "todaytime" already
                // holds; if it is empty, the result is "1".
                if (activity == null || activity.isFinishing()) return;

                //2、比较服务器时间
                compareDate(back);
            }
        });
    }

    /**
     * Compares the stored server date with today's date, formatted by DateTimeTool.dfDate, as
     * plain strings. The two only match when the server uses the same format. An empty stored
     * value counts as "no reset needed".
     */
    public void compareDate(ResultBack back) {
        String todaytime = SharedPreUtil.read("todaytime");

        if (StrUtil.isNull(todaytime)) {
            back.onResultBack("1");
            return;
        }

        String today = DateTimeTool.dfDate.format(new Date());

        if (!today.equals(todaytime)) {

            back.onResultBack("0");
            dateSetting();
        } else {
            back.onResultBack("1");
        }
    }

    //提示用户设置时间
    public void dateSetting() {
        // Keeps a second dialog from stacking on top of one that is already visible.
        if (alertDialog != null && alertDialog.isShowing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // The dialog cannot be dismissed, so the positive button that opens the settings screen is
        // the only action it offers.
        builder.setCancelable(false);

        View view = activity.getLayoutInflater().inflate(R.layout.view_setting_date_dialog, null);

        TextView tv_message = view.findViewById(R.id.tv_message);

        // Other activities keep whatever message text the layout itself defines.
        if (activity instanceof MainActivity || activity instanceof TrainSigninActivity) {
            tv_message.setText("您的手机日期不准确，请设置正确的日期");
        }

        builder.setView(view);

        alertDialog = builder.create();
        Window alertDialogWindow = alertDialog.getWindow();
        alertDialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        alertDialog.show();

        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳到手机日期设置界面
                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                // The result comes back to the activity with request code 5001.
                activity.startActivityForResult(intent, 5001);
            }
        });
    }

    /**
     * Starts the hourly watcher. MyThend reposts itself every 10 s until the activity is finishing.
     */
    public void reckonByTime() {
        CompareDateUtil.MyThend task = new CompareDateUtil.MyThend();
        // The first run happens after 10 seconds. From then on, MyThend posts itself again.
        postHandler.postDelayed(task, reckonByTimeMillis);

    }

    class MyThend implements Runnable {

        public void run() {
            if (activity == null || activity.isFinishing()) return;
            // 获取当前小时
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // The first run records the current hour and nothing else. Example: entries 22 then
            // 23; when the hour turns to 0, last is 23, so the list is emptied and "todaytime" is
            // cleared without adding 0, and the next run records 0 again.
            if (list.size() == 0) {
                list.add(hour);
            } else {
                int last = list.get(list.size() - 1);
                if (last != hour) {
                    if (last == 23) {
                        list.clear();
                        // Clearing the stored date makes compareDate report "1" until getSysDate
                        // fetches a new server date.
                        SharedPreUtil.save("todaytime", "");
                    } else {
                        list.add(hour);
                    }
                }

            }
            postHandler.postDelayed(this, reckonByTimeMillis);
        }
    }

}
