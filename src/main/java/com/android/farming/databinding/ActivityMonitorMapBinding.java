/*
 * Binds the views of the activity_monitor_map layout, among them an ArcGIS MapView and three
 * EditText fields, to typed final fields. The inflate overloads build the tree and pass its root
 * to bind. bind finds twelve views in a fixed order, turns the view_title subtree into a
 * PublicTitleBinding, and builds the instance only when none is missing. The first absent view
 * stops binding with a NullPointerException naming its id, so no field of a built instance is
 * null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ActivityMonitorMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * Typed ImageView, not a CompoundButton, so this binding offers no checked state for checkbox1
   * or checkbox2.
   */
  @NonNull
  public final ImageView checkbox1;

  @NonNull
  public final ImageView checkbox2;

  @NonNull
  public final EditText etEnd;

  @NonNull
  public final EditText etStart;

  @NonNull
  public final EditText etTab;

  /**
   * Only the reference is held; this class calls none of the MapView's lifecycle methods.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RelativeLayout rlFullMap;

  @NonNull
  public final RelativeLayout rlGetLocation;

  @NonNull
  public final LinearLayout rlLegend;

  @NonNull
  public final LinearLayout rlSearch;

  /**
   * A nested binding, not a View: the title subtree's views are read through this object.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivityMonitorMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSearch,
      @NonNull ImageView checkbox1, @NonNull ImageView checkbox2, @NonNull EditText etEnd,
      @NonNull EditText etStart, @NonNull EditText etTab, @NonNull MapView mapview,
      @NonNull RelativeLayout rlFullMap, @NonNull RelativeLayout rlGetLocation,
      @NonNull LinearLayout rlLegend, @NonNull LinearLayout rlSearch,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.etTab = etTab;
    this.mapview = mapview;
    this.rlFullMap = rlFullMap;
    this.rlGetLocation = rlGetLocation;
    this.rlLegend = rlLegend;
    this.rlSearch = rlSearch;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself. With true it
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_monitor_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null result jumps past the return to the throw below; the return is reached only after
    // all twelve lookups succeed.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      ImageView checkbox1 = rootView.findViewById(R.id.checkbox1);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      ImageView checkbox2 = rootView.findViewById(R.id.checkbox2);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText etEnd = rootView.findViewById(R.id.et_end);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText etStart = rootView.findViewById(R.id.et_start);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_tab;
      EditText etTab = rootView.findViewById(R.id.et_tab);
      if (etTab == null) {
        break missingId;
      }

      id = R.id.mapview;
      // findViewById infers its type from the assignment, so a view of another class under this id
      // fails with ClassCastException rather than being skipped.
      MapView mapview = rootView.findViewById(R.id.mapview);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rl_full_map;
      RelativeLayout rlFullMap = rootView.findViewById(R.id.rl_full_map);
      if (rlFullMap == null) {
        break missingId;
      }

      id = R.id.rl_get_location;
      RelativeLayout rlGetLocation = rootView.findViewById(R.id.rl_get_location);
      if (rlGetLocation == null) {
        break missingId;
      }

      id = R.id.rl_legend;
      LinearLayout rlLegend = rootView.findViewById(R.id.rl_legend);
      if (rlLegend == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = rootView.findViewById(R.id.rl_search);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }
      // Reached only once the view_title view exists, so PublicTitleBinding.bind never receives
      // null from here.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // Casting requires a RelativeLayout root, else ClassCastException.
      return new ActivityMonitorMapBinding((RelativeLayout) rootView, btnSearch, checkbox1,
          checkbox2, etEnd, etStart, etTab, mapview, rlFullMap, rlGetLocation, rlLegend, rlSearch,
          binding_viewTitle);
    }
    // Example: if btn_search is absent, the very first check breaks out with id equal to
    // R.id.btn_search, and none of the other eleven views is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
