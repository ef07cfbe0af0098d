/*
 * Binds the view_feedback_dialog layout, a LinearLayout root with an ImageView and a TextView, to
 * final fields. Callers inflate it, optionally attaching it to a parent, or bind an existing view.
 * Both paths check the two ids in order and throw naming the first one missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFeedbackDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvType1;

    private ViewFeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvType1) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvType1 = tvType1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: null parent and no attach, so the caller adds the root wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; with attachToRoot false the layout root comes
        // back for bind, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_feedback_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFeedbackDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // iv_close is checked first, so when both children are missing the message names
            // iv_close, not tv_type1.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_type1;
            TextView tvType1 = rootView.findViewById(id);
            if (tvType1 == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // after both lookups succeed.
            return new ViewFeedbackDialogBinding((LinearLayout) rootView, ivClose, tvType1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
