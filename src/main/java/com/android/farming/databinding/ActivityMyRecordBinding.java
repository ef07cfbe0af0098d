/*
 * Binds the activity_my_record layout, whose root is a LinearLayout, to a plain view named line
 * and a ViewPager. inflate builds the tree unattached and calls bind. bind requires both ids and
 * throws a NullPointerException naming the first one missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityMyRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so any widget under this id is accepted and only View methods are
     * exposed.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ViewPager viewpager;

    private ActivityMyRecordBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.line = line;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. Attaching with a null
        // parent would throw on the next line.
        View root = inflater.inflate(R.layout.activity_my_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyRecordBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // The ViewPager is only located here; no adapter is set.
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Unlike the other bindings in this package, this cast requires a LinearLayout root,
            // or it throws ClassCastException.
            return new ActivityMyRecordBinding((LinearLayout) rootView, line, viewpager);
        }
        // For example, if line is missing, the viewpager lookup never runs and the message ends in
        // id/line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
