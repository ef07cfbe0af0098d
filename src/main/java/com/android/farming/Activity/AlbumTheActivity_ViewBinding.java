/*
 * Binds ten views of this activity's layout to fields on the target and sends clicks on six of
 * them, including the tvType EditText, to its onClick. Every lookup is required, so the layout
 * must contain each id with the expected class. unbind clears both fields and listeners and may
 * run only once.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public class AlbumTheActivity_ViewBinding<T extends AlbumTheActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind so that a second call is caught.
   */
  protected T target;

  /**
   * Six View fields, one per clickable view, kept only so unbind can detach their listeners.
   */
  private View tvReturnView;

  private View tvSubmitView;

  private View rlTheTargetView;

  private View rlTypeView;

  private View rlLocationView;

  private View tvTypeView;

  @UiThread
  public AlbumTheActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    // Each listener debounces rapid taps and hands the clicked view to the shared onClick, which
    // tells the six sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_the_target, "field 'rlTheTarget' and method 'onClick'");
    target.rlTheTarget = Utils.castView(view, R.id.rl_the_target, "field 'rlTheTarget'", RelativeLayout.class);
    rlTheTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // gridView must be the project's MyGridView. A different class under this id fails the type
    // check.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvType is an EditText that also takes clicks, so it is both a text field and one of the
    // onClick sources.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", EditText.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReturn = null;
    target.tvSubmit = null;
    target.etName = null;
    target.tvTarget = null;
    target.rlTheTarget = null;
    target.rlType = null;
    target.gridView = null;
    target.tvLocation = null;
    target.rlLocation = null;
    target.tvType = null;

    // Removing the listeners drops their captured reference to target, so the views do not keep
    // the activity alive.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlTheTargetView.setOnClickListener(null);
    rlTheTargetView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;

    this.target = null;
  }
}
