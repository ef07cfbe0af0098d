/*
 * Loads the survey people for the stored city, user type and net ID in one POST and shows them as
 * up to three swipeable list pages. The response's Data string holds an array whose first object
 * carries importantList, nomalList and managerList; each entry is mapped to MyUser and appended to
 * the matching field. initMenuView then builds one MyUserFragment for each non-empty list, an
 * optional tab strip and the ViewPager. tabIndex tracks the visible page and is shared by the tab
 * strip, the page listener and onActivityResult, which passes an edited user back to the page on
 * screen.
 */
package com.android.farming.monitor.manage.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.TabSelectAdapter2;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.manage.manahelp.MyUserFragment;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyUserActivity extends BaseActivity {

    RecyclerView recyclerViewTitle;
    ViewPager viewpager;

    ProgressBar loadingProgress;

    /**
     * These three lists are only appended to, and they are filled once, from the single request
     * that onCreate starts.
     */
    ArrayList<MyUser> importantList = new ArrayList<>();//重点点
    ArrayList<MyUser> nomalList = new ArrayList<>();//普通点
    ArrayList<MyUser> managerList = new ArrayList<>();//植保站所有的点
    /**
     * Position of the page on screen; it is also the index into mFragmentList and menuList, and it
     * starts at 0.
     */
    int tabIndex = 0;
    /**
     * These codes tell each MyUserFragment what kind of list it holds, not its page position,
     * because empty lists get no page. For example, with no important users the normal list sits
     * at page 0 but still carries indexNomal 1.
     */
    public static int indexImport = 0;
    public static int indexNomal = 1;
    public static int indexManager = 2;

    /**
     * True when the server returned any manager entries; the value is passed to every page.
     */
    boolean showPassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user);
        initView();
        // Pages and tabs are built only after this request answers, so the tab strip stays hidden
        // until then.
        getUserListByCountry();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "植保员信息";
        }
        initTileView(title);
        recyclerViewTitle = findViewById(R.id.recycler_view_title);
        viewpager = findViewById(R.id.viewpager);
        loadingProgress = findViewById(R.id.loading_progress);
        recyclerViewTitle.setVisibility(View.GONE);
    }

    private void getUserListByCountry() {
        RequestParams params = new RequestParams();
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("nUserType", SharedPreUtil.read("nUserType"));
        params.put("netId", SharedPreUtil.read("NetID"));
        // Both callbacks first return if the activity is finishing, so a late answer does not
        // touch the views of a closing screen.
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectSurveyPeopleInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                if (MyUserActivity.this == null || MyUserActivity.this.isFinishing()) {
                    return;
                }
                try {
                    // Data is read as a string and then parsed as an array, and only its first
                    // element is used.
                    String data = response.getString("Data");
                    try {
                        Gson gson = new Gson();
                        JSONArray jsonArray = new JSONArray(data);
                        // An empty array leaves this as an empty object. The first getJSONArray
                        // below then throws JSONException, the lists stay empty and the no-data
                        // branch runs.
                        JSONObject jsonObject = new JSONObject();
                        if (jsonArray.length() > 0) {
                            jsonObject = jsonArray.getJSONObject(0);
                        }
                        JSONArray importantArray = jsonObject.getJSONArray("importantList");
                        JSONArray nomalArray = jsonObject.getJSONArray("nomalList");
                        for (int j = 0; j < importantArray.length(); j++) {
                            JSONObject obj = importantArray.getJSONObject(j);
                            MyUser myUser = gson.fromJson(obj.toString(), MyUser.class);
                            importantList.add(myUser);
                        }
                        for (int j = 0; j < nomalArray.length(); j++) {
                            JSONObject obj = nomalArray.getJSONObject(j);
                            MyUser myUser = gson.fromJson(obj.toString(), MyUser.class);
                            nomalList.add(myUser);
                        }
                        // A missing key stops parsing at that point, but lists filled before it
                        // keep their entries. For example, if managerList is absent, the important
                        // and normal users are still shown.
                        JSONArray managerArray = jsonObject.getJSONArray("managerList");
                        for (int j = 0; j < managerArray.length(); j++) {
                            JSONObject obj = managerArray.getJSONObject(j);
                            MyUser myUser = gson.fromJson(obj.toString(), MyUser.class);
                            managerList.add(myUser);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With nothing loaded, no tabs are built; the progress bar is hidden and a message shown.
                    if ((importantList.size() + nomalList.size() + managerList.size()) == 0) {
                        makeToast("暂无数据");
                        loadingProgress.setVisibility(View.GONE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initMenuView();
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (MyUserActivity.this == null || MyUserActivity.this.isFinishing()) {
                    return;
                }
                // After a failed request no pages are built; only the message is shown and the
                // progress bar is hidden.
                makeToast("加载失败");
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pages in tab order: position i here matches menuList position i and ViewPager page i.
     */
    List<Fragment> mFragmentList = new ArrayList<>();//放置fragment
    FragmentManager mFragmentManager;
    ArrayList<String> menuList = new ArrayList<>();

    /**
     * Tab strip adapter. It stays null when only one list is present, and onPageSelected checks
     * for that.
     */
    TabSelectAdapter2 adapter;

    private void initMenuView() {

        // Password display is switched on for every page, not only the manager page, whenever
        // managerList has entries.
        showPassWord = managerList.size() > 0;

        // Pages are added in the fixed order important, normal, manager, and empty lists are
        // skipped, so positions shift. With only normal and manager users, page 0 is normal and
        // page 1 is manager.
        if (importantList.size() > 0) {
            menuList.add("重点点");
            MyUserFragment fragment1 = new MyUserFragment();
            fragment1.setActivity(this, indexImport, importantList, showPassWord);
            mFragmentList.add(fragment1);
        }

        if (nomalList.size() > 0) {
            menuList.add("普通点");
            MyUserFragment fragment2 = new MyUserFragment();
            fragment2.setActivity(this, indexNomal, nomalList, showPassWord);
            mFragmentList.add(fragment2);
        }

        if (managerList.size() > 0) {
            menuList.add("植保站");
            MyUserFragment fragment2 = new MyUserFragment();
            fragment2.setActivity(this, indexManager, managerList, showPassWord);
            mFragmentList.add(fragment2);
        }

        // The strip appears only when there are two or more pages, with one grid column per tab. A
        // single list shows no tabs and leaves adapter null.
        if (menuList.size() > 1) {
            recyclerViewTitle.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager1 = new GridLayoutManager(this, menuList.size());

            recyclerViewTitle.setLayoutManager(layoutManager1);
            adapter = new TabSelectAdapter2(this, menuList, 1, new ItemClick() {
                @Override
                public void onItemClick(final int index) {
                    // tabIndex is set before the pager moves, so onPageSelected sees no change and
                    // skips its own highlight update.
                    if (tabIndex != index) {
                        tabIndex = index;
                        // 设置当前点击的tab，显示其对应的View
                        viewpager.setCurrentItem(tabIndex);
                    }
                }
            });

            recyclerViewTitle.setAdapter(adapter);
        }
        //申请FragmentManager对象
        mFragmentManager = getSupportFragmentManager();

        viewpager.addOnPageChangeListener(pageChangeListener);

        // This local adapter shadows the field, so the field keeps pointing at the tab strip
        // adapter.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);

        // With the limit at the page count, no page is dropped when the user swipes away from it.
        viewpager.setOffscreenPageLimit(menuList.size());
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(tabIndex);
    }

    /**
     * 页面滚动监听
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Swipes only need to move the highlight when the strip exists.
            if (adapter == null) return;
            if (tabIndex == arg0) {
                return;
            }
            tabIndex = arg0;
            adapter.setIndex(tabIndex);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only request code 1001 with RESULT_OK is handled. Its extras carry the edited row's
        // position and the updated MyUser.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    Bundle bundle = data.getExtras();
                    int index = bundle.getInt("position");
                    // A position of -1 means there is no row to update.
                    if (index == -1) return;
                    MyUser myUser = (MyUser) bundle.getSerializable("MyUser");
                    // The fragment is picked by tabIndex, so the result is applied to whichever
                    // page is on screen when it returns.
                    MyUserFragment myUserFragment = (MyUserFragment) mFragmentList.get(tabIndex);
                    myUserFragment.updateUser(index, myUser);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
