/*
 * Binds views of the inflated SearchActivity layout to the activity's fields and sends clicks on
 * seven views to its onViewClicked. The constructor looks up each id in source and casts it where
 * a field is assigned. It keeps every clickable view in a private field so unbind can detach its
 * listener. unbind clears the activity's fields, the listeners and its own references. It has to
 * follow construction and can run only once: a second call throws, because the last step clears
 * target.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared, which the guard
   * in unbind relies on.
   */
  protected T target;

  /**
   * Each of these fields keeps a view with a click listener, so unbind can detach it. This
   * includes rl_menu1 to rl_menu3, which have no field on the activity.
   */
  private View rlBackView;

  private View btnSearchView;

  private View ivClearView;

  private View rlMenu4View;

  private View rlMenu1View;

  private View rlMenu2View;

  private View rlMenu3View;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so a layout change that swaps the
    // view type fails here at bind time.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's posted
    // re-enable has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share onViewClicked, which has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // only need a field and no listener.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu4, "field 'rlMenu4' and method 'onViewClicked'");
    target.rlMenu4 = Utils.castView(view, R.id.rl_menu4, "field 'rlMenu4'", RelativeLayout.class);
    rlMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.recyclerHostory = Utils.findRequiredViewAsType(source, R.id.recycler_hostory, "field 'recyclerHostory'", RecyclerView.class);
    // The menu entries 1 to 3 get only a click listener and no activity field, so only the local
    // View reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_menu1, "method 'onViewClicked'");
    rlMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu2, "method 'onViewClicked'");
    rlMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu3, "method 'onViewClicked'");
    rlMenu3View = view;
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
    // Calling unbind twice lands here, because the last line of this method clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from holding on to views after the layout is gone.
    target.rlBack = null;
    target.etKey = null;
    target.btnSearch = null;
    target.ivClear = null;
    target.text4 = null;
    target.line4 = null;
    target.rlMenu4 = null;
    target.text1 = null;
    target.line1 = null;
    target.text2 = null;
    target.line2 = null;
    target.text3 = null;
    target.line3 = null;
    target.mViewPager = null;
    target.recyclerHostory = null;

    // The anonymous listeners capture target, so they are detached before the view references are
    // dropped. Otherwise the views would keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlMenu4View.setOnClickListener(null);
    rlMenu4View = null;
    rlMenu1View.setOnClickListener(null);
    rlMenu1View = null;
    rlMenu2View.setOnClickListener(null);
    rlMenu2View = null;
    rlMenu3View.setOnClickListener(null);
    rlMenu3View = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
