/*
 * Binds the view_fragment_blank layout, which exposes no child views, so the binding only holds
 * its LinearLayout root. inflate and bind follow the same pattern as the other bindings but skip
 * id lookups entirely.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFragmentBlankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewFragmentBlankBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the layout root itself is returned, and a true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_fragment_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFragmentBlankBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation. A non-null root
        // that is not a LinearLayout fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewFragmentBlankBinding((LinearLayout) rootView);
    }
}
