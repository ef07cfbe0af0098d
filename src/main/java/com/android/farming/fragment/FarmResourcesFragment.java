/*
 * Shows farm resource sites from a built-in sample set, converted into DefendControl items for
 * FarmResourceAdapter. The view is inflated and filled once, and the same view is returned on
 * later onCreateView calls. setActivity supplies the activity handed to the adapter, so it is
 * expected before the view is created.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.Activity.DefendControlActivty;
import com.android.farming.R;
import com.android.farming.adapter.FarmResourceAdapter;
import com.android.farming.entity.DefendControl;
import com.android.farming.entity.FarmResources;

import java.util.ArrayList;
import java.util.List;

public class FarmResourcesFragment extends Fragment {
    private DefendControlActivty activity;
    private View mRootView;
    private RecyclerView recyclerView;
    private FarmResourceAdapter adapter;

    public FarmResourcesFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing mRootView keeps the list from being rebuilt when the fragment's view is
        // requested again.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.view_fragment_farmresour, container, false);
            initView();
        }
        return mRootView;
    }

    public void setActivity(DefendControlActivty activity) {
        this.activity = activity;
    }

    private void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        List<DefendControl> list = new ArrayList<>();
        // Each sample becomes a DefendControl copying name, address, image and distance; a
        // distance text that is not a number once the unit is removed makes parseDouble throw and
        // the view is not built.
        for (FarmResources resources : new FarmResources().getData()) {
            DefendControl item = new DefendControl();
            item.name = resources.name;
            item.address = resources.address;
            item.imgUrl = resources.imgUrl;
            // The sample distances are texts such as "3.5千米"; the adapter takes metres.
            item.distance = Double.parseDouble(resources.distance.replace("千米", "")) * 1000;
            list.add(item);
        }
        adapter = new FarmResourceAdapter(activity, list);
        recyclerView.setAdapter(adapter);
    }

}
