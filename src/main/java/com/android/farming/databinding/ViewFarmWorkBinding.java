/*
 * Binds the view_farm_work layout, a RelativeLayout root with eight required child views of
 * several widget types, to public final fields. Both inflate overloads funnel into bind, so a view
 * built by either route passes the same checks. bind resolves ids in declaration order and builds
 * the binding only when all eight are found. The fields never change afterwards, so a binding
 * stays tied to the one view tree it was made from.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ViewFarmWorkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View heightWork;

    @NonNull
    public final ImageView ivNodata;

    @NonNull
    public final LinearLayout llNodata2;

    @NonNull
    public final ProgressBar loadingProgress3;

    @NonNull
    public final RecyclerView recyclerView2;

    /**
     * Typed to the library class MaterialRefreshLayout, so the layout's refresh2 element must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialRefreshLayout refresh2;

    @NonNull
    public final TextView tvNodata;

    @NonNull
    public final LinearLayout webviewContentWork;

    private ViewFarmWorkBinding(@NonNull RelativeLayout rootView, @NonNull View heightWork,
            @NonNull ImageView ivNodata, @NonNull LinearLayout llNodata2,
            @NonNull ProgressBar loadingProgress3, @NonNull RecyclerView recyclerView2,
            @NonNull MaterialRefreshLayout refresh2, @NonNull TextView tvNodata,
            @NonNull LinearLayout webviewContentWork) {
        this.rootView = rootView;
        this.heightWork = heightWork;
        this.ivNodata = ivNodata;
        this.llNodata2 = llNodata2;
        this.loadingProgress3 = loadingProgress3;
        this.recyclerView2 = recyclerView2;
        this.refresh2 = refresh2;
        this.tvNodata = tvNodata;
        this.webviewContentWork = webviewContentWork;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFarmWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFarmWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only a source of layout params here; attachment happens in the next step,
        // so bind always receives the layout's own root rather than the parent that inflate would
        // return when attaching.
        View root = inflater.inflate(R.layout.view_farm_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFarmWorkBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first failure; a view with a matching id
            // anywhere under rootView, including rootView itself, satisfies the check.
            id = R.id.height_work;
            View heightWork = rootView.findViewById(id);
            if (heightWork == null) {
                break missingId;
            }

            id = R.id.iv_nodata;
            ImageView ivNodata = rootView.findViewById(id);
            if (ivNodata == null) {
                break missingId;
            }

            id = R.id.ll_nodata2;
            LinearLayout llNodata2 = rootView.findViewById(id);
            if (llNodata2 == null) {
                break missingId;
            }

            id = R.id.loading_progress3;
            ProgressBar loadingProgress3 = rootView.findViewById(id);
            if (loadingProgress3 == null) {
                break missingId;
            }

            id = R.id.recycler_view2;
            RecyclerView recyclerView2 = rootView.findViewById(id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.refresh2;
            MaterialRefreshLayout refresh2 = rootView.findViewById(id);
            if (refresh2 == null) {
                break missingId;
            }

            id = R.id.tv_nodata;
            TextView tvNodata = rootView.findViewById(id);
            if (tvNodata == null) {
                break missingId;
            }

            id = R.id.webview_content_work;
            LinearLayout webviewContentWork = rootView.findViewById(id);
            if (webviewContentWork == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; a different root passed to
            // bind raises ClassCastException here even though every child was found.
            return new ViewFarmWorkBinding((RelativeLayout) rootView, heightWork, ivNodata,
                    llNodata2, loadingProgress3, recyclerView2, refresh2, tvNodata,
                    webviewContentWork);
        }
        // Reached only through a break, with id holding the failing lookup: with refresh2 absent,
        // the message ends in the resource name for refresh2, and tv_nodata and
        // webview_content_work are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
