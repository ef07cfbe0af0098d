/*
 * Loads the survey people for the stored city and network and a given user type, groups them, and
 * shows each non-empty group as a MyUserFragment page in a ViewPager with up to three tab headers.
 * The constructor binds the views and hides every header. loadData sends the request only while
 * EntitiyList is null, and the response callback fills EntitiyList before initFragment builds the
 * pager from it. tabIndex is shared by the header click listener, the page-change listener and
 * updateUser, so updateUser edits the page last selected.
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

public class MyUserManager1 {
    MyUserActivity activity;
    View view;
    LinearLayout llTop;
    RelativeLayout llMenu1, llMenu2, llMenu3;
    TextView line1, line2, line3, text1, text2, text3;
    ViewPager viewpager;
    /**
     * Null until a response with at least one grouped user arrives; loadData treats null as not
     * yet loaded.
     */
    ArrayList<ViewFragmentEntity> EntitiyList;
    /**
     * Position of the selected page, starting at 0; written by header clicks and page changes.
     */
    int tabIndex = 0;
    /**
     * Filled by initFragment in EntitiyList order, so page i shows entity i's fragment.
     */
    ArrayList<Fragment> mFragmentList = new ArrayList<>();
    FragmentManager mFragmentManager;
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    String nUserType;


    /**
     * myview must contain every id looked up in initView, which runs here, so the views exist
     * before any response arrives.
     */
    public MyUserManager1(MyUserActivity a, View myview, String type) {
        activity = a;
        view = myview;
        nUserType = type;
        initView();
    }

    private void initView() {
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        text3 = (TextView) view.findViewById(R.id.text3);
        line1 = (TextView) view.findViewById(R.id.line1);
        line2 = (TextView) view.findViewById(R.id.line2);
        line3 = (TextView) view.findViewById(R.id.line3);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        llTop = (LinearLayout) view.findViewById(R.id.ll_top);
        llMenu1 = (RelativeLayout) view.findViewById(R.id.ll_menu1);
        llMenu2 = (RelativeLayout) view.findViewById(R.id.ll_menu2);
        llMenu3 = (RelativeLayout) view.findViewById(R.id.ll_menu3);
        llMenu1.setOnClickListener(listener);
        llMenu2.setOnClickListener(listener);
        llMenu3.setOnClickListener(listener);


        // Every header starts hidden; initFragment reveals one per group once data arrive.
        llTop.setVisibility(View.GONE);
        llMenu1.setVisibility(View.GONE);
        llMenu2.setVisibility(View.GONE);
        llMenu3.setVisibility(View.GONE);
        // Matches the initial tabIndex of 0.
        text1.setSelected(true);
    }

    /**
     * EntitiyList is set only when the response holds users. An empty or failed load leaves it
     * null and the next call retries, while a successful one makes later calls do nothing.
     */
    public void loadData() {
        if (EntitiyList == null)
            getUserListByCountry();
    }

    /**
     * 获取某个区域的调查员
     */
    private void getUserListByCountry() {
        // Both callbacks close this dialog: success after reading Data, failure after the toast.
        activity.showDialog("加载中...");
        RequestParams params = new RequestParams();
        // City code and network id come from values saved through SharedPreUtil; nUserType also
        // decides the grouping below.
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("nUserType", nUserType);
        params.put("netId", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectSurveyPeopleInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String data = response.getString("Data");
                    // The dialog is closed only after "Data" is read. If that key is missing, the
                    // outer catch closes it and shows the failure message instead.
                    activity.dismissDialog();
                    ArrayList<MyUser> importantList = new ArrayList<>();
                    ArrayList<MyUser> nomalList = new ArrayList<>();
                    ArrayList<MyUser> managerList = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        // Data is expected to be a JSON array whose first object holds
                        // importantList, nomalList and managerList. With an empty array the object
                        // stays empty and the getJSONArray call below throws. The inner catch logs
                        // it and all three lists stay empty, so the method returns with nothing
                        // shown.
                        JSONArray managerJsonArray = new JSONArray(data);
                        JSONObject managerJsonObjcet = new JSONObject();
                        if (managerJsonArray.length() > 0) {
                            managerJsonObjcet = managerJsonArray.getJSONObject(0);
                        }
                        // The three arrays are read in order and each user is appended as parsed,
                        // so a missing key keeps what came before it. Without managerList, the
                        // important and normal users still count; without nomalList, managerList
                        // is never read.
                        JSONArray importantjsonArray = managerJsonObjcet.getJSONArray("importantList");
                        JSONArray nomaljsonArray = managerJsonObjcet.getJSONArray("nomalList");

                        for (int i = 0; i < importantjsonArray.length(); i++) {
                            MyUser data1 = gson.fromJson(importantjsonArray.getJSONObject(i).toString(), MyUser.class);
                            importantList.add(data1);
                        }

                        for (int i = 0; i < nomaljsonArray.length(); i++) {
                            MyUser data2 = gson.fromJson(nomaljsonArray.getJSONObject(i).toString(), MyUser.class);
                            nomalList.add(data2);
                        }

                        JSONArray managerjsonArray2 = managerJsonObjcet.getJSONArray("managerList");
                        for (int i = 0; i < managerjsonArray2.length(); i++) {
                            MyUser data3 = gson.fromJson(managerjsonArray2.getJSONObject(i).toString(), MyUser.class);
                            managerList.add(data3);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With zero users EntitiyList stays null, the headers stay hidden and the
                    // pager gets no adapter.
                    int nDataCount = importantList.size() + nomalList.size() + managerList.size();
                    if (nDataCount == 0) {
                        return;
                    }
                    EntitiyList = new ArrayList<>();
                    // Type "3" yields up to three groups in the order important, normal, manager.
                    // Any other type uses at most the normal group, titled differently, and the
                    // manager group, ignoring important users. Empty groups are skipped, so tab
                    // positions shift: type "3" with 0 important, 5 normal and 2 managers gives
                    // normal at position 0 and managers at 1.
                    if (nUserType.equals("3")) {
                        if (importantList.size() > 0) {
                            // Each entity carries the activity's group constant, and the fragment
                            // receives it too, so the group stays known even after positions
                            // shift.
                            ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexImport, "重点点", importantList);
                            entity.userFragment = new MyUserFragment();
                            entity.userFragment.setActivity(activity, activity.indexImport, importantList);
                            EntitiyList.add(entity);
                        }
                        if (nomalList.size() > 0) {
                            ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexNomal, "普通点", nomalList);
                            entity.userFragment = new MyUserFragment();
                            entity.userFragment.setActivity(activity, activity.indexNomal, nomalList);
                            EntitiyList.add(entity);
                        }
                        if (managerList.size() > 0) {
                            ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexManager, "管理员", managerList);
                            entity.userFragment = new MyUserFragment();
                            entity.userFragment.setActivity(activity, activity.indexManager, managerList);
                            EntitiyList.add(entity);
                        }
                    } else {
                        if (nomalList.size() > 0) {
                            ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexNomal, "调查员", nomalList);
                            entity.userFragment = new MyUserFragment();
                            entity.userFragment.setActivity(activity, activity.indexNomal, nomalList);
                            EntitiyList.add(entity);
                        }
                        if (managerList.size() > 0) {
                            ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexManager, "管理员", managerList);
                            entity.userFragment = new MyUserFragment();
                            entity.userFragment.setActivity(activity, activity.indexManager, managerList);
                            EntitiyList.add(entity);
                        }
                    }
                    initFragment();
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.dismissDialog();
                    activity.makeToast("加载失败");
                }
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
     * Clears every header, then highlights the one at tabIndex; a value outside 0 to 2 leaves none
     * selected.
     */
    private void initTab() {
        text1.setSelected(false);
        text2.setSelected(false);
        text3.setSelected(false);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        switch (tabIndex) {
            case 0:
                text1.setSelected(true);
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                text2.setSelected(true);
                line2.setVisibility(View.VISIBLE);
                break;
            case 2:
                text3.setSelected(true);
                line3.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * The top bar appears only with more than one group; a single group shows just its page.
     * Header i is shown and titled for entity i, and at most three entities exist, so the switch
     * covers each one.
     */
    private void initFragment() {
        llMenu1.setVisibility(View.GONE);
        llMenu2.setVisibility(View.GONE);
        llMenu3.setVisibility(View.GONE);
        if (EntitiyList.size() > 1) {
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
        }
        for (int i = 0; i < EntitiyList.size(); i++) {
            ViewFragmentEntity entity = EntitiyList.get(i);
            mFragmentList.add(entity.userFragment);
            switch (i) {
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
        // EntitiyList can be empty here even though users were counted. A type other than "3" with
        // 4 important users and no others adds no entity, so this guard leaves the pager without
        // an adapter.
        if (mFragmentList.size() > 0) {
            mFragmentManager = activity.getSupportFragmentManager();
            // Registering the listener lets swipes update tabIndex and the header highlight
            // through initTab.
            viewpager.addOnPageChangeListener(pageChangeListener);
            mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
            viewpager.setAdapter(mViewPagerFragmentAdapter);
            viewpager.setCurrentItem(tabIndex);
        }
    }

    /**
     * A tap on the current header does nothing. Otherwise tabIndex is set and the pager moves, and
     * the highlight follows when the pager reports the new page.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.ll_menu1:
                    if (tabIndex == 0)
                        return;
                    tabIndex = 0;
                    viewpager.setCurrentItem(tabIndex);
                    break;
                case R.id.ll_menu2:
                    if (tabIndex == 1)
                        return;
                    tabIndex = 1;
                    viewpager.setCurrentItem(tabIndex);
                    break;
                case R.id.ll_menu3:
                    if (tabIndex == 2)
                        return;
                    tabIndex = 2;
                    viewpager.setCurrentItem(tabIndex);
                    break;
            }
        }
    };

    /**
     * The only caller of initTab, so header highlighting tracks whichever page is shown, whether
     * reached by swipe or by header tap.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int arg0) {
            tabIndex = arg0;
            initTab();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    /**
     * Forwards to the fragment of the selected page. tabIndex must index EntitiyList, so this
     * needs a prior load that produced at least one group.
     */
    public void updateUser(int type, MyUser user) {
        MyUserFragment fragment = EntitiyList.get(tabIndex).userFragment;
        fragment.updateUser(type, user);
    }

    /**
     * Pairs a group's fragment with its header title and users; index holds the activity's group
     * constant, not the page position.
     */
    class ViewFragmentEntity {
        MyUserFragment userFragment = null;
        String title = "";
        int index = 0;
        ArrayList<MyUser> userList;

        ViewFragmentEntity(int lindex, String ltitle, ArrayList<MyUser> users) {
            title = ltitle;
            index = lindex;
            userList = users;
        }
    }
}
