/*
 * Binds the item_nognyaohuishoujilu layout: a CardView root holding a Button, an ImageView, a
 * LinearLayout, a RelativeLayout and four TextViews, all exposed as public final fields. Inflation
 * and lookup are separate steps: inflate builds the tree and delegates to bind. bind checks the
 * eight IDs in alphabetical order of their resource names and constructs the binding only when
 * every lookup succeeds.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemNognyaohuishoujiluBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as CardView, so callers need no cast to use CardView methods.
     */
    @NonNull
    private final CardView rootView;

    /**
     * bind casts the btn_submit lookup to Button, so that ID must resolve to a Button or a
     * subclass of it.
     */
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout carId;

    @NonNull
    public final TextView dianhua;

    @NonNull
    public final ImageView imageShanchu;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView shenfenzheng;

    @NonNull
    public final TextView shijian;

    private ItemNognyaohuishoujiluBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
            @NonNull LinearLayout carId, @NonNull TextView dianhua, @NonNull ImageView imageShanchu,
            @NonNull TextView name, @NonNull RelativeLayout rlContent,
            @NonNull TextView shenfenzheng, @NonNull TextView shijian) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.carId = carId;
        this.dianhua = dianhua;
        this.imageShanchu = imageShanchu;
        this.name = name;
        this.rlContent = rlContent;
        this.shenfenzheng = shenfenzheng;
        this.shijian = shijian;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNognyaohuishoujiluBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNognyaohuishoujiluBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since the addView below runs on
        // it; the inflater itself is always told not to attach.
        View root = inflater.inflate(R.layout.item_nognyaohuishoujilu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNognyaohuishoujiluBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID first, so the first null lookup breaks out with id naming it.
        // For example, a layout without name stops after image_shanchu and reports name, leaving
        // rl_content and later IDs unsearched.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = (Button) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.car_id;
            LinearLayout carId = (LinearLayout) rootView.findViewById(id);
            if (carId == null) {
                break missingId;
            }

            id = R.id.dianhua;
            TextView dianhua = (TextView) rootView.findViewById(id);
            if (dianhua == null) {
                break missingId;
            }

            id = R.id.image_shanchu;
            ImageView imageShanchu = (ImageView) rootView.findViewById(id);
            if (imageShanchu == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.shenfenzheng;
            TextView shenfenzheng = (TextView) rootView.findViewById(id);
            if (shenfenzheng == null) {
                break missingId;
            }

            id = R.id.shijian;
            TextView shijian = (TextView) rootView.findViewById(id);
            if (shijian == null) {
                break missingId;
            }

            // The CardView cast is checked only here, after all eight lookups, so a root of
            // another type passes the searches and then throws ClassCastException.
            return new ItemNognyaohuishoujiluBinding((CardView) rootView, btnSubmit, carId,
                    dianhua, imageShanchu, name, rlContent, shenfenzheng, shijian);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
