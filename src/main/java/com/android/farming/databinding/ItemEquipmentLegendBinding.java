/*
 * Gives typed access to the item_equipment_legend layout, a LinearLayout root with two ImageViews
 * and one TextView, through final public fields. The inflate overloads create the tree and
 * delegate to bind. bind looks up the three children in order and either builds the object with
 * all of them or throws, naming the first one not found.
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

public final class ItemEquipmentLegendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final TextView tvLegend;

    private ItemEquipmentLegendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage1,
                                       @NonNull ImageView ivImage2, @NonNull TextView tvLegend) {
        this.rootView = rootView;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.tvLegend = tvLegend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentLegendBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so the result is detached and its
        // root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquipmentLegendBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_equipment_legend, parent, false);
        // Attachment happens after inflation and before bind; with a null parent and true, this
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquipmentLegendBinding bind(@NonNull View rootView) {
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

            id = R.id.tv_legend;
            TextView tvLegend = rootView.findViewById(id);
            if (tvLegend == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown even though all lookups passed.
            return new ItemEquipmentLegendBinding((LinearLayout) rootView, ivImage1, ivImage2, tvLegend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
