/*
 * Gives typed access to the views of the activity_nomal_add_tab layout: three buttons, a divider
 * view, two LinearLayouts, a list and a title bar. inflate builds the tree, and bind looks up
 * eight IDs in order, wrapping the included title in PublicTitleBinding. bind builds the instance
 * only when every view is found. A missing view ends bind with a NullPointerException naming its
 * ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view binding class for the layout: activity_nomal_add_tab.xml
 */
public final class ActivityNomalAddTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnSubmit;

    /**
     * Typed as a plain View, so only base View methods are available through this field.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The included title layout is held as its own binding, giving access to its inner views.
     */
    @NonNull
    public final PublicTitleBinding viewTitle;

    /**
     * Private; only bind calls it, after all eight lookups succeed.
     */
    private ActivityNomalAddTabBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnSave, @NonNull Button btnSubmit, @NonNull View line,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
            @NonNull RecyclerView recyclerView, @NonNull PublicTitleBinding viewTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.btnSubmit = btnSubmit;
        this.line = line;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNomalAddTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters until it is
        // added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNomalAddTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachToParent true needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.activity_nomal_add_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNomalAddTabBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Lookups follow field order, so if btn_save and recycler_view are both absent, the
        // message names btn_save.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            // PublicTitleBinding.bind may throw on its own if the included title lacks a required
            // view.
            PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

            // The cast requires the bound root to be a RelativeLayout.
            return new ActivityNomalAddTabBinding((RelativeLayout) rootView, btnDelete, btnSave,
                    btnSubmit, line, llBottom, llContent, recyclerView, binding_viewTitle);
        }
        // id keeps the lookup that failed when the block was left by break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
