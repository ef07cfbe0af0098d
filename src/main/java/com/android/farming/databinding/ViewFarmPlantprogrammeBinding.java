/*
 * Binds the view_farm_plantprogramme layout to typed fields: a RelativeLayout root holding a
 * ProgressBar and a RecyclerView. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id and builds the immutable binding only when every one is present.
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

public final class ViewFarmPlantprogrammeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress2;

    @NonNull
    public final RecyclerView recyclerView1;

    private ViewFarmPlantprogrammeBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar loadingProgress2, @NonNull RecyclerView recyclerView1) {
        this.rootView = rootView;
        this.loadingProgress2 = loadingProgress2;
        this.recyclerView1 = recyclerView1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFarmPlantprogrammeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFarmPlantprogrammeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view; the add is done below only on request. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_farm_plantprogramme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFarmPlantprogrammeBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Example: if loading_progress2 exists but recycler_view1 does not, id still holds
            // R.id.recycler_view1 at the break, so the exception names that resource.
            id = R.id.loading_progress2;
            ProgressBar loadingProgress2 = rootView.findViewById(id);
            if (loadingProgress2 == null) {
                break missingId;
            }

            id = R.id.recycler_view1;
            RecyclerView recyclerView1 = rootView.findViewById(id);
            if (recyclerView1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; a view of another type with
            // both children still fails here with ClassCastException.
            return new ViewFarmPlantprogrammeBinding((RelativeLayout) rootView, loadingProgress2,
                    recyclerView1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
