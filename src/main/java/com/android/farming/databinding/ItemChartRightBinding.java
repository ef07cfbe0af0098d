/*
 * Wraps an inflated item_chart_right layout with a LinearLayout root that holds paired left and
 * right parts: RelativeLayouts, head images and name texts, plus a selection image and a time
 * text. Both inflate overloads lead to bind, which looks up the eight children by ID in a fixed
 * order and throws naming the first that is absent. When all are present they go to the private
 * constructor as final fields. Code using the binding reaches the children through those public
 * fields and the root through getRoot.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view Binding object class for the layout {@code item_chart_right.xml}.
 */

@SuppressWarnings("all")
public final class ItemChartRightBinding implements ViewBinding {
    @NonNull
    public static ItemChartRightBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The single-argument form returns a root with no parent and no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemChartRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the parent with attachToRoot false gives the root matching layout params, while
        // the flag checked below decides whether it is attached.
        View root = inflater.inflate(R.layout.item_chart_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChartRightBinding bind(@NonNull View rootView) {
        int id;
        // Each check assigns id first and breaks on null, so the ID still stored when the block is
        // left marks the missing view.
        missingId:
        {
            id = R.id.iv_head_left;
            ImageView ivHeadLeft = rootView.findViewById(id);
            if (ivHeadLeft == null) {
                break missingId;
            }

            id = R.id.iv_head_right;
            ImageView ivHeadRight = rootView.findViewById(id);
            if (ivHeadRight == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            // rl_left and rl_right are resolved independently; findViewById returns the first
            // match in the subtree, so each ID must be unique under this root for the intended
            // container to be bound.
            id = R.id.rl_left;
            RelativeLayout rlLeft = rootView.findViewById(id);
            if (rlLeft == null) {
                break missingId;
            }

            id = R.id.rl_right;
            RelativeLayout rlRight = rootView.findViewById(id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.tv_left_name;
            TextView tvLeftName = rootView.findViewById(id);
            if (tvLeftName == null) {
                break missingId;
            }

            id = R.id.tv_right_name;
            TextView tvRightName = rootView.findViewById(id);
            if (tvRightName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, after every child lookup has succeeded.
            return new ItemChartRightBinding((LinearLayout) rootView, ivHeadLeft, ivHeadRight,
                    ivSelect, rlLeft, rlRight, tvLeftName, tvRightName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeadLeft;

    @NonNull
    public final ImageView ivHeadRight;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final RelativeLayout rlLeft;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final TextView tvLeftName;

    @NonNull
    public final TextView tvRightName;

    @NonNull
    public final TextView tvTime;

    private ItemChartRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadLeft,
                                  @NonNull ImageView ivHeadRight, @NonNull ImageView ivSelect,
                                  @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
                                  @NonNull TextView tvLeftName, @NonNull TextView tvRightName,
                                  @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivHeadLeft = ivHeadLeft;
        this.ivHeadRight = ivHeadRight;
        this.ivSelect = ivSelect;
        this.rlLeft = rlLeft;
        this.rlRight = rlRight;
        this.tvLeftName = tvLeftName;
        this.tvRightName = tvRightName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
