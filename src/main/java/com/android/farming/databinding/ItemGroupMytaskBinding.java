/*
 * Binds the item_group_mytask layout to typed view references. Either inflate overload loads the
 * layout and passes its root to bind. bind looks up twelve child views by ID and throws a
 * NullPointerException naming the first one it cannot find. The private constructor means
 * instances come only from inflate or bind, and every field is final, so callers read btnSurvey1,
 * viewOn and the rest directly instead of repeating findViewById.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.RatioRelativeLayout;

public final class ItemGroupMytaskBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to LinearLayout, so a layout whose top element is
   * another type fails with a ClassCastException instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSurvey1;

  @NonNull
  public final LinearLayout btnSurvey2;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llSwtich1;

  @NonNull
  public final LinearLayout llSwtich2;

  @NonNull
  public final TextView tvGroupName1;

  @NonNull
  public final TextView tvGroupName2;

  @NonNull
  public final View viewLine;

  /**
   * Declared as the app's own RatioRelativeLayout, so the element with ID view_off must be that
   * class or a subclass, or the assignment from findViewById in bind throws a ClassCastException.
   */
  @NonNull
  public final RatioRelativeLayout viewOff;

  @NonNull
  public final CardView viewOn;

  /**
   * Only stores references that bind has already resolved and null-checked, so every field is
   * non-null once an instance exists.
   */
  private ItemGroupMytaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSurvey1,
      @NonNull LinearLayout btnSurvey2, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llItem, @NonNull LinearLayout llSwtich1,
      @NonNull LinearLayout llSwtich2, @NonNull TextView tvGroupName1,
      @NonNull TextView tvGroupName2, @NonNull View viewLine, @NonNull RatioRelativeLayout viewOff,
      @NonNull CardView viewOn) {
    this.rootView = rootView;
    this.btnSurvey1 = btnSurvey1;
    this.btnSurvey2 = btnSurvey2;
    this.ivSwitch = ivSwitch;
    this.llContent = llContent;
    this.llItem = llItem;
    this.llSwtich1 = llSwtich1;
    this.llSwtich2 = llSwtich2;
    this.tvGroupName1 = tvGroupName1;
    this.tvGroupName2 = tvGroupName2;
    this.viewLine = viewLine;
    this.viewOff = viewOff;
    this.viewOn = viewOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMytaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but never attaches here: attaching
    // during inflation would return parent, and bind needs the item's own root.
    View root = inflater.inflate(R.layout.item_group_mytask, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMytaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view. Lookups stop at the first null, so if both btn_survey1 and view_on were absent, only
    // btn_survey1 would be reported.
    missingId: {
      id = R.id.btn_survey1;
      LinearLayout btnSurvey1 = rootView.findViewById(id);
      if (btnSurvey1 == null) {
        break missingId;
      }

      id = R.id.btn_survey2;
      LinearLayout btnSurvey2 = rootView.findViewById(id);
      if (btnSurvey2 == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_swtich1;
      LinearLayout llSwtich1 = rootView.findViewById(id);
      if (llSwtich1 == null) {
        break missingId;
      }

      id = R.id.ll_swtich2;
      LinearLayout llSwtich2 = rootView.findViewById(id);
      if (llSwtich2 == null) {
        break missingId;
      }

      id = R.id.tv_group_name1;
      TextView tvGroupName1 = rootView.findViewById(id);
      if (tvGroupName1 == null) {
        break missingId;
      }

      id = R.id.tv_group_name2;
      TextView tvGroupName2 = rootView.findViewById(id);
      if (tvGroupName2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_off;
      RatioRelativeLayout viewOff = rootView.findViewById(id);
      if (viewOff == null) {
        break missingId;
      }

      id = R.id.view_on;
      CardView viewOn = rootView.findViewById(id);
      if (viewOn == null) {
        break missingId;
      }

      return new ItemGroupMytaskBinding((LinearLayout) rootView, btnSurvey1, btnSurvey2, ivSwitch,
          llContent, llItem, llSwtich1, llSwtich2, tvGroupName1, tvGroupName2, viewLine, viewOff,
          viewOn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/btn_survey1" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
