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
import com.android.farming.entity.FarmResources;

/**
 * Static resource list shown inside DefendControlActivty; setActivity must be called before the
 * view is created.
 */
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
        // The inflated view is kept and reused, so the adapter and its data are built only once
        // per fragment instance.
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
        // activity is null here if setActivity was not called first.
        adapter = new FarmResourceAdapter(activity,new FarmResources().getData());
        recyclerView.setAdapter(adapter);
    }

}
