/*
 * Shows a menu of four registration entries and opens the activity of whichever entry is tapped.
 * Two entries open AddMechanicActivity and differ only by a "tabType" extra, set by comparing the
 * tapped entry's name with the string resources.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.tablecollect.AddMechanicActivity;
import com.android.farming.Activity.tablecollect.AddVipMemberActivity;
import com.android.farming.R;
import com.android.farming.adapter.MineMenuAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MineMenu;
import com.android.farming.interfaces.ItemClick;

import java.util.ArrayList;

public class InformationRegisterActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MineMenuAdapter adapter;
    ArrayList<MineMenu> menuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        initTileView("信息登记");
        // The order of these entries sets the positions that onItemClick receives.
        menuList.add(new MineMenu(getResources().getString(R.string.vipmenber),0, AddVipMemberActivity.class,true));
        menuList.add(new MineMenu(getResources().getString(R.string.village_caiji),0, AddMechanicActivity.class,true));
        menuList.add(new MineMenu(getResources().getString(R.string.mechanic_caiji),0, AddMechanicActivity.class,true));
        menuList.add(new MineMenu(getResources().getString(R.string.nongyao_daocha),0, FarmersCollectionActivity.class,true));
        adapter = new MineMenuAdapter(this, menuList, new ItemClick() {
            @Override
            public void onItemClick(int position) {
                MineMenu menu = menuList.get(position);
                Intent intent = new Intent();
                intent.setClass(InformationRegisterActivity.this,menu.clz);
                // The village entry and the mechanic entry open the same class, so this extra
                // tells them apart ("1" or "2"). Entries whose name matches neither string get no
                // tabType.
                if(menu.name.equals(getString(R.string.village_caiji))){
                    intent.putExtra("tabType","1");
                }else if(menu.name.equals(getString(R.string.mechanic_caiji))){
                    intent.putExtra("tabType","2");
                }
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

}
