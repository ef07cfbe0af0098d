/*
 * Holds references to the item_equipment_sex layout: a LinearLayout root with three LinearLayouts
 * and four TextViews inside, one final public field each. Both inflate overloads create the tree
 * and pass it to bind. bind looks up the seven children by ID and either calls the private
 * constructor with all of them or throws a NullPointerException naming the first ID not found.
 * Callers set content through the fields and add getRoot() to their hierarchy.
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

public final class ItemEquipmentSexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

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

    @NonNull
    public final TextView tvWormCount;

    private ItemEquipmentSexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
                                    @NonNull LinearLayout llDiscount, @NonNull LinearLayout llTitle,
                                    @NonNull TextView tvCount, @NonNull TextView tvDisCount, @NonNull TextView tvName,
                                    @NonNull TextView tvWormCount) {
        this.rootView = rootView;
        this.llData = llData;
        this.llDiscount = llDiscount;
        this.llTitle = llTitle;
        this.tvCount = tvCount;
        this.tvDisCount = tvDisCount;
        this.tvName = tvName;
        this.tvWormCount = tvWormCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentSexBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and false, so the inflated root is not attached and has no
        // container to build layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquipmentSexBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root that bind needs; attaching, if asked
        // for, is done on the next lines.
        View root = inflater.inflate(R.layout.item_equipment_sex, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and parent must be non-null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquipmentSexBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks here to the throw; the lookups run in the order below, so
        // that order sets which missing view is reported.
        missingId: {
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

            id = R.id.tv_worm_count;
            TextView tvWormCount = rootView.findViewById(id);
            if (tvWormCount == null) {
                break missingId;
            }

            // This is reached only after all seven lookups returned views; the root is cast, so it
            // must be a LinearLayout.
            return new ItemEquipmentSexBinding((LinearLayout) rootView, llData, llDiscount, llTitle,
                    tvCount, tvDisCount, tvName, tvWormCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
