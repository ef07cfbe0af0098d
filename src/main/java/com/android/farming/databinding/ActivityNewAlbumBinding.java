/*
 * Gives typed access to the views of the activity_new_album layout, whose root is a
 * BounceScrollView rather than a RelativeLayout. inflate builds the tree, and bind looks up eleven
 * views in order. These are a submit button, a name field, an image, a LinearLayout, three
 * RelativeLayouts, a switch, two text views and a second EditText. Each is stored in a final field
 * only after all are found; otherwise bind throws a NullPointerException naming the first missing
 * ID. getRoot returns the BounceScrollView so callers get its own type without casting.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BounceScrollView;

/**
 * A view binding class for the layout: activity_new_album.xml
 */
public final class ActivityNewAlbumBinding implements ViewBinding {
    @NonNull
    private final BounceScrollView rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlType;

    @NonNull
    public final Switch toolSwitch;

    @NonNull
    public final TextView tvReturn;

    @NonNull
    public final TextView tvSave;

    /**
     * Declared as an EditText, so its text can be edited and read back like etName.
     */
    @NonNull
    public final EditText tvType;

    /**
     * Private; bind is the only caller, so every argument has already been checked for null.
     */
    private ActivityNewAlbumBinding(@NonNull BounceScrollView rootView, @NonNull Button btnSubmit,
            @NonNull EditText etName, @NonNull ImageView imgRight, @NonNull LinearLayout llContent,
            @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTop,
            @NonNull RelativeLayout rlType, @NonNull Switch toolSwitch, @NonNull TextView tvReturn,
            @NonNull TextView tvSave, @NonNull EditText tvType) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etName = etName;
        this.imgRight = imgRight;
        this.llContent = llContent;
        this.rlTitle = rlTitle;
        this.rlTop = rlTop;
        this.rlType = rlType;
        this.toolSwitch = toolSwitch;
        this.tvReturn = tvReturn;
        this.tvSave = tvSave;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public BounceScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters and attaching is explicit below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_new_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewAlbumBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first missing one is reported by its ID.
        int id;
        // With eleven checks in sequence, the reported ID is the earliest missing one. If both
        // et_name and tv_save are absent, et_name is named.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = rootView.findViewById(id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rl_type;
            RelativeLayout rlType = rootView.findViewById(id);
            if (rlType == null) {
                break missingId;
            }

            // The Switch is found like any other view; reading or setting its checked state is
            // left to the caller.
            id = R.id.tool_switch;
            Switch toolSwitch = rootView.findViewById(id);
            if (toolSwitch == null) {
                break missingId;
            }

            id = R.id.tv_return;
            TextView tvReturn = rootView.findViewById(id);
            if (tvReturn == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_type;
            EditText tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The cast requires the bound root to be a BounceScrollView; a different root type
            // throws ClassCastException.
            return new ActivityNewAlbumBinding((BounceScrollView) rootView, btnSubmit, etName,
                    imgRight, llContent, rlTitle, rlTop, rlType, toolSwitch, tvReturn, tvSave,
                    tvType);
        }
        // id still holds the failed lookup and is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
