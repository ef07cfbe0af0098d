/*
 * Wraps the view_update_plant layout in a typed holder exposing one Button, six EditTexts and five
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, which resolves the
 * twelve ids one after another. bind returns a fully populated holder only when every id is found,
 * so callers can use every field without null checks. A missing id stops the lookups and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewUpdatePlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etDadou;

  @NonNull
  public final EditText etMalingshu;

  @NonNull
  public final EditText etQita;

  @NonNull
  public final EditText etShucai;

  @NonNull
  public final EditText etSuidao;

  @NonNull
  public final EditText etYumi;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetid;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVname;

  private ViewUpdatePlantBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull EditText etDadou, @NonNull EditText etMalingshu, @NonNull EditText etQita,
      @NonNull EditText etShucai, @NonNull EditText etSuidao, @NonNull EditText etYumi,
      @NonNull TextView line, @NonNull TextView tvName, @NonNull TextView tvNetid,
      @NonNull TextView tvTitle, @NonNull TextView tvVname) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etDadou = etDadou;
    this.etMalingshu = etMalingshu;
    this.etQita = etQita;
    this.etShucai = etShucai;
    this.etSuidao = etSuidao;
    this.etYumi = etYumi;
    this.line = line;
    this.tvName = tvName;
    this.tvNetid = tvNetid;
    this.tvTitle = tvTitle;
    this.tvVname = tvVname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdatePlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdatePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added explicitly afterwards when requested, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_update_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdatePlantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order and stop at the first null. If et_qita and tv_vname were both
    // missing, the exception would name et_qita only.
    missingId: {
      id = R.id.btn_update;
      // Each findViewById result is checked against the local variable's type at assignment. A
      // view with the right id but the wrong class throws ClassCastException instead of breaking
      // out of the block.
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_dadou;
      EditText etDadou = rootView.findViewById(id);
      if (etDadou == null) {
        break missingId;
      }

      id = R.id.et_malingshu;
      EditText etMalingshu = rootView.findViewById(id);
      if (etMalingshu == null) {
        break missingId;
      }

      id = R.id.et_qita;
      EditText etQita = rootView.findViewById(id);
      if (etQita == null) {
        break missingId;
      }

      id = R.id.et_shucai;
      EditText etShucai = rootView.findViewById(id);
      if (etShucai == null) {
        break missingId;
      }

      id = R.id.et_suidao;
      EditText etSuidao = rootView.findViewById(id);
      if (etSuidao == null) {
        break missingId;
      }

      id = R.id.et_yumi;
      EditText etYumi = rootView.findViewById(id);
      if (etYumi == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netid;
      TextView tvNetid = rootView.findViewById(id);
      if (tvNetid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vname;
      TextView tvVname = rootView.findViewById(id);
      if (tvVname == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ViewUpdatePlantBinding((LinearLayout) rootView, btnUpdate, etDadou, etMalingshu,
          etQita, etShucai, etSuidao, etYumi, line, tvName, tvNetid, tvTitle, tvVname);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id does not resolve, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
