/*
 * Shows the survey tasks for the investigator named in the intent as pager pages with two header
 * tabs. onCreate reads the intent extras, then getUserTask asks the web service for task groups
 * and keeps only those that have tasks. initData builds the page list that initViewPager hands to
 * the pager. tabIndex is shared by the tab clicks, the page listener and initTab, keeping the
 * header highlight in step with the visible page.
 */
package com.android.farming.monitor.manage;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.entity.CebaoUserGroup;
import com.android.farming.monitor.manage.manahelp.UserTaskFragment;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VillageTaskActivity extends BaseActivity {


    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    FragmentManager mFragmentManager;

    /**
     * Positions used both as header indices and pager positions; tabIndex holds the current one
     * and starts at the first.
     */
    int indexImport = 0;//重点调查员
    int indexNomal = 1;//普通调查员
    int tabIndex = 0;

    /**
     * getUserTask appends to both lists without clearing them; it runs once, from onCreate.
     */
    List<CebaoUserGroup> importantList = new ArrayList<>();//任务列表
    List<CebaoUserGroup> nomalList = new ArrayList<>();//任务列表

    UserTaskFragment imporFragment = null;
    UserTaskFragment nomalFragment = null;
    VillageTaskFragment villageTaskFragment = null;
    List<Fragment> mFragmentList = new ArrayList<>();

    String netId = "";
    String name = "";
    /**
     * Stays -1 when the intent has no pointType; it is then sent to the server as "-1".
     */
    int pointType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_task);
        ButterKnife.bind(this);
        initView();
        getUserTask();
    }

    private void initView() {
        initTileView("调查员任务");
        // Each extra is optional. A missing name keeps the generic title, and a missing netId
        // becomes an empty string, so the request never sends a null netId.
        if (getIntent() != null) {

            netId = getIntent().getStringExtra("netId");
            name = getIntent().getStringExtra("name");
            pointType = getIntent().getIntExtra("pointType", -1);

            if (name != null) {
                initTileView(name + "调查任务");
            }
            if (netId == null) {
                netId = "";
            }

        }

    }

    /**
     * 获取任务
     */
    private void getUserTask() {

        showDialog("加载中...");
        List<WebParam> paramsList = new ArrayList<>();
        paramsList.add(new WebParam("netId", netId));
        // City, Country and nUserType are values saved in shared preferences.
        paramsList.add(new WebParam("City", SharedPreUtil.read("City")));
        paramsList.add(new WebParam("Country", SharedPreUtil.read("Country")));
        // pointType + "" sends the int as decimal text, for example 2 becomes "2".
        paramsList.add(new WebParam("pointType", pointType + ""));
        paramsList.add(new WebParam("nUserType", SharedPreUtil.read("nUserType")));
        WebServiceRequest webServiceRequest = new WebServiceRequest();
        webServiceRequest.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS, "getUserTask",
                paramsList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String result) {
                dismissDialog();
                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray1 = jsonObject.getJSONArray("importantList");
                    JSONArray jsonArray2 = jsonObject.getJSONArray("nomalList");

                    for (int i = 0; i < jsonArray1.length(); i++) {
                        CebaoUserGroup entity = gson.fromJson(jsonArray1.getJSONObject(i).toString(), CebaoUserGroup.class);
                        // Groups with an empty taskList are dropped, so a page only lists
                        // investigators who have tasks.
                        if (entity.taskList.size() > 0) {
                            importantList.add(entity);
                        }
                    }
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        CebaoUserGroup entity = gson.fromJson(jsonArray2.getJSONObject(i).toString(), CebaoUserGroup.class);
                        if (entity.taskList.size() > 0) {
                            nomalList.add(entity);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // initData runs even after a parse error, using whatever groups were added before
                // it.
                initData();
            }

            @Override
            public void webserviceCallFailed(String methodName, String result) {
                // On failure no pages are built, so the pager stays empty.
                makeToast("加载失败");
                dismissDialog();
            }
        });
    }

    @OnClick({R.id.ll_menu1, R.id.ll_menu2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_menu1://重点调查员
                // A tap on the already selected tab does nothing. Otherwise tabIndex changes, the
                // header is redrawn, and the pager moves, which fires onPageSelected; that returns
                // early because the index already matches.
                if (tabIndex == indexImport) {
                    return;
                }
                tabIndex = indexImport;
                initTab();
                viewpager.setCurrentItem(tabIndex);
                break;
            case R.id.ll_menu2://普通调查员
                if (tabIndex == indexNomal) {
                    return;
                }
                tabIndex = indexNomal;
                initTab();
                viewpager.setCurrentItem(tabIndex);
                break;
        }
    }

    /**
     * Highlights the text for tabIndex and shows only its underline; any index other than 0 is
     * drawn as the second tab.
     */
    private void initTab() {

        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);

        if (tabIndex == 0) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        } else {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swipes update tabIndex and the header; the guard skips the redraw when a tab click
            // has already set the index.
            if (tabIndex == position) {
                return;
            }
            tabIndex = position;
            initTab();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initData() {

        // With no groups in either list the pager gets no adapter and stays blank.
        if (importantList.size() == 0 && nomalList.size() == 0) {
            return;
        }

        // Only one task page is built: the important list if it has groups, otherwise the normal
        // list. The village page always comes last. For example, 3 important groups give
        // [important, village], and 0 important with 2 normal give [normal, village]. Position 1
        // is therefore always the village page, and the second tab leads there.
        if (importantList.size() > 0) {
            imporFragment = new UserTaskFragment();
            imporFragment.setActivity(this, indexImport, importantList, netId);
        } else {
            nomalFragment = new UserTaskFragment();
            nomalFragment.setActivity(this, indexNomal, nomalList, netId);
            mFragmentList.add(nomalFragment);
        }
        villageTaskFragment = new VillageTaskFragment();
        villageTaskFragment.setActivity(this, netId);
        // Adding imporFragment after the else branch still places it ahead of the village page.
        if (imporFragment != null) {
            mFragmentList.add(imporFragment);
        }
        mFragmentList.add(villageTaskFragment);
        initViewPager();
    }

    private void initViewPager() {

        mFragmentManager = getSupportFragmentManager();
        viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // A limit of 2 keeps both pages of the two-page list in memory, so switching tabs does not
        // destroy the other page.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        // tabIndex is 0 unless a tab was tapped before loading finished, in which case the pager
        // opens on that tab.
        viewpager.setCurrentItem(tabIndex);
    }
}
