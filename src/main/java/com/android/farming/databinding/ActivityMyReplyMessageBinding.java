/*
 * Gives typed access to the views of the activity_my_reply_message layout. Both inflate methods
 * build the view tree and pass it to bind. bind finds the loading overlay, progress bar, list,
 * refresh container and title bar, wraps the title in a PublicTitleBinding, and stores each one in
 * a final field. getRoot returns the RelativeLayout that a caller installs as the screen content.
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
 * A view binding class for the layout: activity_my_reply_message.xml
 */
public final class ActivityMyReplyMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout loading;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialRefreshLayout refresh;

    /**
     * The included title bar is held as its own binding, so its child views are reached through
     * this field.
     */
    @NonNull
    public final PublicTitleBinding viewTitle;

    /**
     * Private, so instances come only from bind, and only after every view has been found.
     */
    private ActivityMyReplyMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout loading, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerView, @NonNull MaterialRefreshLayout refresh,
            @NonNull PublicTitleBinding viewTitle) {
        this.rootView = rootView;
        this.loading = loading;
        this.progress = progress;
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
    public static ActivityMyReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here and attaching happens below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_reply_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyReplyMessageBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.loading;
            RelativeLayout loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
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
            // Binding the included title layout can itself throw if that layout lacks one of its
            // own required views.
            PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

            // The cast expects the bound root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityMyReplyMessageBinding((RelativeLayout) rootView, loading, progress,
                    recyclerView, refresh, binding_viewTitle);
        }
        // This line is only reached through a break, so id holds the lookup that failed. For
        // example, if loading and progress both exist but the list does not, id is
        // R.id.recycler_view and its resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
