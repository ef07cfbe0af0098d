/*
 * Search screen with five result tabs, each a fragment in a ViewPager, and a history list stored
 * through SystemDataBaseUtil under one fixed category string. Until a search runs, only the
 * history list shows. search() saves the key, and searchData() then hides the history, shows the
 * tab header and pager, gives the key to all five fragments and reloads only the current one.
 * Header taps and pager swipes both set tabIndex and call setTab(), which keeps the selected
 * title, the underline and the page in step. Typing requeries history by the whitespace-stripped
 * text. Result codes 3001 and 4001 send edited items back to the third and fourth fragments.
 */
package com.android.farming.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.SearchAdapter;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.UserEntity;
import com.android.farming.fragment.SearchFragmentFive;
import com.android.farming.fragment.SearchFragmentFour;
import com.android.farming.fragment.SearchFragmentOne;
import com.android.farming.fragment.SearchFragmentThree;
import com.android.farming.fragment.SearchFragmentTwo;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.sqlite.SystemDataBaseUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    EditText etKey;
    ImageView ivClear;

    TextView text4;
    TextView line4;

    RelativeLayout rlMenu4;

    TextView text5;
    TextView line5;

    RelativeLayout rlMenu5;

    TextView text1;
    TextView line1;

    TextView text2;
    TextView line2;

    TextView text3;
    TextView line3;

    ViewPager mViewPager;

    /**
     * Position of the active tab, 0 to 4. It must follow the order in which initFragmetList adds
     * the fragments, because it serves both as the pager item and as the switch key in searchData.
     */
    private int tabIndex = 0;

    private FragmentManager mFragmentManager;

    /**
     * Filled once in initFragmetList before initView passes it to the adapter, so the adapter sees
     * all five pages.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    private View viewMenu;

    SearchFragmentOne searchFragmentOne;
    SearchFragmentTwo searchFragmentTwo;
    SearchFragmentThree searchFragmentThree;
    SearchFragmentFour searchFragmentFour;
    SearchFragmentFive searchFragmentFive;

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_search:
                    search();
                    break;
                case R.id.rl_menu1:
                    if (tabIndex != 0) {
                        // tabIndex is set before setTab, and setTab moves the pager. The pager's
                        // onPageSelected then writes the same index and runs setTab again, and the
                        // later setCurrentItem on the page already shown changes nothing.
                        tabIndex = 0;
                        setTab();
                        mViewPager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_menu2:
                    if (tabIndex != 1) {
                        tabIndex = 1;
                        setTab();
                        mViewPager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_menu3:
                    if (tabIndex != 2) {
                        tabIndex = 2;
                        setTab();
                        mViewPager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_menu4:
                    if (tabIndex != 3) {
                        tabIndex = 3;
                        setTab();
                        mViewPager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_menu5:
                    if (tabIndex != 4) {
                        // The login check comes before tabIndex changes, so when noLogin() returns
                        // true the index, header and page all stay on the old tab.
                        if (noLogin()) {
                            return;
                        }
                        tabIndex = 4;
                        setTab();
                        mViewPager.setCurrentItem(tabIndex);
                    }
                    break;
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.iv_clear:
                    // Clearing the text fires the TextWatcher, which hides this button and reloads
                    // history with an empty filter, unless searching was set.
                    etKey.setText("");
                    break;
            }

        }
    };

    RecyclerView recyclerHostory;
    private SearchAdapter searchAdapter;
    /**
     * History keys shown by searchAdapter, newest first. The adapter was built with this same list
     * object, so it is changed in place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The order matters: buildView binds the views the other steps use, initFragmetList must
        // fill mFragmentList before initView gives it to the adapter, and getHistoryList needs the
        // searchAdapter that initView creates.
        buildView();
        initFragmetList();
        initView();
        getHistoryList();
    }

    private void buildView() {
        etKey = (EditText) findViewById(R.id.et_key);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        text4 = (TextView) findViewById(R.id.text4);
        line4 = (TextView) findViewById(R.id.line4);
        rlMenu4 = (RelativeLayout) findViewById(R.id.rl_menu4);
        text5 = (TextView) findViewById(R.id.text5);
        line5 = (TextView) findViewById(R.id.line5);
        rlMenu5 = (RelativeLayout) findViewById(R.id.rl_menu5);
        text1 = (TextView) findViewById(R.id.text1);
        line1 = (TextView) findViewById(R.id.line1);
        text2 = (TextView) findViewById(R.id.text2);
        line2 = (TextView) findViewById(R.id.line2);
        text3 = (TextView) findViewById(R.id.text3);
        line3 = (TextView) findViewById(R.id.line3);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        recyclerHostory = (RecyclerView) findViewById(R.id.recycler_hostory);

        findViewById(R.id.rl_back).setOnClickListener(listener);
        findViewById(R.id.btn_search).setOnClickListener(listener);
        findViewById(R.id.rl_menu1).setOnClickListener(listener);
        findViewById(R.id.rl_menu2).setOnClickListener(listener);
        findViewById(R.id.rl_menu3).setOnClickListener(listener);
        findViewById(R.id.rl_menu4).setOnClickListener(listener);
        findViewById(R.id.rl_menu5).setOnClickListener(listener);
        findViewById(R.id.iv_clear).setOnClickListener(listener);
    }

    public void initFragmetList() {
        text1.setSelected(true);
        searchFragmentOne = new SearchFragmentOne();
        searchFragmentOne.setActivity(this);
        mFragmentList.add(searchFragmentOne);

        searchFragmentTwo = new SearchFragmentTwo();
        searchFragmentTwo.setActivity(this);
        mFragmentList.add(searchFragmentTwo);

        searchFragmentThree = new SearchFragmentThree();
        searchFragmentThree.setActivity(this);
        mFragmentList.add(searchFragmentThree);

        searchFragmentFour = new SearchFragmentFour();
        searchFragmentFour.setActivity(this);
        mFragmentList.add(searchFragmentFour);

        searchFragmentFive = new SearchFragmentFive();
        searchFragmentFive.setActivity(this);
        mFragmentList.add(searchFragmentFive);
    }

    private void initView() {
        text1.setText("视频");
        text2.setText("文章");
        text3.setText("圈子");
        text4.setText("用户");
        text5.setText("公告");
        rlMenu4.setVisibility(View.VISIBLE);
        rlMenu5.setVisibility(View.VISIBLE);
        viewMenu = findViewById(R.id.view_menu);
        viewMenu.setVisibility(View.GONE);
        // INVISIBLE keeps the pager's layout space while it stays hidden until the first search.
        mViewPager.setVisibility(View.INVISIBLE);
        mFragmentManager = getSupportFragmentManager();
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        // Keeps up to three pages on each side of the current one. From tab 0 that covers pages 1
        // to 3, so only page 4 falls outside the range.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(tabIndex);

        searchAdapter = new SearchAdapter(this, list, new ItemClick() {
            @Override
            public void onItemClick(int pos) {
            }
        });
        recyclerHostory.setAdapter(searchAdapter);

        String hintkeyword = getResources().getString(R.string.searchhint);
        SpannableString spannableStringhint = new SpannableString(hintkeyword);//定义hint的值
        // The true argument makes 13 a density-independent size, and the span covers the whole
        // hint, so only the hint is resized, not the typed text.
        spannableStringhint.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableStringhint.length(), //设置指定位置textview的字体大小
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etKey.setHint(new SpannedString(spannableStringhint));

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace is stripped here, in search() and in getHistoryList, so "a b" and
                // "ab" count as the same key everywhere.
                String key = etKey.getText().toString().replaceAll("\\s+", "");
                if (key.equals("")) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

                // searchHistory sets searching just before setText, so this skips one reload.
                // Without it, getHistoryList would make the history list visible again over the
                // results that searchData just showed.
                if (searching) {
                    searching = false;
                } else {
                    getHistoryList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etKey.requestFocus();//请求焦点
    }

    /**
     * Hides every underline and then shows only the active one, marks only the active title as
     * selected, and moves the pager to tabIndex.
     */
    private void setTab() {
        hideSoftInput();
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);

        text1.setSelected(tabIndex == 0 ? true : false);
        text2.setSelected(tabIndex == 1 ? true : false);
        text3.setSelected(tabIndex == 2 ? true : false);
        text4.setSelected(tabIndex == 3 ? true : false);
        text5.setSelected(tabIndex == 4 ? true : false);
        mViewPager.setCurrentItem(tabIndex);
        switch (tabIndex) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                break;
            case 2:
                line3.setVisibility(View.VISIBLE);
                break;
            case 3:
                line4.setVisibility(View.VISIBLE);
                break;

            case 4:
                line5.setVisibility(View.VISIBLE);

                if (noLogin()) {
                    return;
                }
                break;
        }
    }

    private boolean searching = false;

    private void search() {
        hideSoftInput();
        // An all-whitespace entry becomes "" and returns early, so nothing is stored or searched.
        String key = etKey.getText().toString().replaceAll("\\s+", "");
        if (key.equals("")) {
            return;
        }
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        long id = systemDataBaseUtil.insertSearchKey(key, "搜索");
        systemDataBaseUtil.close();

        // The key goes to the head of the list only when the insert returns a positive id;
        // otherwise the list stays as it is, but the search still runs.
        if (id > 0) {
            list.add(0, key);
            searchAdapter.notifyDataSetChanged();
        }
        searchData(key);
    }

    /**
     * All five fragments get the same key, but only the current tab fetches now. Tab 0 calls
     * loadData, and tabs 1 to 4 call refresh.
     */
    private void searchData(String key) {
        hideSoftInput();
        recyclerHostory.setVisibility(View.GONE);
        viewMenu.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);

        searchFragmentOne.setKey(key);
        searchFragmentTwo.setKey(key);
        searchFragmentThree.setKey(key);
        searchFragmentFour.setKey(key);
        searchFragmentFive.setKey(key);
        switch (tabIndex) {
            case 0:
                searchFragmentOne.loadData();
                break;
            case 1:
                searchFragmentTwo.refresh();
                break;
            case 2:
                searchFragmentThree.refresh();
                break;
            case 3:
                searchFragmentFour.refresh();
                break;
            case 4:
                searchFragmentFive.refresh();
                break;
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Swipes pass through here, so tabIndex always matches the page on screen.
            tabIndex = position;
            setTab();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Filters the stored history by the current stripped text, and an empty box passes an empty
     * filter. It also makes the history list visible again, undoing what searchData hid.
     */
    private void getHistoryList() {
        recyclerHostory.setVisibility(View.VISIBLE);
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        List<String> l = systemDataBaseUtil.searchHistoryList(etKey.getText().toString().replaceAll("\\s+", ""), "搜索");
        systemDataBaseUtil.close();
        list.clear();
        list.addAll(l);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * A value of -1 clears the whole history from both the list and the database; any other value
     * must be a valid index into list. Example: with list [b, a], deleteHistory(1) deletes "a"
     * from the database and leaves [b].
     */
    public void deleteHistory(int intValue) {
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        if (intValue == -1) {
            list.clear();
            systemDataBaseUtil.deleteSearchHistory("", true, "搜索");
        } else {
            // The key is read before list.remove, because removing first would shift a different
            // key into intValue.
            systemDataBaseUtil.deleteSearchHistory(list.get(intValue), false, "搜索");
            list.remove(intValue);
        }
        systemDataBaseUtil.close();
        searchAdapter.notifyDataSetChanged();
    }

    public void searchHistory(int position) {
        // Moves the chosen key to the head of the list: with [c, b, a] and position 2, the list
        // becomes [a, c, b]. list.remove(key) uses the Object overload, so it removes by value,
        // not by index.
        String key = list.get(position);
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // The insert's id is ignored here, because the key is already in the list and is only
        // reordered.
        systemDataBaseUtil.insertSearchKey(key, "搜索");
        list.remove(key);
        list.add(0, key);
        searchAdapter.notifyDataSetChanged();
        searching = true;
        etKey.setText(key);
        etKey.setSelection(key.length());
        searchData(key);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3001:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        int position = bundle.getInt("position");
                        Communicate communicate = (Communicate) bundle.getSerializable("Communicate");
                        if (communicate != null) {
                            searchFragmentThree.updtaeDataStatue(communicate, position);
                        }
                    }
                    break;

                case 4001:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        int position = bundle.getInt("position");
                        UserEntity userEntity = (UserEntity) bundle.getSerializable("UserEntity");
                        if (userEntity != null) {
                            searchFragmentFour.updtaeDataStatue(userEntity, position);
                        }
                    }
                    break;
            }
        }
    }
}
