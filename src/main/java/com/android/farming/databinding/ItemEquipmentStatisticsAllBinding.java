/*
 * Gives typed access to the item_equipment_statistics_all layout, a LinearLayout root with one
 * LinearLayout and two TextViews, through final public fields. inflate creates the tree and calls
 * bind, which looks up llItem, tvName and tvNum by ID and constructs the object only when all
 * three exist.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemEquipmentStatisticsAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemEquipmentStatisticsAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
                                              @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentStatisticsAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquipmentStatisticsAllBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params here; attaching is left to the
        // check below, so bind gets the root and not the parent.
        View root = inflater.inflate(R.layout.item_equipment_statistics_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquipmentStatisticsAllBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null leaves this block at once, so later views are not looked
        // up.
        missingId: {
            id = R.id.ll_item;
            LinearLayout llItem = rootView.findViewById(id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            return new ItemEquipmentStatisticsAllBinding((LinearLayout) rootView, llItem, tvName, tvNum);
        }
        // For example, if tv_num is absent, llItem and tvName were found, id ends at R.id.tv_num,
        // and that name is put in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
