/*
 * Minimal BaseFragment subclass that only inflates a blank layout; its lazy-load, view and
 * listener hooks do nothing.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.R;

public class BlankFragment extends BaseFragment {


    @Override
    protected void viewLoad() {

    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_fragment_blank,container,false);
    }
}
