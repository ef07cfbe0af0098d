/*
 * Binds the view_user_pop layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds five child views by id and wraps them, with the root, in one object. The
 * layout root must be a RelativeLayout, and it is exposed both through getRoot and as viewPop. A
 * layout that lacks any of the looked-up ids fails at bind time, not when a field is first used.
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

public final class ViewUserPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idNetname;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout viewPop;

  private ViewUserPopBinding(@NonNull RelativeLayout rootView, @NonNull TextView idNetname,
      @NonNull ImageView ivHead, @NonNull LinearLayout llCall, @NonNull LinearLayout llChart,
      @NonNull TextView tvName, @NonNull RelativeLayout viewPop) {
    this.rootView = rootView;
    this.idNetname = idNetname;
    this.ivHead = ivHead;
    this.llCall = llCall;
    this.llChart = llChart;
    this.tvName = tvName;
    this.viewPop = viewPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent instead
    // of the layout root, and bind would then search the wrong tree. Attaching is done by hand
    // with addView.
    View root = inflater.inflate(R.layout.view_user_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPopBinding bind(@NonNull View rootView) {
    // Jumps out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_netname;
      TextView idNetname = rootView.findViewById(id);
      if (idNetname == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the NullPointerException below.
      RelativeLayout viewPop = (RelativeLayout) rootView;

      return new ViewUserPopBinding((RelativeLayout) rootView, idNetname, ivHead, llCall, llChart,
          tvName, viewPop);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // it names ll_call when id_netname and iv_head were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
