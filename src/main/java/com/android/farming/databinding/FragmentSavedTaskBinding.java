/*
 * Binds the fragment_saved_task layout: a RelativeLayout root holding a submit button, a map view
 * from the imported mapping library, a RecyclerView, two RelativeLayout containers and a loading
 * TextView. inflate creates the tree and bind resolves all six ids before any instance exists, so
 * the fields are never null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class FragmentSavedTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmitAll;

  /**
   * Typed as the library's MapView, so the view under mapview must be that class or a subclass;
   * the generic result of findViewById is cast on assignment.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlMp;

  @NonNull
  public final TextView tvLoading;

  private FragmentSavedTaskBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmitAll,
      @NonNull MapView mapview, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlMp, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.btnSubmitAll = btnSubmitAll;
    this.mapview = mapview;
    this.recyclerView = recyclerView;
    this.rlClose = rlClose;
    this.rlMp = rlMp;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, keeping root as the layout's own top view
    // so bind can search from it.
    View root = inflater.inflate(R.layout.fragment_saved_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order btn_submit_all, mapview, recycler_view, rl_close, rl_mp,
    // tv_loading; an absent rl_close, for instance, is reported only if the first three were
    // found.
    missingId: {
      id = R.id.btn_submit_all;
      Button btnSubmitAll = rootView.findViewById(id);
      if (btnSubmitAll == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_mp;
      RelativeLayout rlMp = rootView.findViewById(id);
      if (rlMp == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all six lookups, so a root of another type fails
      // here with ClassCastException rather than the missing-view message.
      return new FragmentSavedTaskBinding((RelativeLayout) rootView, btnSubmitAll, mapview,
          recyclerView, rlClose, rlMp, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
