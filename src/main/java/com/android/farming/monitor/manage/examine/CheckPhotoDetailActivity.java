/*
 * Shows the records of a single table in one CheckPhotoListFragment, reusing the review layout
 * with its tab menu hidden. The table name, category name and city code arrive as intent extras.
 * The category name becomes the title, and the table name and city code go to the fragment through
 * setActivity.
 */
package com.android.farming.monitor.manage.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//单个审核
public class CheckPhotoDetailActivity extends BaseActivity {
    CheckPhotoListFragment checkPhotoListFragment;
    ViewPager viewpager;
    RelativeLayout viewMenu;
    FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * onCreate overwrites these three with getStringExtra, so each is null when the launching
     * intent lacks that extra.
     */
    public String tableName = "";//当前表名
    public String typeName = ""; //记录分类
    public String cityCode = ""; //记录城市
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_photo);
        tableName = getIntent().getStringExtra("tableName");
        typeName = getIntent().getStringExtra("typeName");
        cityCode = getIntent().getStringExtra("cityCode");
        initView();
    }
    private void initView(){
        viewMenu = findViewById(R.id.view_menu);
        viewpager = findViewById(R.id.viewpager);
        viewMenu.setVisibility(View.GONE);//隐藏tab
        // No title is set when no typeName was passed.
        if(typeName!=null){
            initTileView(typeName);//设置标题
        }
        checkPhotoListFragment = new CheckPhotoListFragment();
        checkPhotoListFragment.setActivity(this,tableName,cityCode);
        mFragmentList.add(checkPhotoListFragment);
        mFragmentManager = getSupportFragmentManager();
        ViewPagerFragmentAdapter pagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(pagerFragmentAdapter);
        viewpager.setCurrentItem(0);
    }

    /**
     * Called by CheckPhotoFragment when it steps past its first or last photo; passed on to the
     * list fragment unchanged.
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
        // Only request code 1001 with an OK result is handled. The returned guid goes to the list
        // fragment, and a missing intent, bundle or guid ends the method quietly.
        if(requestCode==1001&&resultCode==RESULT_OK){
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
    }
}
