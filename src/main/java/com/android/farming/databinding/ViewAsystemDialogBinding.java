/*
 * Binds the view_asystem_dialog layout, rooted at a RelativeLayout, to seven child views: two
 * TextViews used as buttons, a plain View, two LinearLayouts and two more TextViews. Creation
 * flows from inflate into bind, where each id is looked up in a fixed order. The constructor is
 * reached only when all seven are found, so a built instance never holds a null field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewAsystemDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Typed as a plain View because bind looks it up without a narrower type, so only View methods
   * are available on it.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewAsystemDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull View lineCenter,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDialog, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.lineCenter = lineCenter;
    this.llBottom = llBottom;
    this.llDialog = llDialog;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAsystemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAsystemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the inflate result equal to the layout
    // root. Inflating with attach true would return parent instead, which bind could not cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.view_asystem_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAsystemDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // All seven lookups share one id variable. For example, if ll_dialog is missing, id was last
    // set to R.id.ll_dialog, the later tv_content and tv_title checks never run, and the message
    // reports ll_dialog.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = rootView.findViewById(R.id.btn_negative);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(R.id.btn_positive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = rootView.findViewById(R.id.line_center);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(R.id.ll_dialog);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewAsystemDialogBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          lineCenter, llBottom, llDialog, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
