/*
 * Wraps an inflated view_fragment_mapdis layout that holds an ArcGIS Runtime MapView plus legend
 * and text views, and exposes the six required children as typed fields. inflate inflates the
 * layout and hands the root to bind. bind finds each child by id in order and builds the binding
 * through the private constructor, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ViewFragmentMapdisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLegend;

  @NonNull
  public final LinearLayout llToPoint;

  @NonNull
  public final LinearLayout llTxt;

  /**
   * The map widget from the ArcGIS Runtime library; this class only holds the reference and does
   * nothing with the map itself.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RelativeLayout rlLegend;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check; the
   * three LinearLayout and RelativeLayout slots must stay in the order bind passes them.
   */
  private ViewFragmentMapdisBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLegend,
      @NonNull LinearLayout llToPoint, @NonNull LinearLayout llTxt, @NonNull MapView mapview,
      @NonNull RelativeLayout rlLegend, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivLegend = ivLegend;
    this.llToPoint = llToPoint;
    this.llTxt = llTxt;
    this.mapview = mapview;
    this.rlLegend = rlLegend;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentMapdisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMapdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; a non-null parent only supplies layout params and is joined
    // by the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fragment_mapdis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMapdisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed;
    // with mapview missing, iv_legend, ll_to_point and ll_txt are found and mapview's id reaches
    // the message.
    missingId: {
      id = R.id.iv_legend;
      ImageView ivLegend = rootView.findViewById(id);
      if (ivLegend == null) {
        break missingId;
      }

      id = R.id.ll_to_point;
      LinearLayout llToPoint = rootView.findViewById(id);
      if (llToPoint == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = rootView.findViewById(id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rl_legend;
      RelativeLayout rlLegend = rootView.findViewById(id);
      if (rlLegend == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, which getRoot then returns.
      return new ViewFragmentMapdisBinding((RelativeLayout) rootView, ivLegend, llToPoint, llTxt,
          mapview, rlLegend, tvType);
    }
    // Resolving the id through the root's resources gives the readable package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
