/*
 * Holds the add-sample layout's views so screen code can reach them without repeated searches: a
 * description field, a MyGridView, a submit Button, a title container and four more text inputs.
 * inflate builds R.layout.activity_add_sample and forwards the root to bind. bind confirms all
 * eight ids exist before constructing the object, and otherwise throws with the resource name of
 * the missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ActivityAddSampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final Button submit;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * These tv-prefixed fields are EditTexts, so the layout must declare these four ids as EditText
   * or a subclass of it.
   */
  @NonNull
  public final EditText tvDisname;

  @NonNull
  public final EditText tvPlace;

  @NonNull
  public final EditText tvPlant;

  @NonNull
  public final EditText tvType;

  private ActivityAddSampleBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDescription,
      @NonNull MyGridView gridView, @NonNull Button submit,
      @NonNull RelativeLayout titleView, @NonNull EditText tvDisname, @NonNull EditText tvPlace,
      @NonNull EditText tvPlant, @NonNull EditText tvType) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.gridView = gridView;
    this.submit = submit;
    this.titleView = titleView;
    this.tvDisname = tvDisname;
    this.tvPlace = tvPlace;
    this.tvPlant = tvPlant;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root; the optional
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups in a fixed order; if both tv_place and tv_type are absent, the exception
    // reports tv_place because it is searched first.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      // grid_view is also used by the add-communicate layout; each binding searches only the root
      // it is given, so the shared id does not mix up views.
      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_disname;
      EditText tvDisname = rootView.findViewById(id);
      if (tvDisname == null) {
        break missingId;
      }

      id = R.id.tv_place;
      EditText tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      EditText tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      id = R.id.tv_type;
      EditText tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The supplied root must be a RelativeLayout for this cast to pass.
      return new ActivityAddSampleBinding((RelativeLayout) rootView, etDescription, gridView,
          submit, titleView, tvDisname, tvPlace, tvPlant, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
