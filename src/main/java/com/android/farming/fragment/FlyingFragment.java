/*
 * Shows a list of control entries in a RecyclerView. Each record from Flying.getData() is copied
 * into a DefendControl, and the list is handed to a FlyingAdapter. The inflated root is kept so
 * later view creations reuse it.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.Activity.DefendControlActivty;
import com.android.farming.R;
import com.android.farming.adapter.FlyingAdapter;
import com.android.farming.entity.DefendControl;
import com.android.farming.entity.Flying;

import java.util.ArrayList;
import java.util.List;

public class FlyingFragment extends Fragment {

    private View mRootView;
    private DefendControlActivty activity;

    private FlyingAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater ,ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached view, so the list is built once per fragment instance and a second
        // onCreateView does not rerun initView.
        if (mRootView != null) {
            return mRootView;
        }

        mRootView = inflater.inflate(R.layout.view_fragment_flying, container, false);
        initView();
        return mRootView;
    }

    /**
     * Must be called before the view is created, because initView passes this activity to the
     * adapter; otherwise the adapter receives null.
     */
    public void setActivity(DefendControlActivty activity) {
        this.activity = activity;
    }

    private void initView() {
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        List<DefendControl> list = new ArrayList<>();
        // Only name, address and description are carried over; every other DefendControl field
        // keeps its default value.
        for (Flying flying : new Flying().getData()) {
            DefendControl item = new DefendControl();
            item.name = flying.name;
            item.address = flying.address;
            item.description = flying.description;
            list.add(item);
        }
        adapter = new FlyingAdapter(activity, list);
        recyclerView.setAdapter(adapter);
    }
}
