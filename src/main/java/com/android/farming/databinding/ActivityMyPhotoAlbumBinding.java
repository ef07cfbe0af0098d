/*
 * Binds the activity_my_photo_album layout to typed fields for an add image, a RecyclerView and a
 * MaterialRefreshLayout. The inflate overloads create the tree unattached and pass it to bind.
 * bind looks up the three ids in order and builds the binding only if all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.cjj.MaterialRefreshLayout;

public final class ActivityMyPhotoAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageAdd;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Kept as MaterialRefreshLayout so its refresh methods are usable without a cast.
     */
    @NonNull
    public final MaterialRefreshLayout refresh;

    private ActivityMyPhotoAlbumBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageAdd, @NonNull RecyclerView recyclerView,
            @NonNull MaterialRefreshLayout refresh) {
        this.rootView = rootView;
        this.imageAdd = imageAdd;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next line and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_photo_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPhotoAlbumBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.image_add;
            ImageView imageAdd = rootView.findViewById(id);
            if (imageAdd == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The binding only locates the RecyclerView; no adapter or layout manager is set here.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            MaterialRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout's root is a RelativeLayout.
            return new ActivityMyPhotoAlbumBinding((RelativeLayout) rootView, imageAdd, recyclerView,
                    refresh);
        }
        // For example, with image_add and recycler_view present but refresh absent, id is
        // R.id.refresh and the message ends in id/refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
