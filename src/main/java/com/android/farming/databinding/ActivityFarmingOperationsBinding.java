/*
 * Binds the activity_farming_operations form layout: seven text inputs, a button, a grid, a label
 * and an included title. Instances come only from bind, directly or through inflate, which looks
 * up each view by id in field order, turns the include into a PublicTitleBinding, and throws
 * naming the first id not found. Once built, every public field is final and non-null for the life
 * of the object.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

@SuppressWarnings("rawtypes")
public final class ActivityFarmingOperationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Crops, Date and SoilType keep the capitalised ids of the layout, so they read like type names
   * but are EditText references.
   */
  @NonNull
  public final EditText Crops;

  @NonNull
  public final EditText Date;

  @NonNull
  public final EditText SoilType;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText etAddresss;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText farmName;

  /**
   * Typed as MyGridView, so the grid_view element must be that class or a subclass, or the lookup
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final TextView tvPlant;

  @NonNull
  public final PublicTitleBinding viewTitle;

  /**
   * Twelve arguments in field order; bind passes them by position, so reordering fields means
   * updating that call too.
   */
  private ActivityFarmingOperationsBinding(@NonNull RelativeLayout rootView, @NonNull EditText Crops,
      @NonNull EditText Date, @NonNull EditText SoilType, @NonNull Button btnApply,
      @NonNull EditText etAddresss, @NonNull EditText etNote, @NonNull EditText etTel,
      @NonNull EditText farmName, @NonNull MyGridView gridView, @NonNull TextView tvPlant,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.Crops = Crops;
    this.Date = Date;
    this.SoilType = SoilType;
    this.btnApply = btnApply;
    this.etAddresss = etAddresss;
    this.etNote = etNote;
    this.etTel = etTel;
    this.farmName = farmName;
    this.gridView = gridView;
    this.tvPlant = tvPlant;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmingOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmingOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is deliberate: bind must receive the layout root, and attachment, if
    // requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_farming_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmingOperationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compilation speed.
    int id;
    // Eleven lookups guard construction; for example, if et_tel is absent after the first six
    // succeed, the break fires with id equal to R.id.et_tel.
    missingId: {
      id = R.id.Crops;
      EditText Crops = rootView.findViewById(id);
      if (Crops == null) {
        break missingId;
      }

      id = R.id.Date;
      EditText Date = rootView.findViewById(id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.SoilType;
      EditText SoilType = rootView.findViewById(id);
      if (SoilType == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.et_addresss;
      EditText etAddresss = rootView.findViewById(id);
      if (etAddresss == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.farm_name;
      EditText farmName = rootView.findViewById(id);
      if (farmName == null) {
        break missingId;
      }

      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Unlike the other children, the title include is stored as a binding object rather than the
      // view found by id.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      return new ActivityFarmingOperationsBinding((RelativeLayout) rootView, Crops, Date, SoilType,
          btnApply, etAddresss, etNote, etTel, farmName, gridView, tvPlant, binding_viewTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
