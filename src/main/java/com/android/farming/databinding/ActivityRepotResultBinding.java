/*
 * Binds the activity_repot_result layout, whose only looked-up child is view_title, wrapped in a
 * PublicTitleBinding; the root is held as a RelativeLayout. inflate produces the layout and calls
 * bind, which throws NullPointerException naming view_title if it is absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityRepotResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityRepotResultBinding(@NonNull RelativeLayout rootView,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepotResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repot_result, parent, false);
    // With true and a null parent this throws, since parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepotResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title binding is built from the found view and stored in place of it, so the title's
      // parts are reached through viewTitle.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // Casts rootView, so a root that is not a RelativeLayout throws ClassCastException.
      return new ActivityRepotResultBinding((RelativeLayout) rootView, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
