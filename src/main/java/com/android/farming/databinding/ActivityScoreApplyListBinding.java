/*
 * Holds typed references to the btnAdd TextView and the titleView RelativeLayout of the
 * activity_score_apply_list layout, along with its RelativeLayout root. inflate inflates the
 * layout and hands it to bind, and bind finds both views by id before it creates the object. If
 * either view is missing, bind throws a NullPointerException with that view's resource name.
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

public final class ActivityScoreApplyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RelativeLayout titleView;

  private ActivityScoreApplyListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_score_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreApplyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btn_add is checked before title_view, so when both are missing only btn_add appears in the
    // message.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root type throws ClassCastException.
      return new ActivityScoreApplyListBinding((RelativeLayout) rootView, btnAdd, titleView);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
