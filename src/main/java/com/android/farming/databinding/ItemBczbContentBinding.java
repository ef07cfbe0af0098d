/*
 * Wraps an inflated item_bczb_content layout whose root LinearLayout is also the llContent field,
 * so both fields refer to the same view. bind looks up no child IDs; it only rejects a null root
 * and casts it.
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

/**
 * A view Binding object class for the layout {@code item_bczb_content.xml}.
 */

@SuppressWarnings("all")
public final class ItemBczbContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    private ItemBczbContentBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBczbContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBczbContentBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing the parent lets it supply the root's layout params, even though attaching
        // happens only through addView below.
        View root = inflater.inflate(R.layout.item_bczb_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBczbContentBinding bind(@NonNull View rootView) {
        // The only failure bind reports itself is a null root; a root that is not a LinearLayout
        // throws ClassCastException at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout llContent = (LinearLayout) rootView;

        return new ItemBczbContentBinding((LinearLayout) rootView, llContent);
    }
}
