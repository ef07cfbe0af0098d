/*
 * Binds the item_flying layout to the same seven child IDs and view types as
 * ItemFarmResourceBinding, under a LinearLayout root. Each inflate overload builds the tree and
 * passes it to bind, which resolves the children in a fixed order and returns a binding only when
 * all seven are present. A missing child produces a NullPointerException carrying that ID's
 * resource name. A root of the wrong type produces a ClassCastException at construction.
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

public final class ItemFlyingBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; it is the same view object that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    /**
     * bind casts the view_content lookup to RelativeLayout, so a different widget type under that
     * ID throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout viewContent;

    private ItemFlyingBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull LinearLayout llContent, @NonNull TextView tvAddress,
            @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvScore,
            @NonNull RelativeLayout viewContent) {
        this.rootView = rootView;
        this.image = image;
        this.llContent = llContent;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlyingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlyingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root layout params from it, even though the inflater
        // is always told not to attach.
        View root = inflater.inflate(R.layout.item_flying, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlyingBinding bind(@NonNull View rootView) {
        int id;
        // Reassigning id before each lookup means a break leaves it pointing at the lookup that
        // failed. For example, if image through tv_name are found but tv_score is not, tv_score is
        // reported.
        missingId: {
            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = (TextView) rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = (TextView) rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.view_content;
            RelativeLayout viewContent = (RelativeLayout) rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            return new ItemFlyingBinding((LinearLayout) rootView, image, llContent, tvAddress,
                    tvDistance, tvName, tvScore, viewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
