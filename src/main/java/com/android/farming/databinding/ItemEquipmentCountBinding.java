/*
 * Holds final, typed references to the nine views of the item_equipment_count layout: a
 * LinearLayout root with two ImageViews, three LinearLayouts and three TextViews beneath it. Both
 * inflate overloads build the tree and pass it to bind. bind finds every child by ID and hands
 * them all to the private constructor, so an instance exists only when each view was found.
 * Callers fill the public fields and add getRoot() to their hierarchy.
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

public final class ItemEquipmentCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDisCount;

    @NonNull
    public final TextView tvName;

    private ItemEquipmentCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage1,
                                      @NonNull ImageView ivImage2, @NonNull LinearLayout llData, @NonNull LinearLayout llDiscount,
                                      @NonNull LinearLayout llTitle, @NonNull TextView tvCount, @NonNull TextView tvDisCount,
                                      @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.llData = llData;
        this.llDiscount = llDiscount;
        this.llTitle = llTitle;
        this.tvCount = tvCount;
        this.tvDisCount = tvDisCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquipmentCountBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // needs, while the parent still supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_equipment_count, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquipmentCountBinding bind(@NonNull View rootView) {
        // This is updated before every lookup, so after a break it still holds the ID of the first
        // view that was not found.
        int id;
        missingId: {
            id = R.id.iv_image1;
            ImageView ivImage1 = rootView.findViewById(id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            ImageView ivImage2 = rootView.findViewById(id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = rootView.findViewById(id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.ll_discount;
            LinearLayout llDiscount = rootView.findViewById(id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_dis_count;
            TextView tvDisCount = rootView.findViewById(id);
            if (tvDisCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // This is reached only when all eight lookups succeeded; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemEquipmentCountBinding((LinearLayout) rootView, ivImage1, ivImage2, llData,
                    llDiscount, llTitle, tvCount, tvDisCount, tvName);
        }
        // For example, a missing ll_data leaves id at R.id.ll_data, and getResourceName turns it
        // into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
