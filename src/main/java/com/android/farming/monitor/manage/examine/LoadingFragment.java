/*
 * Placeholder page that shows a progress view while the host loads data, and swaps to a message
 * panel when loading fails or returns nothing. The host wires it up with setBack, which supplies
 * the button bar to hide, the callback that requests a load, and the activity whose reduceView the
 * collapse icon calls. viewLoad and refreshLoad switch to the progress state and call that
 * callback. The host then calls loadFail or loadNoData, and a tap on the failure panel repeats the
 * load request.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;

public class LoadingFragment extends BaseFragment {
    LinearLayout llNodata;
    TextView tvNodata;
    ImageView ivNodata;
    LinearLayout llButton;
    LinearLayout loadingProgress;
    ImageView ivReduce;
    ResultBack resultBack;
    /**
     * Also works as a marker: the retry tap compares the shown text against this string to tell a
     * failure apart from the empty state.
     */
    String loadFail = "加载失败,点击页面再次加载";
    Activity activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_loading, container, false);
        return view;
    }

    /**
     * Must run before viewLoad or refreshLoad, since both dereference llButton and resultBack.
     */
    public void setBack(Activity activity, LinearLayout llButton, ResultBack resultBack) {
        this.llButton = llButton;
        this.resultBack = resultBack;
        this.activity = activity;
    }

    @Override
    protected void initView(View view) {
        ivNodata = view.findViewById(R.id.iv_nodata);
        tvNodata = view.findViewById(R.id.tv_nodata);
        llNodata = view.findViewById(R.id.ll_nodata);
        loadingProgress = view.findViewById(R.id.loading_progress);
        ivReduce = view.findViewById(R.id.iv_reduce);
        loadingProgress.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
        view.findViewById(R.id.ll_nodata).setOnClickListener(listener);
        view.findViewById(R.id.iv_reduce).setOnClickListener(listener);
    }

    @Override
    protected void initListener() {

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_nodata) {
                // only retry when the failure message is shown
                if (tvNodata.getText().toString().equals(loadFail)) {
                    // Resets to the same progress state that viewLoad sets, then asks the host to
                    // load again.
                    loadingProgress.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                    resultBack.onResultBack("");
                }
            } else if (id == R.id.iv_reduce) {
                // Only these two host types react; in any other activity the tap does nothing.
                if (activity instanceof CheckPhotoDetailActivity) {
                    ((CheckPhotoDetailActivity) activity).reduceView();
                }
                if (activity instanceof CheckPhotoActivity) {
                    ((CheckPhotoActivity) activity).reduceView();
                }
            }
        }
    };

    @Override
    protected void viewLoad() {
        loadingProgress.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
        resultBack.onResultBack("");
        llButton.setVisibility(View.GONE);
        ivReduce.setVisibility(View.GONE);

    }

    @Override
    protected void refreshLoad() {
        llButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
        resultBack.onResultBack("");

    }

    public void loadFail() {
        loadingProgress.setVisibility(View.GONE);
        llNodata.setVisibility(View.VISIBLE);
        tvNodata.setText(loadFail);
        ivNodata.setImageResource(R.mipmap.icon_load_fail);

    }

    public void loadNoData() {
        loadingProgress.setVisibility(View.GONE);
        llNodata.setVisibility(View.VISIBLE);
        tvNodata.setText("无更多数据");
        ivNodata.setImageResource(R.mipmap.icon_nodata);
        // Unlike loadFail, this also hides the collapse icon, so no collapse action is offered on
        // an empty result.
        ivReduce.setVisibility(View.GONE);
    }
}
