/*
 * Wraps an inflated item_check_images layout with a LinearLayout root, exposing a
 * ConstraintLayout, three image views, two nested LinearLayouts, a count text and a plain View
 * named viewSelect. The inflate overloads create the root and pass it to bind, which finds the
 * eight children by ID in declaration order and throws naming the first missing one. A successful
 * bind hands all of them to the private constructor, and the fields stay fixed for the binding's
 * lifetime.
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
 * A view Binding object class for the layout {@code item_check_images.xml}.
 */

@SuppressWarnings("all")
public final class ItemCheckImagesBinding implements ViewBinding {
    @NonNull
    public static ItemCheckImagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This overload leaves the root unattached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCheckImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root's layout params match it; the explicit addView below
        // attaches only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_check_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckImagesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared exit: break skips the return and
        // falls through to the throw with id set.
        missingId:
        {
            id = R.id.cl_view;
            ConstraintLayout clView = rootView.findViewById(id);
            if (clView == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_photo_more;
            ImageView ivPhotoMore = rootView.findViewById(id);
            if (ivPhotoMore == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = rootView.findViewById(id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            // view_select is typed as plain View, so any view class with this ID passes; the typed
            // lookups above fail with ClassCastException if their view has another class.
            id = R.id.view_select;
            View viewSelect = rootView.findViewById(id);
            if (viewSelect == null) {
                break missingId;
            }

            // The root's LinearLayout cast is applied only once all eight lookups have succeeded.
            return new ItemCheckImagesBinding((LinearLayout) rootView, clView, ivPhoto,
                    ivPhotoMore, ivSelect, llContent, llDetail, tvCount, viewSelect);
        }
        // For example, if every child down to tv_count resolves but view_select does not, id is
        // R.id.view_select and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivPhotoMore;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final View viewSelect;

    private ItemCheckImagesBinding(@NonNull LinearLayout rootView,
                                   @NonNull ConstraintLayout clView, @NonNull ImageView ivPhoto,
                                   @NonNull ImageView ivPhotoMore, @NonNull ImageView ivSelect,
                                   @NonNull LinearLayout llContent, @NonNull LinearLayout llDetail,
                                   @NonNull TextView tvCount, @NonNull View viewSelect) {
        this.rootView = rootView;
        this.clView = clView;
        this.ivPhoto = ivPhoto;
        this.ivPhotoMore = ivPhotoMore;
        this.ivSelect = ivSelect;
        this.llContent = llContent;
        this.llDetail = llDetail;
        this.tvCount = tvCount;
        this.viewSelect = viewSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
