/*
 * Builds a tabbed list of users for a MyUserActivity. The constructor looks up the tab bar and
 * ViewPager in the given view and hides them. loadData then asks the getUserListByCountry web
 * service once, and the success callback parses up to three user groups into ViewFragmentEntity
 * records, each with its own MyUserFragment. initFragment turns those records, in order, into tab
 * headers and pager pages. tabIndex is shared state: menu taps and page swipes both write it,
 * initTab repaints the headers from it, and updateUser uses it to pick the fragment that receives
 * an edited user.
 */
package com.android.farming.monitor.manage.manahelp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.manage.MyUserActivity;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户管理
 */
public class MyUserManager2 {

    /**
     * Stays null until a reply with at least one user arrives; loadData fetches only while it is
     * null, so an empty or failed reply lets a later call retry. Entry order is the tab order.
     */
    ArrayList<ViewFragmentEntity> EntitiyList;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView line1;
    TextView line2;
    TextView line3;
    LinearLayout llTop;
    RelativeLayout llMenu1;
    RelativeLayout llMenu2;
    RelativeLayout llMenu3;
    ViewPager viewpager;
    MyUserActivity activity;
    String nUserType;
    /**
     * Index of the page on screen, 0 to 2; this one value drives the headers, the pager and
     * updateUser.
     */
    int tabIndex = 0;
    ArrayList<Fragment> mFragmentList = new ArrayList<>();
    FragmentManager mFragmentManager;
    ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    View view;

    public MyUserManager2(MyUserActivity activity, View view, String nUserType) {
        this.activity = activity;
        this.view = view;
        this.nUserType = nUserType;
        initView();
    }

    private void initView() {

        text1 = view.findViewById(R.id.text12);
        text2 = view.findViewById(R.id.text22);
        text3 = view.findViewById(R.id.text32);
        line1 = view.findViewById(R.id.line12);
        line2 = view.findViewById(R.id.line22);
        line3 = view.findViewById(R.id.line32);
        llTop = view.findViewById(R.id.ll_top2);
        viewpager = view.findViewById(R.id.viewpager2);
        llMenu1 = view.findViewById(R.id.ll_menu12);
        llMenu2 = view.findViewById(R.id.ll_menu22);
        llMenu3 = view.findViewById(R.id.ll_menu32);
        llMenu1.setOnClickListener(listener);
        llMenu2.setOnClickListener(listener);
        llMenu3.setOnClickListener(listener);

        // Everything starts hidden; initFragment reveals the bar and only the menu slots that
        // receive a group.
        llTop.setVisibility(View.GONE);
        llMenu1.setVisibility(View.GONE);
        llMenu2.setVisibility(View.GONE);
        llMenu3.setVisibility(View.GONE);
        // Matches the initial tabIndex of 0, since initTab runs only after a page is selected.
        text1.setSelected(true);

    }

    public void loadData() {
        if (EntitiyList == null) {
            getUserListByCountry();
        }
    }

    /**
     * Tapping a header only moves the pager; the highlight changes when pageChangeListener reports
     * the new page. The early return ignores a tap on the tab already shown.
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


    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps tabIndex in step with swipes as well as header taps, so updateUser targets the
            // visible page.
            tabIndex = position;
            initTab();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Highlights exactly one header text and underline: with tabIndex 1, only text2 is selected
     * and only line2 shows.
     */
    private void initTab() {
        text1.setSelected(tabIndex == 0);
        text2.setSelected(tabIndex == 1);
        text3.setSelected(tabIndex == 2);
        line1.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        line2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        line3.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
    }


