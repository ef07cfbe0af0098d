/*
 * Binds the add-farmer screen's views onto an AddFarmerInActivity. The constructor assigns the
 * content layout, submit button, card, add row and progress bar. Only the add row gets a click
 * listener, which forwards to the activity's no-argument onViewClicked. unbind clears those fields
 * and the listener and throws if it is called a second time.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AddFarmerInActivity_ViewBinding<T extends AddFarmerInActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the add row, even after the activity's llAdd
   * field has been set to null.
   */
  private View llAddView;

  @UiThread
  public AddFarmerInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // The view is found once and used for two things: it is cast to LinearLayout for the field,
    // and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because ll_add is the only clickable view this binding wires.
        target.onViewClicked();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind gets past this check, because the last line of unbind sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContent = null;
    target.btnSubmit = null;
    target.cardView = null;
    target.llAdd = null;
    target.progress = null;

    // The listener must be removed before the reference is dropped. Otherwise the view would keep
    // a reference to the old target through the anonymous listener.
    llAddView.setOnClickListener(null);
    llAddView = null;

    this.target = null;
  }
}
