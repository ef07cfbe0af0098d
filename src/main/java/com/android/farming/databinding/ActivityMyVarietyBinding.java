/*
 * Gives typed access to the views of the activity_my_variety layout. These include a submit
 * button, a date icon and editable date field, a year row, a list, a no-data block and a title
 * bar. inflate builds the tree, and bind looks up eight IDs in order, wrapping the no-data view in
 * ViewNodataBinding before it checks the title bar. Any missing ID ends bind with a
 * NullPointerException naming it, so only a full set of views produces an instance.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view binding class for the layout: activity_my_variety.xml
 */
public final class ActivityMyVarietyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView ivSelectDate;

    @NonNull
    public final LinearLayout llYear;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText textDate;

    @NonNull
    public final TextView tvAllYear;

    /**
     * The included no-data layout is held as its own binding, so its inner views are reached
     * through this field.
     */
    @NonNull
    public final ViewNodataBinding viewNodata;

    /**
     * Kept as a plain RelativeLayout, not a nested binding.
     */
    @NonNull
    public final RelativeLayout viewTitle;

    /**
     * Private; bind is the only path that creates an instance, and only after all eight looked-up
     * views are found.
     */
    private ActivityMyVarietyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
            @NonNull ImageView ivSelectDate, @NonNull LinearLayout llYear,
            @NonNull RecyclerView recyclerView, @NonNull EditText textDate,
            @NonNull TextView tvAllYear, @NonNull ViewNodataBinding viewNodata,
            @NonNull RelativeLayout viewTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivSelectDate = ivSelectDate;
        this.llYear = llYear;
        this.recyclerView = recyclerView;
        this.textDate = textDate;
        this.tvAllYear = tvAllYear;
        this.viewNodata = viewNodata;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyVarietyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyVarietyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_my_variety, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyVarietyBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.iv_select_date;
            ImageView ivSelectDate = rootView.findViewById(id);
            if (ivSelectDate == null) {
                break missingId;
            }

            id = R.id.ll_year;
            LinearLayout llYear = rootView.findViewById(id);
            if (llYear == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_date;
            EditText textDate = rootView.findViewById(id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.tv_all_year;
            TextView tvAllYear = rootView.findViewById(id);
            if (tvAllYear == null) {
                break missingId;
            }

            id = R.id.view_nodata;
            View viewNodata = rootView.findViewById(id);
            if (viewNodata == null) {
                break missingId;
            }
            // The no-data layout is bound before view_title is looked up. A missing view inside
            // that layout therefore throws from ViewNodataBinding even when view_title is also
            // missing.
            ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

            id = R.id.view_title;
            RelativeLayout viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout.
            return new ActivityMyVarietyBinding((RelativeLayout) rootView, btnSubmit, ivSelectDate,
                    llYear, recyclerView, textDate, tvAllYear, binding_viewNodata, viewTitle);
        }
        // This line is reached only via break, with id left at the failed lookup. If only
        // text_date is absent, the message names the text_date resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
