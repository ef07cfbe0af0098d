/*
 * Holds typed references to the views of the view_sys_notice_hasbg layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind, which resolves twelve child ids in a fixed order and builds the holder through the private
 * constructor. The holder's fields are final, so it cannot change once built. If any id is absent,
 * bind stops at the first missing one and throws a NullPointerException naming it. getRoot returns
 * the inflated RelativeLayout, which is the view callers attach or display.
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
import com.android.farming.widget.RatioRelativeLayout;

public final class ViewSysNoticeHasbgBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, so the ViewBinding contract
   * returns a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llViewHcenter;

  @NonNull
  public final LinearLayout llViewVcenter;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as the app's RatioRelativeLayout, so the element with id view_content must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatioRelativeLayout viewContent;

  @NonNull
  public final View weightBottom;

  @NonNull
  public final View weightLeft;

  @NonNull
  public final View weightRight;

  @NonNull
  public final View weightTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private ViewSysNoticeHasbgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnPositive, @NonNull ImageView ivBg, @NonNull TextView line,
      @NonNull LinearLayout llViewHcenter, @NonNull LinearLayout llViewVcenter,
      @NonNull TextView tvMessage, @NonNull RatioRelativeLayout viewContent,
      @NonNull View weightBottom, @NonNull View weightLeft, @NonNull View weightRight,
      @NonNull View weightTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.ivBg = ivBg;
    this.line = line;
    this.llViewHcenter = llViewHcenter;
    this.llViewVcenter = llViewVcenter;
    this.tvMessage = tvMessage;
    this.viewContent = viewContent;
    this.weightBottom = weightBottom;
    this.weightLeft = weightLeft;
    this.weightRight = weightRight;
    this.weightTop = weightTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSysNoticeHasbgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSysNoticeHasbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout root. Passing parent still lets the root's layout attributes
    // become params for that parent.
    View root = inflater.inflate(R.layout.view_sys_notice_hasbg, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSysNoticeHasbgBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup fails and control breaks out of the
    // block, it still holds the id that was not found.
    int id;
    // Any break jumps past the return to the error path below; reaching the return means all
    // twelve views were found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_view_hcenter;
      LinearLayout llViewHcenter = rootView.findViewById(id);
      if (llViewHcenter == null) {
        break missingId;
      }

      id = R.id.ll_view_vcenter;
      LinearLayout llViewVcenter = rootView.findViewById(id);
      if (llViewVcenter == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_content;
      RatioRelativeLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.weight_bottom;
      View weightBottom = rootView.findViewById(id);
      if (weightBottom == null) {
        break missingId;
      }

      id = R.id.weight_left;
      View weightLeft = rootView.findViewById(id);
      if (weightLeft == null) {
        break missingId;
      }

      id = R.id.weight_right;
      View weightRight = rootView.findViewById(id);
      if (weightRight == null) {
        break missingId;
      }

      id = R.id.weight_top;
      View weightTop = rootView.findViewById(id);
      if (weightTop == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; otherwise
      // ClassCastException is thrown here even though every lookup succeeded.
      return new ViewSysNoticeHasbgBinding((RelativeLayout) rootView, btnClose, btnPositive, ivBg,
          line, llViewHcenter, llViewVcenter, tvMessage, viewContent, weightBottom, weightLeft,
          weightRight, weightTop);
    }
    // Turns the failing id into its full resource name. For example, if btn_close is found but
    // btn_positive is not, the exception names btn_positive and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
