/*
 * Binds the view_farming_store layout: a RelativeLayout root with an llRound container and an
 * included sub-layout exposed as a nested ViewRecyclerRefreshListBinding. bind finds both children
 * by id, then builds the nested binding from the view_tite subtree before constructing this one.
 * Callers reach the included layout's views through viewTite.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFarmingStoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llRound;

    /**
     * A nested binding rather than a View: it is produced by ViewRecyclerRefreshListBinding.bind
     * on the view_tite element during this class's bind.
     */
    @NonNull
    public final ViewRecyclerRefreshListBinding viewTite;

    private ViewFarmingStoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRound,
            @NonNull ViewRecyclerRefreshListBinding viewTite) {
        this.rootView = rootView;
        this.llRound = llRound;
        this.viewTite = viewTite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFarmingStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFarmingStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_farming_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFarmingStoreBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ll_round;
            LinearLayout llRound = rootView.findViewById(id);
            if (llRound == null) {
                break missingId;
            }

            id = R.id.view_tite;
            // Only presence is checked here; the nested binding's bind is then given this view as
            // its root.
            View viewTite = rootView.findViewById(id);
            if (viewTite == null) {
                break missingId;
            }
            // Runs after the null check, so the nested bind always gets a non-null root. Any
            // exception from it propagates out of this bind rather than taking the missingId path.
            ViewRecyclerRefreshListBinding binding_viewTite = ViewRecyclerRefreshListBinding.bind(viewTite);

            return new ViewFarmingStoreBinding((RelativeLayout) rootView, llRound,
                    binding_viewTite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
