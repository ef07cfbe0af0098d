/*
 * Gives typed access to the views of the invitation layout. inflate builds the view tree from
 * R.layout.activity_invitation and hands it to bind, which looks up nine child views by ID. bind
 * stores them with the RelativeLayout root in the final fields of one object. bind can also be
 * called directly on a tree inflated elsewhere, and it either returns a binding with every field
 * set or throws, so a caller never gets an object holding a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityInvitationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCopy;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDetail;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private ActivityInvitationBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCopy, @NonNull TextView btnSave, @NonNull TextView btnShare, @NonNull ConstraintLayout clBg, @NonNull ImageView ivLogo, @NonNull LinearLayout llContent, @NonNull TextView tvCode, @NonNull TextView tvCount, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.clBg = clBg;
        this.ivLogo = ivLogo;
        this.llContent = llContent;
        this.tvCode = tvCode;
        this.tvCount = tvCount;
        this.tvDetail = tvDetail;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params suited to that
        // parent; attaching is left false here and done by hand below, so the root is added at
        // most once.
        View root = layoutInflater.inflate(R.layout.activity_invitation, viewGroup, false);
        // When attachToParent is true the caller must pass a non-null viewGroup, since addView is
        // called on it directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvitationBinding bind(@NonNull View view) {
        // missingId holds the ID of the lookup under way, so when a lookup fails the exception
        // names that first missing view: if btn_copy and btn_save are found but btn_share is null,
        // the message ends with the resource name of btn_share, in the package:type/entry form,
        // and the later IDs are never searched.
        int missingId = R.id.btn_copy;
        TextView btnCopy = (TextView) view.findViewById(R.id.btn_copy);
        if (btnCopy != null) {
            missingId = R.id.btn_save;
            TextView btnSave = (TextView) view.findViewById(R.id.btn_save);
            if (btnSave != null) {
                missingId = R.id.btn_share;
                TextView btnShare = (TextView) view.findViewById(R.id.btn_share);
                if (btnShare != null) {
                    missingId = R.id.cl_bg;
                    ConstraintLayout clBg = (ConstraintLayout) view.findViewById(R.id.cl_bg);
                    if (clBg != null) {
                        missingId = R.id.iv_logo;
                        ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                        if (ivLogo != null) {
                            missingId = R.id.ll_content;
                            LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
                            if (llContent != null) {
                                missingId = R.id.tv_code;
                                TextView tvCode = (TextView) view.findViewById(R.id.tv_code);
                                if (tvCode != null) {
                                    missingId = R.id.tv_count;
                                    TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
                                    if (tvCount != null) {
                                        missingId = R.id.tv_detail;
                                        TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);
                                        if (tvDetail != null) {
                                            // All nine children were found; the root cast still
                                            // throws ClassCastException if the given view is not a
                                            // RelativeLayout.
                                            return new ActivityInvitationBinding((RelativeLayout) view, btnCopy, btnSave, btnShare, clBg, ivLogo, llContent, tvCode, tvCount, tvDetail);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
