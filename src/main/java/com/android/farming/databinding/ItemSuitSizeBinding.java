/*
 * Wraps the item_suit_size layout so callers reach its LinearLayout root and the tv_type text view
 * without repeated lookups. Instances come only from inflate or bind, because the constructor is
 * private, and inflate ends by calling bind.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSuitSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  private ItemSuitSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuitSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuitSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout params from the parent
    // without adding the view, and a true attachToParent then needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.item_suit_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuitSizeBinding bind(@NonNull View rootView) {
    TextView tvType = rootView.findViewById(R.id.tv_type);
    // A null lookup means the inflated tree has no tv_type view, and the exception message carries
    // that id's resource name.
    if (tvType == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_type);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemSuitSizeBinding((LinearLayout) rootView, tvType);
  }
}
