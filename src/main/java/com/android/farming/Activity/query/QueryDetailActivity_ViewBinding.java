/*
 * Binds `llView` and `loadingProgress` of a `QueryDetailActivity` to their views in the
 * ButterKnife manner, and clears both again on `unbind`.
 */
package com.android.farming.Activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.farming.R;

public class QueryDetailActivity_ViewBinding<T extends QueryDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public QueryDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails with an exception if the id is absent from `source` or
        // the view is not of the given class.
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A second `unbind` throws, because the first call clears `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llView = null;
        target.loadingProgress = null;

        this.target = null;
    }
}
