/*
 * Inflates a fixed layout and, once its view exists, looks up the loading progress bar in it;
 * setActivity records the host activity.
 */
package com.android.farming.fragment.pesticideSearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.jmessage.support.annotation.Nullable;

import com.android.farming.Activity.PesticideSearchActivity;
import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;

public class HolderFragment extends BaseFragment {


    /**
     * Only setActivity assigns this; it stays null otherwise.
     */
    private PesticideSearchActivity activity;
    private View mRootView;
    private ProgressBar progressBar;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pesticide_chiyouren, container, false);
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
        // Has to be assigned first because the private initView reads it to find the progress bar.
        mRootView = view;
        initView();
    }

    public void setActivity(PesticideSearchActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        // If the layout has no view with this id the field becomes null, and a non-ProgressBar
        // view there makes the cast throw.
        progressBar = (ProgressBar) mRootView.findViewById(R.id.loading_progress);
    }

    @Override
    protected void initListener() {

    }
}
