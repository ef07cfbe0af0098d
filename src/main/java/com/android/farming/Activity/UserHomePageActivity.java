/*
 * Shows another user's home page from a Communicate object passed in the Intent under
 * "Communicate": avatar, name and a role-based badge at the top, and a pager below. The pager
 * holds one CommunicateFragmentForUser tied to that user's id. Results from screens opened out of
 * that list come back here: request 5001 reloads the fragment, and an OK result for 3002 updates
 * one entry in place.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.fragment.CommunicateFragmentForUser;
import com.android.farming.widget.PersonalViewpager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class UserHomePageActivity extends BaseActivity {
    /**
     * Backing list for the pager adapter; initView adds exactly one fragment to it.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private FragmentManager mFragmentManager;


    private ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
    /**
     * ButterKnife fills these fields in bind, so they must stay non-private and match the ids in
     * the binding class.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_v)
    ImageView ivV;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.viewpager)
    PersonalViewpager viewpager;

    Communicate data;
    private CommunicateFragmentForUser myCommunicateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_page);
        // bind must come after setContentView, so the views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("个人主页");
        // The extra is required; initView reads its fields straight away.
        data = (Communicate) getIntent().getSerializableExtra("Communicate");
        Glide.with(this).load(data.headPath)
                .placeholder(R.mipmap.icon_user_head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHead);
        tvName.setText(data.userName);
        SystemUtil.setHeadImg(this, data.userRole, ivV);
        myCommunicateFragment = new CommunicateFragmentForUser();
        // The fragment gets the activity and user id before it is placed in the pager, so it can
        // load that user's posts.
        myCommunicateFragment.setActivity(this);
        myCommunicateFragment.setUserId(data.userID);
        mFragmentList.add(myCommunicateFragment);
        mFragmentManager = getSupportFragmentManager();
        mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(
                mFragmentManager, mFragmentList);
        viewpager.setAdapter(mViewPagerFragmentAdapter);
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any result code for 5001, so the list is reloaded even after a cancel.
        if (requestCode == 5001) {
            myCommunicateFragment.refresh();
        }

        // For 3002 an OK result with extras is needed; "position" picks the entry (Bundle.getInt
        // gives 0 if it is absent), and the returned Communicate replaces that entry's data.
        if (resultCode == RESULT_OK && requestCode == 3002) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                int position = bundle.getInt("position");
                Communicate communicate = (Communicate) bundle.getSerializable("Communicate");
                if (communicate != null) {
                    myCommunicateFragment.updtaeDataStatue(communicate, position);
                }
            }
        }

    }


}
