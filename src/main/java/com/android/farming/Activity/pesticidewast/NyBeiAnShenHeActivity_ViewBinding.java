/*
 * Binds NyBeiAnShenHeActivity's view fields to views found in source, and sends clicks on both
 * buttons to onViewClicked; unbind undoes all of it. The two clickable views are kept in fields so
 * their listeners can be removed later.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public class NyBeiAnShenHeActivity_ViewBinding<T extends NyBeiAnShenHeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the jie_shou view so unbind can clear its click listener after the target's field is
   * nulled.
   */
  private View view2131296764;

  private View view2131296332;

  /**
   * findRequiredView throws when the id is absent from source, and the description string names
   * the field and method in that error.
   */
  @UiThread
  public NyBeiAnShenHeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jie_shou, "field 'jieShou' and method 'onViewClicked'");
    target.jieShou = Utils.castView(view, R.id.jie_shou, "field 'jieShou'", TextView.class);
    view2131296764 = view;
    // This debouncing listener drops rapid repeat clicks before handing the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bo_hui, "field 'boHui' and method 'onViewClicked'");
    target.boHui = Utils.castView(view, R.id.bo_hui, "field 'boHui'", TextView.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.llBotom = Utils.findRequiredViewAsType(source, R.id.ll_botom, "field 'llBotom'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jieShou = null;
    target.boHui = null;
    target.llItem = null;
    target.llBotom = null;
    target.gridView = null;
    target.cardView = null;

    // Removing the listeners stops them from holding a reference to the target after it is
    // released.
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}
