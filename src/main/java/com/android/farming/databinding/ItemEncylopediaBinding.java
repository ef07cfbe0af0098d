/*
 * Binds the item_encylopedia layout: a RelativeLayout root plus five children exposed as public
 * final fields. inflate creates the view tree from the layout resource and hands it to bind. bind
 * checks image, ll_content, tv_des, tv_name and tv_new in that order and stops at the first one
 * that is absent. Callers get either a binding with every field non-null or a NullPointerException
 * naming the missing resource.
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

public final class ItemEncylopediaBinding implements ViewBinding {
    /**
     * Private, so the only typed access is getRoot, which returns the same RelativeLayout that
     * bind passed in.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNew;

    private ItemEncylopediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull LinearLayout llContent, @NonNull TextView tvDes, @NonNull TextView tvName,
            @NonNull TextView tvNew) {
        this.rootView = rootView;
        this.image = image;
        this.llContent = llContent;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvNew = tvNew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEncylopediaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEncylopediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while the false flag
        // leaves attaching to the explicit addView call.
        View root = inflater.inflate(R.layout.item_encylopedia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEncylopediaBinding bind(@NonNull View rootView) {
        int id;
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

            id = R.id.tv_des;
            TextView tvDes = (TextView) rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = (TextView) rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }

            return new ItemEncylopediaBinding((RelativeLayout) rootView, image, llContent, tvDes,
                    tvName, tvNew);
        }
        // Reached only through a break, so id holds the ID that was just searched for.
        // getResourceName expands it to the package:type/entry form shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
