/*
 * Binds the activity_plant_quarantine_law_list layout, giving typed access to a TextView named
 * btnSurvey and a RelativeLayout title under a RelativeLayout root. inflate builds the tree, and
 * bind looks up both ids, returning a binding only when both exist.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityPlantQuarantineLawListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite the btn prefix, so the layout may use any TextView for this id,
   * including a Button, since Button extends TextView.
   */
  @NonNull
  public final TextView btnSurvey;

  @NonNull
  public final RelativeLayout viewTitle;

  private ActivityPlantQuarantineLawListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSurvey, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSurvey = btnSurvey;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantQuarantineLawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantQuarantineLawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant_quarantine_law_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantQuarantineLawListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_survey;
      TextView btnSurvey = rootView.findViewById(id);
      if (btnSurvey == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding fits only a tree whose top view is
      // one. If btn_survey exists but view_title does not, this line is skipped and the exception
      // names view_title.
      return new ActivityPlantQuarantineLawListBinding((RelativeLayout) rootView, btnSurvey,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