    private void getUserListByCountry() {
        // The dialog is dismissed in both callbacks, on success before any parsing.
        activity.showDialog("加载中...");
        String MethodName = "getUserListByCountry";
        List<WebParam> paramList = new ArrayList<>();
        paramList.add(new WebParam("NetId", SharedPreUtil.read("NetID")));
        paramList.add(new WebParam("nUserType", nUserType));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS, MethodName, paramList, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String result) {
                activity.dismissDialog();
                ArrayList<MyUser> imToutList = new ArrayList<>();
                ArrayList<MyUser> pTongList = new ArrayList<>();
                ArrayList<MyUser> qiitaList = new ArrayList<>();

                // One try covers all three arrays, so a missing key or a bad element stops parsing
                // at that point and keeps whatever was already collected; for example, without
                // managerList the important and normal users still become tabs.
                try {
                    Gson gson = new Gson();
                    JSONObject obj = new JSONObject(result);

                    JSONArray imToutArray = obj.getJSONArray("importantList");
                    JSONArray pTongArray = obj.getJSONArray("nomalList");
                    for (int i = 0; i < imToutArray.length(); i++) {
                        JSONObject item = imToutArray.getJSONObject(i);
                        MyUser user = gson.fromJson(item.toString(), MyUser.class);
                        imToutList.add(user);
                    }

                    for (int i = 0; i < pTongArray.length(); i++) {
                        JSONObject item = pTongArray.getJSONObject(i);
                        MyUser user = gson.fromJson(item.toString(), MyUser.class);
                        pTongList.add(user);
                    }

                    JSONArray qiitaArray = obj.getJSONArray("managerList");
                    for (int i = 0; i < qiitaArray.length(); i++) {
                        JSONObject item = qiitaArray.getJSONObject(i);
                        MyUser user = gson.fromJson(item.toString(), MyUser.class);
                        qiitaList.add(user);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // With no users at all, EntitiyList stays null, no tabs are built and the views
                // stay hidden.
                if (imToutList.size() + pTongList.size() + qiitaList.size() == 0) return;

                EntitiyList = new ArrayList<>();
                // Type "3" can yield three tabs (important, normal, manager). Any other type
                // yields at most two, normal and manager, and the important list is dropped even
                // when the server sent one. Empty groups get no tab, so later tabs move up: with
                // no important users, normal becomes tab 0 and manager tab 1.
                if (nUserType.equals("3")) {
                    if (imToutList.size() > 0) {
                        ViewFragmentEntity entity = new ViewFragmentEntity(
                                activity.indexImport, "重点点", imToutList);
                        // Each fragment is created here and given the activity, its group index
                        // and its list; initFragment later only collects it.
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexImport, imToutList);
                        EntitiyList.add(entity);
                    }

                    if (pTongList.size() > 0) {
                        ViewFragmentEntity entity = new ViewFragmentEntity(
                                activity.indexNomal, "普通点", pTongList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexNomal, pTongList);
                        EntitiyList.add(entity);
                    }

                    if (qiitaList.size() > 0) {
                        ViewFragmentEntity entity = new ViewFragmentEntity(
                                activity.indexManager, "管理员", qiitaList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexManager, qiitaList);
                        EntitiyList.add(entity);
                    }

                } else {

                    if (pTongList.size() > 0) {
                        ViewFragmentEntity entity = new ViewFragmentEntity(
                                activity.indexNomal, "调查员", pTongList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexNomal, pTongList);
                        EntitiyList.add(entity);
                    }

                    if (qiitaList.size() > 0) {
                        ViewFragmentEntity entity = new ViewFragmentEntity(
                                activity.indexManager, "管理员", qiitaList);
                        entity.userFragment = new MyUserFragment();
                        entity.userFragment.setActivity(activity, activity.indexManager, qiitaList);
                        EntitiyList.add(entity);
                    }
                }

                // Can run with an empty EntitiyList: for a type other than "3" whose reply holds
                // only important users, no entity is added, so the bar stays hidden and no adapter
                // is set.
                initFragment();

            }

            @Override
            public void webserviceCallFailed(String methodName, String result) {
                // EntitiyList stays null here, so calling loadData again repeats the request.
                activity.makeToast("加载失败");
                activity.dismissDialog();
            }
        });
    }


    private void initFragment() {
        llMenu1.setVisibility(View.GONE);
        llMenu2.setVisibility(View.GONE);
        llMenu3.setVisibility(View.GONE);

        // The tab bar appears only when there is more than one group to switch between; a single
        // group shows its page alone.
        if (EntitiyList.size() > 1) {
            llTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
        }

        // Position i in EntitiyList becomes page i and menu slot i+1; the switch handles three
        // positions, which is the most the callback can produce.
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

        if (mFragmentList.size() > 0) {
            mFragmentManager = activity.getSupportFragmentManager();
            // The page listener is attached only here, once pages exist, and setCurrentItem opens
            // on the current tabIndex.
            viewpager.addOnPageChangeListener(pageChangeListener);
            mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
            viewpager.setAdapter(mViewPagerFragmentAdapter);
            viewpager.setCurrentItem(tabIndex);
        }

    }

    /**
     * index is passed straight to the fragment of the tab now shown; this needs EntitiyList loaded
     * and tabIndex within its size, otherwise the lookup throws.
     */
    public void updateUser(int index, MyUser user) {
        ViewFragmentEntity entity = EntitiyList.get(tabIndex);
        entity.userFragment.updateUser(index, user);
    }


    /**
     * Pairs one user group with its tab title, its group index and the fragment that shows it.
     */
    class ViewFragmentEntity {
        MyUserFragment userFragment = null;
        String title;
        int index;
        ArrayList<MyUser> userList;

        ViewFragmentEntity(int index, String title, ArrayList<MyUser> userList) {
            this.title = title;
            this.index = index;
            this.userList = userList;
        }
    }
}
