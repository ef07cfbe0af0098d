/*
 * Hosts the review screen as a two-page ViewPager with a tab strip: the first page is always a
 * CheckPhotoListFragment, and the second is a CheckImageFragment when the stored city code equals
 * one fixed value, otherwise a CheckTypeFragment. Tab clicks and page scrolling both go through
 * setTab, which keeps tabIndex, the selected tab text and the underline in step. Results from
 * child screens come back through onActivityResult and are sent by request code to the fragment
 * that owns them. The back key first gives the current page a chance to close its selection view.
 */
package com.android.farming.monitor.manage.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

//审核tab
public class CheckPhotoActivity extends BaseActivity {
    /**
     * First page. It also receives reduceView, addView and request code 1001 results.
     */
    CheckPhotoListFragment checkPhotoListFragment;
    /**
     * Created only when the city code matches in initView. It handles request code 1002 results.
     */
    public CheckImageFragment checkImageFragment;
    /**
     * Created only for every other city code. It handles request code 10021 results.
     */
    CheckTypeFragment checkTypeFragment;
    TextView text1;
    TextView line1;
    TextView text2;
    TextView line2;
    ViewPager viewpager;
    FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Index of the highlighted tab. It starts at 0, which matches text1 being selected in
     * initView.
     */
    int tabIndex;
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // onPageScrolled reports the leftmost visible page. Swiping backward switches the tab
            // at the start of the swipe, and swiping forward switches it when the new page
            // settles; setTab ignores repeats.
            setTab(i);
        }
        @Override
        public void onPageSelected(int i) {
        }
        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_photo);
        initView();
    }
    private void initView(){
        text1 = findViewById(R.id.text1);
        line1 = findViewById(R.id.line1);
        text2 = findViewById(R.id.text2);
        line2 = findViewById(R.id.line2);
        viewpager = findViewById(R.id.viewpager);
        // The layout's own title bar is hidden and its bottom tab menu shown. The third menu entry
        // gets the listener but is hidden below.
        findViewById(R.id.line_title).setVisibility(View.GONE);
        findViewById(R.id.line_menu_nottom).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_menu1).setOnClickListener(listener);
        findViewById(R.id.rl_menu2).setOnClickListener(listener);
        findViewById(R.id.rl_menu3).setOnClickListener(listener);
        findViewById(R.id.tv_record).setOnClickListener(listener);
        findViewById(R.id.rl_menu3).setVisibility(View.GONE);
        // The title comes from the launching intent, with a fixed default when no title extra was
        // passed.
        String title = getIntent().getStringExtra("title");
        if(title==null){
            initTileView("发生审核");
        }
        else{
            initTileView(title);
        }

        text1.setText("全部审核");
        text1.setSelected(true);
        text2.setText("分类批量审核");
        findViewById(R.id.tv_record).setVisibility(View.VISIBLE);


        checkPhotoListFragment = new CheckPhotoListFragment();
        checkPhotoListFragment.setActivity(this,"","");
        mFragmentList.add(checkPhotoListFragment);
        String cityCode = SharedPreUtil.read("cityCode");
        // The second page depends on the stored city code: the matching value gets a
        // CheckImageFragment and the shorter label 批量审核, and any other value gets a
        // CheckTypeFragment.
        if(cityCode.equals("230000")){
            checkImageFragment = new CheckImageFragment();
            checkImageFragment.setActivity(this);
            mFragmentList.add(checkImageFragment);
            text2.setText("批量审核");
        }
        else {
            checkTypeFragment = new CheckTypeFragment();
            checkTypeFragment.setActivity(this);
            mFragmentList.add(checkTypeFragment);
        }
        mFragmentManager = getSupportFragmentManager();
        viewpager.addOnPageChangeListener(pageChangeListener);
        ViewPagerFragmentAdapter pagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(pagerFragmentAdapter);
        viewpager.setCurrentItem(0);
    }
    private void setTab(int tab){
        // The early return keeps repeated onPageScrolled calls from redoing the views and from
        // calling closeSelectView on every scroll frame.
        if(tabIndex==tab){
            return;
        }
        tabIndex = tab;
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        text1.setSelected(tabIndex==0);
        text2.setSelected(tabIndex==1);
        // This runs after tabIndex is updated, so it checks the page being switched to. Its result
        // is ignored here.
        closeSelectView();
        switch (tabIndex){
            case 0:
                line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                break;
        }
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_menu1:
                    // setTab runs before setCurrentItem, so tabIndex is already current when the
                    // scroll callbacks arrive, and they return early.
                    if(tabIndex!=0){
                        setTab(0);
                        viewpager.setCurrentItem(0);
                    }
                    break;
                case R.id.rl_menu2:
                    if(tabIndex!=1){
                        setTab(1);
                        viewpager.setCurrentItem(1);
                    }
                    break;
                case R.id.tv_record:
                    // Returns early when isDoubleClick reports true, so a quick repeat tap does
                    // not start a second record screen.
                    if(isDoubleClick()){
                        return;
                    }
                    startActivity(new Intent(CheckPhotoActivity.this,CheckRecordListActivity.class));
                    break;
            }
        }
    };
    /**
     * Called by CheckPhotoFragment when it steps back past its first photo; passed on to the list
     * fragment.
     */
    public void reduceView(){
        checkPhotoListFragment.reduceView();
    }
    public void addView(){
        checkPhotoListFragment.addView();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK is ignored for every request code.
        if(resultCode!=RESULT_OK){
            return;
        }
        if(requestCode==1001){
            if(data==null){
                return;
            }
            Bundle bundle =   data.getExtras();
            if(bundle==null){
                return;
            }
            String guid = bundle.getString("guid");
            if(guid!=null){
                checkPhotoListFragment.updateBack(guid);
            }
        }
        // The three request codes are checked separately. 10021 goes to checkTypeFragment and 1002
        // to checkImageFragment, and each of these is created in only one branch of initView.
        if(requestCode==10021){
            if(data==null){
                return;
            }
            checkTypeFragment.updateData(data);
        }
        if(requestCode==1002){
            if(data==null){
                return;
            }
            Bundle bundle =   data.getExtras();
            // getInt gives 0 when the checkIndex extra is absent.
            int checkIndex = bundle.getInt("checkIndex");
            checkImageFragment.refreshData(checkIndex);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // super is not called for back, so the default back handling does not run. The
            // activity finishes only when the current page had no selection view to close.
            if(!closeSelectView()){
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    private boolean closeSelectView(){
        // Only the fragment whose index equals tabIndex is asked. A CheckTypeFragment page is
        // never asked, so it yields false.
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            if ((fragment instanceof CheckPhotoListFragment) && tabIndex==i) {
                if(((CheckPhotoListFragment)fragment).selectShowing()){
                    return true;
                }
            }
            if ((fragment instanceof CheckImageFragment) && tabIndex==i) {
                if(((CheckImageFragment)fragment).selectShowing()){
                    return true;
                }
            }
        }
        return false;
    }
}
