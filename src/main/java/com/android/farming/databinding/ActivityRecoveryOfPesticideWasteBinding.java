/*
 * Maps the activity_recovery_of_pesticide_waste layout onto final, typed references: the root
 * RelativeLayout, a ScrollView, the submit button, a LinearLayout, a CardView and the included
 * title section wrapped in its own PublicTitleBinding. Both inflate overloads end in bind. bind
 * resolves each child by id and calls the private constructor only after that, so an instance
 * exists only once every lookup and the root cast have succeeded.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityRecoveryOfPesticideWasteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView ViewTab;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CardView viewContent;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityRecoveryOfPesticideWasteBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ViewTab, @NonNull Button btnSubmit, @NonNull LinearLayout llContent,
      @NonNull CardView viewContent, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.ViewTab = ViewTab;
    this.btnSubmit = btnSubmit;
    this.llContent = llContent;
    this.viewContent = viewContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryOfPesticideWasteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryOfPesticideWasteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always refused here and done by hand below. A null parent with attachToParent true therefore
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recovery_of_pesticide_waste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryOfPesticideWasteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.View_tab;
      ScrollView ViewTab = rootView.findViewById(id);
      if (ViewTab == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.view_content;
      CardView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title section is found as a plain View and handed to PublicTitleBinding.bind, so its
      // inner children are resolved by that class, not by this method.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new ActivityRecoveryOfPesticideWasteBinding((RelativeLayout) rootView, ViewTab,
          btnSubmit, llContent, viewContent, binding_viewTitle);
    }
    // This line is reached only through a break, so id still holds the id that failed.
    // getResourceName turns that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
