/*
 * Binds view_screening, a LinearLayout root with one RecyclerView, recycler_view_chout. inflate
 * inflates the layout and delegates to bind, which finds that RecyclerView or throws an exception
 * naming its id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewScreeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewChout;

  private ViewScreeningBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewChout) {
    this.rootView = rootView;
    this.recyclerViewChout = recyclerViewChout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_screening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreeningBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the throw means recycler_view_chout was not found under
    // rootView.
    missingId: {
      id = R.id.recycler_view_chout;
      RecyclerView recyclerViewChout = rootView.findViewById(id);
      if (recyclerViewChout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; calling bind on any other view type fails
      // with ClassCastException.
      return new ViewScreeningBinding((LinearLayout) rootView, recyclerViewChout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
