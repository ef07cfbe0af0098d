/*
 * Binds the leaf-disease layout. inflate builds the tree from R.layout.activity_leaf_disease, and
 * bind finds a ScrollView, a Button and a LinearLayout by ID. bind then wraps the view_title
 * subtree in its own PublicTitleBinding and throws if any of the four is absent.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityLeafDiseaseBinding implements ViewBinding {
    @NonNull
    public final ScrollView ViewTab;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a nested binding object rather than a view; the subtree found under view_title is
     * handed to PublicTitleBinding.bind.
     */
    @NonNull
    public final PublicTitleBinding viewTitle;

    private ActivityLeafDiseaseBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView viewTab, @NonNull Button btnSubmit, @NonNull LinearLayout llContent, @NonNull PublicTitleBinding viewTitle) {
        this.rootView = rootView;
        this.ViewTab = viewTab;
        this.btnSubmit = btnSubmit;
        this.llContent = llContent;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLeafDiseaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLeafDiseaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand only when asked, so a true
        // attachToParent needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_leaf_disease, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeafDiseaseBinding bind(@NonNull View view) {
        int missingId = R.id.View_tab;
        ScrollView viewTab = (ScrollView) view.findViewById(R.id.View_tab);
        if (viewTab != null) {
            missingId = R.id.btn_submit;
            Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
            if (btnSubmit != null) {
                missingId = R.id.ll_content;
                LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
                if (llContent != null) {
                    // The title lookup is typed as a plain View because this class keeps only the
                    // nested binding built from it.
                    View titleView = view.findViewById(R.id.view_title);
                    if (titleView != null) {
                        return new ActivityLeafDiseaseBinding((RelativeLayout) view, viewTab, btnSubmit, llContent, PublicTitleBinding.bind(titleView));
                    }
                    // Unlike the earlier steps, missingId is set only after the title lookup
                    // fails, so the message still names the right view: if View_tab, btn_submit
                    // and ll_content exist but view_title does not, the exception carries the
                    // resource name of view_title.
                    missingId = R.id.view_title;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
