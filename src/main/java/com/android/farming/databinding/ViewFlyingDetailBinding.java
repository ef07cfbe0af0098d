/*
 * Binds the view_flying_detail layout, whose root is a CardView, to ten child fields: a
 * ConstraintLayout, two ImageViews, a LinearLayout and six TextViews. Both inflate overloads
 * produce a view tree and pass its root to bind, which performs all lookups in declaration order.
 * A binding is returned only after every child is found, so its public fields are non-null and
 * fixed for its lifetime. Otherwise a NullPointerException carries the resource name of the first
 * missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFlyingDetailBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout llCall;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBusinessScope;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvFlyerPerson;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTel;

    /**
     * Typed ImageView, so the view_tomap element must be an ImageView or subclass; the assignment
     * in bind throws ClassCastException otherwise.
     */
    @NonNull
    public final ImageView viewTomap;

    private ViewFlyingDetailBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clTop,
            @NonNull ImageView image, @NonNull LinearLayout llCall, @NonNull TextView tvAddress,
            @NonNull TextView tvBusinessScope, @NonNull TextView tvDistance,
            @NonNull TextView tvFlyerPerson, @NonNull TextView tvName, @NonNull TextView tvTel,
            @NonNull ImageView viewTomap) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.image = image;
        this.llCall = llCall;
        this.tvAddress = tvAddress;
        this.tvBusinessScope = tvBusinessScope;
        this.tvDistance = tvDistance;
        this.tvFlyerPerson = tvFlyerPerson;
        this.tvName = tvName;
        this.tvTel = tvTel;
        this.viewTomap = viewTomap;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFlyingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant: no parent, so the root gets no layout params from one and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFlyingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout params. With attachToRoot false it returns
        // the CardView root, which bind needs for its cast.
        View root = inflater.inflate(R.layout.view_flying_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFlyingDetailBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Ten lookups follow. Each sets id before searching, so a break carries the id of the
            // child that failed.
            id = R.id.cl_top;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            // findViewById only searches rootView and its descendants, so the same image id in
            // other layouts does not affect this lookup.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ll_call;
            LinearLayout llCall = rootView.findViewById(id);
            if (llCall == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_business_scope;
            TextView tvBusinessScope = rootView.findViewById(id);
            if (tvBusinessScope == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_flyer_person;
            TextView tvFlyerPerson = rootView.findViewById(id);
            if (tvFlyerPerson == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = rootView.findViewById(id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.view_tomap;
            ImageView viewTomap = rootView.findViewById(id);
            if (viewTomap == null) {
                break missingId;
            }

            // The cast assumes the root is a CardView; bind on a view with all ten children but
            // another root type fails with ClassCastException here.
            return new ViewFlyingDetailBinding((CardView) rootView, clTop, image, llCall, tvAddress,
                    tvBusinessScope, tvDistance, tvFlyerPerson, tvName, tvTel, viewTomap);
        }
        // Example: if tv_tel is absent, the eight lookups before it pass, id equals R.id.tv_tel at
        // the break, and view_tomap is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
