/*
 * Binds the item_equipment_list_two layout, a LinearLayout root holding three TextViews, to final
 * fields set once in the private constructor. inflate builds the tree and forwards it to bind,
 * which finds tvCount, tvName and tvSerial by ID in that order and throws for the first one
 * missing.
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

public final class ItemEquipmentListTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSerial;

    private ItemEquipmentListTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
                                        @NonNull TextView tvName, @NonNull TextView tvSerial) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvSerial = tvSerial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentListTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquipmentListTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root; when a parent is given,
        // it also supplies layout params for that root.
        View root = inflater.inflate(R.layout.item_equipment_list_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquipmentListTwoBinding bind(@NonNull View rootView) {
        // This tracks the ID being searched, so a failed lookup can be reported by name.
        int id;
        missingId: {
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

            id = R.id.tv_serial;
            TextView tvSerial = rootView.findViewById(id);
            if (tvSerial == null) {
                break missingId;
            }

            // All three children were found here; the root must also be a LinearLayout, or the
            // cast fails.
            return new ItemEquipmentListTwoBinding((LinearLayout) rootView, tvCount, tvName, tvSerial);
        }
        // If tv_name is missing, id holds R.id.tv_name here, even though tv_count was found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
