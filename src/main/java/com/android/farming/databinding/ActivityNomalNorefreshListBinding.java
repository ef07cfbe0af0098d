/*
 * Gives typed access to the views of the activity_nomal_norefresh_list layout: an add button, a
 * menu bar bound through PublicMenu6Binding, and a plain RelativeLayout title bar. Both inflate
 * methods end in bind, which checks the three IDs in order. bind builds the instance only when
 * each is found and otherwise throws a NullPointerException with the missing ID's name.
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
 * A view binding class for the layout: activity_nomal_norefresh_list.xml
 */
public final class ActivityNomalNorefreshListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAdd;

    /**
     * Nested binding for the included menu layout; its child views are accessed through it.
     */
    @NonNull
    public final PublicMenu6Binding viewMenu;

    @NonNull
    public final RelativeLayout viewTitle;

    private ActivityNomalNorefreshListBinding(@NonNull RelativeLayout rootView,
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
    public static ActivityNomalNorefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNomalNorefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent is used only for layout parameters,
        // and addView below needs it non-null.
        View root = inflater.inflate(R.layout.activity_nomal_norefresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNomalNorefreshListBinding bind(@NonNull View rootView) {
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
            // The menu is bound before the title lookup, so a view missing inside the menu throws
            // from PublicMenu6Binding first.
            PublicMenu6Binding binding_viewMenu = PublicMenu6Binding.bind(viewMenu);

            id = R.id.view_title;
            RelativeLayout viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout.
            return new ActivityNomalNorefreshListBinding((RelativeLayout) rootView, btnAdd,
                    binding_viewMenu, viewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
