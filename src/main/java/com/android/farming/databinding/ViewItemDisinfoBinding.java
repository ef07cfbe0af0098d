/*
 * Binds the layout of a single info item with a RelativeLayout root, exposing two images, two
 * LinearLayout containers and three text views. The inflate overloads build the view tree and hand
 * its root to bind. bind resolves all seven children by id in declaration order and fails fast on
 * the first one it cannot find. Fields are set once in the private constructor, so a binding is
 * only obtainable in its fully resolved form.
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

public final class ViewItemDisinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDis;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llStatue;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatue;

  private ViewItemDisinfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDis,
      @NonNull ImageView ivGo, @NonNull LinearLayout llDistance, @NonNull LinearLayout llStatue,
      @NonNull TextView tvDis, @NonNull TextView tvName, @NonNull TextView tvStatue) {
    this.rootView = rootView;
    this.ivDis = ivDis;
    this.ivGo = ivGo;
    this.llDistance = llDistance;
    this.llStatue = llStatue;
    this.tvDis = tvDis;
    this.tvName = tvName;
    this.tvStatue = tvStatue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDisinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDisinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here unconditionally so that the inflater returns the item root itself. That
    // root is what bind expects. Attaching, if asked, happens afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_item_disinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDisinfoBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // findViewById searches the root and its descendants. Any of the seven ids may sit at any
    // depth under the root. If iv_dis through tv_dis are found but tv_name is not, id ends as
    // R.id.tv_name and tv_statue is never looked up.
    missingId: {
      id = R.id.iv_dis;
      ImageView ivDis = (ImageView) rootView.findViewById(id);
      if (ivDis == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = (ImageView) rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = (LinearLayout) rootView.findViewById(id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_statue;
      LinearLayout llStatue = (LinearLayout) rootView.findViewById(id);
      if (llStatue == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = (TextView) rootView.findViewById(id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = (TextView) rootView.findViewById(id);
      if (tvStatue == null) {
        break missingId;
      }

      // All seven references are non-null by this point, which is what the NonNull annotations on
      // the fields rely on.
      return new ViewItemDisinfoBinding((RelativeLayout) rootView, ivDis, ivGo, llDistance,
          llStatue, tvDis, tvName, tvStatue);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the error is
    // readable. It would itself throw if the id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
