/*
 * Shows the user's points screen: today's points, the overall total, and a list of point tasks
 * grouped by type, each showing progress against its limit and an action button. The task list
 * comes from the local database, or from IntegralUtil when the table is empty. Today's per-type
 * points are then fetched from the server and merged into that list before the adapter redraws. A
 * callback registered with IntegralUtil reloads the total and the list whenever it fires. Task
 * buttons either return a tab index to the calling activity or open another activity by class
 * name.
 */
package com.android.farming.Activity.integral;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.integral.entity.IntegralTask;
import com.android.farming.Activity.integral.entity.IntegralType;
import com.android.farming.Activity.main.UserInfoUtil;
import com.android.farming.Activity.money.IntegralCurrencyActivity;
import com.android.farming.Activity.money.util.WithdrawalUtil;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityIntegralBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.MyScrollView;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的积分
 */
public class IntegralActivity extends BaseActivity {
    ActivityIntegralBinding binding;
    /**
     * Sum of every record returned by getTodayIntegral; reset to zero on each successful response
     * before summing.
     */
    int todayIntegral;
    MyAdapter adapter;
    /**
     * Task groups bound by MyAdapter; getIntegralList replaces the whole list, and because the
     * adapter reads this field on each bind, the new list shows after the next
     * notifyDataSetChanged.
     */
    ArrayList<IntegralTask> dataList = new ArrayList<>();
    /**
     * Last known state of whether the divider line is visible; starts true to match the
     * setStatusBar call in onCreate, and lets the scroll listener change the status bar only on a
     * transition.
     */
    boolean scrollToped = true;
    WithdrawalUtil withdrawalUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntegralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBar(this);
        initView();
    }

    @Override
    protected void onResume() {
        // Consumes the flag so the spinner is shown once per request; it is hidden only in
        // getTodayIntegral's handlers or on loadData's empty-list path.
        if (IntegralUtil.refreshIntegral) {
            IntegralUtil.refreshIntegral = false;
            binding.loadingProgress.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    private void initView() {
        // Totals stay blank until server values arrive, and the money row stays hidden until the
        // withdrawal rule reports canUse.
        binding.tvToday.setText("");
        binding.tvTotal.setText("");
        IntegralUtil.refreshIntegral = false;
        binding.llMoney.setVisibility(View.GONE);
        initTileView("我的积分");
        binding.rlDetail.setOnClickListener(listener);
        binding.llMoney.setOnClickListener(listener);
        binding.rlBack1.setOnClickListener(listener);
        binding.rlStoreIntegral.setOnClickListener(listener);
        withdrawalUtil = new WithdrawalUtil(this);
        // Shows the money row only when the reply has Code "0" and its Data object holds a canUse
        // key; any parse error leaves it hidden.
        withdrawalUtil.getWithdrawalRole(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // Replies may arrive after the screen is closed, so updates are skipped once it is
                // finishing.
                if (IntegralActivity.this == null || IntegralActivity.this.isFinishing()) return;
                try {
                    JSONObject object2 = (JSONObject) object;
                    if (object2.getString("Code").equals("0")) {
                        if (object2.getJSONObject("Data").has("canUse")) {
                            binding.llMoney.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Refresh hook: clears the flag, fetches the overall total again and reruns
        // getTodayIntegral, which also rewrites the per-task points in the list.
        IntegralUtil.setResultBack(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                IntegralUtil.refreshIntegral = false;
                IntegralUtil.getTotalIntegral(new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        if (IntegralActivity.this == null || IntegralActivity.this.isFinishing())
                            return;
                        binding.tvTotal.setText(object.toString());
                    }
                });
                getTodayIntegral();//刷新今日的时候把下边列表也刷新了
            }
        });

        adapter = new MyAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Both top spacer views are sized to the status bar height so that both title bars start
        // below it.
        int statusBarHeight2 = StatusBarCompat.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = binding.viewTopBar.getLayoutParams();
        params.height = statusBarHeight2;
        binding.viewTopBar.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = binding.viewTopBar2.getLayoutParams();
        params2.height = statusBarHeight2;
        binding.viewTopBar2.setLayoutParams(params2);

        binding.scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Whether the divider line still has a visible part is the test for being at the
                // top: while it is visible the sticky second title bar is hidden, and once it
                // scrolls out of view the bar is shown.
                Rect bounds = new Rect();
                binding.scrollview.getHitRect(bounds);
                boolean value;
                boolean topScroll = binding.line.getLocalVisibleRect(bounds);
                if (topScroll) {
                    binding.rlTitle2.setVisibility(View.GONE);
                    value = true;
                } else {
                    binding.rlTitle2.setVisibility(View.VISIBLE);
                    value = false;
                }
                // The status bar style changes only when the state flips, not on every scroll
                // event: setStatusBar at the top, setStatusBarDark while the sticky bar shows.
                if (scrollToped != value) {
                    scrollToped = value;
                    if (scrollToped) {
                        StatusBarCompat.setStatusBar(IntegralActivity.this);
                    } else
                        StatusBarCompat.setStatusBarDark(IntegralActivity.this);
                }

            }
        });

        // Loads the task list and then today's points; the overall total below is requested
        // separately.
        loadData();

        IntegralUtil.getTotalIntegral(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                binding.tvTotal.setText(object.toString());
            }
        });

    }

    /**
     * Shows the spinner, then gets the task list; an empty list counts as a failure, otherwise
     * getTodayIntegral fills in the points and hides the spinner.
     */
    private void loadData() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        getIntegralList(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (dataList.size() == 0) {
                    makeToast("加载失败");
                    binding.loadingProgress.setVisibility(View.GONE);
                } else {
                    getTodayIntegral();
                }
            }
        });


    }

    /**
     * Posts the saved user id, sums the returned records into todayIntegral and a per-type map,
     * then copies each type's total onto the matching groups and items in dataList.
     */
    private void getTodayIntegral() {
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/integral/getTodayIntegral", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (IntegralActivity.this == null || IntegralActivity.this.isFinishing())
                    return;
                binding.loadingProgress.setVisibility(View.GONE);
                todayIntegral = 0;
                Map<String, Integer> map = new HashMap<>();
                try {
                    // Throws when Data is missing, which jumps to the catch and leaves both the
                    // list and today's text unchanged.
                    response.getString("Data");
                    JSONArray array = response.getJSONArray("Data");
                    // Example: records (A,2), (A,3), (B,1) give todayIntegral 6 and a map of A=5,
                    // B=1.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String id = object.getString("integralType");
                        int integral2 = object.getInt("integral");
                        todayIntegral += integral2;
                        // Repeat records of one type add up into a single map entry.
                        if (map.containsKey(id)) {
                            integral2 += map.get(id);
                            map.remove(id);
                        }
                        map.put(id, integral2);
                    }
                    // Ids are matched against the group's own type and each child item; entries
                    // with no record today keep the integral value they already held.
                    for (int i = 0; i < dataList.size(); i++) {
                        IntegralTask model = dataList.get(i);
                        String id = model.integralType.recordId;
                        if (map.containsKey(id)) {
                            dataList.get(i).integralType.integral = map.get(id);
                        }
                        for (int j = 0; j < dataList.get(i).itemList.size(); j++) {
                            id = dataList.get(i).itemList.get(j).recordId;
                            if (map.containsKey(id)) {
                                dataList.get(i).itemList.get(j).integral = map.get(id);
                            }
                        }
                    }
                    binding.tvToday.setText(String.valueOf(todayIntegral));
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Any failure hides the spinner and reports the load error; the list keeps its
            // previous values.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (IntegralActivity.this == null || IntegralActivity.this.isFinishing())
                    return;
                binding.loadingProgress.setVisibility(View.GONE);
                makeToast("加载失败");

            }
        });


    }


    /**
     * Binds one row per task group: a single-line layout when the group holds only one item named
     * like the group, otherwise a stacked list of child rows.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(IntegralActivity.this).inflate(R.layout.item_current_integral, parent, false);
            ViewContentHolder contentHolder = new ViewContentHolder(inflate);
            return contentHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder contentHolder = (ViewContentHolder) holder;
            IntegralTask model = dataList.get(position);
            contentHolder.tn_name.setText(model.integralType.type);
            // Holders are recycled, so child rows left from an earlier group are removed before
            // either branch runs.
            contentHolder.ll_item.removeAllViews();
            // Example: a group typed X with one item also named X uses the group's own points,
            // limit and button; two items, or one item with another name, go to addItem.
            if (model.itemList.size() == 1 && model.integralType.type.equals(model.itemList.get(0).name)) {
                contentHolder.ll_item.setVisibility(View.GONE);
                contentHolder.ll_integral.setVisibility(View.VISIBLE);
                contentHolder.tv_detail.setVisibility(View.VISIBLE);
                // The /limit suffix appears only for a positive limit, and the number is marked
                // selected once any points are earned.
                contentHolder.tv_limit.setVisibility(model.integralType.limit > 0 ? View.VISIBLE : View.GONE);
                contentHolder.tv_num.setText(model.integralType.integral + "");
                contentHolder.tv_num.setSelected(model.integralType.integral > 0);
                contentHolder.tv_detail.setText(model.integralType.integralDetail);
                contentHolder.tv_limit.setText("/" + model.integralType.limit);
                setButton(contentHolder.btn, model.integralType);
            } else {
                contentHolder.ll_item.setVisibility(View.VISIBLE);
                contentHolder.ll_integral.setVisibility(View.GONE);
                contentHolder.tv_detail.setVisibility(View.GONE);
                contentHolder.btn.setVisibility(View.GONE);
                addItem(model, contentHolder);
            }
        }


        /**
         * Inflates a new child view for every item on each bind and fills it the same way as the
         * single-row case.
         */
        private void addItem(IntegralTask model, ViewContentHolder contentHolder) {
            for (int i = 0; i < model.itemList.size(); i++) {
                IntegralType item = model.itemList.get(i);
                View addItem = View.inflate(IntegralActivity.this, R.layout.item_current_integral_child, null);
                TextView tv_name = addItem.findViewById(R.id.tv_name1);
                TextView tv_detail = addItem.findViewById(R.id.tv_detail);
                TextView tv_num = addItem.findViewById(R.id.tv_num1);
                TextView tv_limit = addItem.findViewById(R.id.tv_limit1);
                View line_bottom = addItem.findViewById(R.id.line_bottom);
                Button btn = addItem.findViewById(R.id.btn1);
                tv_limit.setVisibility(item.limit > 0 ? View.VISIBLE : View.GONE);
                tv_num.setSelected(item.integral > 0);
                tv_name.setText(item.name);
                tv_detail.setText(item.integralDetail);
                tv_num.setText(item.integral + "");
                tv_limit.setText("/" + item.limit);
                setButton(btn, item);
                // Only the last child hides its bottom divider.
                line_bottom.setVisibility(i == model.itemList.size() - 1 ? View.GONE : View.VISIBLE);
                contentHolder.ll_item.addView(addItem);
            }
        }


        /**
         * Sets the button state: hidden by default; a disabled completed label once a positive
         * limit is reached; otherwise the operate text as an enabled action. An empty operate
         * leaves the button hidden and disabled.
         */
        private void setButton(Button btn, IntegralType integralType) {
            btn.setVisibility(View.GONE);
            // Example: limit 5 with integral 5 or more counts as done; limit 0 never does, so
            // tasks without a limit always go on to the operate check.
            if (integralType.limit > 0 && integralType.limit <= integralType.integral) {
                btn.setEnabled(false);
                btn.setText("已完成");
                btn.setVisibility(View.VISIBLE);
                btn.setTextColor(Color.parseColor("#919193"));
            } else if (!"".equals(integralType.operate)) {
                btn.setEnabled(true);
                btn.setText(integralType.operate);
                btn.setVisibility(View.VISIBLE);
                btn.setTextColor(Color.parseColor("#1E995a"));
            } else
                btn.setEnabled(false);

            // The listener is attached in every case; the double-click guard drops fast repeats,
            // and any exception from navigation is only printed.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDoubleClick()) return;
                    try {
                        toPage(integralType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        /**
         * Turns operateName into a target: a number returns that tab index to the calling activity
         * in the result Intent and closes this screen; anything else is treated as a class name
         * and started by reflection.
         */
        private void toPage(IntegralType integralType) {
            // A missing name defaults to the web page activity, and the default is written back
            // onto the shared model.
            if (integralType.operateName == null || integralType.operateName.equals(""))
                integralType.operateName = "Activity.webjs.WebJsActivity";
            // A zero from convertInt alone does not count, so tab 0 is accepted only when the name
            // is exactly "0".
            if (convertInt(integralType.operateName) > 0 || integralType.operateName.equals("0")) {
                int currentTab = convertInt(integralType.operateName);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("tabIndex", currentTab);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Class onClass = null;
                try {
                    // Relative names get the app package prefix, e.g. Activity.webjs.WebJsActivity
                    // becomes com.android.farming.Activity.webjs.WebJsActivity; the trimmed,
                    // prefixed name is stored back on the model.
                    integralType.operateName = integralType.operateName.trim();
                    if (!integralType.operateName.startsWith("com.android.farming."))
                        integralType.operateName = "com.android.farming." + integralType.operateName;
                    onClass = Class.forName(integralType.operateName);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // A name that does not resolve to a class leaves onClass null, so the tap does
                // nothing beyond the printed stack trace.
                if (onClass != null) {
                    Intent intent = new Intent(IntegralActivity.this, onClass);
                    if (integralType.webPageName != null)
                        intent.putExtra("homePage", integralType.webPageName);//直接访问web特殊页面
                    startActivity(intent);
                }
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {//这里存放控件
            TextView tn_name;
            TextView tv_detail;
            LinearLayout ll_integral;//只有1条的时候显示
            TextView tv_num;
            TextView tv_limit;
            LinearLayout ll_item;//多个条目的时候显示
            Button btn;
            public View rootView;

            public ViewContentHolder(View view) {
                super(view);
                this.rootView = view;
                tn_name = rootView.findViewById(R.id.tn_name);
                tv_detail = rootView.findViewById(R.id.tv_detail);
                tv_num = rootView.findViewById(R.id.tv_num);
                ll_item = rootView.findViewById(R.id.ll_item);
                tv_limit = rootView.findViewById(R.id.tv_limit);
                ll_integral = rootView.findViewById(R.id.ll_integral);
                btn = rootView.findViewById(R.id.btn);
            }
        }
    }


    /**
     * Fills dataList from the local database and calls resultBack at once when the list is not
     * empty; otherwise it asks for the user role, then makes IntegralUtil's list request, and
     * reads the database again when that returns.
     */
    private void getIntegralList(ResultBack resultBack) {
        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
        dataList = dataBaseUtil.getIntegralForList();
        dataBaseUtil.close();
        // The callback carries no data; callers read dataList, and an empty list there is their
        // failure signal.
        if (dataList.size() != 0) {
            resultBack.onResultBack("");
            return;
        }
        UserInfoUtil util = new UserInfoUtil(this);
        util.getUserRole(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                IntegralUtil.getIntegralList(new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        // If the screen is finishing, resultBack is never called.
                        if (IntegralActivity.this == null || IntegralActivity.this.isFinishing())
                            return;
                        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                        dataList = dataBaseUtil.getIntegralForList();
                        dataBaseUtil.close();
                        resultBack.onResultBack("");
                    }
                });
            }
        });
    }


    /**
     * Shared click handler for the header views, guarded against double taps; the detail and store
     * entries open the web activity on the named homePage.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isDoubleClick()) return;
            switch (v.getId()) {
                case R.id.rl_back1:
                    finish();
                    break;
                case R.id.rl_detail:
                    Intent intent = new Intent(IntegralActivity.this, WebJsActivity.class);
                    intent.putExtra("homePage", "IntegralStatistics");
                    startActivity(intent);
                    break;
                case R.id.rl_store_integral:
                    Intent intent1 = new Intent(IntegralActivity.this, WebJsActivity.class);
                    intent1.putExtra("homePage", "pointsMall");
                    startActivity(intent1);
                    break;

                case R.id.ll_money:
                    startActivity(new Intent(IntegralActivity.this, IntegralCurrencyActivity.class));
                    break;
            }
        }
    };


}
