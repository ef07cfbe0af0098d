/*
 * Connects the coordinate conversion fragment to its layout. The constructor looks up 22 views by
 * id into the fragment's fields, then attaches debounced click listeners to three views
 * (tv_convert, ll_exchange, tv_clear), and all three forward to the fragment's single
 * onViewClicked. unbind reverses this: it clears the fields, detaches the listeners and drops the
 * target, so it can run only once per binding. The three private view fields exist only so unbind
 * can reach the clicked views again.
 */
package com.android.farming.Activity.mine;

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

public class GpsConvertFragment_ViewBinding<T extends GpsConvertFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * Holds the tv_convert view so unbind can remove its click listener.
   */
  private View view2131297497;

  /**
   * Holds the ll_exchange view so unbind can remove its click listener.
   */
  private View view2131296879;

  /**
   * Holds the tv_clear view so unbind can remove its click listener.
   */
  private View view2131297486;

  @UiThread
  public GpsConvertFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.etGpsTop = Utils.findRequiredViewAsType(source, R.id.et_gps_top, "field 'etGpsTop'", EditText.class);
    target.etGpsTop1 = Utils.findRequiredViewAsType(source, R.id.et_gps_top1, "field 'etGpsTop1'", EditText.class);
    target.llGpsTop = Utils.findRequiredViewAsType(source, R.id.ll_gps_top, "field 'llGpsTop'", RelativeLayout.class);
    target.duTopTitle = Utils.findRequiredViewAsType(source, R.id.du_top_title, "field 'duTopTitle'", TextView.class);
    target.etDuTop = Utils.findRequiredViewAsType(source, R.id.et_du_top, "field 'etDuTop'", EditText.class);
    target.etFenTop = Utils.findRequiredViewAsType(source, R.id.et_fen_top, "field 'etFenTop'", EditText.class);
    target.etMiaoTop = Utils.findRequiredViewAsType(source, R.id.et_miao_top, "field 'etMiaoTop'", EditText.class);
    target.etDuTop1 = Utils.findRequiredViewAsType(source, R.id.et_du_top1, "field 'etDuTop1'", EditText.class);
    target.etFenTop1 = Utils.findRequiredViewAsType(source, R.id.et_fen_top1, "field 'etFenTop1'", EditText.class);
    target.etMiaoTop1 = Utils.findRequiredViewAsType(source, R.id.et_miao_top1, "field 'etMiaoTop1'", EditText.class);
    target.llDuTop = Utils.findRequiredViewAsType(source, R.id.ll_du_top, "field 'llDuTop'", RelativeLayout.class);
    target.DuBottomTitle = Utils.findRequiredViewAsType(source, R.id._du_bottom_title, "field 'DuBottomTitle'", TextView.class);
    target.etDuBottom = Utils.findRequiredViewAsType(source, R.id.et_du_bottom, "field 'etDuBottom'", EditText.class);
    target.etFenBottom = Utils.findRequiredViewAsType(source, R.id.et_fen_bottom, "field 'etFenBottom'", EditText.class);
    target.etMiaoBottom = Utils.findRequiredViewAsType(source, R.id.et_miao_bottom, "field 'etMiaoBottom'", EditText.class);
    target.etDuBottom1 = Utils.findRequiredViewAsType(source, R.id.et_du_bottom1, "field 'etDuBottom1'", EditText.class);
    target.etFenBottom1 = Utils.findRequiredViewAsType(source, R.id.et_fen_bottom1, "field 'etFenBottom1'", EditText.class);
    target.etMiaoBottom1 = Utils.findRequiredViewAsType(source, R.id.et_miao_bottom1, "field 'etMiaoBottom1'", EditText.class);
    target.llDuBottom = Utils.findRequiredViewAsType(source, R.id.ll_du_bottom, "field 'llDuBottom'", RelativeLayout.class);
    target.etGpsBottom = Utils.findRequiredViewAsType(source, R.id.et_gps_bottom, "field 'etGpsBottom'", EditText.class);
    target.etGpsBottom1 = Utils.findRequiredViewAsType(source, R.id.et_gps_bottom1, "field 'etGpsBottom1'", EditText.class);
    target.llGpsBottom = Utils.findRequiredViewAsType(source, R.id.ll_gps_bottom, "field 'llGpsBottom'", RelativeLayout.class);
    // The lookup and listener steps below repeat for each clickable view. The reference is stored
    // before the listener is set, so unbind can later clear exactly the view it attached to.
    view = Utils.findRequiredView(source, R.id.tv_convert, "method 'onViewClicked'");
    view2131297497 = view;
    // The debouncing listener filters rapid repeated clicks. Since every button calls the same
    // target method, onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onViewClicked'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view2131297486 = view;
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
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etGpsTop = null;
    target.etGpsTop1 = null;
    target.llGpsTop = null;
    target.duTopTitle = null;
    target.etDuTop = null;
    target.etFenTop = null;
    target.etMiaoTop = null;
    target.etDuTop1 = null;
    target.etFenTop1 = null;
    target.etMiaoTop1 = null;
    target.llDuTop = null;
    target.DuBottomTitle = null;
    target.etDuBottom = null;
    target.etFenBottom = null;
    target.etMiaoBottom = null;
    target.etDuBottom1 = null;
    target.etFenBottom1 = null;
    target.etMiaoBottom1 = null;
    target.llDuBottom = null;
    target.etGpsBottom = null;
    target.etGpsBottom1 = null;
    target.llGpsBottom = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a fragment that has been unbound.
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;

    this.target = null;
  }
}
