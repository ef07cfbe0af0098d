/*
 * Wraps an inflated item_chart_record layout with a RelativeLayout root, holding a BadgeView from
 * the app's widget package, an image view, a nested RelativeLayout and three text views. The
 * inflate overloads create the root and delegate to bind, which resolves each child by ID in
 * declaration order and throws on the first one missing. The resulting object only stores
 * references and returns the root from getRoot.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

/**
 * A view Binding object class for the layout {@code item_chart_record.xml}.
 */

@SuppressWarnings("all")
public final class ItemChartRecordBinding implements ViewBinding {
    @NonNull
    public static ItemChartRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemChartRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent while passing false gives the root its layout params without
        // attaching it; the explicit addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.item_chart_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChartRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bage_view;
            // findViewById is generic, so its result is assigned straight to BadgeView; a view of
            // another class carrying this ID fails with ClassCastException here.
            BadgeView bageView = rootView.findViewById(id);
            if (bageView == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = rootView.findViewById(id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // tv_name and tv_time are searched only within this root's subtree, so the same IDs
            // used in other layouts do not interfere with these lookups.
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemChartRecordBinding((RelativeLayout) rootView, bageView, ivHead, rlContent, tvContent, tvName, tvTime);
        }
        // For example, if bage_view is absent, the first break fires with id still R.id.bage_view,
        // and getResourceName yields that entry's full package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BadgeView bageView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemChartRecordBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView bageView,
                                   @NonNull ImageView ivHead, @NonNull RelativeLayout rlContent,
                                   @NonNull TextView tvContent, @NonNull TextView tvName,
                                   @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.bageView = bageView;
        this.ivHead = ivHead;
        this.rlContent = rlContent;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
