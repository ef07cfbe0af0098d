/*
 * Butter Knife binding for MultipleCollectActivity that looks up its containers, tabs, scroll view
 * and divider, and sends clicks on two type labels and the save and submit buttons to one
 * onViewClicked. Binding happens entirely in the constructor. unbind nulls every bound field and
 * detaches the four listeners, after which the binding cannot be reused.
 */
package com.android.farming.monitor.report.multiple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MultipleCollectActivity_ViewBinding<T extends MultipleCollectActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, so unbind can remove exactly the listeners set in the
   * constructor.
   */
  private View view2131297777;

  private View view2131297778;

  private View view2131296372;

  private View view2131296381;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction throw.
   */
  @UiThread
  public MultipleCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llContentPublic = Utils.findRequiredViewAsType(source, R.id.ll_content_public, "field 'llContentPublic'", LinearLayout.class);
    // The first type label is both stored on the target and wired for clicks, so onViewClicked
    // must tell it apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296372 = view;
    // Save and submit reach the same handler as the type labels; the debouncing listener ignores
    // taps that arrive too quickly after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabPager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'tabPager'", LinearLayout.class);
    target.tabPager1 = Utils.findRequiredViewAsType(source, R.id.tab_pager1, "field 'tabPager1'", LinearLayout.class);
    // The layout id View_tab is bound to the field scrollView, unlike the other activity's
    // binding, which uses it for viewTab.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.View_tab, "field 'scrollView'", ScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Bound as a plain View with no cast, since only its presence is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbind: the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llContentPublic = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.llType = null;
    target.btnSave = null;
    target.btnSubmit = null;
    target.tabPager = null;
    target.tabPager1 = null;
    target.scrollView = null;
    target.llBottom = null;
    target.line = null;

    // Each stored view loses its listener before its reference is cleared, so the activity is no
    // longer reachable from these views.
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;

    this.target = null;
  }
}
