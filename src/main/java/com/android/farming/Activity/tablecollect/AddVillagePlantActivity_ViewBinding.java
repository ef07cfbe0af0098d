/*
 * Connects an AddVillagePlantActivity to its layout. The constructor looks up the required
 * ll_content container and btn_submit button under source, stores them on the activity, and sends
 * submit clicks through a debouncing listener to onViewClicked. unbind clears both fields,
 * detaches the listener and nulls target, so it can succeed only once.
 */
package com.android.farming.Activity.tablecollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AddVillagePlantActivity_ViewBinding<T extends AddVillagePlantActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public AddVillagePlantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that Utils reports when the id is absent
    // or has the wrong type.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    // Calling unbind again finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContent = null;
    target.btnSubmit = null;

    // Detaching the listener stops the released button from calling onViewClicked on this
    // activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
