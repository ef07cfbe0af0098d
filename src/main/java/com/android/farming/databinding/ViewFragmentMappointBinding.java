/*
 * Gives typed access to the views of the view_fragment_mappoint layout: five check boxes, an
 * ArcGIS MapView, a menu RecyclerView, several containers and text labels, and a nested binding
 * for the dis_view child. Both inflate overloads build that layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order. It then either creates the binding through the
 * private constructor or throws an exception that names the first ID it could not find. Every
 * field is final, so callers read the views directly and the references never change after
 * binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ViewFragmentMappointBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, cast to RelativeLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkboxEquipment;

  @NonNull
  public final CheckBox checkboxNet;

  @NonNull
  public final CheckBox checkboxNetSerious;

  @NonNull
  public final CheckBox checkboxWeather;

  /**
   * Holds the binding created by ViewDistancePopBinding.bind from the dis_view child, stored in
   * place of the raw view.
   */
  @NonNull
  public final ViewDistancePopBinding disView;

  @NonNull
  public final LinearLayout llDisinfo;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLoading2;

  @NonNull
  public final LinearLayout llToDistance;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final RelativeLayout rlFullMap;

  @NonNull
  public final RelativeLayout rlGetLocation;

  /**
   * Declared as LinearLayout, so the rl_legend view must be a LinearLayout or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLegend;

  @NonNull
  public final RelativeLayout rlShowDialog;

  @NonNull
  public final TextView tvDisinfo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final View viewDetailPop;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private ViewFragmentMappointBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox1,
      @NonNull CheckBox checkboxEquipment, @NonNull CheckBox checkboxNet,
      @NonNull CheckBox checkboxNetSerious, @NonNull CheckBox checkboxWeather,
      @NonNull ViewDistancePopBinding disView, @NonNull LinearLayout llDisinfo,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llLoading2,
      @NonNull LinearLayout llToDistance, @NonNull MapView mapview,
      @NonNull RecyclerView recyclerViewMenu, @NonNull RelativeLayout rlFullMap,
      @NonNull RelativeLayout rlGetLocation, @NonNull LinearLayout rlLegend,
      @NonNull RelativeLayout rlShowDialog, @NonNull TextView tvDisinfo,
      @NonNull TextView tvDistance, @NonNull TextView tvSummary, @NonNull View viewDetailPop) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.checkboxEquipment = checkboxEquipment;
    this.checkboxNet = checkboxNet;
    this.checkboxNetSerious = checkboxNetSerious;
    this.checkboxWeather = checkboxWeather;
    this.disView = disView;
    this.llDisinfo = llDisinfo;
    this.llLoading = llLoading;
    this.llLoading2 = llLoading2;
    this.llToDistance = llToDistance;
    this.mapview = mapview;
    this.recyclerViewMenu = recyclerViewMenu;
    this.rlFullMap = rlFullMap;
    this.rlGetLocation = rlGetLocation;
    this.rlLegend = rlLegend;
    this.rlShowDialog = rlShowDialog;
    this.tvDisinfo = tvDisinfo;
    this.tvDistance = tvDistance;
    this.tvSummary = tvSummary;
    this.viewDetailPop = viewDetailPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentMappointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMappointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout parameters are resolved, and keeps attachToRoot
    // false. With true, inflate would return the parent instead of the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.view_fragment_mappoint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMappointBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the failing ID. Only when every
    // lookup succeeds does the return inside run, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.checkbox1;
      // Each cast throws ClassCastException if the view with this ID has another type, and that
      // case is not reported by name.
      CheckBox checkbox1 = (CheckBox) rootView.findViewById(id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox_equipment;
      CheckBox checkboxEquipment = (CheckBox) rootView.findViewById(id);
      if (checkboxEquipment == null) {
        break missingId;
      }

      id = R.id.checkbox_net;
      CheckBox checkboxNet = (CheckBox) rootView.findViewById(id);
      if (checkboxNet == null) {
        break missingId;
      }

      id = R.id.checkbox_net_serious;
      CheckBox checkboxNetSerious = (CheckBox) rootView.findViewById(id);
      if (checkboxNetSerious == null) {
        break missingId;
      }

      id = R.id.checkbox_weather;
      CheckBox checkboxWeather = (CheckBox) rootView.findViewById(id);
      if (checkboxWeather == null) {
        break missingId;
      }

      id = R.id.dis_view;
      // dis_view is fetched as a plain View and handed to its own binding class, so an error
      // inside that bind is raised from there rather than through the missing-ID path.
      View disView = rootView.findViewById(id);
      if (disView == null) {
        break missingId;
      }
      ViewDistancePopBinding binddisView = ViewDistancePopBinding.bind(disView);

      id = R.id.ll_disinfo;
      LinearLayout llDisinfo = (LinearLayout) rootView.findViewById(id);
      if (llDisinfo == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading2;
      LinearLayout llLoading2 = (LinearLayout) rootView.findViewById(id);
      if (llLoading2 == null) {
        break missingId;
      }

      id = R.id.ll_to_distance;
      LinearLayout llToDistance = (LinearLayout) rootView.findViewById(id);
      if (llToDistance == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = (MapView) rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu;
      RecyclerView recyclerViewMenu = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.rl_full_map;
      RelativeLayout rlFullMap = (RelativeLayout) rootView.findViewById(id);
      if (rlFullMap == null) {
        break missingId;
      }

      id = R.id.rl_get_location;
      RelativeLayout rlGetLocation = (RelativeLayout) rootView.findViewById(id);
      if (rlGetLocation == null) {
        break missingId;
      }

      id = R.id.rl_legend;
      LinearLayout rlLegend = (LinearLayout) rootView.findViewById(id);
      if (rlLegend == null) {
        break missingId;
      }

      id = R.id.rl_show_dialog;
      RelativeLayout rlShowDialog = (RelativeLayout) rootView.findViewById(id);
      if (rlShowDialog == null) {
        break missingId;
      }

      id = R.id.tv_disinfo;
      TextView tvDisinfo = (TextView) rootView.findViewById(id);
      if (tvDisinfo == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.view_detail_pop;
      View viewDetailPop = rootView.findViewById(id);
      if (viewDetailPop == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a root of another type throws
      // ClassCastException even after every child was found.
      return new ViewFragmentMappointBinding((RelativeLayout) rootView, checkbox1,
          checkboxEquipment, checkboxNet, checkboxNetSerious, checkboxWeather, binddisView,
          llDisinfo, llLoading, llLoading2, llToDistance, mapview, recyclerViewMenu, rlFullMap,
          rlGetLocation, rlLegend, rlShowDialog, tvDisinfo, tvDistance, tvSummary, viewDetailPop);
    }
    // Example: if checkbox_net is absent, checkbox1 and checkbox_equipment are found, id holds
    // R.id.checkbox_net, and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller always gets either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
