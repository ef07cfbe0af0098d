/*
 * Binds the activity_require_detail layout to typed fields: six EditText inputs, a MyGridView,
 * three LinearLayout containers and the included title wrapped in a PublicTitleBinding. Callers
 * get an instance from inflate, which inflates the layout and passes the root to bind, or by
 * calling bind on a tree inflated elsewhere. bind looks up each required id in a fixed order. It
 * either builds the holder or throws naming the first id it could not find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ActivityRequireDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etDesname;

  @NonNull
  public final EditText etPlant;

  @NonNull
  public final EditText etVer;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llChart;

  /**
   * Holds a binding for the included title layout rather than a View, so that layout's children
   * are reached through this field.
   */
  @NonNull
  public final PublicTitleBinding title;

  /**
   * Private, so instances only come from bind, which has already confirmed every view argument was
   * found.
   */
  private ActivityRequireDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etArea, @NonNull EditText etDes,
      @NonNull EditText etDesname, @NonNull EditText etPlant, @NonNull EditText etVer,
      @NonNull MyGridView gridView, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llChart, @NonNull PublicTitleBinding title) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etDes = etDes;
    this.etDesname = etDesname;
    this.etPlant = etPlant;
    this.etVer = etVer;
    this.gridView = gridView;
    this.llBottom = llBottom;
    this.llCall = llCall;
    this.llChart = llChart;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing parent with false lets the inflater build the
    // root's layout params from it, and the view is then added by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_require_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequireDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below; the block's only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_des;
      EditText etDes = rootView.findViewById(id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_desname;
      EditText etDesname = rootView.findViewById(id);
      if (etDesname == null) {
        break missingId;
      }

      id = R.id.et_plant;
      EditText etPlant = rootView.findViewById(id);
      if (etPlant == null) {
        break missingId;
      }

      id = R.id.et_ver;
      EditText etVer = rootView.findViewById(id);
      if (etVer == null) {
        break missingId;
      }

      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = rootView.findViewById(id);
      if (llChart == null) {
        break missingId;
      }

      // title is found as a plain View and then wrapped by PublicTitleBinding.bind; as the last
      // lookup, the nested bind only runs after the ten direct views have been found.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      PublicTitleBinding binding_title = PublicTitleBinding.bind(title);

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityRequireDetailBinding((RelativeLayout) rootView, etAddress, etArea, etDes,
          etDesname, etPlant, etVer, gridView, llBottom, llCall, llChart, binding_title);
    }
    // Example: if et_address and et_area are found but et_des is not, id still holds R.id.et_des,
    // so the message ends with a name of the form package:id/et_des. Only the first missing id in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
