/*
 * Turns the activity_village_task layout into a typed holder with one final reference per required
 * child view, plus the RelativeLayout root. There are ten children: two RelativeLayouts, one
 * LinearLayout, one ViewPager and six TextViews. Both inflate overloads end in bind, which
 * resolves the children by ID and either builds the object through the private constructor or
 * throws. As a result, a binding that exists always has every field set.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityVillageTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final RelativeLayout llMenu1;

    @NonNull
    public final RelativeLayout llMenu2;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final TextView width1;

    @NonNull
    public final TextView width2;

    private ActivityVillageTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView line1,
            @NonNull TextView line2, @NonNull RelativeLayout llMenu1,
            @NonNull RelativeLayout llMenu2, @NonNull LinearLayout llTop, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull ViewPager viewpager, @NonNull TextView width1,
            @NonNull TextView width2) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.llMenu1 = llMenu1;
        this.llMenu2 = llMenu2;
        this.llTop = llTop;
        this.text1 = text1;
        this.text2 = text2;
        this.viewpager = viewpager;
        this.width1 = width1;
        this.width2 = width2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVillageTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVillageTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflate would otherwise return the parent
        // rather than the layout's own root, and bind would then search and cast the wrong view;
        // the parent is still passed so its layout params are applied to the root.
        View root = inflater.inflate(R.layout.activity_village_task, parent, false);
        if (attachToParent) {
            // Attaching is done by hand only on request; asking to attach while passing a null
            // parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVillageTaskBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that after an early break it still holds the ID that
        // was not found.
        int id;
        // Leaving this labeled block with break skips the successful return and falls through to
        // the error code after it.
        missingId: {
            id = R.id.line1;
            TextView line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            TextView line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_menu1;
            RelativeLayout llMenu1 = rootView.findViewById(id);
            if (llMenu1 == null) {
                break missingId;
            }

            id = R.id.ll_menu2;
            RelativeLayout llMenu2 = rootView.findViewById(id);
            if (llMenu2 == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.width1;
            TextView width1 = rootView.findViewById(id);
            if (width1 == null) {
                break missingId;
            }

            id = R.id.width2;
            TextView width2 = rootView.findViewById(id);
            if (width2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; a different root class
            // throws ClassCastException instead.
            return new ActivityVillageTaskBinding((RelativeLayout) rootView, line1, line2, llMenu1,
                    llMenu2, llTop, text1, text2, viewpager, width1, width2);
        }
        // getResourceName yields the full package:type/entry name, so if only width2 is absent the
        // checks stop at that last lookup and the message names its ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
