/*
 * Binds the public_title_forshare layout: a collect image, the collect and share containers, and
 * the root, which doubles as title. Inflation defers to bind, which finds iv_collect, ll_collect
 * and ll_share in that order. On the first null result it throws NullPointerException carrying
 * that ID's resource name. Unlike the other title bindings here, the root alias is taken after all
 * lookups succeed, so a wrong root type is only detected once every child has been found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class PublicTitleForshareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout title;

  private PublicTitleForshareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollect, @NonNull LinearLayout llCollect, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llCollect = llCollect;
    this.llShare = llShare;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitleForshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleForshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached; attaching is the separate
    // step just below.
    View root = inflater.inflate(R.layout.public_title_forshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleForshareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      RelativeLayout title = (RelativeLayout) rootView;

      return new PublicTitleForshareBinding((RelativeLayout) rootView, ivCollect, llCollect,
          llShare, title);
    }
    // getResourceName turns the numeric id back into its resource-name form for the message, for
    // example one ending in id/ll_share when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
