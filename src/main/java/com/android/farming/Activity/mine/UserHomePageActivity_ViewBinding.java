/*
 * Connects a user home page activity to its layout through Butter Knife: the constructor finds
 * each required view in `source` by resource id, stores it in the matching field of `target`, and
 * wires four clickable views to one `target.onViewClicked`. `unbind` reverses this by nulling
 * every field on `target` and detaching the four click listeners. Call the constructor once per
 * `target`, and call `unbind` at most once; after that `target` is null and a second call throws.
 */
package com.android.farming.Activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;
import com.android.farming.widget.PersonalViewpager;

public class UserHomePageActivity_ViewBinding<T extends UserHomePageActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`; `unbind` treats a null value here as meaning
   * the bindings were already removed.
   */
  protected T target;

  /**
   * These four fields keep the views that got click listeners (tv_communicate, tv_follew, iv_head
   * and iv_back_trans, in that order), so `unbind` can remove the listeners later.
   */
  private View view2131297491;

  private View view2131297559;

  private View view2131296692;

  private View view2131296666;

  @UiThread
  public UserHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCommunicateCount = Utils.findRequiredViewAsType(source, R.id.tv_communicate_count, "field 'tvCommunicateCount'", TextView.class);
    target.tvFollewCount = Utils.findRequiredViewAsType(source, R.id.tv_follew_count, "field 'tvFollewCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and the method, so an error message for a missing view
    // shows everything that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_communicate, "field 'tvCommunicate' and method 'onViewClicked'");
    target.tvCommunicate = Utils.castView(view, R.id.tv_communicate, "field 'tvCommunicate'", TextView.class);
    view2131297491 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still being handled, so a fast double tap calls `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, so `onViewClicked` must tell the views apart
        // by the id of `p0`.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follew, "field 'tvFollew' and method 'onViewClicked'");
    target.tvFollew = Utils.castView(view, R.id.tv_follew, "field 'tvFollew'", TextView.class);
    view2131297559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // These views are bound as plain `View` with no cast, so their layout type can change without
    // touching this class.
    target.viewTopBar1 = Utils.findRequiredView(source, R.id.view_top_bar1, "field 'viewTopBar1'");
    target.viewTopBar2 = Utils.findRequiredView(source, R.id.view_top_bar2, "field 'viewTopBar2'");
    target.viewTopBar3 = Utils.findRequiredView(source, R.id.view_top_bar3, "field 'viewTopBar3'");
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
    target.viewHeightBg = Utils.findRequiredView(source, R.id.view_height_bg, "field 'viewHeightBg'");
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
    target.rlTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_title_2, "field 'rlTitle2'", LinearLayout.class);
    target.recyclerViewTitle2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_title2, "field 'recyclerViewTitle2'", RecyclerView.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PersonalViewpager.class);
    // iv_back_trans only gets a click handler and has no field on `target`.
    view = Utils.findRequiredView(source, R.id.iv_back_trans, "method 'onViewClicked'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    // A second `unbind` call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommunicateCount = null;
    target.tvFollewCount = null;
    target.tvFansCount = null;
    target.tvName = null;
    target.tvCommunicate = null;
    target.tvFollew = null;
    target.ivHead = null;
    target.ivV = null;
    target.tvArea = null;
    target.viewTopBar1 = null;
    target.viewTopBar2 = null;
    target.viewTopBar3 = null;
    target.viewHeight = null;
    target.viewHeightBg = null;
    target.llTab2 = null;
    target.rlTitle2 = null;
    target.recyclerViewTitle2 = null;
    target.recyclerViewTitle = null;
    target.scrollView = null;
    target.viewPager = null;

    // Each anonymous listener holds `target`, so it is removed before the view reference is
    // dropped.
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;

    // Nulling `target` last makes any later `unbind` call hit the check above.
    this.target = null;
  }
}
