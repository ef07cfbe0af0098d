/*
 * Binds the explanation_dialog layout, whose root is a ScrollView, to typed fields for a button, a
 * checkbox, two containers and a text view. The inflate methods build the view tree and pass it to
 * bind. bind finds the five children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ExplanationDialogBinding implements ViewBinding {
  /**
   * Cast from the bound root in bind; a root of any type other than ScrollView fails there with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTabName;

  private ExplanationDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnSure,
      @NonNull CheckBox checkbox, @NonNull LinearLayout llCheck, @NonNull LinearLayout llContent,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.checkbox = checkbox;
    this.llCheck = llCheck;
    this.llContent = llContent;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplanationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplanationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching happens below, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.explanation_dialog, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplanationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // After a break, id holds the one id whose lookup returned null; the block otherwise exits
    // only by returning.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = (TextView) rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ExplanationDialogBinding((ScrollView) rootView, btnSure, checkbox, llCheck,
          llContent, tvTabName);
    }
    // Converts the missing id to its resource name for the message; the binding is never built
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
