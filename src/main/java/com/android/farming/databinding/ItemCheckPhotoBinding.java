/*
 * Wraps an inflated item_check_photo layout with a ConstraintLayout root, exposing an image view,
 * the RelativeLayout rl_img and a second image view named selectImg. Both inflate overloads pass
 * the new root to bind, which checks the three child IDs in order and throws naming the first
 * absent one, otherwise storing them in final fields.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view Binding object class for the layout {@code item_check_photo.xml}.
 */

@SuppressWarnings("all")
public final class ItemCheckPhotoBinding implements ViewBinding {
    @NonNull
    public static ItemCheckPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCheckPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params for the root, even though attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.item_check_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If iv_img is absent the block is left at once, so a missing rl_img or select_img
            // would not be reported in the same exception.
            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.rl_img;
            RelativeLayout rlImg = rootView.findViewById(id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.select_img;
            ImageView selectImg = rootView.findViewById(id);
            if (selectImg == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all lookups, so a root of another type fails
            // with ClassCastException, not the missing-view message.
            return new ItemCheckPhotoBinding((ConstraintLayout) rootView, ivImg, rlImg, selectImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final RelativeLayout rlImg;

    @NonNull
    public final ImageView selectImg;

    private ItemCheckPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
                                  @NonNull RelativeLayout rlImg, @NonNull ImageView selectImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.rlImg = rlImg;
        this.selectImg = selectImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
