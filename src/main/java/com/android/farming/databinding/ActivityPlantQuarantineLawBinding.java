/*
 * Binds the activity_plant_quarantine_law layout, a RelativeLayout root with a title layout, a
 * card view, a linear content area, a survey button and an included bottom section. inflate
 * creates the tree, and bind resolves the five required ids in order. It wraps the bottom section
 * in its own ViewLawBottomBinding, while the title stays a plain RelativeLayout. Callers then get
 * every view from final fields with no further lookups.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityPlantQuarantineLawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSurvey;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CardView viewContent;

  /**
   * This is a nested binding rather than a view, so the bottom section's children are reached
   * through it.
   */
  @NonNull
  public final ViewLawBottomBinding viewLawBottom;

  @NonNull
  public final RelativeLayout viewTitle;

  private ActivityPlantQuarantineLawBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSurvey, @NonNull LinearLayout llContent, @NonNull CardView viewContent,
      @NonNull ViewLawBottomBinding viewLawBottom, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSurvey = btnSurvey;
    this.llContent = llContent;
    this.viewContent = viewContent;
    this.viewLawBottom = viewLawBottom;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantQuarantineLawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantQuarantineLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching is done separately
    // below. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_plant_quarantine_law, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantQuarantineLawBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_survey;
      Button btnSurvey = rootView.findViewById(id);
      if (btnSurvey == null) {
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

      id = R.id.view_law_bottom;
      View viewLawBottom = rootView.findViewById(id);
      if (viewLawBottom == null) {
        break missingId;
      }
      // The bottom binding is built only after the null check succeeds and before view_title is
      // looked up. The title lookup never runs if this section is absent.
      ViewLawBottomBinding binding_viewLawBottom = ViewLawBottomBinding.bind(viewLawBottom);

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ActivityPlantQuarantineLawBinding((RelativeLayout) rootView, btnSurvey, llContent,
          viewContent, binding_viewLawBottom, viewTitle);
    }
    // Any of the five ids can end up here. The message carries the id's full resource name, such
    // as view_content's name when the card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
