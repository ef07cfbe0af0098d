/*
 * Binds the item_farm_resource layout: a LinearLayout root and seven descendants, among them two
 * containers (ll_content and view_content) and four text views. Inflation and binding are split,
 * so a view tree built elsewhere can be wrapped by calling bind directly. bind resolves the seven
 * IDs one by one, recording each ID in a shared local before its lookup. It either constructs the
 * binding with all references or throws naming the first ID it could not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemFarmResourceBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot typed as LinearLayout, the concrete type bind casts
     * to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final RelativeLayout viewContent;

    private ItemFarmResourceBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull LinearLayout llContent, @NonNull TextView tvAddress,
            @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvScore,
            @NonNull RelativeLayout viewContent) {
        this.rootView = rootView;
        this.image = image;
        this.llContent = llContent;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFarmResourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the result is unattached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFarmResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the explicit addView does the attaching, so the same
        // bind call follows in both cases.
        View root = inflater.inflate(R.layout.item_farm_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFarmResourceBinding bind(@NonNull View rootView) {
        int id;
        // findViewById also matches descendants at any depth, so these IDs need not be direct
        // children of the root. The first null lookup, for example tv_distance if it is absent,
        // breaks out with id still set to that ID.
        missingId: {
            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = (TextView) rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = (TextView) rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.view_content;
            RelativeLayout viewContent = (RelativeLayout) rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            return new ItemFarmResourceBinding((LinearLayout) rootView, image, llContent, tvAddress,
                    tvDistance, tvName, tvScore, viewContent);
        }
        // Only reached via break, never by falling through, since the block ends in a return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
