/*
 * Binds the views of the activity_bound_tel_phone layout to typed final fields so callers can
 * reach each one without repeating lookups. A caller either uses an inflate overload, which builds
 * the view tree and hands its root to bind, or calls bind directly on a tree it already has. bind
 * looks up each required child by ID in a fixed order and constructs the holder only when every
 * lookup succeeds. The first absent ID stops it with a NullPointerException naming that ID. The
 * root must be a RelativeLayout, because bind casts it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Because bind rejects any missing view and the constructor is private, an instance exists only
 * when every field refers to a real view in the tree.
 */
public final class ActivityBoundTelPhoneBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, so the ViewBinding interface can expose it under its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivAuthCode;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineTelPhone;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final RelativeLayout llTelphone;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final RelativeLayout rlBackNew;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all eighteen child lookups have succeeded, so it simply
   * stores the references it receives.
   */
  private ActivityBoundTelPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView btnSendCode, @NonNull CheckBox checkbox, @NonNull EditText etCode,
      @NonNull EditText etNumber, @NonNull ImageView ivAuthCode, @NonNull ImageView ivTel,
      @NonNull View lineCode, @NonNull View lineTelPhone, @NonNull View lineTitle,
      @NonNull RelativeLayout llLeft, @NonNull RelativeLayout llTelphone,
      @NonNull LinearLayout llXieyi, @NonNull RelativeLayout rlBackNew, @NonNull RelativeLayout rlCode,
      @NonNull RelativeLayout title, @NonNull TextView tvProtocol, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.ivAuthCode = ivAuthCode;
    this.ivTel = ivTel;
    this.lineCode = lineCode;
    this.lineTelPhone = lineTelPhone;
    this.lineTitle = lineTitle;
    this.llLeft = llLeft;
    this.llTelphone = llTelphone;
    this.llXieyi = llXieyi;
    this.rlBackNew = rlBackNew;
    this.rlCode = rlCode;
    this.title = title;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoundTelPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundTelPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root rather
    // than the parent; the parent still supplies layout params for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_bound_tel_phone, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoundTelPhoneBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so that after a break the error path can name the
    // view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw. The block is left normally only by returning a complete binding.
    missingId: {
      // Each step sets id before searching rootView and its descendants. For example, if btn_login
      // is found but btn_send_code is not, id still holds R.id.btn_send_code at the break, and the
      // message names it.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_auth_code;
      ImageView ivAuthCode = rootView.findViewById(id);
      if (ivAuthCode == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = rootView.findViewById(id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.line_code;
      View lineCode = rootView.findViewById(id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.line_tel_phone;
      View lineTelPhone = rootView.findViewById(id);
      if (lineTelPhone == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_left;
      RelativeLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_telphone;
      RelativeLayout llTelphone = rootView.findViewById(id);
      if (llTelphone == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.rl_back_new;
      RelativeLayout rlBackNew = rootView.findViewById(id);
      if (rlBackNew == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, such as a tree
      // inflated from a layout with a different root type.
      return new ActivityBoundTelPhoneBinding((RelativeLayout) rootView, btnLogin, btnSendCode,
          checkbox, etCode, etNumber, ivAuthCode, ivTel, lineCode, lineTelPhone, lineTitle,
          llLeft, llTelphone, llXieyi, rlBackNew, rlCode, title, tvProtocol, tvTitle);
    }
    // Converts the numeric ID into its full resource name for the message. Failing here means no
    // partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
