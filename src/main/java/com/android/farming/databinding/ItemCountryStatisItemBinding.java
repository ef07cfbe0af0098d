/*
 * Wraps the item_country_statis_item layout: a LinearLayout root with a plain View named line, a
 * LinearLayout container and five text views. inflate builds the tree and hands it to bind. bind
 * resolves all seven children by ID in declaration order, stops at the first one missing and
 * throws a NullPointerException with that ID's resource name.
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

public final class ItemCountryStatisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class with this ID passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHappenView;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvDisCount;

  @NonNull
  public final TextView tvHappenName;

  @NonNull
  public final TextView tvHappenValue;

  @NonNull
  public final TextView tvTabName;

  /**
   * Private, so instances come only from bind once all seven children are known to be non-null.
   */
  private ItemCountryStatisItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llHappenView, @NonNull TextView tvAllCount,
      @NonNull TextView tvDisCount, @NonNull TextView tvHappenName, @NonNull TextView tvHappenValue,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.line = line;
    this.llHappenView = llHappenView;
    this.tvAllCount = tvAllCount;
    this.tvDisCount = tvDisCount;
    this.tvHappenName = tvHappenName;
    this.tvHappenValue = tvHappenValue;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryStatisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryStatisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's own view; when attaching, addView below
    // needs a non-null parent or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_country_statis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryStatisItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break reports the right view; for example, with
    // tv_dis_count missing, the three earlier lookups succeed, id equals R.id.tv_dis_count, and
    // the last three are skipped.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_happen_view;
      LinearLayout llHappenView = rootView.findViewById(id);
      if (llHappenView == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_dis_count;
      TextView tvDisCount = rootView.findViewById(id);
      if (tvDisCount == null) {
        break missingId;
      }

      id = R.id.tv_happen_name;
      TextView tvHappenName = rootView.findViewById(id);
      if (tvHappenName == null) {
        break missingId;
      }

      id = R.id.tv_happen_value;
      TextView tvHappenValue = rootView.findViewById(id);
      if (tvHappenValue == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemCountryStatisItemBinding((LinearLayout) rootView, line, llHappenView,
          tvAllCount, tvDisCount, tvHappenName, tvHappenValue, tvTabName);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
