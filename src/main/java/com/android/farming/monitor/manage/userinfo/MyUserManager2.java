/*
 * Drives a tabbed user list inside the given view. The constructor looks up the tab headers and a
 * ViewPager and hides them. loadData then posts one request, and the response is split into up to
 * three user lists. Each non-empty list becomes a ViewFragmentEntity holding a MyUserFragment.
 * initFragment shows one header per entity and gives the fragments to the pager in the same order.
 * The click listener, the page change listener and updateUser all share tabIndex, which is kept
 * equal to both the pager page and the EntitiyList position.
 */
package com.android.farming.monitor.manage.userinfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.manage.manahelp.MyUserFragment;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyUserManager2 {

    MyUserActivity activity;
    View view;
    String nUserType;
    LinearLayout llTop;

    TextView text1;
    TextView text2;
    TextView text3;

    TextView line1;
    TextView line2;
    TextView line3;

    RelativeLayout llMenu1;
    RelativeLayout llMenu2;
    RelativeLayout llMenu3;

    ViewPager viewpager;
    /**
     * Current tab position, starting at page 0; it is changed by header taps and by swipes through
     * onPageSelected.
     */
    int tabIndex = 0;
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    FragmentManager mFragmentManager;
    /**
     * Fragments in tab order, handed to the pager adapter; filled only in initFragment.
     */
    ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * Stays null until a response yields at least one user. loadData reads null as not yet loaded,
     * so an empty or failed response leaves it null and the next loadData call requests again.
     */
    ArrayList<ViewFragmentEntity> EntitiyList;


    /**
     * listener is a field initializer, so it already holds a value when initView attaches it here.
     */
    public MyUserManager2(MyUserActivity activity, View view, String nUserType) {
        this.activity = activity;
        this.view = view;
        this.nUserType = nUserType;
        initView();
    }

    /**
     * The header row and all three menus stay hidden until initFragment knows how many lists came
     * back. text1 is marked selected to match tabIndex 0, because initTab only runs after a page
     * change.
     */
    private void initView() {
        text1 = (TextView) view.findViewById(R.id.text12);
        text2 = (TextView) view.findViewById(R.id.text22);
        text3 = (TextView) view.findViewById(R.id.text32);
        line1 = (TextView) view.findViewById(R.id.line12);
        line2 = (TextView) view.findViewById(R.id.line22);
        line3 = (TextView) view.findViewById(R.id.line32);
        llTop = (LinearLayout) view.findViewById(R.id.ll_top2);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager2);
        llMenu1 = (RelativeLayout) view.findViewById(R.id.ll_menu12);
        llMenu2 = (RelativeLayout) view.findViewById(R.id.ll_menu22);
        llMenu3 = (RelativeLayout) view.findViewById(R.id.ll_menu32);

        llMenu1.setOnClickListener(listener);
        llMenu2.setOnClickListener(listener);
        llMenu3.setOnClickListener(listener);

        llTop.setVisibility(View.GONE);
        llMenu1.setVisibility(View.GONE);
        llMenu2.setVisibility(View.GONE);
        llMenu3.setVisibility(View.GONE);

        text1.setSelected(true);
    }

    /**
     * A call made while a request is still pending is not blocked, since EntitiyList is only
     * assigned inside the response callback.
     */
    public void loadData() {
        if (EntitiyList != null) { //已加载过,跳过
            return;
        }
        getUserListByCountry();
    }

    /**
     * Sends the stored cityCode and NetID plus nUserType. The loading dialog opened here is closed
     * in both the success and failure callbacks.
     */
    private void getUserListByCountry() {
        activity.showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("nUserType", nUserType);
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectSurveyPeopleInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The dialog is closed before parsing, so closing it does not depend on the
                // response being well formed.
                activity.dismissDialog();
                ArrayList<MyUser> importantList = new ArrayList<>();
                ArrayList<MyUser> nomalList = new ArrayList<>();
                ArrayList<MyUser> managerList = new ArrayList<>();
                try {
                    String Data = response.getString("Data");
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(Data);
                    // If Data is an empty array, this empty object makes getJSONArray throw. The
                    // catch swallows that, and all three lists stay empty.
                    JSONObject jsonObject = new JSONObject();
                    if (jsonArray.length() > 0)
                        jsonObject = jsonArray.getJSONObject(0);

                    JSONArray importantListArray = jsonObject.getJSONArray("importantList");
                    JSONArray nomalListArray = jsonObject.getJSONArray("nomalList");
                    for (int i = 0; i < importantListArray.length(); i++) {
                        importantList.add(gson.fromJson(importantListArray.getJSONObject(i).toString(), MyUser.class));
                    }
                    for (int i = 0; i < nomalListArray.length(); i++) {
                        nomalList.add(gson.fromJson(nomalListArray.getJSONObject(i).toString(), MyUser.class));
                    }
                    // managerList is read after the other two, so a missing key here still keeps
                    // the important and normal users already parsed.
                    JSONArray managerListArray = jsonObject.getJSONArray("managerList");
                    for (int i = 0; i < managerListArray.length(); i++) {
                        managerList.add(gson.fromJson(managerListArray.getJSONObject(i).toString(), MyUser.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Nothing usable came back: return without creating EntitiyList, so the tabs stay
                // hidden and loadData may retry.
                if (importantList.size()+nomalList.size()+managerList.size() == 0){
                    return;
                }
                EntitiyList = new ArrayList<>();
                // Type "3" gets up to three tabs, in the order important, normal, manager. Any
                // other type gets up to two, with the normal list under a different title.
                // Example: type "3" with 0 important, 5 normal and 2 manager users gives two
                // entities, normal at position 0 and manager at position 1.
                if (nUserType.equals("3")) {
                    if (importantList.size() > 0){
                        ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexImport,"重点点",importantList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexImport, importantList);
                        EntitiyList.add(entity);
                    }
                    if (nomalList.size() > 0){
                        ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexNomal,"普通点",nomalList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexNomal, nomalList);
                        EntitiyList.add(entity);
                    }
                    if (managerList.size() > 0){
                        ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexManager,"管理员",managerList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexManager, managerList);
                        EntitiyList.add(entity);
                    }

                } else {
                    if (nomalList.size() > 0){
                        ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexNomal,"调查员",nomalList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexNomal, nomalList);
                        EntitiyList.add(entity);
                    }
                    if (managerList.size() > 0){
                        ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexManager,"管理员",managerList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexManager, managerList);
                        EntitiyList.add(entity);
                    }
                }
                initFragment();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.makeToast("加载失败");
                activity.dismissDialog();
            }
        });
    }

    /**
     * Each header maps to a fixed page, and tapping the one already shown does nothing. When the
     * page changes, setCurrentItem fires onPageSelected, which redraws the header state.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_menu12:
                    if (tabIndex == 0) return;
                    tabIndex = 0;
                    viewpager.setCurrentItem(tabIndex);
                    break;
                case R.id.ll_menu22:
                    if (tabIndex == 1) return;
                    tabIndex = 1;
                    viewpager.setCurrentItem(tabIndex);
                    break;
                case R.id.ll_menu32:
                    if (tabIndex == 2) return;
                    tabIndex = 2;
                    viewpager.setCurrentItem(tabIndex);
                    break;
            }
        }
    };

    /**
     * Swipes and header taps both end here, so tabIndex and the header highlight follow the
     * visible page.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabIndex = position;
            initTab();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Highlights the text and shows the underline of the header at tabIndex only. An index of 3 or
     * more would clear all three.
     */
    private void initTab() {
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);
        line1.setVisibility((tabIndex == 0) ? View.VISIBLE : View.GONE);
        line2.setVisibility((tabIndex == 1) ? View.VISIBLE : View.GONE);
        line3.setVisibility((tabIndex == 2) ? View.VISIBLE : View.GONE);
    }

    /**
     * Position i in EntitiyList becomes menu i+1 and pager page i, so at most three entries get a
     * header. The header row is shown only for two or more tabs; with a single list just the page
     * is shown.
     */
    private void initFragment() {

        llMenu1.setVisibility(View.GONE);
        llMenu2.setVisibility(View.GONE);
        llMenu3.setVisibility(View.GONE);
        if (EntitiyList.size() > 1){
            llTop.setVisibility(View.VISIBLE);
        }else{
            llTop.setVisibility(View.GONE);
        }

        for (int i = 0; i < EntitiyList.size(); i++) {
            ViewFragmentEntity entity = EntitiyList.get(i);
            mFragmentList.add(entity.userFragment);
            switch (i){
                case 0:
                    llMenu1.setVisibility(View.VISIBLE);
                    text1.setText(entity.title);
                    break;
                case 1:
                    llMenu2.setVisibility(View.VISIBLE);
                    text2.setText(entity.title);
                    break;
                case 2:
                    llMenu3.setVisibility(View.VISIBLE);
                    text3.setText(entity.title);
                    break;
            }
        }

        // The adapter and page listener are attached only when there is at least one fragment.
        // setCurrentItem(tabIndex) opens the tab at the current index, page 0 on first load.
        if (mFragmentList.size() > 0) { //已加载
            mFragmentManager = activity.getSupportFragmentManager();
            viewpager.addOnPageChangeListener(pageChangeListener);
            mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
            viewpager.setAdapter(mViewPagerFragmentAdapter);
            viewpager.setCurrentItem(tabIndex);
        }
    }


    /**
     * Forwards to the fragment of the visible tab, relying on tabIndex matching the EntitiyList
     * position. typeFlag and user are passed on unchanged.
     */
    public void updateUser(int typeFlag, MyUser user) {
        EntitiyList.get(tabIndex).userFragment.updateUser(typeFlag,user);
    }

    /**
     * Pairs a tab title with its user list and its fragment. index is the activity's list index
     * that the fragment also receives, not the tab position.
     */
    class ViewFragmentEntity {
        MyUserFragment userFragment = null;
        int index;
        String title;
        ArrayList<MyUser> userList;

        ViewFragmentEntity(int index, String title, ArrayList<MyUser> userList) {
            this.title = title;
            this.index = index;
            this.userList = userList;
        }
    }
}
