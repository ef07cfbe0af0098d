/*
 * Binds the item_equipment_info layout: a LinearLayout root holding a LinearLayout, a
 * RelativeLayout, four TextViews and a plain View, each kept in a final public field. An instance
 * comes from either inflate overload, which builds the tree, or from bind on a tree that already
 * exists. bind resolves the seven children by ID and constructs the object only when every one is
 * present; otherwise it throws.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemEquipmentInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rlImg;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPestName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvToImg;

    /**
     * This is typed only as View, so the layout may declare any view class for view_line without
     * the lookup or the field changing.
     */
    @NonNull
    public final View viewLine;

    private ItemEquipmentInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
                                     @NonNull RelativeLayout rlImg, @NonNull TextView tvCount, @NonNull TextView tvPestName,
                                     @NonNull TextView tvTime, @NonNull TextView tvToImg, @NonNull View viewLine) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.rlImg = rlImg;
        this.tvCount = tvCount;
        this.tvPestName = tvPestName;
        this.tvTime = tvTime;
        this.tvToImg = tvToImg;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes, and the view is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.item_equipment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquipmentInfoBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block, skips the constructor and lands on
        // the throw below. The order of the lookups decides which ID is reported when several
        // views are missing.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rl_img;
            RelativeLayout rlImg = rootView.findViewById(id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_pest_name;
            TextView tvPestName = rootView.findViewById(id);
            if (tvPestName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_to_img;
            TextView tvToImg = rootView.findViewById(id);
            if (tvToImg == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemEquipmentInfoBinding((LinearLayout) rootView, llContent, rlImg, tvCount,
                    tvPestName, tvTime, tvToImg, viewLine);
        }
        // getResourceName resolves the int kept in id back to its resource name, so the exception
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
