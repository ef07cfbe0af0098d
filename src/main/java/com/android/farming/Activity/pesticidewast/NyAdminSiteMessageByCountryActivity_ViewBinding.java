/*
 * Connects NyAdminSiteMessageByCountryActivity's view fields to the views in its inflated layout.
 * The constructor looks up each view by id in source and assigns it to the matching target field,
 * and unbind clears those fields again. Each lookup passes its field name, so a missing view or a
 * view of the wrong type fails with a message naming that field. The binding keeps a reference to
 * the target only from construction until unbind.
 */
package com.android.farming.Activity.pesticidewast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public class NyAdminSiteMessageByCountryActivity_ViewBinding<T extends NyAdminSiteMessageByCountryActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  protected T target;

  /**
   * Runs on the UI thread after the layout is set, since source must already contain every id
   * looked up below.
   */
  @UiThread
  public NyAdminSiteMessageByCountryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The view with id grid_view must be a MyGridView or a subclass, or the lookup fails.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvWeight1 = Utils.findRequiredViewAsType(source, R.id.tv_weight1, "field 'tvWeight1'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    target.tvWeight2 = Utils.findRequiredViewAsType(source, R.id.tv_weight2, "field 'tvWeight2'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvWeight3 = Utils.findRequiredViewAsType(source, R.id.tv_weight3, "field 'tvWeight3'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", TextView.class);
    target.llKucun = Utils.findRequiredViewAsType(source, R.id.ll_kucun, "field 'llKucun'", LinearLayout.class);
    target.llKucun2 = Utils.findRequiredViewAsType(source, R.id.ll_kucun2, "field 'llKucun2'", LinearLayout.class);
    target.tvWeight5 = Utils.findRequiredViewAsType(source, R.id.tv_weight5, "field 'tvWeight5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views.
    target.scrollView = null;
    target.llContent = null;
    target.gridView = null;
    target.tvWeight = null;
    target.tvCount = null;
    target.tvWeight1 = null;
    target.tvCount1 = null;
    target.tvWeight2 = null;
    target.tvCount2 = null;
    target.tvWeight3 = null;
    target.tvCount3 = null;
    target.llKucun = null;
    target.llKucun2 = null;
    target.tvWeight5 = null;

    // Cleared last so that the guard above catches any later call.
    this.target = null;
  }
}
