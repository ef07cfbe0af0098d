/*
 * Exposes seventeen views of a layout rooted in a BounceScrollView as typed fields, including two
 * EditText inputs, a MyGridView, image and text views, and several row containers. inflate creates
 * the layout and forwards its root to bind. bind resolves each child id in declaration order and
 * throws NullPointerException for the first one absent, so no field of a returned instance is
 * null. Nothing is cached between calls: each bind does fresh lookups and builds a new instance.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BounceScrollView;
import com.android.farming.widget.MyGridView;

public final class ActivityTheAlbumBinding implements ViewBinding {
  /**
   * Typed as the app's BounceScrollView because bind casts the inflated root to it; the layout's
   * top element must be that class or a subclass.
   */
  @NonNull
  private final BounceScrollView rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRightTarget;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlTheTarget;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTarget;

  /**
   * Typed as EditText, not TextView, matching its lookup in bind, so it is an editable input like
   * etName despite its prefix.
   */
  @NonNull
  public final EditText tvType;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ActivityTheAlbumBinding(@NonNull BounceScrollView rootView, @NonNull EditText etName,
      @NonNull MyGridView gridView, @NonNull ImageView imgLocation, @NonNull ImageView imgRight,
      @NonNull ImageView imgRightTarget, @NonNull LinearLayout llBg, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlTheTarget, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlType, @NonNull TextView tvLocation, @NonNull TextView tvReturn,
      @NonNull TextView tvSubmit, @NonNull TextView tvTarget, @NonNull EditText tvType) {
    this.rootView = rootView;
    this.etName = etName;
    this.gridView = gridView;
    this.imgLocation = imgLocation;
    this.imgRight = imgRight;
    this.imgRightTarget = imgRightTarget;
    this.llBg = llBg;
    this.llChat = llChat;
    this.llContent = llContent;
    this.rlLocation = rlLocation;
    this.rlTheTarget = rlTheTarget;
    this.rlTitle = rlTitle;
    this.rlType = rlType;
    this.tvLocation = tvLocation;
    this.tvReturn = tvReturn;
    this.tvSubmit = tvSubmit;
    this.tvTarget = tvTarget;
    this.tvType = tvType;
  }

  /**
   * Returns the root with its concrete scroll view type, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public BounceScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * During inflation, parent only supplies layout parameters. It receives the root through addView
   * only when attachToParent is true, and then it must be non-null.
   */
  @NonNull
  public static ActivityTheAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_the_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that, on a break, id names the view that was
    // missing. With a layout lacking rl_type, the first eleven lookups succeed, id ends at
    // R.id.rl_type, and the message reports that resource name.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // The generic findViewById result is assigned to MyGridView directly, so if grid_view is
      // another class this throws ClassCastException rather than reporting it missing.
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right_target;
      ImageView imgRightTarget = rootView.findViewById(id);
      if (imgRightTarget == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_the_target;
      RelativeLayout rlTheTarget = rootView.findViewById(id);
      if (rlTheTarget == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_type;
      EditText tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityTheAlbumBinding((BounceScrollView) rootView, etName, gridView, imgLocation,
          imgRight, imgRightTarget, llBg, llChat, llContent, rlLocation, rlTheTarget, rlTitle,
          rlType, tvLocation, tvReturn, tvSubmit, tvTarget, tvType);
    }
    // Only a break reaches this point; on success the return above has already left the method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
