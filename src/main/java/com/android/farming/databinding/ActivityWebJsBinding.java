/*
 * Wraps the activity_web_js layout, which binds no child views, so the binding carries only its
 * ConstraintLayout root. inflate creates the tree unattached and adds it to the parent only on
 * request, and bind just checks for null and casts.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityWebJsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityWebJsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebJsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebJsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_js, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebJsBinding bind(@NonNull View rootView) {
        // Without child lookups, a null rootView would pass the cast and be stored; this check
        // rejects it with an exception naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityWebJsBinding((ConstraintLayout) rootView);
    }
}
