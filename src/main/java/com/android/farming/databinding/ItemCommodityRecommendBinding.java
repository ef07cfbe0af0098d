/*
 * Wraps the item_commodity_recommend layout so callers reach its root LinearLayout and three
 * children through typed fields. Both inflate overloads end in bind, which looks up each child
 * once, in a fixed order. If any ID is missing, bind throws instead of returning a partial
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * 推荐商品
 */
public final class ItemCommodityRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvName;

    private ItemCommodityRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTop, @NonNull ImageView image, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.image = image;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommodityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand below rather than by the inflater, so parent must be
        // non-null whenever it is true.
        View root = inflater.inflate(R.layout.item_commodity_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityRecommendBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the first missing ID. A
        // layout lacking cl_top is reported as that entry, and nothing further is searched.
        missingId: {
            id = R.id.cl_top;
            ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root that is not a
            // LinearLayout raises ClassCastException rather than the missing-ID error.
            return new ItemCommodityRecommendBinding((LinearLayout) rootView, clTop, image, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
