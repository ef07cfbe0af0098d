/*
 * Binds the item_law_user layout: a RelativeLayout root with two ImageViews, two TextViews and a
 * LinearLayout container. Both inflate overloads produce the tree and finish in bind, which looks
 * up iv_head, iv_select, tv_name, tv_tel and view_content in that order. The binding exists only
 * when all five are found, so its fields are never null after construction.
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

public final class ItemLawUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTel;

    /**
     * Shares its ID with the RelativeLayout viewContent in ItemFarmResourceBinding, but here bind
     * casts the lookup to LinearLayout.
     */
    @NonNull
    public final LinearLayout viewContent;

    private ItemLawUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
            @NonNull ImageView ivSelect, @NonNull TextView tvName, @NonNull TextView tvTel,
            @NonNull LinearLayout viewContent) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
        this.tvTel = tvTel;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLawUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, no attachment and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLawUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching. The explicit addView below does it
        // instead when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_law_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLawUserBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup ends the block, and later IDs are not searched.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = (ImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = (ImageView) rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = (TextView) rootView.findViewById(id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.view_content;
            LinearLayout viewContent = (LinearLayout) rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            return new ItemLawUserBinding((RelativeLayout) rootView, ivHead, ivSelect, tvName,
                    tvTel, viewContent);
        }
        // id still holds the ID whose lookup returned null; getResourceName renders it as a name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
