/*
 * Lists experts from a built-in sample set and lets the user filter them by crop with a horizontal
 * row of crop tabs. initView creates both lists with adapters bound to the plants and expertList
 * fields, viewLoad fills them through initData, and a tab tap calls update to rebuild expertList
 * from allExpertList.
 */
package com.android.farming.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.adapter.ExpertAdapter;
import com.android.farming.adapter.PlantExpertAdapter;
import com.android.farming.entity.Expert;
import com.android.farming.interfaces.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class ExpertFragment extends BaseFragment {
    private MainActivity activity;
    private RecyclerView recyclerViewTop, recyclerView;
    private ExpertAdapter expertAdapter;
    private PlantExpertAdapter plantAdapter;
    private View mRootView;

    private List<String> plants = new ArrayList<>();
    /**
     * Tab labels in display order; the first is the "all" option that update matches by exact
     * text.
     */
    private String[] list = {"全部", "水稻", "玉米", "大豆", "马铃薯"};
    private List<Expert> expertList = new ArrayList<>();
    /**
     * allExpertList keeps the unfiltered set; expertList is the shown subset and is shared with
     * ExpertAdapter, so filtering clears and refills it instead of replacing the reference.
     */
    private List<Expert> allExpertList = new ArrayList<>();

    public ExpertFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_expert, container, false);
    }

    @Override
    protected void initView(View view) {
        this.mRootView = view;
        initView();
    }

    @Override
    protected void viewLoad() {
        initData();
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
        recyclerViewTop = (RecyclerView) mRootView.findViewById(R.id.rl_view_top);
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewTop.scrollToPosition(plants.size() - 1);
        plantAdapter = new PlantExpertAdapter(activity, plants, new ItemClick() {
            @Override
            public void onItemClick(int pos) {
                // The tapped position is turned back into its crop label, which is what update
                // filters on.
                update(plants.get(pos));
            }
        });
        recyclerViewTop.setAdapter(plantAdapter);

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.rl_view_right);
        expertAdapter = new ExpertAdapter(activity, expertList);
        recyclerView.setAdapter(expertAdapter);
    }

    private void initData() {
        for (String plant : list) {
            plants.add(plant);
        }
        plantAdapter.notifyDataSetChanged();

        // A fresh sample set is built each time and copied into the shown list, so both lists
        // start with the same experts.
        allExpertList = new Expert().getData();
        expertList.addAll(allExpertList);
        expertAdapter.notifyDataSetChanged();
    }

    /**
     * 筛选植物查询相关专家
     */
    private void update(String plant) {
        expertList.clear();
        if (plant.equals("全部")) {
            expertList.addAll(allExpertList);
        } else {
            for (Expert entity : allExpertList) {
                // Matches by substring of the expert's type text, so an expert whose type names
                // several crops appears under each of them.
                if (entity.type.contains(plant)) {
                    expertList.add(entity);
                }
            }
        }
        expertAdapter.notifyDataSetChanged();
    }
}
