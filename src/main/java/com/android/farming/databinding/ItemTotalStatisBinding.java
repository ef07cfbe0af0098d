/*
 * Binds the views of the item_total_statis layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds eight required descendants by ID, casts each to its widget type and stores them all
 * in one holder of final fields, rooted at a RelativeLayout. A missing ID stops bind with a
 * NullPointerException naming that ID, so no holder is ever built with an absent view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemTotalStatisBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout llNameLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemTotalStatisBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout llNameLayout, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPro, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.llNameLayout = llNameLayout;
    this.progress = progress;
    this.rlName = rlName;
    this.rlPro = rlPro;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalStatisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalStatisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while keeping the
    // view detached; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_total_statis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalStatisBinding bind(@NonNull View rootView) {
    // Holds the ID looked up last; after a break it names the missing view that the message below
    // reports.
    int id;
    // Each lookup breaks out of this labeled block on null, so only a complete set reaches the
    // return; checks run in field order and the first absent ID is the one reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ll_name_layout;
      // The cast throws ClassCastException if the layout puts another widget type under this ID.
      LinearLayout llNameLayout = (LinearLayout) rootView.findViewById(id);
      if (llNameLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = (RelativeLayout) rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_pro;
      RelativeLayout rlPro = (RelativeLayout) rootView.findViewById(id);
      if (rlPro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a RelativeLayout; any other root
      // type throws ClassCastException here.
      return new ItemTotalStatisBinding((RelativeLayout) rootView, bottomLine, llNameLayout,
          progress, rlName, rlPro, tvName, tvNum, tvRight);
    }
    // Example: if tv_num is absent, id still holds R.id.tv_num and the message ends with its
    // resource name in package:id/tv_num form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
