/*
 * Gives typed access to the six required views of the activity_about layout so callers need no
 * lookups of their own. Both inflate overloads inflate the layout and hand its root to bind. bind
 * checks each id in a fixed order and either throws for the first missing one or passes every view
 * to the private constructor. Callers then read the public final fields and show getRoot().
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field holds
 * a view that was actually found.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEamil;

  @NonNull
  public final TextView tvProtocol;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llEmail, @NonNull TextView tvCall, @NonNull TextView tvCode,
      @NonNull TextView tvEamil, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.tvCall = tvCall;
    this.tvCode = tvCode;
    this.tvEamil = tvEamil;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root rather than the
    // parent, which is the tree bind must search. Attaching is then done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_eamil;
      TextView tvEamil = rootView.findViewById(id);
      if (tvEamil == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other type raises
      // ClassCastException here.
      return new ActivityAboutBinding((RelativeLayout) rootView, llCall, llEmail, tvCall, tvCode,
          tvEamil, tvProtocol);
    }
    // getResourceName gives the id in package:type/name form, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
