/*
 * Binds the limit-use layout. inflate builds the tree from R.layout.activity_limit_use, and bind
 * looks up an ImageView, two RecyclerViews and a RelativeLayout by ID. bind stores them with the
 * RelativeLayout root in one object, or throws at the first one missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityLimitUseBinding implements ViewBinding {
    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewtop;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Here view_title is kept as a plain RelativeLayout, not as a nested binding, so its children
     * are not exposed through this class.
     */
    @NonNull
    public final RelativeLayout viewTitle;

    private ActivityLimitUseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewtop, @NonNull RelativeLayout viewTitle) {
        this.rootView = rootView;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        this.recyclerViewtop = recyclerViewtop;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLimitUseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLimitUseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives the root parent-suited layout params
        // without adding it; the addView below needs viewGroup to be non-null when attachToParent
        // is true.
        View root = layoutInflater.inflate(R.layout.activity_limit_use, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLimitUseBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, and each success moves missingId on to the next ID, so the
        // thrown message names the first absent view; with recycler_view missing, recycler_viewtop
        // and view_title are never looked up.
        int missingId = R.id.iv_search;
        ImageView ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        if (ivSearch != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.recycler_viewtop;
                RecyclerView recyclerViewtop = (RecyclerView) view.findViewById(R.id.recycler_viewtop);
                if (recyclerViewtop != null) {
                    missingId = R.id.view_title;
                    RelativeLayout viewTitle = (RelativeLayout) view.findViewById(R.id.view_title);
                    if (viewTitle != null) {
                        // Throws ClassCastException instead if the given root is not a
                        // RelativeLayout.
                        return new ActivityLimitUseBinding((RelativeLayout) view, ivSearch, recyclerView, recyclerViewtop, viewTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
