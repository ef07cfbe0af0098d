/*
 * Binds view_collect_tabitem2, whose root is a LinearLayout, to fields. The fields are a custom
 * grid view, reduce and switch icons, a bottom line view, two containers and a name label. inflate
 * creates the tree and passes it on to bind, which searches the tree once for the seven ids in a
 * set order. It builds the binding only when all of them are found, and otherwise throws with the
 * name of the first id that was not found.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ViewCollectTabitem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Typed as a plain View, so any widget carrying the line_bottom id satisfies the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvName;

  private ViewCollectTabitem2Binding(@NonNull LinearLayout rootView, @NonNull MyGridView gridView,
      @NonNull ImageView ivReduce, @NonNull ImageView ivSwitch, @NonNull View lineBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivReduce = ivReduce;
    this.ivSwitch = ivSwitch;
    this.lineBottom = lineBottom;
    this.llContent = llContent;
    this.llView = llView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectTabitem2Binding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached; the caller adds getRoot to whatever container should show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectTabitem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; an attach request is carried out by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_collect_tabitem2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectTabitem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_view;
      // The MyGridView result type adds a cast, so a grid_view of a different class throws
      // ClassCastException rather than being treated as missing.
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // Lookups go in the order that the constructor takes its arguments. A missing iv_reduce is
      // reported even when later ids such as tv_name are also gone.
      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new ViewCollectTabitem2Binding((LinearLayout) rootView, gridView, ivReduce, ivSwitch,
          lineBottom, llContent, llView, tvName);
    }
    // id holds the failing lookup's id, and getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
