/*
 * Binds the form views of AddRequireActivity by id from the source view. For the three picker
 * fields and both buttons it also installs a debouncing click listener that forwards to
 * onViewClicked, and keeps a reference to each of those five views. unbind clears the target's
 * fields, removes those listeners and drops the target; calling it a second time throws.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public class AddRequireActivity_ViewBinding<T extends AddRequireActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views so unbind can detach their listeners later.
   */
  private View view2131296555;

  private View view2131296578;

  private View view2131296514;

  private View view2131296381;

  private View view2131296357;

  @UiThread
  public AddRequireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_plant, "field 'etPlant' and method 'onViewClicked'");
    target.etPlant = Utils.castView(view, R.id.et_plant, "field 'etPlant'", EditText.class);
    view2131296555 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ver, "field 'etVer' and method 'onViewClicked'");
    target.etVer = Utils.castView(view, R.id.et_ver, "field 'etVer'", EditText.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_desname, "field 'etDesname' and method 'onViewClicked'");
    target.etDesname = Utils.castView(view, R.id.et_desname, "field 'etDesname'", EditText.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only bound and get no listener.
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296357 = view;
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
    // Guards against a second unbind after the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPlant = null;
    target.etVer = null;
    target.etDesname = null;
    target.etArea = null;
    target.etAddress = null;
    target.etDes = null;
    target.gridView = null;
    target.btnSubmit = null;
    target.btnDelete = null;

    // Removing listeners stops the views from keeping references to the activity after unbinding.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
