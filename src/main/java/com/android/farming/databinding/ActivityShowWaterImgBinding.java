/*
 * Holds typed references into the activity_show_water_img layout: an ImageView, three LinearLayout
 * containers, a RelativeLayout and two TextViews. bind looks up all seven ids in field order and
 * constructs the holder only when each one is found. Otherwise it throws, naming the first missing
 * id. inflate just produces the tree, optionally attaches it, and delegates to bind.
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

public final class ActivityShowWaterImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The id name p_photo also appears in activity_show_head. This lookup searches only this
   * layout's tree, so the two do not interfere.
   */
  @NonNull
  public final LinearLayout pPhoto;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCount;

  private ActivityShowWaterImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoad,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llShare, @NonNull LinearLayout pPhoto,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvAlbum, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.pPhoto = pPhoto;
    this.rlBack = rlBack;
    this.tvAlbum = tvAlbum;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWaterImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWaterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, contributes layout params only.
    View root = inflater.inflate(R.layout.activity_show_water_img, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWaterImgBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below shares this block, so one break skips all remaining lookups and the
    // construction.
    missingId: {
      id = R.id.iv_load;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      // For example, if only ll_share is missing, iv_load and ll_delete resolve, this lookup
      // returns null, the block is left with id equal to R.id.ll_share, and the later ids are
      // never searched.
      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.p_photo;
      LinearLayout pPhoto = rootView.findViewById(id);
      if (pPhoto == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have already succeeded.
      return new ActivityShowWaterImgBinding((LinearLayout) rootView, ivLoad, llDelete, llShare,
          pPhoto, rlBack, tvAlbum, tvCount);
    }
    // Runs only after a break. The int id is converted to its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
