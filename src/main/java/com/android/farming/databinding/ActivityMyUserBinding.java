/*
 * Gives typed access to the views of the activity_my_user layout: a progress bar, a title
 * RecyclerView, a group container, a title text, a title bar and a ViewPager. inflate creates the
 * tree and passes it to bind, which checks six IDs in turn and only then builds the instance.
 * view_title is kept as a plain RelativeLayout, so no nested binding is created. getRoot returns
 * the RelativeLayout root that the caller sets as content.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

/**
 * A view binding class for the layout: activity_my_user.xml
 */
public final class ActivityMyUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RecyclerView recyclerViewTitle;

    @NonNull
    public final RelativeLayout rlGroup;

    @NonNull
    public final TextView tvTitle;

    /**
     * A plain RelativeLayout, so its children must be looked up by the caller rather than through
     * a nested binding.
     */
    @NonNull
    public final RelativeLayout viewTitle;

    @NonNull
    public final ViewPager viewpager;

    private ActivityMyUserBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerViewTitle,
            @NonNull RelativeLayout rlGroup, @NonNull TextView tvTitle,
            @NonNull RelativeLayout viewTitle, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.recyclerViewTitle = recyclerViewTitle;
        this.rlGroup = rlGroup;
        this.tvTitle = tvTitle;
        this.viewTitle = viewTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create matching layout parameters without
        // attaching. Attaching is done explicitly below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyUserBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.recycler_view_title;
            RecyclerView recyclerViewTitle = rootView.findViewById(id);
            if (recyclerViewTitle == null) {
                break missingId;
            }

            id = R.id.rl_group;
            RelativeLayout rlGroup = rootView.findViewById(id);
            if (rlGroup == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_title;
            RelativeLayout viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // The ViewPager is checked last, so it is reported only when all five earlier views
            // were found.
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Every local is non-null at this point; the cast requires the root to be a
            // RelativeLayout.
            return new ActivityMyUserBinding((RelativeLayout) rootView, loadingProgress,
                    recyclerViewTitle, rlGroup, tvTitle, viewTitle, viewpager);
        }
        // id names the lookup that failed and is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
