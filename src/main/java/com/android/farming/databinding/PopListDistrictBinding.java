/*
 * Wraps the pop_list_district layout, whose LinearLayout root holds one RecyclerView, exposed as
 * recyclerViewCountry. inflate builds the view tree and hands it to bind. bind finds the list by
 * ID and throws a NullPointerException with the resource name if it is absent.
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

public final class PopListDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  private PopListDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCountry) {
    this.rootView = rootView;
    this.recyclerViewCountry = recyclerViewCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container's layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_list_district, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListDistrictBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_view_country;
      RecyclerView recyclerViewCountry = rootView.findViewById(id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      return new PopListDistrictBinding((LinearLayout) rootView, recyclerViewCountry);
    }
    // Reached only through the break above, while id still holds the ID whose lookup returned
    // null, here recycler_view_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
