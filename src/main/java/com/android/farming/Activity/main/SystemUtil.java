/*
 * Static helpers format user data into views: the area label comes from saved region preferences,
 * role codes become badge images or coloured tags, mentioned-user prefixes become clickable
 * highlights, and a reply is split into its first laid-out line and the rest. An instance checks
 * the phone's date against the server date. check() fetches it when "todaytime" is empty, and
 * getSysDate shows a blocking settings dialog when the local date differs. setDateBack or check
 * later dismiss that dialog. reckonByTime polls the hour and clears "todaytime" after midnight, so
 * the next check() fetches the server date again.
 */
package com.android.farming.Activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.train.TrainSigninActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.R;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.CommunicateReplyHolder;
import com.android.farming.entity.MapEntityByStringInt;
import com.android.farming.entity.Reply;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.MyClickSpan;
import com.bumptech.glide.Glide;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 系统相关工具类
 */

public class SystemUtil {
    /**
     * Labels equal to the tag text setUserRoleType shows for role codes 5, 1, 3, 2 and 4 in this
     * order.
     */
    public static final String beautifulPerson = "最美植保员";
    public static final String roleExpert = "专家";
    public static final String roleStore = "商户";
    public static final String roleVip = "植保会员";
    public static final String roleZhibao = "植保员";



    //设置地区
    public static String setUserArea() {
        // When the city is stored as the bare "市", the area is just the district, and when both
        // are empty the province is returned. For example, city "市" with district "D" gives "D",
        // and empty city and district give the province.
        String province = SharedPreUtil.read("province");
        String city = SharedPreUtil.read("City");//"市"则为""
        String district = SharedPreUtil.read("Country");
        city = city.equals("市") ? "" : city;
        String area = city + district;
        area = area.equals("") ? province : area;
        return area;
    }

    /**
     * Codes here map 1 to the expert badge, 2 to the store badge and 3 to the VIP badge; null or
     * any other code hides the ImageView.
     */
    public static void setHeadRoleImg(Activity activity, String role, ImageView userRole) {
        if (role == null) {
            userRole.setVisibility(View.GONE);
        } else if (role.equals("1")) {
            userRole.setVisibility(View.VISIBLE);
            Glide.with(activity).load(R.mipmap.icon_v_expert).into(userRole);
        } else if (role.equals("2")) {
            userRole.setVisibility(View.VISIBLE);
            Glide.with(activity).load(R.mipmap.icon_v_store).into(userRole);
        } else if (role.equals("3")) {
            userRole.setVisibility(View.VISIBLE);
            Glide.with(activity).load(R.mipmap.icon_v_vip).into(userRole);
        } else {
            userRole.setVisibility(View.GONE);
        }
    }

    /**
     * Role is a comma-separated list of codes, for example "1,4" gives an expert tag then a
     * protector tag, in input order. Codes 2 and 3 mean VIP and store here, the reverse of
     * setHeadRoleImg, and unknown codes add nothing.
     */
    public static void setUserRoleType(Activity activity, String role, LinearLayout ll_role_type) {
        // Clearing first lets the same layout be refilled on reuse without stacking old tags.
        ll_role_type.removeAllViews();
        List<MapEntityByStringInt> list = new ArrayList<>();
        if (role == null || role.equals("")) {
            ll_role_type.setVisibility(View.GONE);
        } else {
            ll_role_type.setVisibility(View.VISIBLE);
            String[] roleArr = role.split(",");
            for (String roleType : roleArr) {
                switch (roleType) {
                    case "1":
                        list.add(new MapEntityByStringInt("专家", activity.getResources().getColor(R.color.expert)));
                        break;
                    case "2":
                        list.add(new MapEntityByStringInt("植保会员", activity.getResources().getColor(R.color.plantVip)));
                        break;
                    case "3":
                        list.add(new MapEntityByStringInt("商户", activity.getResources().getColor(R.color.store)));
                        break;
                    case "4":
                        list.add(new MapEntityByStringInt("植保员", activity.getResources().getColor(R.color.protector)));
                        break;
                    case "5":
                        list.add(new MapEntityByStringInt("最美植保员", activity.getResources().getColor(R.color.beautiful_person)));
                        break;
                }
            }
        }

        for (MapEntityByStringInt stringInt : list) {
            if (stringInt.Key == null || stringInt.equals("")) {
                continue;
            }
            // Each tag is a fresh inflated card whose background is the colour resolved for its
            // code.
            View ll_item = View.inflate(activity, R.layout.view_item_user_type, null);
            TextView tv_name = ll_item.findViewById(R.id.tv_name);
            CardView card_view = ll_item.findViewById(R.id.card_view);
            tv_name.setText(stringInt.Key);
            card_view.setCardBackgroundColor(stringInt.Value);
            ll_role_type.addView(ll_item);
        }
    }

