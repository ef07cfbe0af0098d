/*
 * Binds the fifteen required views of the activity_add_dictionary layout to typed public fields.
 * Either inflate overload ends in bind, which searches the root for each id in turn. bind stops at
 * the first id that is absent and otherwise builds the binding through the private constructor.
 * The fields never change after that, and getRoot() supplies the top RelativeLayout for display.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Holds one reference per required view. Because only bind calls the constructor, and bind checks
 * each view first, none of these fields is ever null.
 */
public final class ActivityAddDictionaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is typed RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final EditText etDicName;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etPlantType;

  @NonNull
  public final EditText etSelectType;

  @NonNull
  public final EditText etTabName;

  @NonNull
  public final EditText etTabType;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llDicnameView;

  @NonNull
  public final LinearLayout llPlantView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTabnameView;

  @NonNull
  public final LinearLayout llTabtypeView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores references and makes no checks of its own, so the argument order must match the
   * call in bind exactly.
   */
  private ActivityAddDictionaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull EditText etDicName, @NonNull EditText etKey, @NonNull EditText etPlantType,
      @NonNull EditText etSelectType, @NonNull EditText etTabName, @NonNull EditText etTabType,
      @NonNull ImageView ivClear, @NonNull LinearLayout llDicnameView,
      @NonNull LinearLayout llPlantView, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTabnameView, @NonNull LinearLayout llTabtypeView,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etDicName = etDicName;
    this.etKey = etKey;
    this.etPlantType = etPlantType;
    this.etSelectType = etSelectType;
    this.etTabName = etTabName;
    this.etTabType = etTabType;
    this.ivClear = ivClear;
    this.llDicnameView = llDicnameView;
    this.llPlantView = llPlantView;
    this.llSearch = llSearch;
    this.llTabnameView = llTabnameView;
    this.llTabtypeView = llTabtypeView;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container to supply layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the parent only supplies
    // layout params. The result is then the layout's own root, which is the view bind has to
    // search from.
    View root = inflater.inflate(R.layout.activity_add_dictionary, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps the value handed to bind as the
      // layout root. With attachToParent true, a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDictionaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      // findViewById searches the root itself and all its descendants. If an id occurs twice,
      // whichever match the search meets first is bound.
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_dic_name;
      EditText etDicName = rootView.findViewById(id);
      if (etDicName == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_plant_type;
      EditText etPlantType = rootView.findViewById(id);
      if (etPlantType == null) {
        break missingId;
      }

      id = R.id.et_select_type;
      EditText etSelectType = rootView.findViewById(id);
      if (etSelectType == null) {
        break missingId;
      }

      id = R.id.et_tab_name;
      EditText etTabName = rootView.findViewById(id);
      if (etTabName == null) {
        break missingId;
      }

      id = R.id.et_tab_type;
      EditText etTabType = rootView.findViewById(id);
      if (etTabType == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_dicname_view;
      LinearLayout llDicnameView = rootView.findViewById(id);
      if (llDicnameView == null) {
        break missingId;
      }

      id = R.id.ll_plant_view;
      LinearLayout llPlantView = rootView.findViewById(id);
      if (llPlantView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tabname_view;
      LinearLayout llTabnameView = rootView.findViewById(id);
      if (llTabnameView == null) {
        break missingId;
      }

      id = R.id.ll_tabtype_view;
      LinearLayout llTabtypeView = rootView.findViewById(id);
      if (llTabtypeView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        // recycler_view is checked last, so its absence is only reported after all fourteen
        // earlier lookups have succeeded.
        break missingId;
      }

      // The root is cast to RelativeLayout, which fails with ClassCastException if the layout's
      // top view has another type.
      return new ActivityAddDictionaryBinding((RelativeLayout) rootView, btnAdd, etDicName, etKey,
          etPlantType, etSelectType, etTabName, etTabType, ivClear, llDicnameView, llPlantView,
          llSearch, llTabnameView, llTabtypeView, loadingProgress, recyclerView);
    }
    // This line is reached only through a break, so id holds the first missing view's id. For
    // example, if et_key is absent, id is R.id.et_key and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
