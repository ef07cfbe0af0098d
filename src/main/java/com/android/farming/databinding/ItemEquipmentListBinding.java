/*
 * Wraps the item_equipment_list layout, a LinearLayout root with one ImageView and six TextViews
 * below it, in an object whose final public fields point at those views. Each inflate overload
 * builds the layout and calls bind. bind finds the seven children by ID in a fixed order and
 * builds the object only if all are present; otherwise it throws a NullPointerException naming the
 * missing ID.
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

public final class ItemEquipmentListBinding implements ViewBinding {
    /**
     * getRoot returns this as a LinearLayout, so callers can use LinearLayout methods on the root
     * without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTopMap;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNetid;

    @NonNull
    public final TextView tvSerial;

    @NonNull
    public final TextView tvStatue;

    private ItemEquipmentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopMap,
                                     @NonNull TextView tvCode, @NonNull TextView tvCount, @NonNull TextView tvName,
                                     @NonNull TextView tvNetid, @NonNull TextView tvSerial, @NonNull TextView tvStatue) {
        this.rootView = rootView;
        this.ivTopMap = ivTopMap;
        this.tvCode = tvCode;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvNetid = tvNetid;
        this.tvSerial = tvSerial;
        this.tvStatue = tvStatue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so layout params can be made for the root, but attachToRoot is false
        // so the call returns the root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_equipment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquipmentListBinding bind(@NonNull View rootView) {
        // It is declared outside the labeled block so the throw after the block can still read the
        // last ID tried.
        int id;
        missingId: {
            id = R.id.iv_top_map;
            ImageView ivTopMap = rootView.findViewById(id);
            if (ivTopMap == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_netid;
            TextView tvNetid = rootView.findViewById(id);
            if (tvNetid == null) {
                break missingId;
            }

            id = R.id.tv_serial;
            TextView tvSerial = rootView.findViewById(id);
            if (tvSerial == null) {
                break missingId;
            }

            id = R.id.tv_statue;
            TextView tvStatue = rootView.findViewById(id);
            if (tvStatue == null) {
                break missingId;
            }

            // Every local here is non-null, since each null result broke out of the block above.
            return new ItemEquipmentListBinding((LinearLayout) rootView, ivTopMap, tvCode, tvCount,
                    tvName, tvNetid, tvSerial, tvStatue);
        }
        // getResourceName expects a valid resource ID, and id always holds one of the R.id values
        // set above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
