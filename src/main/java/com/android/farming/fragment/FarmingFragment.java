/*
 * Shows the user's farming plots read from the local SQLite store and offers a button that opens
 * the map screen to add one. search runs Farming.addData, reads back the plots for a fixed key and
 * refills the list the adapter shares; it also clears the static refresh flag.
 */
package com.android.farming.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.adapter.FarmingAdapter;
import com.android.farming.entity.Farming;
import com.android.farming.sqlite.DataBaseUtil;

import java.util.ArrayList;
import java.util.List;

public class FarmingFragment extends BaseFragment implements View.OnClickListener {
    private MainActivity activity;
    private View mRootView;
    private RecyclerView recyclerView;
    private List<Farming> farmingList = new ArrayList<>();
    private FarmingAdapter farmingAdapter;
    /**
     * Request code for the map screen; because startActivityForResult is called on the activity,
     * the activity's onActivityResult receives it.
     */
    private final int addMap = 1001;
    /**
     * Public and static, so one value is shared by all instances; search resets it to false each
     * time it runs.
     */
    public static boolean refresh = false;

    public FarmingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_farming, container, false);
    }

    @Override
    protected void initView(View view) {
        this.mRootView = view;
        initView();
    }

    @Override
    protected void viewLoad() {
        search();
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    @Override
    protected void initListener() {

    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        mRootView.findViewById(R.id.ll_add_map).setOnClickListener(this);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view_farming);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        farmingAdapter = new FarmingAdapter(activity, farmingList);
        recyclerView.setAdapter(farmingAdapter);
    }

    public void search() {
        refresh = false;
        // Each search runs Farming.addData first, then queries plots for the fixed key and closes
        // the database before touching the list.
        new Farming().addData();
        DataBaseUtil dataBaseUtil = new DataBaseUtil();
        List<Farming> newList = dataBaseUtil.searchFarmings("123456");
        dataBaseUtil.close();
        // The same list object is cleared and refilled because the adapter holds that reference.
        farmingList.clear();
        farmingList.addAll(newList);
        farmingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_map:
                Intent intent = new Intent(activity, FarmingMapActivity.class);
                activity.startActivityForResult(intent, addMap);
                break;
        }
    }
}
