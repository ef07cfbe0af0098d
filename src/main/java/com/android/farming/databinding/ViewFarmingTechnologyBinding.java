/*
 * Binds the view_farming_technology layout, a LinearLayout root with an ImageView, a ProgressBar
 * and a BridgeWebView from the jsbridge library, to final fields. Both inflate overloads build the
 * tree from the layout resource and pass its root to bind. bind resolves the three ids in order
 * and returns a binding only when all exist; otherwise it throws with the missing id's name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ViewFarmingTechnologyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Typed as BridgeWebView, so the layout's webview element must be that class or a subclass for
     * the lookup in bind to assign without a ClassCastException.
     */
    @NonNull
    public final BridgeWebView webview;

    private ViewFarmingTechnologyBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull ProgressBar loadingProgress, @NonNull BridgeWebView webview) {
        this.rootView = rootView;
        this.image = image;
        this.loadingProgress = loadingProgress;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFarmingTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFarmingTechnologyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself, which bind
        // expects. Attachment, if requested, is done by addView next and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_farming_technology, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFarmingTechnologyBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            // Example: with image and loading_progress present but webview absent, the break
            // leaves id equal to R.id.webview and the message names it.
            id = R.id.webview;
            BridgeWebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type fails here with
            // ClassCastException after all three lookups succeed.
            return new ViewFarmingTechnologyBinding((LinearLayout) rootView, image, loadingProgress,
                    webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
