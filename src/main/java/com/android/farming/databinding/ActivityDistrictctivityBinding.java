/*
 * Binds the activity_districtctivity layout: a list view, a QuickLocationBar and an included title
 * wrapped in PublicTitleBinding. inflate builds the tree detached, optionally adds it to a parent,
 * then hands it to bind, which resolves the three children in order and throws on the first one
 * absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.QuickLocationBar;

@SuppressWarnings("rawtypes")
public final class ActivityDistrictctivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView cityListSearch;

  @NonNull
  public final QuickLocationBar cityLoactionbar;

  @NonNull
  public final PublicTitleBinding title;

  private ActivityDistrictctivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView cityListSearch, @NonNull QuickLocationBar cityLoactionbar,
      @NonNull PublicTitleBinding title) {
    this.rootView = rootView;
    this.cityListSearch = cityListSearch;
    this.cityLoactionbar = cityLoactionbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrictctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so that bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_districtctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrictctivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compilation speed.
    int id;
    // The lookups run in field order; on a miss the break skips construction with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.city_list_search;
      ListView cityListSearch = rootView.findViewById(id);
      if (cityListSearch == null) {
        break missingId;
      }

      id = R.id.city_loactionbar;
      QuickLocationBar cityLoactionbar = rootView.findViewById(id);
      if (cityLoactionbar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // title is stored as the binding object returned here, not as the raw include view.
      PublicTitleBinding binding_title = PublicTitleBinding.bind(title);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityDistrictctivityBinding((RelativeLayout) rootView, cityListSearch,
          cityLoactionbar, binding_title);
    }
    // If the location bar is absent, id still equals R.id.city_loactionbar, and the exception
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
