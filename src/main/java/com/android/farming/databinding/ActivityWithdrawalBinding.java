/*
 * Turns the activity_withdrawal layout into a typed holder for its ten required child views under
 * a RelativeLayout root. The children are a Button, an EditText, an ImageView, three TextViews and
 * four LinearLayouts. Both inflate overloads produce the view tree and delegate to bind, which
 * resolves each child by ID in alphabetical order. bind either constructs the binding or throws
 * with the name of the first ID it could not find, and fields are final and set only by the
 * private constructor.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * 提现
 */
public final class ActivityWithdrawalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bntWithdrawal;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final TextView btnAllMoney;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final LinearLayout llMessage;

    @NonNull
    public final LinearLayout llWx;

    @NonNull
    public final ImageView selectImg;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final TextView tvAllMoney;

    @NonNull
    public final TextView tvMessage;

    /**
     * Receives only views that bind has confirmed non-null; nothing else can create an instance.
     */
    private ActivityWithdrawalBinding(@NonNull RelativeLayout rootView,
            @NonNull Button bntWithdrawal, @NonNull LinearLayout bottom,
            @NonNull TextView btnAllMoney, @NonNull EditText etMoney,
            @NonNull LinearLayout llMessage, @NonNull LinearLayout llWx,
            @NonNull ImageView selectImg, @NonNull LinearLayout top, @NonNull TextView tvAllMoney,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.bntWithdrawal = bntWithdrawal;
        this.bottom = bottom;
        this.btnAllMoney = btnAllMoney;
        this.etMoney = etMoney;
        this.llMessage = llMessage;
        this.llWx = llWx;
        this.selectImg = selectImg;
        this.top = top;
        this.tvAllMoney = tvAllMoney;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, leaving the root detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot stays false so the call
        // returns the layout root itself, which bind then casts.
        View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labeled block, skipping the return and reaching the
        // exception below with id still set to the failed lookup.
        missingId: {
            id = R.id.bnt_withdrawal;
            Button bntWithdrawal = rootView.findViewById(id);
            if (bntWithdrawal == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.btn_all_money;
            // btn_all_money must resolve to a TextView, since the local's declared type is the
            // implicit cast target of the generic lookup.
            TextView btnAllMoney = rootView.findViewById(id);
            if (btnAllMoney == null) {
                break missingId;
            }

            id = R.id.et_money;
            EditText etMoney = rootView.findViewById(id);
            if (etMoney == null) {
                break missingId;
            }

            id = R.id.ll_message;
            LinearLayout llMessage = rootView.findViewById(id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.ll_wx;
            LinearLayout llWx = rootView.findViewById(id);
            if (llWx == null) {
                break missingId;
            }

            id = R.id.select_img;
            ImageView selectImg = rootView.findViewById(id);
            if (selectImg == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_all_money;
            TextView tvAllMoney = rootView.findViewById(id);
            if (tvAllMoney == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root must be a RelativeLayout or
            // the cast throws.
            return new ActivityWithdrawalBinding((RelativeLayout) rootView, bntWithdrawal, bottom,
                    btnAllMoney, etMoney, llMessage, llWx, selectImg, top, tvAllMoney, tvMessage);
        }
        // For a layout lacking only tv_message, every earlier check passes, id ends as the
        // tv_message ID, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
