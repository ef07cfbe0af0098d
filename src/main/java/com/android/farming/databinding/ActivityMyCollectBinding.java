/*
 * Binds the activity_my_collect layout to typed fields. Both inflate overloads build the view tree
 * unattached and hand it to bind. bind finds each required view by id, wraps the included menu and
 * title layouts in their own bindings and passes everything to the private constructor. The first
 * absent view stops bind with a NullPointerException naming it, so bind never returns a binding
 * with an unset field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.R;

public final class ActivityMyCollectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PublicMenuBinding menu;

    @NonNull
    public final RelativeLayout viewMenu;

    @NonNull
    public final PublicTitleBinding viewTitle;

    @NonNull
    public final ViewPager viewpager;

    private ActivityMyCollectBinding(@NonNull RelativeLayout rootView, @NonNull PublicMenuBinding menu,
            @NonNull RelativeLayout viewMenu, @NonNull PublicTitleBinding viewTitle,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.menu = menu;
        this.viewMenu = viewMenu;
        this.viewTitle = viewTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params.
        // The root is added by hand on the next line, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCollectBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.menu;
            View menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }
            // Built as soon as the menu view is found, before the lookups for view_menu,
            // view_title and viewpager run.
            PublicMenuBinding binding_menu = PublicMenuBinding.bind(menu);

            id = R.id.view_menu;
            RelativeLayout viewMenu = rootView.findViewById(id);
            if (viewMenu == null) {
                break missingId;
            }

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }
            PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityMyCollectBinding((RelativeLayout) rootView, binding_menu, viewMenu,
                    binding_viewTitle, viewpager);
        }
        // getResourceName turns the int into a package:id/entry name. For example, a missing
        // view_title gives a message ending in id/view_title rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
