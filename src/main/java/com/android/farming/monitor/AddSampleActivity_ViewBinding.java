/*
 * Connects AddSampleActivity's view fields and click handling to a layout. The constructor looks
 * up each required view in source, checks its type and stores it in the activity. For four of the
 * views it also routes clicks to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.android.farming.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class AddSampleActivity_ViewBinding<T extends AddSampleActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131558756;

  private View view2131558795;

  private View view2131558800;

  private View view2131558801;

  @UiThread
  public AddSampleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, with a message naming the field
    // and method; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131558756 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and type-checked in one call.
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_plant, "field 'tvPlant' and method 'onViewClicked'");
    target.tvPlant = Utils.castView(view, R.id.tv_plant, "field 'tvPlant'", EditText.class);
    view2131558795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisname = Utils.findRequiredViewAsType(source, R.id.tv_disname, "field 'tvDisname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", EditText.class);
    view2131558800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", EditText.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131558801 = view;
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
    // target is nulled at the end, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.ivCamera = null;
    target.tvPlant = null;
    target.tvDisname = null;
    target.tvType = null;
    target.tvPlace = null;
    target.tvDescription = null;
    target.submit = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    view2131558756.setOnClickListener(null);
    view2131558756 = null;
    view2131558795.setOnClickListener(null);
    view2131558795 = null;
    view2131558800.setOnClickListener(null);
    view2131558800 = null;
    view2131558801.setOnClickListener(null);
    view2131558801 = null;

    this.target = null;
  }
}
