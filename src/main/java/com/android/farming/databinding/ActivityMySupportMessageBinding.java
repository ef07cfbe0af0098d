/*
 * Gives typed access to the views of the activity_my_support_message layout. inflate builds the
 * view tree, and bind fills four final fields: a progress bar, a list, a refresh container and a
 * title bar wrapped in PublicTitleBinding. A missing required view stops bind with a
 * NullPointerException that names its ID, so the caller never gets a half-filled binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

/**
 * A view binding class for the layout: activity_my_support_message.xml
 */
public final class ActivityMySupportMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialRefreshLayout refresh;

    /**
     * Holds the included title layout as a nested binding rather than a raw view.
     */
    @NonNull
    public final PublicTitleBinding viewTitle;

    private ActivityMySupportMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
            @NonNull MaterialRefreshLayout refresh, @NonNull PublicTitleBinding viewTitle) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMySupportMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout parameters until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMySupportMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false in this call, so the parent is used only for layout parameters. The
        // explicit addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_support_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMySupportMessageBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in field order, so when several views are missing, the one checked earliest
        // is reported; loading_progress is checked before recycler_view.
        missingId: {
            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            MaterialRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

            // The cast assumes the layout root is a RelativeLayout, matching the declared return
            // type of getRoot.
            return new ActivityMySupportMessageBinding((RelativeLayout) rootView,
                    loadingProgress, recyclerView, refresh, binding_viewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
