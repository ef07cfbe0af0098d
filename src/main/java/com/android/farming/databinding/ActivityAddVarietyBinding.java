/*
 * Wraps the add-variety screen, whose root is a RelativeLayout, and exposes its scroll area,
 * submit button, content container and title as typed fields. Both inflate overloads load the
 * layout and end in bind, which looks up each required view once and then either builds the holder
 * or throws naming the first absent id. The constructor is private, so a holder is obtained only
 * through these static methods.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityAddVarietyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView ViewTab;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds a PublicTitleBinding instead of a raw view, because bind wraps the view found under
   * view_title in its own nested binding.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityAddVarietyBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView ViewTab,
      @NonNull Button btnSubmit, @NonNull LinearLayout llContent,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.ViewTab = ViewTab;
    this.btnSubmit = btnSubmit;
    this.llContent = llContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVarietyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVarietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view, and the branch below attaches it only on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_variety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVarietyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search, so a break leaves it holding the id of the view that
    // failed, and the block returns only when all four views are found.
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

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      return new ActivityAddVarietyBinding((RelativeLayout) rootView, ViewTab, btnSubmit, llContent,
          binding_viewTitle);
    }
    // Example: if btn_submit is absent, id still holds R.id.btn_submit and the message becomes the
    // prefix plus a resource name of the form package:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
