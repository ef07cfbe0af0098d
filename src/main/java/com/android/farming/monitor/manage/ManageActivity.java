/*
 * Shows the "测报管理" function menus as titled groups, each holding a grid of icon tiles. On creation
 * the menu rows are read from the local database and passed through updateData. updateData
 * rebuilds the shared dataList, and the outer adapter draws one row per group. Each of those rows
 * hosts an inner grid adapter over that group's items. Tapping a tile hands its FunctionMenu to
 * MainMenuUtil.classJump.
 */
package com.android.farming.monitor.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.FunctionMenuGoup;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ManageActivity extends BaseActivity{
    RecyclerView recyclerView;
    ProgressBar loadingProgress;
    MainMenuUtil mainMenuUtil;
    /**
     * Groups that the outer adapter reads directly. updateData clears and refills this same list
     * instead of replacing it, so the adapter bound to it keeps seeing current data.
     */
    List<FunctionMenuGoup> dataList = new ArrayList<>();
    /**
     * Column count of every group's inner grid.
     */
    int spanCount=3;//列数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        initView();
    }

    private void initView(){
        initTileView(getResources().getString(R.string.cebao_manager));

        recyclerView = findViewById(R.id.recycler_view);
        loadingProgress = findViewById(R.id.loading_progress);
        loadingProgress.setVisibility(View.GONE);
        SystemDataBaseUtil databaseUtil = new SystemDataBaseUtil();
        // Rows are read synchronously from the local store and rendered at once, before
        // MainMenuUtil is built.
        List  menuList = databaseUtil.getFunctionList("测报管理");
        updateData(menuList);
        // updateData has just hidden the spinner, so it is shown again only when the local store
        // returned no rows. A later updateData call hides it.
        if (menuList.size()==0){
            loadingProgress.setVisibility(View.VISIBLE);
        }
        // Built with the same category string and outer list as the local load above.
        mainMenuUtil = new MainMenuUtil(this,"测报管理",recyclerView);

    }

    /**
     * Created on the first updateData call and reused after that, so later calls only notify it.
     */
    MyGroupAdapter adapter;
    /**
     * 更新分组和功能
     */
    public void updateData(List<FunctionMenu> menuList) {
        // The spinner is hidden on every call, even when menuList is empty.
        loadingProgress.setVisibility(View.GONE);
        dataList.clear();
        //分组
        for (int i=0;i<menuList.size();i++){
            FunctionMenu oo = menuList.get(i);
            // Only runs of consecutive items with the same typeName are merged. For example, types
            // A, A, B, A give three groups: A with 2 items, B with 1 and A with 1. Input order
            // therefore decides the grouping.
            if (i==0){
                FunctionMenuGoup group = new FunctionMenuGoup(oo.typeName);
                group.list.add(oo);
                dataList.add(group);
            }else {
                if (dataList.size()>0){
                    //是否归为一类
                    if (dataList.get(dataList.size()-1).groupName.equals(oo.typeName)){
                        dataList.get(dataList.size()-1).list.add(oo);
                    }else {
                        FunctionMenuGoup group = new FunctionMenuGoup(oo.typeName);
                        group.list.add(oo);
                        dataList.add(group);
                    }

                }
            }
        }
        // The first call binds the adapter to recyclerView. Later calls reuse it and redraw every
        // row.
        if (adapter==null){
            adapter = new MyGroupAdapter();
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * One row per group in dataList, showing the group title above a nested grid.
     */
    class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup group = (ViewGroup) LayoutInflater.from(ManageActivity.this).inflate(R.layout.item_grou_name, parent, false);

            return new ViewContentHolder(group);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            FunctionMenuGoup data = dataList.get(position);
            viewContentHolder.text.setText(data.groupName);

            // A new layout manager and child adapter are set on every bind. A recycled row
            // therefore always shows the items of the group now bound to it, not those of the
            // group it showed before.
            GridLayoutManager layoutManager = new GridLayoutManager(ManageActivity.this, spanCount, GridLayoutManager.VERTICAL, false);
            viewContentHolder.recyclerView.setLayoutManager(layoutManager);
            MyChildAdapter childAdapter = new MyChildAdapter(data.list);
            viewContentHolder.recyclerView.setAdapter(childAdapter);

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView text;
            RecyclerView recyclerView;
            public View rootView;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                text = rootView.findViewById(R.id.text);
                recyclerView = rootView.findViewById(R.id.recycler_view);
            }
        }
    }


    /**
     * Grid of one group's items. It keeps the group's own list reference rather than a copy.
     */
    class MyChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<FunctionMenu> itemList;
        MyChildAdapter(List<FunctionMenu> list){
            this.itemList = list;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(ManageActivity.this).inflate(R.layout.item_manger2, parent, false);

            return new ViewContentHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;

            final FunctionMenu data = itemList.get(position);
            viewContentHolder.textViewName.setText(data.menuName);

            //设置图标ImageView
            int resId = getResources().getIdentifier(data.resIcon, "mipmap", getPackageName());
            // getIdentifier returns 0 when the package has no mipmap with that name. In that case
            // resIcon itself is given to Glide as the image source.
            if (resId!=0){
                viewContentHolder.imageView.setImageResource(resId);
            }else {
                Glide.with(ManageActivity.this).load(data.resIcon).into(viewContentHolder.imageView);
            }

            // The listener is set again on every bind, so a recycled cell opens the menu it
            // currently shows.
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainMenuUtil.classJump(data,ManageActivity.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            //声明一个View对象
            public View rootView;
            TextView textViewName;
            ImageView imageView;
            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                textViewName = rootView.findViewById(R.id.tv_name);
                imageView = rootView.findViewById(R.id.image);
            }
        }
    }

}
