/*
 * Binds the activity_farm_work_list layout, whose RelativeLayout root holds a LinearLayout and two
 * included layouts. Both includes are checked and then wrapped in ViewRecyclerListBinding and
 * PublicTitleBinding, so callers reach their children through those objects. inflate and bind form
 * one path: inflate builds a detached tree and bind validates it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

@SuppressWarnings("rawtypes")
public final class ActivityFarmWorkListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddWork;

  /**
   * Nested binding for the included list layout; no field keeps the include's raw root view.
   */
  @NonNull
  public final ViewRecyclerListBinding viewRecyclerList;

  @NonNull
  public final PublicTitleBinding viewTite;

  private ActivityFarmWorkListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddWork, @NonNull ViewRecyclerListBinding viewRecyclerList,
      @NonNull PublicTitleBinding viewTite) {
    this.rootView = rootView;
    this.llAddWork = llAddWork;
    this.viewRecyclerList = viewRecyclerList;
    this.viewTite = viewTite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent to attach to or take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_farm_work_list, parent, false);
    if (attachToParent) {
      // Runs only when requested; a true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmWorkListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compilation speed.
    int id;
    // Checks run ll_add_work, view_recycler_list, then view_tite; the first absent one ends the
    // block and later ones are not looked up.
    missingId: {
      id = R.id.ll_add_work;
      LinearLayout llAddWork = rootView.findViewById(id);
      if (llAddWork == null) {
        break missingId;
      }

      id = R.id.view_recycler_list;
      View viewRecyclerList = rootView.findViewById(id);
      if (viewRecyclerList == null) {
        break missingId;
      }
      ViewRecyclerListBinding binding_viewRecyclerList = ViewRecyclerListBinding.bind(viewRecyclerList);

      id = R.id.view_tite;
      View viewTite = rootView.findViewById(id);
      if (viewTite == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTite = PublicTitleBinding.bind(viewTite);

      // Reached only when all three lookups succeed; the root cast needs a RelativeLayout root.
      return new ActivityFarmWorkListBinding((RelativeLayout) rootView, llAddWork,
          binding_viewRecyclerList, binding_viewTite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
