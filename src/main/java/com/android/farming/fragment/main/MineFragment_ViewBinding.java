/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it and stores it in the fragment's fields. For the six clickable ids it also attaches
 * debounced listeners that forward to onViewClicked. Those clickable views are kept in this
 * object's own fields so unbind can detach their listeners. unbind then nulls the fragment's
 * fields, the listeners and target, so a second call throws IllegalStateException.
 */
package com.android.farming.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the marker that the bindings are still
   * live.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener; the name
   * suffixes are used as they stand.
   */
  private View view2131296692;

  private View view2131297303;

  private View view2131297036;

  private View view2131297027;

  private View view2131297028;

  private View view2131297029;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent from source or
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRegister = Utils.findRequiredViewAsType(source, R.id.recycler_view_register, "field 'recyclerViewRegister'", RecyclerView.class);
    // The lookup and the cast are separate steps because this same view also receives a click
    // listener below.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296692 = view;
    // The debouncing listener drops a second click delivered before the next frame. This comes on
    // top of the fragment's own isDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'ivV'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.viewHeightBar = Utils.findRequiredView(source, R.id.view_height_bar, "field 'viewHeightBar'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_userpage, "field 'llUserpage' and method 'onViewClicked'");
    target.llUserpage = Utils.castView(view, R.id.ll_userpage, "field 'llUserpage'", LinearLayout.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumFans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    target.tvNumFollew = Utils.findRequiredViewAsType(source, R.id.tv_num_follew, "field 'tvNumFollew'", TextView.class);
    target.tvQuanzi = Utils.findRequiredViewAsType(source, R.id.tv_quanzi, "field 'tvQuanzi'", TextView.class);
    target.recyclerViewFqw = Utils.findRequiredViewAsType(source, R.id.recycler_view_fqw, "field 'recyclerViewFqw'", RecyclerView.class);
    // ll_type1 through ll_type3 have no fragment field and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.ll_type1, "method 'onViewClicked'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "method 'onViewClicked'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type3, "method 'onViewClicked'");
    view2131297029 = view;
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
    T target = this.target;
    // Guards against a second unbind, because every field below has already been cleared by the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.recyclerViewRegister = null;
    target.ivHead = null;
    target.ivV = null;
    target.tvName = null;
    target.tvCity = null;
    target.rlUserInfo = null;
    target.viewBar = null;
    target.viewLineTop = null;
    target.viewHeightBar = null;
    target.scrollView = null;
    target.llUserpage = null;
    target.tvNumFans = null;
    target.tvNumFollew = null;
    target.tvQuanzi = null;
    target.recyclerViewFqw = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the fragment.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;

    // Cleared last, so the guard above only trips once every other field has been released.
    this.target = null;
  }
}
