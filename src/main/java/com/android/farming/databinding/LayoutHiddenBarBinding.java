/*
 * Gives typed access to the eight child views of the layout_hidden_bar layout plus its
 * RelativeLayout root. Inflation goes through bind, which finds each child by id in a fixed order.
 * bind then either builds the binding or throws a NullPointerException naming the first id it
 * could not find. Field types follow the lookups, so rlBack and tvSocialImg are held as ImageView
 * and viewTop as a plain View.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class LayoutHiddenBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCall;

  /**
   * findViewById's generic result is cast to ImageView on assignment in bind, so a view of another
   * class under rl_back throws ClassCastException at bind time.
   */
  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvSocialImg;

  @NonNull
  public final View viewTop;

  private LayoutHiddenBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivCall, @NonNull ImageView rlBack, @NonNull TextView tvAddress,
      @NonNull TextView tvCall, @NonNull TextView tvName, @NonNull ImageView tvSocialImg,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.image = image;
    this.ivCall = ivCall;
    this.rlBack = rlBack;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvName = tvName;
    this.tvSocialImg = tvSocialImg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHiddenBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null and serves the inflater only for layout
   * params; when true it must be non-null.
   */
  @NonNull
  public static LayoutHiddenBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_hidden_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHiddenBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // null; for example, if image and iv_call are found but rl_back is not, the message names
    // rl_back.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(R.id.iv_call);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.rl_back;
      ImageView rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(R.id.tv_call);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_social_img;
      ImageView tvSocialImg = rootView.findViewById(R.id.tv_social_img);
      if (tvSocialImg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eight lookups pass.
      return new LayoutHiddenBarBinding((RelativeLayout) rootView, image, ivCall, rlBack, tvAddress,
          tvCall, tvName, tvSocialImg, viewTop);
    }
    // Resolving the id to a name uses the root view's Resources, so the message shows the readable
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
