/*
 * Wires a WeekMapActivity to its layout. The constructor looks up each required view in the source
 * view and stores it in the target's fields. It also attaches click listeners, all of which call
 * target.onViewClicked, and unbind reverses both steps. The four held views exist only so unbind
 * can detach their listeners. Unbind works once after construction; a second call finds target
 * null and throws.
 */
package com.android.farming.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;
import com.esri.android.map.MapView;

public class WeekMapActivity_ViewBinding<T extends WeekMapActivity> implements Unbinder {
    /**
     * Holds the activity until unbind, and null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove its click listener later; the names stand as given.
     */
    private View view2131296411;
    private View view2131297871;
    private View view2131296844;
    private View view2131296846;

    @UiThread
    public WeekMapActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws, naming the field, if the id is missing or the view
        // has another type, so a layout mismatch fails here instead of as a later null
        // dereference.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
        // Looked up once as a plain View so the same reference serves both the CheckBox field and
        // the listener registration.
        view2131296411 = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onViewClicked'");
        target.checkbox2 = Utils.castView(view2131296411, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
        // The debouncing listener suppresses repeated clicks in quick succession. All four
        // clickable views share one handler, which must tell them apart by the view it receives.
        view2131296411.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view2131297871 = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent' and method 'onViewClicked'");
        target.viewContent = Utils.castView(view2131297871, R.id.view_content, "field 'viewContent'", RelativeLayout.class);
        view2131297871.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_check1 and ll_check3 get only a click handler and no field on the target.
        view2131296844 = Utils.findRequiredView(source, R.id.ll_check1, "method 'onViewClicked'");
        view2131296844.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2131296846 = Utils.findRequiredView(source, R.id.ll_check3, "method 'onViewClicked'");
        view2131296846.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a repeated unbind from running the clearing steps a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views, so they can be
        // collected after teardown.
        target.mMapView = null;
        target.checkbox1 = null;
        target.checkbox2 = null;
        target.checkbox3 = null;
        target.image = null;
        target.tvName = null;
        target.tvAddress = null;
        target.ivStore = null;
        target.tvScore = null;
        target.tvDistance = null;
        target.llContent = null;
        target.viewContent = null;

        // Each listener is removed before its field is nulled, because in the reverse order
        // setOnClickListener would be called on null.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297871.setOnClickListener(null);
        view2131297871 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;
        view2131296846.setOnClickListener(null);
        view2131296846 = null;

        // Cleared last so that a later unbind hits the check above.
        this.target = null;
    }
}
