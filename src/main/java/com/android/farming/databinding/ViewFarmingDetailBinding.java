/*
 * Binds the view_farming_detail layout, a LinearLayout root with twelve required children (two
 * ImageViews, five TextViews, four layout containers and a plain View), to public final fields.
 * inflate turns the layout resource into a view tree and hands its root to bind; bind may also be
 * called directly on a tree inflated elsewhere. bind checks every id in turn and either returns a
 * complete binding or throws, so no field is null on a returned instance.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFarmingDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivNavigate;

    @NonNull
    public final LinearLayout llAction;

    /**
     * Typed RelativeLayout, so the layout's ll_content element must be a RelativeLayout or
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llContent;

    @NonNull
    public final LinearLayout llVar;

    /**
     * Looked up under the resource id r1_1; the field name drops the underscore.
     */
    @NonNull
    public final RelativeLayout r11;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvCrop;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVar;

    @NonNull
    public final View viewLine;

    private ViewFarmingDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivNavigate, @NonNull LinearLayout llAction,
            @NonNull RelativeLayout llContent, @NonNull LinearLayout llVar,
            @NonNull RelativeLayout r11, @NonNull TextView tvAddress, @NonNull TextView tvArea,
            @NonNull TextView tvCrop, @NonNull TextView tvName, @NonNull TextView tvVar,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivNavigate = ivNavigate;
        this.llAction = llAction;
        this.llContent = llContent;
        this.llVar = llVar;
        this.r11 = r11;
        this.tvAddress = tvAddress;
        this.tvArea = tvArea;
        this.tvCrop = tvCrop;
        this.tvName = tvName;
        this.tvVar = tvVar;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFarmingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFarmingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false keeps the input to bind as the
        // layout's own LinearLayout root. attachToParent true then requires a non-null parent for
        // the addView below.
        View root = inflater.inflate(R.layout.view_farming_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFarmingDetailBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // Twelve lookups follow in field order. The first null breaks out with id still set,
            // so later ids are never searched.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_navigate;
            ImageView ivNavigate = rootView.findViewById(id);
            if (ivNavigate == null) {
                break missingId;
            }

            id = R.id.ll_action;
            LinearLayout llAction = rootView.findViewById(id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.ll_content;
            RelativeLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_var;
            LinearLayout llVar = rootView.findViewById(id);
            if (llVar == null) {
                break missingId;
            }

            // Example: with r1_1 absent, the five checks before it pass, id is R.id.r1_1 at the
            // break, and the thrown message names the r1_1 resource.
            id = R.id.r1_1;
            RelativeLayout r11 = rootView.findViewById(id);
            if (r11 == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_crop;
            TextView tvCrop = rootView.findViewById(id);
            if (tvCrop == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_var;
            TextView tvVar = rootView.findViewById(id);
            if (tvVar == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a LinearLayout. Ids are checked
            // first, so a wrong root type surfaces as ClassCastException only after all twelve
            // children were found.
            return new ViewFarmingDetailBinding((LinearLayout) rootView, ivClose, ivNavigate,
                    llAction, llContent, llVar, r11, tvAddress, tvArea, tvCrop, tvName, tvVar,
                    viewLine);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the missing view by its layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
