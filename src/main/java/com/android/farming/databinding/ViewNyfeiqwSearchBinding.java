/*
 * Ties the view_nyfeiqw_search layout to typed references so callers can reach its thirteen child
 * views without doing their own lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind resolves every child by id and calls the private constructor only after all
 * of them are found, so a binding object never exists with a missing view. bind can also be used
 * on its own for a tree inflated elsewhere, as long as that tree's root is a LinearLayout. An
 * instance holds no state beyond these final view references.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewNyfeiqwSearchBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once, from a lookup in bind that succeeded, so none is null on a
   * built instance.
   */
  @NonNull
  public final Button chaXun;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlKey;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  /**
   * Private so that bind is the only way to create an instance; it stores the references as given
   * and does no checks of its own.
   */
  private ViewNyfeiqwSearchBinding(@NonNull LinearLayout rootView, @NonNull Button chaXun,
      @NonNull TextView endTime, @NonNull EditText etInput, @NonNull ImageView ivCity,
      @NonNull ImageView ivCountry, @NonNull LinearLayout llTime, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlCountry,
      @NonNull RelativeLayout rlKey, @NonNull TextView startTime, @NonNull TextView tvCity,
      @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.chaXun = chaXun;
    this.endTime = endTime;
    this.etInput = etInput;
    this.ivCity = ivCity;
    this.ivCountry = ivCountry;
    this.llTime = llTime;
    this.llTop = llTop;
    this.rlCity = rlCity;
    this.rlCountry = rlCountry;
    this.rlKey = rlKey;
    this.startTime = startTime;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, which holds because bind casts
   * the root before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from XML are not turned into LayoutParams, and
   * the tree stays detached until the caller adds it.
   */
  @NonNull
  public static ViewNyfeiqwSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNyfeiqwSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it makes
    // inflate return the layout's own root rather than parent. With true, inflate would return the
    // container, and bind would search and cast the container instead.
    View root = inflater.inflate(R.layout.view_nyfeiqw_search, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNyfeiqwSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // The label and the later String named missingId live in different Java namespaces and do not
    // clash; breaking out of this block is the only path to the throw.
    missingId: {
      // Lookups run in alphabetical order of id names, so when several views are missing the
      // message names the first one in that order. For example, if both et_input and tv_city are
      // absent, et_input is reported.
      id = R.id.cha_xun;
      // findViewById is generic and this assignment casts its result, so a view with this id but
      // of another type fails here with ClassCastException rather than giving null.
      Button chaXun = rootView.findViewById(id);
      if (chaXun == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = rootView.findViewById(id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = rootView.findViewById(id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RelativeLayout rlCountry = rootView.findViewById(id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.rl_key;
      RelativeLayout rlKey = rootView.findViewById(id);
      if (rlKey == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all thirteen children were found.
      return new ViewNyfeiqwSearchBinding((LinearLayout) rootView, chaXun, endTime, etInput, ivCity,
          ivCountry, llTime, llTop, rlCity, rlCountry, rlKey, startTime, tvCity, tvCountry);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows the
    // id's name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
