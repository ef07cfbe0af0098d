/*
 * Maps the activity_register layout onto 36 final, typed child references plus the root
 * RelativeLayout, covering text inputs, a checkbox, a radio group with two buttons, several row
 * containers and labels. inflate builds the view tree from the layout and always passes it to
 * bind. bind may also be called directly on an existing tree. bind resolves every child by id in a
 * fixed order. The private constructor runs only after all 36 lookups and the root cast succeed,
 * so a constructed binding never holds a null field.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * The fields are public and final, and each is set once by the private constructor. Code holding a
 * binding reads the views directly and cannot reassign them.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  /**
   * Typed as TextView, not Button. bind accepts any TextView, or subclass of it, with this id, and
   * callers get only TextView members without a cast.
   */
  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBirth;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final ImageView ivSaoyisao;

  /**
   * Held only as a plain View, so any view type with this id satisfies bind. Callers get just the
   * View methods, such as visibility.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout llInviCode;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llPasteCode;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final CardView pasteCardView;

  /**
   * The group and its two buttons are looked up separately from the root. findViewById searches
   * the whole subtree, so rbMan and rbWomen resolve wherever they sit under rootView.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBackNew;

  @NonNull
  public final RelativeLayout rlBirth;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvFarmNo;

  @NonNull
  public final TextView tvFarmYes;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. bind passes all 36 lookups in field order, after
   * each one has been checked non-null.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull TextView btnSendCode, @NonNull CheckBox checkbox, @NonNull EditText etAddress,
      @NonNull EditText etBirth, @NonNull EditText etCode, @NonNull EditText etInvitationCode,
      @NonNull EditText etName, @NonNull EditText etNumber, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull ImageView ivSaoyisao, @NonNull View line,
      @NonNull View lineTitle, @NonNull LinearLayout llInviCode, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llPasteCode, @NonNull LinearLayout llXieyi,
      @NonNull CardView pasteCardView, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWomen, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlBackNew, @NonNull RelativeLayout rlBirth,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout title, @NonNull TextView tvAddress,
      @NonNull TextView tvBirth, @NonNull TextView tvFarmNo, @NonNull TextView tvFarmYes,
      @NonNull TextView tvPaste, @NonNull TextView tvProtocol, @NonNull TextView tvRole,
      @NonNull TextView tvSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSendCode = btnSendCode;
    this.checkbox = checkbox;
    this.etAddress = etAddress;
    this.etBirth = etBirth;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.ivSaoyisao = ivSaoyisao;
    this.line = line;
    this.lineTitle = lineTitle;
    this.llInviCode = llInviCode;
    this.llLeft = llLeft;
    this.llPasteCode = llPasteCode;
    this.llXieyi = llXieyi;
    this.pasteCardView = pasteCardView;
    this.radioGroup = radioGroup;
    this.rbMan = rbMan;
    this.rbWomen = rbWomen;
    this.rlAddress = rlAddress;
    this.rlBackNew = rlBackNew;
    this.rlBirth = rlBirth;
    this.rlCode = rlCode;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvBirth = tvBirth;
    this.tvFarmNo = tvFarmNo;
    this.tvFarmYes = tvFarmYes;
    this.tvPaste = tvPaste;
    this.tvProtocol = tvProtocol;
    this.tvRole = tvRole;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the tree gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params, and attaching is left to the explicit addView
    // below. A null parent with attachToParent true throws a NullPointerException there, before
    // bind runs.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Checks follow the field order, btnRegister first and tvTitle last, so with several ids
    // absent only the earliest is named. If both et_code and tv_sex were missing, the block breaks
    // while id is R.id.et_code, and the later lookups never run.
    missingId: {
      id = R.id.btn_register;
      // findViewById infers the Button type from this variable. An existing view of another type
      // under btn_register throws ClassCastException instead of being reported as missing.
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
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

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_birth;
      EditText etBirth = rootView.findViewById(id);
      if (etBirth == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      EditText etInvitationCode = rootView.findViewById(id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      EditText etPasswordConfirm = rootView.findViewById(id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_saoyisao;
      ImageView ivSaoyisao = rootView.findViewById(id);
      if (ivSaoyisao == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, so this check fails only when the id is absent, never because
      // of the view's type.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_invi_code;
      LinearLayout llInviCode = rootView.findViewById(id);
      if (llInviCode == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_paste_code;
      LinearLayout llPasteCode = rootView.findViewById(id);
      if (llPasteCode == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.paste_card_view;
      CardView pasteCardView = rootView.findViewById(id);
      if (pasteCardView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = rootView.findViewById(id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_women;
      RadioButton rbWomen = rootView.findViewById(id);
      if (rbWomen == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_back_new;
      RelativeLayout rlBackNew = rootView.findViewById(id);
      if (rlBackNew == null) {
        break missingId;
      }

      id = R.id.rl_birth;
      RelativeLayout rlBirth = rootView.findViewById(id);
      if (rlBirth == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.title;
      // Unlike the label fields, this id is held as a RelativeLayout. A different view type under
      // R.id.title throws ClassCastException here.
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_farm_no;
      TextView tvFarmNo = rootView.findViewById(id);
      if (tvFarmNo == null) {
        break missingId;
      }

      id = R.id.tv_farm_yes;
      TextView tvFarmYes = rootView.findViewById(id);
      if (tvFarmYes == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = rootView.findViewById(id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share a type,
      // such as the eight EditTexts, so the compiler cannot catch two of them being swapped. The
      // root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnRegister, btnSendCode,
          checkbox, etAddress, etBirth, etCode, etInvitationCode, etName, etNumber, etPassword,
          etPasswordConfirm, ivSaoyisao, line, lineTitle, llInviCode, llLeft, llPasteCode, llXieyi,
          pasteCardView, radioGroup, rbMan, rbWomen, rlAddress, rlBackNew, rlBirth, rlCode, title,
          tvAddress, tvBirth, tvFarmNo, tvFarmYes, tvPaste, tvProtocol, tvRole, tvSex, tvTitle);
    }
    // Reached only by a break, so id holds the first lookup that returned null. getResourceName
    // converts it into the resource's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
