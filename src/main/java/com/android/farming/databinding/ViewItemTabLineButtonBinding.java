/*
 * Binds the view_item_tab_line_button layout, a RelativeLayout root with a Button, an EditText, a
 * LinearLayout, a RadioGroup, two RadioButtons and a TextView. inflate builds the tree, can
 * optionally attach it to a parent, and then passes the root to bind. bind resolves the seven
 * children by ID in a fixed order, starting with btn_button, and builds the instance only when all
 * of them are found. Otherwise it throws a NullPointerException naming the first ID that failed.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Every field is final and set once in the constructor; the class holds view references only and
 * has no other state.
 */
public final class ViewItemTabLineButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnButton;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView textview;

  private ViewItemTabLineButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnButton,
      @NonNull EditText edittext, @NonNull LinearLayout llView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView textview) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.edittext = edittext;
    this.llView = llView;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTabLineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTabLineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. That root is what bind expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.view_item_tab_line_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTabLineButtonBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so at any break it holds the ID that came back null. For
    // example, if btn_button is absent, the check stops at the first step and that ID alone is
    // reported, whatever else is missing.
    missingId: {
      id = R.id.btn_button;
      // A view found under this ID that is not a Button fails the inferred cast with
      // ClassCastException, not with the missing-view message.
      Button btnButton = rootView.findViewById(id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires a RelativeLayout
      // root.
      return new ViewItemTabLineButtonBinding((RelativeLayout) rootView, btnButton, edittext,
          llView, radioGroup, rbNo, rbYes, textview);
    }
    // Converts the numeric ID into its resource name, so the exception text shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
