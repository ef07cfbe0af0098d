/*
 * Binds the view_fragment_marker_trend layout, a LinearLayout root with sixteen named child views
 * including a ListView, two EditTexts and a QuXianJiaGeView from the app's widget package. inflate
 * builds the tree, and bind looks up each id in alphabetical order, so on failure the exception
 * names the alphabetically first id that is missing. Only a full set of sixteen non-null views
 * reaches the private constructor, which stores them in final fields for the binding's lifetime.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.QuXianJiaGeView;

public final class ViewFragmentMarkerTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View with no cast, as is lineBottom, so any widget type under these ids is
   * accepted.
   */
  @NonNull
  public final View background;

  /**
   * Typed as the app's own QuXianJiaGeView, so the layout must use that class for customView1 or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final QuXianJiaGeView customView1;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final ListView listViewTrend;

  @NonNull
  public final LinearLayout r2Type;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final LinearLayout rlType;

  /**
   * Declared as an EditText despite the tv prefix; the cast in bind requires the layout's view
   * under tv_data to be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvData;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvFabusj;

  @NonNull
  public final TextView tvJiage;

  @NonNull
  public final TextView tvJrbj;

  @NonNull
  public final TextView tvQushi;

  @NonNull
  public final EditText tvType;

  private ViewFragmentMarkerTrendBinding(@NonNull LinearLayout rootView,
      @NonNull View background, @NonNull QuXianJiaGeView customView1, @NonNull ImageView ivData,
      @NonNull ImageView ivType, @NonNull View lineBottom, @NonNull ListView listViewTrend,
      @NonNull LinearLayout r2Type, @NonNull LinearLayout rlSearch, @NonNull LinearLayout rlType,
      @NonNull EditText tvData, @NonNull TextView tvDateTitle, @NonNull TextView tvFabusj,
      @NonNull TextView tvJiage, @NonNull TextView tvJrbj, @NonNull TextView tvQushi,
      @NonNull EditText tvType) {
    this.rootView = rootView;
    this.background = background;
    this.customView1 = customView1;
    this.ivData = ivData;
    this.ivType = ivType;
    this.lineBottom = lineBottom;
    this.listViewTrend = listViewTrend;
    this.r2Type = r2Type;
    this.rlSearch = rlSearch;
    this.rlType = rlType;
    this.tvData = tvData;
    this.tvDateTitle = tvDateTitle;
    this.tvFabusj = tvFabusj;
    this.tvJiage = tvJiage;
    this.tvJrbj = tvJrbj;
    this.tvQushi = tvQushi;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentMarkerTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMarkerTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView that follows requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fragment_marker_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMarkerTrendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // If both background and tv_type are missing, the break happens here and the message names
      // background, since later ids are never searched.
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.customView1;
      QuXianJiaGeView customView1 = (QuXianJiaGeView) rootView.findViewById(id);
      if (customView1 == null) {
        break missingId;
      }

      id = R.id.iv_data;
      ImageView ivData = (ImageView) rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.list_view_trend;
      ListView listViewTrend = (ListView) rootView.findViewById(id);
      if (listViewTrend == null) {
        break missingId;
      }

      id = R.id.r2_type;
      LinearLayout r2Type = (LinearLayout) rootView.findViewById(id);
      if (r2Type == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = (LinearLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_type;
      LinearLayout rlType = (LinearLayout) rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_data;
      EditText tvData = (EditText) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = (TextView) rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_fabusj;
      TextView tvFabusj = (TextView) rootView.findViewById(id);
      if (tvFabusj == null) {
        break missingId;
      }

      id = R.id.tv_jiage;
      TextView tvJiage = (TextView) rootView.findViewById(id);
      if (tvJiage == null) {
        break missingId;
      }

      id = R.id.tv_jrbj;
      TextView tvJrbj = (TextView) rootView.findViewById(id);
      if (tvJrbj == null) {
        break missingId;
      }

      id = R.id.tv_qushi;
      TextView tvQushi = (TextView) rootView.findViewById(id);
      if (tvQushi == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // Like tv_data, tv_type is cast to EditText, so a plain TextView under this id would fail
      // the cast rather than reach the missing-view exception.
      EditText tvType = (EditText) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; with many TextView and
      // LinearLayout parameters of the same type, a swap would compile but bind the wrong views.
      return new ViewFragmentMarkerTrendBinding((LinearLayout) rootView, background, customView1,
          ivData, ivType, lineBottom, listViewTrend, r2Type, rlSearch, rlType, tvData, tvDateTitle,
          tvFabusj, tvJiage, tvJrbj, tvQushi, tvType);
    }
    // The thrown NullPointerException carries the full resource name, such as the
    // package-qualified form of tv_jiage when that lookup is the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
