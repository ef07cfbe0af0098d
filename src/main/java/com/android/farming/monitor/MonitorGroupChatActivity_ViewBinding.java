/*
 * Connects MonitorGroupChatActivity's annotated fields to views in the given layout and routes
 * taps on the send button and the more icon to its onViewClicked. The constructor looks up each
 * view by id and fails if one is missing or of the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears every field and listener and may run only
 * once; a second call throws because target is already null.
 */
package com.android.farming.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.farming.R;

public class MonitorGroupChatActivity_ViewBinding<T extends MonitorGroupChatActivity> implements Unbinder {
    protected T target;

    private View ivMoreView;
    private View btnSendView;

    @UiThread
    public MonitorGroupChatActivity_ViewBinding(final T target, View source) {
        this.target = target;


        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        View btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(btnSend, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = btnSend;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled in the same frame, so a quick double tap reaches onViewClicked only once.
        btnSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
        View ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(ivMore, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = ivMore;
        ivMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.etMessage = null;
        target.btnSend = null;
        target.viewContent = null;
        target.ivMore = null;

        // The listeners are detached before the references are dropped, so these views no longer
        // call back into the activity.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;

        this.target = null;
    }
}
