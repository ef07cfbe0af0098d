/*
 * Fills MyAssessActivity's four annotated view fields from the given layout by id, failing at once
 * if a view is missing or has another type. unbind sets those fields and the target to null.
 * Calling it a second time throws, since a null target marks the bindings as already cleared.
 */
package com.android.farming.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MyAssessActivity_ViewBinding<T extends MyAssessActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyAssessActivity_ViewBinding(final T target, View source) {
        this.target = target;


        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, which would find nothing left to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llContent = null;
        target.llTitle = null;
        target.recyclerView = null;
        target.tvData = null;

        this.target = null;
    }
}
