/*
 * Binds the views of a StatisticsCountryFragment layout into the fragment's fields and sends
 * clicks on four of them to its onViewClicked(View). The constructor looks up each view by id in
 * source, casts it and stores it on target. It also keeps each clickable view in a private field
 * so unbind can detach its listener later. unbind then clears every bound field and listener; a
 * second call throws.
 */
package com.android.farming.monitor.manage.manahelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

/**
 * The type parameter lets the same binding fill the fields of StatisticsCountryFragment or any
 * subclass of it.
 */
public class StatisticsCountryFragment_ViewBinding<T extends StatisticsCountryFragment> implements Unbinder {
  protected T target;

  /**
   * This field and the three below hold the clickable views, because unbind has to reach them
   * again to remove their listeners.
   */
  private View view2131297047;

  private View view2131297114;

  private View view2131297226;

  private View view2131297227;

  @UiThread
  public StatisticsCountryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_cebao, "field 'tvCebao' and method 'onViewClicked'");
    target.tvCebao = Utils.castView(view, R.id.tv_cebao, "field 'tvCebao'", TextView.class);
    view2131297047 = view;
    // All four clickable views share one handler that receives the clicked view, so onViewClicked
    // has to tell them apart by id; the debouncing listener drops repeated clicks that arrive
    // before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianyi, "field 'tvJianyi' and method 'onViewClicked'");
    target.tvJianyi = Utils.castView(view, R.id.tv_jianyi, "field 'tvJianyi'", TextView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept in a
    // private field.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes any second call fail instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCebao = null;
    target.tvJianyi = null;
    target.llType = null;
    target.tvAll = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.recyclerView = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvUnit = null;

    // Removing each listener drops the anonymous handler that refers to target, so the views no
    // longer point back at the fragment.
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;

    this.target = null;
  }
}
