/*
 * Turns the activity_wx_test layout into a typed holder for four Buttons, two EditTexts and a
 * LinearLayout, with the LinearLayout root kept private behind getRoot. The inflate overloads
 * create the tree without attaching it through the inflater and then hand it to bind. bind
 * resolves the seven children by ID and either builds the binding or throws naming the first
 * missing one.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityWxTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonJN;

    @NonNull
    public final Button buttonQD;

    @NonNull
    public final Button buttonZhifuc;

    @NonNull
    public final Button buttonZhifuj;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final LinearLayout llContent;

    private ActivityWxTestBinding(@NonNull LinearLayout rootView, @NonNull Button buttonJN,
            @NonNull Button buttonQD, @NonNull Button buttonZhifuc, @NonNull Button buttonZhifuj,
            @NonNull EditText etName, @NonNull EditText etPrice,
            @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.buttonJN = buttonJN;
        this.buttonQD = buttonQD;
        this.buttonZhifuc = buttonZhifuc;
        this.buttonZhifuj = buttonZhifuj;
        this.etName = etName;
        this.etPrice = etPrice;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root has no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; with true it would return
        // the parent, and bind would both search from and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_wx_test, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; the parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxTestBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path knows which ID failed.
        int id;
        missingId: {
            id = R.id.button_JN;
            // The local names differ in letter case from the fields they end up in; the
            // constructor call below maps them by position.
            Button buttonJn = rootView.findViewById(id);
            if (buttonJn == null) {
                break missingId;
            }

            id = R.id.button_QD;
            Button buttonQd = rootView.findViewById(id);
            if (buttonQd == null) {
                break missingId;
            }

            id = R.id.button_zhifuc;
            Button buttonZhifuc = rootView.findViewById(id);
            if (buttonZhifuc == null) {
                break missingId;
            }

            id = R.id.button_zhifuj;
            Button buttonZhifuj = rootView.findViewById(id);
            if (buttonZhifuj == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = rootView.findViewById(id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; a swapped pair of
            // Buttons would compile and silently bind the wrong views.
            return new ActivityWxTestBinding((LinearLayout) rootView, buttonJn, buttonQd,
                    buttonZhifuc, buttonZhifuj, etName, etPrice, llContent);
        }
        // getResourceName returns the full package:type/entry name of the missing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
