/*
 * Shows a list of users in one content container and chooses between a single page and two tabs
 * based on the stored "MultipleRoles" flag. With one role, the first page is inflated, and
 * MyUserManager1 loads it using the stored nUserType. With several roles, a second page is also
 * inflated and nUserType is forced to "3". The tab labels then decide which page sits in the
 * container and which manager loads it. The managers are created on first use and then reused, and
 * results for request 1001 go to the manager of the current tab.
 */
package com.android.farming.monitor.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.manage.manahelp.MyUserManager1;
import com.android.farming.monitor.manage.manahelp.MyUserManager2;
import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;

public class MyUserActivity extends BaseActivity {


    @BindView(R.id.pager_content)
    LinearLayout pagerContent;
    @BindView(R.id.tv_cebao)
    TextView tvCebao;
    @BindView(R.id.tv_jianyi)
    TextView tvJianyi;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;


    /**
     * These are positions in tabViews. Index 0 is the first inflated page, and index 1 exists only
     * in the multi-role case. nUserType "3" goes with tab 0 and "4" with tab 1.
     */
    final int tabCeBaoIndex = 0;
    final int tabJianYiIndex = 1;
    int tabIndex = 0;

    private ArrayList<View> tabViews = new ArrayList<>();

    MyUserManager1 manager1;
    MyUserManager2 manager2;

    String nUserType;


    public static int indexNomal = 1;
    public static int indexManager = 2;
    public static int indexImport;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        initTileView("我的调查员");

        // With attachToRoot false the page is only inflated, so it can later be added to or
        // removed from pagerContent when the tabs are swapped.
        tabViews.add(LayoutInflater.from(this).inflate(R.layout.view_my_user, pagerContent, false));


        nUserType = SharedPreUtil.read("nUserType");
        if (SharedPreUtil.read("MultipleRoles").equals("1")) {
            tabViews.add(LayoutInflater.from(this).inflate(R.layout.view_my_user2, pagerContent, false));
            // Starts a multi-role user on tab 0 with the type that matches it, so initMenu picks
            // manager1 and highlights the first label.
            nUserType = "3";
            llUserType.setVisibility(View.VISIBLE);
            pagerContent.addView(tabViews.get(tabIndex));
            initMenu();
        } else {
            pagerContent.addView(tabViews.get(tabIndex));
            manager1 = new MyUserManager1(this, tabViews.get(tabIndex), nUserType);
            manager1.loadData();
        }


    }


    private void initMenu() {

        // The selected state goes to the label that is not current. With "3", tvCebao gets false
        // and tvJianyi gets true, while the background does the reverse.
        tvCebao.setSelected(!nUserType.equals("3"));
        tvJianyi.setSelected(!nUserType.equals("4"));

        if (nUserType.equals("3")) {
            tvCebao.setBackgroundResource(R.drawable.bg_basecolor);
            tvJianyi.setBackgroundResource(R.color.all_trans);
        } else {
            tvCebao.setBackgroundResource(R.color.all_trans);
            tvJianyi.setBackgroundResource(R.drawable.bg_basecolor);
        }

        // Each call reloads the data, so switching back to a tab fetches its list again even
        // though the manager is reused.
        if (tabIndex == tabCeBaoIndex) {
            if (manager1 == null)
                manager1 = new MyUserManager1(this, tabViews.get(tabIndex), nUserType);
            manager1.loadData();
        } else {
            if (manager2 == null)
                manager2 = new MyUserManager2(this, tabViews.get(tabIndex), nUserType);
            manager2.loadData();
        }


    }

    @OnClick({R.id.tv_cebao, R.id.tv_jianyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cebao:

                // Tapping the tab that is already shown returns early, so the page is not re-added
                // or reloaded.
                if (nUserType.equals("3"))
                    return;

                tabIndex = tabCeBaoIndex;
                nUserType = "3";
                tabIndex = tabCeBaoIndex;
                // The container holds only the current page. The old page must be removed first
                // because a view that still has a parent cannot be added again.
                pagerContent.removeAllViews();
                pagerContent.addView(tabViews.get(tabIndex));
                initMenu();
                break;
            case R.id.tv_jianyi:

                if (nUserType.equals("4"))
                    return;

                nUserType = "4";
                tabIndex = tabJianYiIndex;
                tabIndex = tabJianYiIndex;
                pagerContent.removeAllViews();
                pagerContent.addView(tabViews.get(tabIndex));
                initMenu();

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results for request 1001 are handled, and their extras must carry
        // "position" and a serializable "MyUser".
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Bundle bundle = data.getExtras();
            int position = bundle.getInt("position");

            // A position of -1 means there is no list row to update. Returning here also skips the
            // super call at the end.
            if (position == -1) {
                return;
            }
            MyUser myUser = (MyUser) bundle.getSerializable("MyUser");

            // The update goes to the manager of the tab now shown. If that manager is null, the
            // tab was never loaded and the update is dropped.
            if (tabIndex == tabCeBaoIndex) {
                if (manager1 != null)
                    manager1.updateUser(position, myUser);

            } else {

                if (manager2 != null)
                    manager2.updateUser(position, myUser);
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
