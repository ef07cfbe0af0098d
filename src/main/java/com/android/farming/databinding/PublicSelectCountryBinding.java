/*
 * Binds the public_select_country layout, whose root must be a LinearLayout, exposing its two
 * EditTexts and two RelativeLayouts as final fields. The inflate methods inflate the layout and
 * pass the root to bind, which looks up four ids in order and fails with a NullPointerException
 * naming the first absent one. viewCountry is not looked up by id but is the root itself.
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

/**
 * country选择布局
 */
public final class PublicSelectCountryBinding implements ViewBinding {
  /**
   * Same object as viewCountry; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final RelativeLayout rlView1;

  @NonNull
  public final RelativeLayout rlView2;

  /**
   * Refers to the root view itself, not a child, so it can never be missing.
   */
  @NonNull
  public final LinearLayout viewCountry;

  private PublicSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull EditText etText1,
      @NonNull EditText etText2, @NonNull RelativeLayout rlView1, @NonNull RelativeLayout rlView2,
      @NonNull LinearLayout viewCountry) {
    this.rootView = rootView;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.rlView1 = rlView1;
    this.rlView2 = rlView2;
    this.viewCountry = viewCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind needs; attaching
    // happens just below instead. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.public_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path after this labeled block, with id naming that view.
    missingId: {
      id = R.id.et_text1;
      EditText etText1 = rootView.findViewById(id);
      if (etText1 == null) {
        break missingId;
      }

      id = R.id.et_text2;
      EditText etText2 = rootView.findViewById(id);
      if (etText2 == null) {
        break missingId;
      }

      id = R.id.rl_view1;
      RelativeLayout rlView1 = rootView.findViewById(id);
      if (rlView1 == null) {
        break missingId;
      }

      id = R.id.rl_view2;
      RelativeLayout rlView2 = rootView.findViewById(id);
      if (rlView2 == null) {
        break missingId;
      }

      // The root is reused for this field because it is the view that carries this id, so no
      // lookup or null check is needed; a non-LinearLayout root throws ClassCastException here.
      LinearLayout viewCountry = (LinearLayout) rootView;

      return new PublicSelectCountryBinding((LinearLayout) rootView, etText1, etText2, rlView1,
          rlView2, viewCountry);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
