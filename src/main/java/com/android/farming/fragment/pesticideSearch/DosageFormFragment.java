/*
 * Builds a three-column grid of eighteen fixed labels and keeps the last name reported through its
 * click callback. createView inflates the layout, initView(View) keeps the root view and fills the
 * grid, using the activity from setActivity as context; the chosen name is left in the public
 * MedicinesName field.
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

public class DosageFormFragment extends BaseFragment {

    public RecyclerView recycler_view;
    private PesticideSearchActivity activity;
    private Lable2Adapter mAdapter;
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Stays empty until the callback first reports a name, then holds only the latest one.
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
        return inflater.inflate(R.layout.fragment_pesticide_jixing, container, false);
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
        // Stored first because the private initView looks the RecyclerView up from it.
        mRootView = view;
        initView();
    }

    public void setActivity(PesticideSearchActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        // The list is a field, so clearing it stops a repeated call from adding the labels twice.
        arrayList.clear();
        arrayList.add("原药");
        arrayList.add("母药");
        arrayList.add("乳油");
        arrayList.add("可湿性粉剂");
        arrayList.add("悬浮剂");
        arrayList.add("水剂");
        arrayList.add("水分散粒剂");
        arrayList.add("水乳剂");
        arrayList.add("微乳剂");
        arrayList.add("颗粒剂");
        arrayList.add("可溶粉剂");
        arrayList.add("悬浮种衣剂");
        arrayList.add("气雾剂");
        arrayList.add("蚊香");
        arrayList.add("悬乳剂");
        arrayList.add("可溶粒剂");
        arrayList.add("可溶液剂");
        arrayList.add("饵剂");

        recycler_view = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        // Uses whatever setActivity stored, or null if it was not called; eighteen labels over
        // three columns make six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,
                3);//这个3表示展示的列数
        recycler_view.setLayoutManager(gridLayoutManager);
        // The adapter shares this list and callback, so any name it passes back lands in
        // MedicinesName.
        mAdapter = new Lable2Adapter(activity, arrayList, onClickRisaster);
        recycler_view.setAdapter(mAdapter);

    }

    @Override
    protected void initListener() {

    }
}
