/*
 * Gives callers typed, non-null references to the widgets of the view_mapreport_search layout, so
 * they need no findViewById calls of their own. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by id, stops at the first one that is
 * absent, and otherwise feeds every view to the private constructor. The instance keeps the views
 * in final fields and never reads or changes widget state. rlPopView is not a separate lookup but
 * the root itself, so rlPopView and getRoot return the same LinearLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * there and never reassigned.
 */
public final class ViewMapreportSearchBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot as the ViewBinding interface requires rather than
   * as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etLeft;

  @NonNull
  public final EditText etPoint;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etTab;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLoadPoint;

  @NonNull
  public final ImageView ivLoadTab;

  @NonNull
  public final LinearLayout llLoadPoint;

  @NonNull
  public final LinearLayout llLoadTab;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlPoint;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rlPopView;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView tvSearchPoint;

  @NonNull
  public final TextView tvSearchTab;

  /**
   * Only stores references and does no null checks of its own, relying on bind having verified
   * each view first.
   */
  private ViewMapreportSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect,
      @NonNull EditText etEnd, @NonNull EditText etLeft, @NonNull EditText etPoint,
      @NonNull EditText etStart, @NonNull EditText etTab, @NonNull ImageView ivDown,
      @NonNull ImageView ivLoadPoint, @NonNull ImageView ivLoadTab,
      @NonNull LinearLayout llLoadPoint, @NonNull LinearLayout llLoadTab,
      @NonNull LinearLayout llType, @NonNull RelativeLayout rlPoint,
      @NonNull LinearLayout rlPopView, @NonNull RelativeLayout rlTab, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title6,
      @NonNull TextView tvSearchPoint, @NonNull TextView tvSearchTab) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.etEnd = etEnd;
    this.etLeft = etLeft;
    this.etPoint = etPoint;
    this.etStart = etStart;
    this.etTab = etTab;
    this.ivDown = ivDown;
    this.ivLoadPoint = ivLoadPoint;
    this.ivLoadTab = ivLoadTab;
    this.llLoadPoint = llLoadPoint;
    this.llLoadTab = llLoadTab;
    this.llType = llType;
    this.rlPoint = rlPoint;
    this.rlPopView = rlPopView;
    this.rlTab = rlTab;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title6 = title6;
    this.tvSearchPoint = tvSearchPoint;
    this.tvSearchTab = tvSearchTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapreportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the returned root
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapreportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so it can shape the root's layout params, but never attaches here, because
    // inflate with attaching on returns the parent, while bind needs the inflated root.
    View root = inflater.inflate(R.layout.view_mapreport_search, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapreportSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block: each break skips the return and lands on the throw below with id still
    // holding the lookup that failed. For example, if et_left and title3 are both absent, checking
    // stops at the third lookup, et_left, and title3 is never reached or reported.
    missingId: {
      // Setting id before every lookup is what lets the throw name the missing view; reordering
      // these pairs changes which id is reported when several are missing.
      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_left;
      EditText etLeft = rootView.findViewById(id);
      if (etLeft == null) {
        break missingId;
      }

      id = R.id.et_point;
      EditText etPoint = rootView.findViewById(id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_tab;
      EditText etTab = rootView.findViewById(id);
      if (etTab == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_load_point;
      ImageView ivLoadPoint = rootView.findViewById(id);
      if (ivLoadPoint == null) {
        break missingId;
      }

      id = R.id.iv_load_tab;
      ImageView ivLoadTab = rootView.findViewById(id);
      if (ivLoadTab == null) {
        break missingId;
      }

      id = R.id.ll_load_point;
      LinearLayout llLoadPoint = rootView.findViewById(id);
      if (llLoadPoint == null) {
        break missingId;
      }

      id = R.id.ll_load_tab;
      LinearLayout llLoadTab = rootView.findViewById(id);
      if (llLoadTab == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rl_point;
      RelativeLayout rlPoint = rootView.findViewById(id);
      if (rlPoint == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view message.
      LinearLayout rlPopView = (LinearLayout) rootView;

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = rootView.findViewById(id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = rootView.findViewById(id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.tv_search_point;
      TextView tvSearchPoint = rootView.findViewById(id);
      if (tvSearchPoint == null) {
        break missingId;
      }

      id = R.id.tv_search_tab;
      TextView tvSearchTab = rootView.findViewById(id);
      if (tvSearchTab == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the root is passed twice, once as rootView and
      // once as rlPopView.
      return new ViewMapreportSearchBinding((LinearLayout) rootView, btnSelect, etEnd, etLeft,
          etPoint, etStart, etTab, ivDown, ivLoadPoint, ivLoadTab, llLoadPoint, llLoadTab, llType,
          rlPoint, rlPopView, rlTab, title2, title3, title4, title6, tvSearchPoint, tvSearchTab);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces the absent view at bind time instead of leaving a null in a field
    // marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
