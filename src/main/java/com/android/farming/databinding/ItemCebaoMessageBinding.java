/*
 * Wraps an inflated item_cebao_message layout with a RelativeLayout root and exposes six required
 * children: two image views, the ll1 layout and three text views. Both inflate overloads end in
 * bind, which checks each child ID in a fixed order, stops at the first absent one and throws
 * naming it. Otherwise all seven views go to the private constructor and are held in final fields,
 * with getRoot returning the root.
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
 * A view Binding object class for the layout {@code item_cebao_message.xml}.
 */

@SuppressWarnings("all")
public final class ItemCebaoMessageBinding implements ViewBinding {
    @NonNull
    public static ItemCebaoMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCebaoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent decides separately whether
        // addView attaches the root before binding.
        View root = inflater.inflate(R.layout.item_cebao_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCebaoMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, after any break, it names the view that was
        // not found.
        missingId:
        {
            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            // The lookup order decides which missing view is reported: if both tv_mesage and
            // tv_time were absent, only tv_mesage would appear in the message.
            id = R.id.tv_mesage;
            TextView tvMesage = rootView.findViewById(id);
            if (tvMesage == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs only after all six children were found, so a root that is not a
            // RelativeLayout surfaces as ClassCastException rather than the missing-view message.
            return new ItemCebaoMessageBinding((RelativeLayout) rootView, ivLogo, ivRight, ll1, tvMesage, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final TextView tvMesage;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemCebaoMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
                                    @NonNull ImageView ivRight, @NonNull LinearLayout ll1,
                                    @NonNull TextView tvMesage, @NonNull TextView tvTime,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivRight = ivRight;
        this.ll1 = ll1;
        this.tvMesage = tvMesage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
