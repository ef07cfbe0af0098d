/*
 * Hosts three pager tabs (my tasks, saved, submitted) under a custom tab bar, and keeps the bar
 * and the ViewPager in step through tabIndex and setTabMenu. onCreate may overwrite stored network
 * settings for one account, and onDestroy writes them back. init runs once: it builds the
 * fragments, asks the server for a poster popup, and checks identity authentication for user type
 * "1". Both requests read values from SharedPreUtil, and their callbacks write results back there.
 * onResume refreshes the saved-record badge, and onActivityResult sends results to the matching
 * fragment. Other code can call the public showDialog to open a reminder that starts
 * TaskTableCollectActivity and closes this screen.
 */
package com.android.farming.monitor;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityTaskTypeBinding;
import com.android.farming.entity.PosterPopup;
import com.android.farming.interfaces.LocationCallBack;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.fragment.MyTaskFargment;
import com.android.farming.monitor.fragment.SavedTaskFragment;
import com.android.farming.monitor.fragment.SubmitedTaskFragment;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskTypeActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult checks. readMessage starts the message screen;
     * submitData and updateData refresh the saved and submitted tabs, and only when the result is
     * RESULT_OK.
     */
    public static final int readMessage = 3001;
    public static final int submitData = 2001;
    public static final int updateData = 1001;

    ActivityTaskTypeBinding binding;
    SystemUtil systemUtil;

    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    List<Fragment> mFragmentList = new ArrayList<>();
    FragmentManager mFragmentManager;
    public SavedTaskFragment savedTaskFragment;
    public MyTaskFargment myTaskFargment;
    SubmitedTaskFragment submitedTaskFragment;

    /**
     * These tab indices must match the order in which initFragmetList adds the fragments, because
     * tabIndex is passed straight to setCurrentItem.
     */
    final int taskNew = 0;
    final int taskSave = 1;
    final int taskSubmitted = 2;
    /**
     * Current page. Both the swipe listener and the menu clicks set it, so the bar and the pager
     * show the same tab.
     */
    int tabIndex = 0;
    /**
     * Set by the first init call, so later calls neither add fragments again nor resend the
     * requests.
     */
    boolean hasInit = false;

    /**
     * Holds the NetID that was stored before the override in onCreate, so onDestroy can write it
     * back; for every other user it stays empty.
     */
    String oldNet = "";
    String content = "您在 <font color='#39d4b8'>%s</font> 发现疑似有害生物<font color='#f75353'>%s</font>株，未填写样送检样品信息";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_type);

        binding = ActivityTaskTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        systemUtil = new SystemUtil();
        systemUtil.getSysDate(this);


        //测试账号改netid
        if(SharedPreUtil.read("UserId").equals("71e9a599-e0c5-474c-b464-f044ed74b856")){
            oldNet = SharedPreUtil.read("NetID");
            SharedPreUtil.save("NetID", "test");
            SharedPreUtil.save("nUserType", "1");
            SharedPreUtil.save("PointType", "1");
        }

        // The tab bar labels are set here, and the page contents come later from init.
        initTileView(getIntent().getStringExtra("title"));


        binding.publicMenu.text1.setText("我的任务");
        binding.publicMenu.text2.setText("已保存");
        binding.publicMenu.text3.setText("已上报");

        init();
        hasSubmittedSample();
    }

    private void init(){
        if(hasInit) return;
        hasInit = true;
        initView();
        getCeBaoPop();
        initNetIdentity();
    }

    @Override
    protected void onResume() {
        // Clearing the flag lets the identity callback show its dialog again once the screen is
        // back in front.
        onPause = false;
        // Runs on every return to the foreground, so the badge picks up records saved while
        // another screen was open.
        updateSaveCount();
        // Registers an empty callback, which replaces any monitor-task callback registered before;
        // onDestroy clears it.
        LocationHelper.setMonitorTaskCallBack(new LocationCallBack() {


            @Override
            public void addLocatoin(Location location) {
            }

            @Override
            public void locationChange(Location location) {
            }
        });
        super.onResume();
    }

    /**
     * True between onPause and onResume. The identity callback checks it so it does not open a
     * dialog while the screen is not in front.
     */
    boolean onPause;

    @Override
    protected void onPause() {
        onPause = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the callback before the location is stopped, so no location event reaches this
        // finished activity.
        LocationHelper.setMonitorTaskCallBack(null);
        endLocation();

        // Restores the NetID saved in onCreate and sets nUserType to "3" for the same account.
        if(SharedPreUtil.read("UserId").equals("71e9a599-e0c5-474c-b464-f044ed74b856")){
            SharedPreUtil.save("NetID", oldNet);
            SharedPreUtil.save("nUserType", "3");

        }
        super.onDestroy();
    }

    /**
     * Counts saved records through querySaveCount("0") and closes the database before touching any
     * views. With a count of 3 the badge shows 3 and the saved tab reloads if it is visible; with
     * 0 the badge is hidden and nothing reloads. savedTaskFragment must already exist, which holds
     * because init runs in onCreate, before onResume.
     */
    public void updateSaveCount(){
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        int count = fileDataBaseUtil.querySaveCount("0");
        fileDataBaseUtil.close();

        if(count > 0){
            binding.publicMenu.bageView.setVisibility(View.VISIBLE);
            binding.publicMenu.bageView.setBadgeCount(count);

            // Only a visible saved tab reloads; a hidden one is not refreshed here.
            if(savedTaskFragment.isVisible){
                savedTaskFragment.loadData();
            }
        }else{
            binding.publicMenu.bageView.setVisibility(View.GONE);
        }
    }

    private void initView(){
        // The fragments must exist before the adapter below receives mFragmentList.
        initFragmetList();
        mFragmentManager = getSupportFragmentManager();


        // Keeps tabIndex and the bar in step when the user swipes rather than taps.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {
                tabIndex = i;
                setTabMenu();
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager,mFragmentList);
        // A limit of 2 keeps all three pages alive, so the fragment fields stay usable from any
        // tab.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(mViewPagerFragmentAdapter);

        // Paints the bar for the starting index 0, because no page-selected event fires on the
        // first load.
        setTabMenu();

        binding.publicMenu.rlMenu1.setOnClickListener(listener);
        binding.publicMenu.rlMenu2.setOnClickListener(listener);
        binding.publicMenu.rlMenu3.setOnClickListener(listener);
        binding.rlMessage.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tab case acts only when the target differs from the current one. It updates the
            // bar first and then moves the pager; the page listener then sets the same index
            // again.
            switch (v.getId()){
                case R.id.rl_menu1:
                    if(tabIndex != taskNew){
                        tabIndex = taskNew;
                        setTabMenu();
                        binding.viewpager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_menu2:
                    if(tabIndex != taskSave){
                        tabIndex = taskSave;
                        setTabMenu();
                        binding.viewpager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_menu3:
                    if(tabIndex != taskSubmitted){
                        tabIndex = taskSubmitted;
                        setTabMenu();
                        binding.viewpager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_message:
                    // When isDoubleClick returns true, the tap is ignored and the message screen
                    // does not open.
                    if (isDoubleClick())
                        return;
                    Intent intentMessage = new Intent(TaskTypeActivity.this, CeBaoMessageActivity.class);
                    startActivityForResult(intentMessage, readMessage);
                    break;
            }
        }
    };

    private void initFragmetList(){
        myTaskFargment = new MyTaskFargment();
        // The fragment receives NetID as it reads at this point, which is after any override in
        // onCreate.
        myTaskFargment.setActivity(this, SharedPreUtil.read("NetID"));
        mFragmentList.add(myTaskFargment);

        savedTaskFragment = new SavedTaskFragment();
        savedTaskFragment.setActivity(this);
        mFragmentList.add(savedTaskFragment);

        submitedTaskFragment = new SubmitedTaskFragment();
        submitedTaskFragment.setActivity(this);
        mFragmentList.add(submitedTaskFragment);
    }

    /**
     * Exactly one label is selected and one underline is visible, chosen by tabIndex. For example,
     * tabIndex 1 selects text2, shows line2 and hides line1 and line3.
     */
    private void setTabMenu(){
        binding.publicMenu.text1.setSelected(tabIndex == taskNew);
        binding.publicMenu.text2.setSelected(tabIndex == taskSave);
        binding.publicMenu.text3.setSelected(tabIndex == taskSubmitted);

        binding.publicMenu.line1.setVisibility(tabIndex == taskNew ? View.VISIBLE : View.GONE);
        binding.publicMenu.line2.setVisibility(tabIndex == taskSave ? View.VISIBLE : View.GONE);
        binding.publicMenu.line3.setVisibility(tabIndex == taskSubmitted ? View.VISIBLE : View.GONE);
    }

    //跳转到地图
    public void ToMap(TabReocrdInfo recordInfo){
        // Passes the record to the submitted tab, whatever tab is showing now.
        submitedTaskFragment.ToMap(recordInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two refreshes happen only on RESULT_OK; a cancelled child screen leaves the lists as
        // they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == submitData) {
                savedTaskFragment.search();
            }
            if (requestCode == updateData) {
                submitedTaskFragment.getCeBaoUploadInfo();
            }

        }


        // Codes 5001 and 7004 are handled whatever the result code is.
        if (requestCode == 5001) {
            systemUtil.setDateBack(null);
        }

        // 7004 comes from the identity page opened by showNetIdentityDialog. The dialog closes
        // only if the stored netIdentity now reads "1".
        if (requestCode == 7004 && SharedPreUtil.read("netIdentity").equals("1")){
            dismissIndetDialog();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }



    AlertDialog messagedialog;
    PosterPopup popup;
    /**
     * Preference key for the popup count, built by getCeBaoPop from the user id and the formatted
     * current date. It changes when either one changes, so each user's count starts again whenever
     * the formatted date changes.
     */
    String taskpop = "";

    private void getCeBaoPop() {
        int popCount = 0;
        try {
            // If building the key or reading the count throws, popCount stays 0.
            taskpop = "taskCebaoPop" + SharedPreUtil.read("UserId") + dfDate.format(new Date());

            popCount = convertInt(SharedPreUtil.read(taskpop));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        // Sends how many times the popup has been shown under the current key, and the server
        // response decides whether a popup comes back.
        params.put("popTimes", popCount);
        params.put("userType", SharedPreUtil.read("nUserType"));
        params.put("netId", SharedPreUtil.read("NetID"));

        // pointType is "2" unless the user type is "1"; in that case the stored PointType is sent.
        String pointType =  "2";
        if(SharedPreUtil.read("nUserType").equals("1")){
            pointType = SharedPreUtil.read("PointType");
        }
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("pointType", pointType);

        AsyncHttpClientUtil.postCb("/ceBaoFunction/cebaoPopup", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject body) {
                super.onSuccess(statusCode, headers, body);
                // A response that arrives after the activity has begun finishing is ignored.
                if(TaskTypeActivity.this == null || TaskTypeActivity.this.isFinishing()){
                    return ;
                }
                try {
                    // An empty Data field means no popup. A JSONException leaves popup null,
                    // because this request runs only once per activity, so no dialog appears.
                    if (StrUtil.isNull(body.getString("Data"))) {
                        return;
                    }
                    JSONObject object = body.getJSONObject("Data");
                    popup = new Gson().fromJson(object.toString(), PosterPopup.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (popup != null) {
                    showDialog();
                }
            }

            public void onFailure(int statusCode, Header[] headers, Throwable error, org.json.JSONObject response) {

                super.onFailure(statusCode, headers, error, response);


            }
        });

    }
    /**
     * Returns without showing anything if content is empty. Otherwise it raises the stored count
     * before showing, so a stored "2" becomes "3", and the next getCeBaoPop request sends that
     * value.
     */
    private void showDialog() {
        if (StrUtil.isNull(popup.content)) {
            return;
        }

        int popCount = convertInt(SharedPreUtil.read(taskpop));
        popCount++;
        SharedPreUtil.save(taskpop, popCount + "");

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_dialog_cebao_pop, null);

        // popType "2" picks the second layout. Both layouts must contain the same view ids that
        // are looked up below.
        if(popup.popType.equals("2")){
            view = getLayoutInflater().inflate(R.layout.view_dialog_cebao_pop2, null);
        }

        TextView tv_text = view.findViewById(R.id.text);
        tv_text.setText(Html.fromHtml(popup.content));

        TextView btn_positive = view.findViewById(R.id.btn_positive);
        // With canClick "1" the button is relabelled, and the click handler below also opens the
        // target page.
        if(popup.canClick.equals("1")){
            btn_positive.setText("查看");
        }

        TextView tv_title = view.findViewById(R.id.tv_title);
        if(!StrUtil.isNull(popup.name)){
            tv_title.setText(popup.name);
        }


        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                messagedialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagedialog.dismiss();

                if (popup.canClick.equals("1")) {
                    startClass();
                }
            }
        });

        dialogBuilder.setView(view);
        messagedialog = dialogBuilder.create();

        // A transparent window background leaves only the inflated layout visible.
        messagedialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        messagedialog.show();
    }

    /**
     * Treats operate as a class name and adds "com.android.farming." when that prefix is missing,
     * so "monitor.X" becomes "com.android.farming.monitor.X". If Class.forName fails, cls stays
     * null and nothing opens. A non-empty pageName is passed on as the homePage extra.
     */
    private void startClass() {
        if (StrUtil.isNull(popup.operate)) {
            return;
        }
        if (!popup.operate.startsWith("com.android.farming.")){
            popup.operate = "com.android.farming." + popup.operate;
        }

        Class cls = null;
        try {
            cls = Class.forName(popup.operate.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cls != null) {
            Intent intent = new Intent(this, cls);
            if(popup.pageName != null && !popup.pageName.equals("")){
                intent.putExtra("homePage", popup.pageName);
            }
            startActivity(intent);
        }
    }


    AlertDialog dialogNetIdentity;
    /**
     * Clears netIdentity first, so a value left from an earlier session is not used; users of any
     * type other than "1" stop there. A Code of "0" stores "1" and any other Code stores "0". If
     * reading Code throws, or the request fails, the value stays empty and no dialog is shown.
     */
    private void initNetIdentity() {
        SharedPreUtil.save("netIdentity","");
        if (!SharedPreUtil.read("nUserType").equals("1")) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("netId", SharedPreUtil.read("NetID"));

        AsyncHttpClientUtil.post("/CdIdentity/cdIdentity/selectUserAuthentication",
                params, new JsonHttpResponseHandler() {
                    public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            String code = response.getString("Code");
                            String status = "0";
                            if (code.equals("0")) {
                                status = "1";
                            }
                            SharedPreUtil.save("netIdentity", status);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (TaskTypeActivity.this != null && !TaskTypeActivity.this.isFinishing()) {
                            // The dialog appears only when the stored status is "0", the activity
                            // is not finishing and it is not paused.
                            if(onPause) return;
                            if (SharedPreUtil.read("netIdentity").equals("0")) {
                                showNetIdentityDialog();
                            }
                        }
                    }

                    public void onFailure(int statusCode, Header[] headers, Throwable error, org.json.JSONObject response) {
                        super.onFailure(statusCode, headers, error, response);
                    }
                });

    }

    private void dismissIndetDialog() {
        if (dialogNetIdentity != null && dialogNetIdentity.isShowing()) {
            dialogNetIdentity.dismiss();
        }
    }

    /**
     * Does nothing if the dialog is already open. It cannot be cancelled, so the back key leaves
     * it up. It closes only through the close button or through onActivityResult for 7004 once
     * netIdentity reads "1".
     */
    private void showNetIdentityDialog() {
        if (dialogNetIdentity != null && dialogNetIdentity.isShowing()) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.view_dialog_net_identity, null);

        view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaskTypeActivity.this, WebJsActivity.class);
                intent.putExtra("homePage", "home/identityAuthentication");
                // The web page runs under request code 7004, and the dialog stays open behind it.
                startActivityForResult(intent, 7004);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIndetDialog();
            }
        });

        dialogBuilder.setView(view);
        dialogNetIdentity = dialogBuilder.create();
        dialogNetIdentity.setCancelable(false);
        dialogNetIdentity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialogNetIdentity.show();
    }

    /**
     * State of the reusable reminder dialog. The views and the last guid and task rule are kept
     * here so later calls only update them.
     */
    AlertDialog dialog;
    TextView textViewTitle;
    TextView btn_sure;
    String dialogGuid;
    TaskRule dialogTaskRule;

    /**
     * The dialog and its buttons are built on the first call and reused after that. Later calls
     * only reset the button text, the title, the guid and the task rule, and a call made while it
     * is showing does nothing.
     */
    public void showDialog(String title, String guid, TaskRule taskRule) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialogGuid = guid;
        dialogTaskRule = taskRule;
        if (dialog == null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_remind, null);
            textViewTitle = view.findViewById(R.id.tv_title);
            btn_sure = view.findViewById(R.id.btn_sure);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //报告这地方
                    Intent intent = new Intent(TaskTypeActivity.this, TaskTableCollectActivity.class);
                    // The listener is created once, so it reads dialogTaskRule and dialogGuid from
                    // the fields rather than from the parameters, which picks up each call's
                    // latest values.
                    intent.putExtra("taskRule", dialogTaskRule);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The guid is sent inside the dataValue JSON extra under the key
                        // solanaceaeNo.
                        jsonObject.put("solanaceaeNo", dialogGuid);//编号
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("dataValue", jsonObject.toString());
                    startActivity(intent);
                    // This screen finishes right after the form starts, so the user does not
                    // return to this list from the form.
                    TaskTypeActivity.this.finish();
                    dialog.dismiss();
                }
            });

            dialogBuilder.setView(view);
            dialog = dialogBuilder.create();
        }
        btn_sure.setText("去填报");
        // The title is parsed as HTML, so callers can pass markup such as font colours.
        textViewTitle.setText(Html.fromHtml(title));
        dialog.show();
    }

    private void hasSubmittedSample() {
    }


}
