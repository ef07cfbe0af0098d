/*
 * Looks up the thirty child views of the activity_register_copy layout by id and holds them as
 * typed final references, together with the RelativeLayout root. A caller gets an instance in one
 * of two ways: through either inflate method, which inflates the layout and then calls bind, or by
 * passing an already inflated root to bind. bind resolves the ids one at a time in a fixed order
 * and calls the private constructor only when every view was found. The first missing id stops the
 * lookup with a NullPointerException that names that resource.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityRegisterCopyBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that type; getRoot is
   * the only way out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  /**
   * Looked up and held as a TextView, not a Button, so bind accepts any TextView subclass under
   * btn_send_code and callers get only the TextView API.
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

  /**
   * Typed as plain View, so bind places no widget-type requirement on the view with id line.
   */
  @NonNull
  public final View line;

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

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWomen;

  @NonNull
  public final RelativeLayout rlBirth;

  @NonNull
  public final RelativeLayout rlCode;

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

  /**
   * Private, so bind is the only path to an instance, and every field it sets has already passed a
   * null check there.
   */
  private ActivityRegisterCopyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull TextView btnSendCode, @NonNull CheckBox checkbox, @NonNull EditText etAddress,
      @NonNull EditText etBirth, @NonNull EditText etCode, @NonNull EditText etInvitationCode,
      @NonNull EditText etName, @NonNull EditText etNumber, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull View line, @NonNull LinearLayout llInviCode,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llPasteCode,
      @NonNull LinearLayout llXieyi, @NonNull CardView pasteCardView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbMan, @NonNull RadioButton rbWomen,
      @NonNull RelativeLayout rlBirth, @NonNull RelativeLayout rlCode, @NonNull TextView tvAddress,
      @NonNull TextView tvBirth, @NonNull TextView tvFarmNo, @NonNull TextView tvFarmYes,
      @NonNull TextView tvPaste, @NonNull TextView tvProtocol, @NonNull TextView tvRole,
      @NonNull TextView tvSex) {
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
    this.line = line;
    this.llInviCode = llInviCode;
    this.llLeft = llLeft;
    this.llPasteCode = llPasteCode;
    this.llXieyi = llXieyi;
    this.pasteCardView = pasteCardView;
    this.radioGroup = radioGroup;
    this.rbMan = rbMan;
    this.rbWomen = rbWomen;
    this.rlBirth = rlBirth;
    this.rlCode = rlCode;
    this.tvAddress = tvAddress;
    this.tvBirth = tvBirth;
    this.tvFarmNo = tvFarmNo;
    this.tvFarmYes = tvFarmYes;
    this.tvPaste = tvPaste;
    this.tvProtocol = tvProtocol;
    this.tvRole = tvRole;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, cast to RelativeLayout, so a caller can pass it to
    // setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's own
    // layout_ attributes are ignored; use the three-argument form when the view goes into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive LayoutParams from parent without
    // attaching. Attaching here rather than through inflate keeps root, not parent, as the value
    // handed to bind, since inflate with true returns parent.
    View root = inflater.inflate(R.layout.activity_register_copy, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // All looked-up views are locals of this labeled block; a break skips the constructor call and
    // lands on the error path below, with id still set by the failing step.
    missingId: {
      // Each step stores the id before the lookup so the error path can name it. For example, if
      // et_code is absent, the five lookups before it succeed, id is left at R.id.et_code, and
      // none of the later ids are searched.
      id = R.id.btn_register;
      // findViewById searches rootView and its descendants; the assignment casts to Button, so a
      // view of another type under this id throws ClassCastException rather than counting as
      // missing.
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      // Reached only when all thirty lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityRegisterCopyBinding((RelativeLayout) rootView, btnRegister, btnSendCode,
          checkbox, etAddress, etBirth, etCode, etInvitationCode, etName, etNumber, etPassword,
          etPasswordConfirm, line, llInviCode, llLeft, llPasteCode, llXieyi, pasteCardView,
          radioGroup, rbMan, rbWomen, rlBirth, rlCode, tvAddress, tvBirth, tvFarmNo, tvFarmYes,
          tvPaste, tvProtocol, tvRole, tvSex);
    }
    // getResourceName turns the numeric id into a name of the form package:id/et_code, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and of both inflate methods declare nothing, and a binding is
    // never left partly built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
