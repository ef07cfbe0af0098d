/*
 * Binds the activity_map layout: eleven plain views plus one included layout that is wrapped in
 * its own PublicTitleBinding. Inflation and bind follow the same path as the other bindings, with
 * every view required and the first missing one reported by resource name. The title field differs
 * from the rest: bind finds the include's root view by id and passes it to
 * PublicTitleBinding.bind, storing the nested binding instead of the raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.CustomViewPager;
import com.android.farming.widget.VerticalDrawerLayout;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ceshg;

  /**
   * Held as VerticalDrawerLayout, so the view with id drawer_layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerticalDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final RelativeLayout rlDisview;

  @NonNull
  public final RelativeLayout rlPlantview;

  /**
   * Nested binding for the included title layout; its views are reached through this object, not
   * as fields of ActivityMapBinding.
   */
  @NonNull
  public final PublicTitleBinding title;

  @NonNull
  public final TextView tvDisname;

  @NonNull
  public final TextView tvPlant;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final TextView wadasdwwd;

  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ceshg,
      @NonNull VerticalDrawerLayout drawerLayout, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView recyclerViewRight,
      @NonNull RelativeLayout rlDisview, @NonNull RelativeLayout rlPlantview,
      @NonNull PublicTitleBinding title, @NonNull TextView tvDisname, @NonNull TextView tvPlant,
      @NonNull CustomViewPager viewPager, @NonNull TextView wadasdwwd) {
    this.rootView = rootView;
    this.ceshg = ceshg;
    this.drawerLayout = drawerLayout;
    this.llTop = llTop;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.rlDisview = rlDisview;
    this.rlPlantview = rlPlantview;
    this.title = title;
    this.tvDisname = tvDisname;
    this.tvPlant = tvPlant;
    this.viewPager = viewPager;
    this.wadasdwwd = wadasdwwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the layout root itself; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ceshg;
      ImageView ceshg = rootView.findViewById(id);
      if (ceshg == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      VerticalDrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view_left;
      RecyclerView recyclerViewLeft = rootView.findViewById(id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view_right;
      RecyclerView recyclerViewRight = rootView.findViewById(id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.rl_disview;
      RelativeLayout rlDisview = rootView.findViewById(id);
      if (rlDisview == null) {
        break missingId;
      }

      id = R.id.rl_plantview;
      RelativeLayout rlPlantview = rootView.findViewById(id);
      if (rlPlantview == null) {
        break missingId;
      }

      // The title id is looked up as a plain View because only its existence is checked here; its
      // type is left to PublicTitleBinding.bind.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check and before tv_disname is looked up, so any exception it
      // throws surfaces before the later views are checked.
      PublicTitleBinding binding_title = PublicTitleBinding.bind(title);

      id = R.id.tv_disname;
      TextView tvDisname = rootView.findViewById(id);
      if (tvDisname == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wadasdwwd;
      TextView wadasdwwd = rootView.findViewById(id);
      if (wadasdwwd == null) {
        break missingId;
      }

      // binding_title takes the title slot; the remaining arguments are the raw views, in the
      // constructor's order.
      return new ActivityMapBinding((RelativeLayout) rootView, ceshg, drawerLayout, llTop,
          recyclerViewLeft, recyclerViewRight, rlDisview, rlPlantview, binding_title, tvDisname,
          tvPlant, viewPager, wadasdwwd);
    }
    // Reached only through a break; for example, if view_pager is missing, the message names
    // view_pager and wadasdwwd is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
