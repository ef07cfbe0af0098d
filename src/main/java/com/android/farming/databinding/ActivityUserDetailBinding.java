/*
 * Binds the user-detail layout to typed fields. inflate builds the tree from
 * R.layout.activity_user_detail, and bind makes twelve lookups by id, turning the last one, the
 * included view_title view, into a PublicTitleBinding. The private constructor only stores what
 * bind found, so an instance exists only once all twelve lookups succeed; otherwise bind throws
 * naming the first missing id. getRoot returns the top ConstraintLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivUsername;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llUserPage;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvUsername;

  /**
   * Nested binding for the view with id view_title; bind wraps that view with
   * PublicTitleBinding.bind rather than storing it directly.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  /**
   * Private: built only by bind, after every lookup has found its view.
   */
  private ActivityUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAddress, @NonNull ImageView ivAddress, @NonNull ImageView ivHead,
      @NonNull ImageView ivUsername, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llUserPage, @NonNull LinearLayout llUsername,
      @NonNull TextView tvTel, @NonNull TextView tvUsername, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.ivAddress = ivAddress;
    this.ivHead = ivHead;
    this.ivUsername = ivUsername;
    this.llAddress = llAddress;
    this.llContent = llContent;
    this.llHead = llHead;
    this.llUserPage = llUserPage;
    this.llUsername = llUsername;
    this.tvTel = tvTel;
    this.tvUsername = tvUsername;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
    // attaching, when asked for, happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed; if
    // both et_address and iv_head are absent, only et_address is reported because it is checked
    // first.
    missingId: {
      id = R.id.et_address;
      // A null result means no view with this id exists under rootView, including rootView itself.
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_username;
      ImageView ivUsername = rootView.findViewById(id);
      if (ivUsername == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_user_page;
      LinearLayout llUserPage = rootView.findViewById(id);
      if (llUserPage == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the null check above; view_title is the last lookup, so by here every
      // other view has been found.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The cast requires the layout's top element to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ActivityUserDetailBinding((ConstraintLayout) rootView, etAddress, ivAddress,
          ivHead, ivUsername, llAddress, llContent, llHead, llUserPage, llUsername, tvTel,
          tvUsername, binding_viewTitle);
    }
    // Turns the numeric id into its resource name, for example com.android.farming:id/et_address,
    // so the message reads by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
