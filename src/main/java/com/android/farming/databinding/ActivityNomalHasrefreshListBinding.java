/*
 * Gives typed access to the views of the activity_nomal_hasrefresh_list layout: an add button, a
 * menu bar wrapped in PublicMenu6Binding, and a title bar kept as a plain RelativeLayout. inflate
 * builds the tree, and bind finds the three IDs in order, failing with a NullPointerException that
 * names the first one missing.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * A view binding class for the layout: activity_nomal_hasrefresh_list.xml
 */
public final class ActivityNomalHasrefreshListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAdd;

    /**
     * The included menu layout is held as its own binding, so its inner views are reached through
     * this field.
     */
    @NonNull
    public final PublicMenu6Binding viewMenu;

    @NonNull
    public final RelativeLayout viewTitle;

    private ActivityNomalHasrefreshListBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAdd, @NonNull PublicMenu6Binding viewMenu,
            @NonNull RelativeLayout viewTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.viewMenu = viewMenu;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNomalHasrefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNomalHasrefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the explicit addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_nomal_hasrefresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNomalHasrefreshListBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.view_menu;
            View viewMenu = rootView.findViewById(id);
            if (viewMenu == null) {
                break missingId;
            }
            // The menu is bound before view_title is looked up. A missing view inside the menu is
            // therefore reported by PublicMenu6Binding even if view_title is also absent.
            PublicMenu6Binding binding_viewMenu = PublicMenu6Binding.bind(viewMenu);

            id = R.id.view_title;
            RelativeLayout viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            return new ActivityNomalHasrefreshListBinding((RelativeLayout) rootView, btnAdd,
                    binding_viewMenu, viewTitle);
        }
        // id holds the failed lookup; if btn_add is missing, the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
