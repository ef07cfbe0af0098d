/*
 * Binds the item_evaluate layout: a LinearLayout root and six children, one of them a plain View
 * with no widget type. The inflate overloads only produce a view tree and delegate to bind, so
 * bind is also the entry point for a view inflated elsewhere. Lookups run in a fixed order, and
 * the first one that returns null ends the search with an exception.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemEvaluateBinding implements ViewBinding {
    /**
     * getRoot hands back this field, the same view bind received, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final ImageView ivHead;

    /**
     * Typed as plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View lineBottom;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUsername;

    private ItemEvaluateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout info,
            @NonNull ImageView ivHead, @NonNull View lineBottom, @NonNull TextView tvReply,
            @NonNull TextView tvTime, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.info = info;
        this.ivHead = ivHead;
        this.lineBottom = lineBottom;
        this.tvReply = tvReply;
        this.tvTime = tvTime;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. When attachToParent is true,
        // parent must be non-null, since it receives addView.
        View root = inflater.inflate(R.layout.item_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEvaluateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info;
            LinearLayout info = (LinearLayout) rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = (ImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            // This lookup has no cast, so it can fail only when the view is absent, not because of
            // the widget type.
            View lineBottom = rootView.findViewById(id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.tv_reply;
            TextView tvReply = (TextView) rootView.findViewById(id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = (TextView) rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails at this cast with ClassCastException, after
            // all six lookups have succeeded.
            return new ItemEvaluateBinding((LinearLayout) rootView, info, ivHead, lineBottom,
                    tvReply, tvTime, tvUsername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