    //设置带有@好友情况的检索内容
    public static void setContent(Activity activity, TextView tv_content, final Communicate data) {
        // Builds a visible prefix of one "@name " per reminded user, so two reminds "a" and "b"
        // make text "@a @b " ahead of the content.
        String text = "";
        String[] colorString = new String[0];
        try {
            JSONArray jsonArray = new JSONArray(data.remindsList);
            if (jsonArray.length() > 0) {
                colorString = new String[jsonArray.length()];
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String userName = jsonObject.getString("userName");
                colorString[i] = "@" + userName + " ";
                text = text + colorString[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each "@name " string is highlighted in the mention colour and reports the clicked string
        // back through ResultBack.
        if (colorString.length > 0) {    //检索内容有@好友用户
            MyClickSpan.setTextHighLightWithClick(tv_content, text + data.content, colorString,
                    activity.getResources().getColor(R.color.aite_color), new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            try {
                                // The clicked span is reduced to the bare name by removing "@" and
                                // spaces. The list is parsed again to find the first entry with
                                // that name, and that user's home page opens.
                                String userName = result.toString().replace("@", "").replace(" ", "");
                                JSONArray jsonArray = new JSONArray(data.remindsList);
                                String userId = "";
                                String name = "";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    name = jsonObject.getString("userName");
                                    userId = jsonObject.getString("userId");
                                    if (userName.equals(name)) {
                                        UserEntity user = new UserEntity(userId, name, "");
                                        Intent intent = new Intent(activity, UserHomePageActivity.class);
                                        intent.putExtra("userData", user);
                                        activity.startActivity(intent);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            tv_content.setText(data.content);
        }

    }

    public static void setCommunicateReply(final Activity activity, final CommunicateReplyHolder holder, Reply data) {

        // Role tags, names and the optional "reply to" name are bound at once; only the content
        // split waits for layout.
        setUserRoleType(activity, data.userRole, holder.ll_user_role);
        holder.tv_name.setText(data.name);
        if (data.replyName == null || data.replyName.equals("")) {
            holder.ll_reply_name.setVisibility(View.GONE);
        } else {
            holder.ll_reply_name.setVisibility(View.VISIBLE);
            holder.tv_reply_name.setText(data.replyName);
        }
        // The whole content goes into the first TextView, and the overflow view is hidden until
        // layout shows whether the text needs more than one line.
        holder.tv_reply_first.setText(data.content);
        holder.tv_reply_content.setVisibility(View.GONE);

        holder.tv_reply_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once the overflow view is shown, later layout passes return here, so the split
                // is done only once per binding.
                if (holder.tv_reply_content.getVisibility() == View.VISIBLE) {
                    return;
                }
                String textStr = holder.tv_reply_first.getText().toString();
                Layout layout = holder.tv_reply_first.getLayout();
                // Before the first layout pass there is no Layout, so the listener waits for a
                // later pass.
                if (layout == null) {
                    return;
                }
                String str1 = "";
                for (int i = 0, start = 0; i < 1; i++) {
                    int end = layout.getLineEnd(i);
                    String line = textStr.substring(start, end);
                    str1 += line;
                    start = end;
                }
                // For example, 30 characters whose first line ends at index 12 leave 18 characters
                // for tv_reply_content. Text that fits on one line leaves it hidden.
                if (str1.length() < textStr.length()) {
                    holder.tv_reply_content.setVisibility(View.VISIBLE);
                    String str2 = textStr.substring(str1.length(), textStr.length());
                    holder.tv_reply_content.setText(str2);
                }
            }
        });
    }

    /**
     * Maps the letters A, M, S and H to member type names. Any other value is returned unchanged.
     */
    public static String getMemberType(String VipLevel) {
        switch (VipLevel) {
            case "A":
                VipLevel = "学生会员";
                break;
            case "M":
                VipLevel = "一般会员";
                break;
            case "S":
                VipLevel = "高级会员";
                break;
            case "H":
                VipLevel = "荣誉会员";
                break;
        }
        return VipLevel;
    }

    //检查手机时间是否正确工具----------------------------------------------------------------------------------------------------------------------------
    Activity activity;

    public SystemUtil() {

    }

    //始终返回"1"
    public void compareDate(ResultBack resultBack) {
        // Both check() and the getSysDate failure path rely on this callback running at once with
        // "1".
        resultBack.onResultBack("1");
    }

    /**
     * The activity given here is the one dateSetting builds its dialog on, until getSysDate
     * replaces it.
     */
    public SystemUtil(Activity act) {
        activity = act;
    }

    /**
     * With no saved server date, it asks the server. Otherwise the immediate "1" from compareDate
     * closes any open date dialog.
     */
    public void check() {
        if (StrUtil.isNull(SharedPreUtil.read("todaytime"))) {
            getSysDate(activity);
        } else {
            compareDate(new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    String nowtime = result.toString();
                    if (nowtime.equals("1")) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Local dates are formatted this way before comparison, so the server's Data must use the same
     * yyyy-MM-dd form to match.
     */
    SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Last date string received from the server; setDateBack compares against it, and while it is
     * empty setDateBack never finds a match.
     */
    public String serviceTime = "";

    public void getSysDate(Activity act) {
        this.activity = act;
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.post("/mainController/getNowDate", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Responses for an activity that is finishing are ignored, so no dialog is built
                // on a closing window.
                if (act != null && act.isFinishing() == false) {
                    try {
                        // The saved date is cleared before parsing, so an empty or failed response
                        // leaves "todaytime" empty and the next check() asks again.
                        SharedPreUtil.save("todaytime", "");
                        serviceTime = response.getString("Data");
                        if (StrUtil.isNull(serviceTime)) {
                            return;
                        }
                        SharedPreUtil.save("todaytime", serviceTime);

                        String nowtime = dfDate.format(new Date());
                        // A date mismatch in either direction opens the blocking dialog, and no
                        // time-of-day difference is checked.
                        if (!nowtime.equals(serviceTime)) {
                            dateSetting();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                compareDate(new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                    }
                });
            }
        });
    }

    /**
     * Called after the user may have changed the date. The dialog closes and "1" is reported only
     * when the local date now equals serviceTime; otherwise the dialog stays open and no callback
     * runs.
     */
    public void setDateBack(ResultBack resultBack) {
        String nowtime1 = dfDate.format(new Date());
        if (nowtime1.equals(serviceTime)) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (resultBack != null) {
                resultBack.onResultBack("1");
            }
        }
    }

    /**
     * Shared by dateSetting, check and setDateBack so that only one date dialog exists and either
     * path can dismiss it.
     */
    AlertDialog alertDialog;

    public void dateSetting() {
        // An already showing dialog is reused rather than stacked.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be cancelled, so it stays until check or setDateBack dismisses it.
        builder.setCancelable(false);
        final View view = activity.getLayoutInflater().inflate(R.layout.view_setting_date_dialog, null);
        TextView tv_message = view.findViewById(R.id.tv_message);

        // Only these two activities replace the message text; others keep the layout's default
        // message.
        if (activity instanceof MainActivity || activity instanceof TrainSigninActivity) {
            tv_message.setText("您的手机日期不准确，请设置正确的日期");
        }
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // The button opens the system date settings with request code 5001 and leaves the dialog
        // open for the later re-check.
        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                activity.startActivityForResult(intent, 5001);
            }
        });
    }

    int disTime = 10 * 60 * 1000;

    /**
     * Hours seen by MyThend in order; only changes are appended, so an hour is never added twice
     * in a row.
     */
    List<Integer> list = new ArrayList<>();
    Handler postHandler = new Handler();
    /**
     * Polling period in milliseconds, here 3 seconds.
     */
    int reckonByTimeMillis = 3 * 1000;

    /**
     * Each call starts another repeating chain on postHandler, because MyThend re-posts itself
     * forever.
     */
    public void reckonByTime() {
        MyThend myThend = new MyThend();
        postHandler.postDelayed(myThend, reckonByTimeMillis);
    }

    class MyThend implements Runnable {

        @Override
        public void run() {
            // Detects the day rollover. When the hour moves on from 23, for example 23 then 0, the
            // history is cleared and "todaytime" is emptied, so the next check() asks the server
            // again. Other changes such as 9 to 10 are only appended.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (list.size() == 0) {
                list.add(hour);
            } else {
                int lastHour = list.get(list.size() - 1);
                if (lastHour != hour) {
                    if (lastHour == 23) {
                        list.clear();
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
