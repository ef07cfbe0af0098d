/*
 * Shows a single photo list page for one table, without the tab headers, titled with the type name
 * it was given. It reads tableName and typeName from the launching intent and builds a one-page
 * ViewPager holding a CheckPhotoListFragment for that table. Previous/next requests and
 * request-code-1001 results are passed to that page the same way CheckPhotoActivity passes them.
 */
package com.android.farming.monitor.manage.checkphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按表显示的图片审核
 */
public class CheckPhotoDetailActivity extends BaseActivity {

    @BindView(R.id.view_menu)
    RelativeLayout viewMenu;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    FragmentManager mFragmentManager;
    CheckPhotoListFragment checkPhotoListFragment;
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent extra, so it becomes null when the launcher leaves
     * tableName out; that value reaches the list page unchanged.
     */
    public String tableName = "";
    public String typeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the tabbed activity's layout and hides its header row in initView rather than
        // using a layout of its own.
        setContentView(R.layout.activity_check_photo);
        ButterKnife.bind(this);

        tableName = getIntent().getStringExtra("tableName");
        typeName = getIntent().getStringExtra("typeName");
        initView();
    }

    private void initView() {
        viewMenu.setVisibility(View.GONE);
        // The title is set only when a typeName extra was supplied; otherwise initTileView is
        // never called.
        if (typeName != null) {
            initTileView(typeName);
        }

        checkPhotoListFragment = new CheckPhotoListFragment();
        // The only page, so the pager never leaves position 0.
        checkPhotoListFragment.setActivity(this, tableName);
        mFragmentList.add(checkPhotoListFragment);

        //获取fragment管理器
        mFragmentManager = getSupportFragmentManager();
        //加载适配器
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(fragmentAdapter);
        //默认选中首页
        viewpager.setCurrentItem(0);
    }


    public void reduceView() {
        checkPhotoListFragment.reduceView();
    }

    public void addView() {
        checkPhotoListFragment.addView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same filter as CheckPhotoActivity: code 1001, RESULT_OK, extras present and a non-null
        // guid.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            String recordId = bundle.getString("guid");
            if (recordId != null) {
                checkPhotoListFragment.updateBack(recordId);
            }
        }
    }
}
