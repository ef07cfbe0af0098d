/*
 * Wraps the activity_web_js2 layout in a binding that exposes its two children as final fields: a
 * ProgressBar and a LinearLayout under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind finds loading_progress and then webview_content, and either constructs
 * the binding or throws with the first missing resource name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityWebJs2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final LinearLayout webviewContent;

    private ActivityWebJs2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar loadingProgress, @NonNull LinearLayout webviewContent) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.webviewContent = webviewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebJs2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebJs2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; attachment, if requested, happens on the next lines and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_web_js2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebJs2Binding bind(@NonNull View rootView) {
        // Tracks the ID being searched so the exception after the labeled block can name it.
        int id;
        missingId: {
            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.webview_content;
            LinearLayout webviewContent = rootView.findViewById(id);
            if (webviewContent == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
            return new ActivityWebJs2Binding((ConstraintLayout) rootView, loadingProgress,
                    webviewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
