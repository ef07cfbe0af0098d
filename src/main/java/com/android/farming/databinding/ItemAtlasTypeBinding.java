/*
 * Wraps an inflated item_atlas_type layout, cast to LinearLayout at its root, and exposes its
 * single tvType text view. Both inflate overloads hand the new root to bind, which requires
 * tv_type to exist and otherwise throws with that ID's resource name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view Binding object class for the layout {@code item_atlas_type.xml}.
 */

@SuppressWarnings("all")
public final class ItemAtlasTypeBinding implements ViewBinding {
    @NonNull
    public static ItemAtlasTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and false, the root is returned unattached and gets no layout params
        // from any container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAtlasTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_atlas_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAtlasTypeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left early through break when tv_type is absent, skipping the
        // return so control reaches the throw below with id still set.
        missingId:
        {
            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            return new ItemAtlasTypeBinding((LinearLayout) rootView, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvType;

    private ItemAtlasTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
