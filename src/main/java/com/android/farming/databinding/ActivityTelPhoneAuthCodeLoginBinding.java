/*
 * Holds typed references to the views of a phone-number and code login layout, so callers read
 * fields instead of repeating findViewById. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or they call bind directly on an already inflated root. bind
 * looks up each required child by id in a fixed order. The first absent child stops construction
 * with a NullPointerException naming that id, so a returned instance has every field set. The
 * instance holds no other state and does not track the views afterward.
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

public final class ActivityTelPhoneAuthCodeLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to it, so a layout whose top
   * element is another type fails there with ClassCastException.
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
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores them.
   */
  private ActivityTelPhoneAuthCodeLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLogin, @NonNull TextView btnSendCode, @NonNull CheckBox checkbox,
      @NonNull EditText etCode, @NonNull EditText etNumber, @NonNull ImageView ivAuthCode,
      @NonNull ImageView ivTel, @NonNull View lineCode, @NonNull View lineTelPhone,
      @NonNull View lineTitle, @NonNull RelativeLayout llLeft, @NonNull RelativeLayout llTelphone,
      @NonNull LinearLayout llXieyi, @NonNull RelativeLayout rlBackNew,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout title, @NonNull TextView tvProtocol,
      @NonNull TextView tvTitle) {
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

  /**
   * Returns exactly the root that bind was given; every other field was found within it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root takes no layout parameters from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityTelPhoneAuthCodeLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root afterward, so parent supplies
   * layout parameters either way. When attachToParent is true the parent must be non-null, or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTelPhoneAuthCodeLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tel_phone_auth_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the ids inside a labeled block: each lookup first stores its id in id, and a
   * null result breaks out so the code after the block reports exactly that id. For example, if
   * et_code is absent, btn_login, btn_send_code and checkbox are found, id is left at
   * R.id.et_code, and the message names that resource.
   */
  @NonNull
  public static ActivityTelPhoneAuthCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Reached only when all eighteen lookups succeeded; the root itself is cast rather than
      // looked up.
      return new ActivityTelPhoneAuthCodeLoginBinding((RelativeLayout) rootView, btnLogin,
          btnSendCode, checkbox, etCode, etNumber, ivAuthCode, ivTel, lineCode, lineTelPhone,
          lineTitle, llLeft, llTelphone, llXieyi, rlBackNew, rlCode, title, tvProtocol, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
