/*
 * Wraps an inflated item_atlas_name layout, whose root is cast to RelativeLayout, and exposes its
 * line view and tvName text view as final fields. Both inflate overloads end in bind, which finds
 * each required child by ID in a fixed order and either builds the binding or throws naming the
 * first missing ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view Binding object class for the layout {@code item_atlas_name.xml}.
 */

@SuppressWarnings("all")
public final class ItemAtlasNameBinding implements ViewBinding {
    @NonNull
    public static ItemAtlasNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAtlasNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it still supplies layout params for the
        // root, while the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.item_atlas_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAtlasNameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemAtlasNameBinding((RelativeLayout) rootView, line, tvName);
        }
        // Each break leaves id on the view that failed, so if line exists but tv_name does not,
        // the message names the tv_name resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvName;

    private ItemAtlasNameBinding(@NonNull RelativeLayout rootView, @NonNull View line,
                                 @NonNull TextView tvName) {
        this.rootView = rootView;
        this.line = line;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
