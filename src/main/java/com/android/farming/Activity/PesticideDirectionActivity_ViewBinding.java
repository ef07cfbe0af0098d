/*
 * Binds PesticideDirectionActivity's four views from source and routes clicks on ll_add, through a
 * debouncing listener, to the no-argument onViewClicked. unbind reverses this once, nulling the
 * fields and the listener so neither keeps the activity reachable, and throws if called again.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class PesticideDirectionActivity_ViewBinding<T extends PesticideDirectionActivity> implements Unbinder {
  protected T target;

  private View llAddView;

  @UiThread
  public PesticideDirectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.addCom = Utils.findRequiredViewAsType(source, R.id.add_com, "field 'addCom'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    // The raw View is kept in llAddView because only it has a listener to clear in unbind;
    // findRequiredView throws if ll_add is missing from source.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.addCom = null;
    target.loading = null;
    target.llAdd = null;

    llAddView.setOnClickListener(null);
    llAddView = null;

    this.target = null;
  }
}
