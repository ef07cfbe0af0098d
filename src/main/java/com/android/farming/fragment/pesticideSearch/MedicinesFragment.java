/*
 * Presents six fixed category labels as a three-column grid and keeps whatever name its click
 * callback last received. createView inflates the layout, initView(View) records the root view and
 * builds the grid, and setActivity supplies the activity used as context there; the received name
 * sits in the public MedicinesName field.
 */
package com.android.farming.fragment.pesticideSearch;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jmessage.support.annotation.Nullable;

import com.android.farming.Activity.PesticideSearchActivity;
import com.android.farming.R;
import com.android.farming.adapter.Lable2Adapter;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.onClickSearch;

import java.util.ArrayList;

public class MedicinesFragment extends BaseFragment {

    public RecyclerView recycler_view;
    private PesticideSearchActivity activity;
    private Lable2Adapter mAdapter;
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Holds an empty string until the first callback call, then only the newest name.
     */
    public String MedicinesName = "";
    onClickSearch onClickRisaster = new onClickSearch() {
        @Override
        public void onClickRisaster(String name) {
            MedicinesName = name;
        }
    };
    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pesticide_medicines, container, false);
    }

    @Override
    protected void viewLoad() {
    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();

    }

    @Override
    protected void initView(View view) {
        // Needed before the private initView, which looks up the RecyclerView from this root.
        mRootView = view;
        initView();
    }

    public void setActivity(PesticideSearchActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        // Because the list outlives a single call, it is cleared so repeat calls still show six
        // labels, not twelve.
        arrayList.clear();
        arrayList.add("杀虫剂");
        arrayList.add("杀菌剂");
        arrayList.add("除草剂");
        arrayList.add("植物生长调节剂");
        arrayList.add("卫生杀虫剂");
        arrayList.add("杀鼠剂");

        recycler_view = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        // Six labels over three columns give two rows; a null context is passed if setActivity was
        // not called first.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,
                3);//这个3表示展示的列数
        recycler_view.setLayoutManager(gridLayoutManager);
        mAdapter = new Lable2Adapter(activity, arrayList, onClickRisaster);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }
}
