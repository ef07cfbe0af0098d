/*
 * Binds the views of the equipment_dialog layout to typed fields so callers reach them without
 * their own lookups. A caller either uses an inflate method, which always ends in bind, or hands
 * bind a root that was inflated elsewhere. bind looks up each required child by id in a fixed
 * order and casts it to its declared type. It then builds the immutable binding through the
 * private constructor. The first id that is not found ends the lookup with a NullPointerException
 * naming that id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Holds one final reference per bound view; each is set once in the constructor and never
 * reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class EquipmentDialogBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final LinearLayout view5;

  @NonNull
  public final LinearLayout view6;

  /**
   * Not looked up by id: bind passes the root view itself, so viewInfo and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout viewInfo;

  /**
   * Private so that every instance comes from bind, which has already checked that each view
   * argument was found.
   */
  private EquipmentDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPlace,
      @NonNull LinearLayout llRecord, @NonNull TextView tvCode, @NonNull TextView tvCount,
      @NonNull TextView tvCount2, @NonNull TextView tvNo, @NonNull TextView tvNoRecord,
      @NonNull TextView tvPlace, @NonNull TextView tvRecord, @NonNull TextView tvStatue,
      @NonNull TextView tvUser, @NonNull LinearLayout view1, @NonNull LinearLayout view2,
      @NonNull LinearLayout view3, @NonNull LinearLayout view4, @NonNull LinearLayout view5,
      @NonNull LinearLayout view6, @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llPlace = llPlace;
    this.llRecord = llRecord;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvNo = tvNo;
    this.tvNoRecord = tvNoRecord;
    this.tvPlace = tvPlace;
    this.tvRecord = tvRecord;
    this.tvStatue = tvStatue;
    this.tvUser = tvUser;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static EquipmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static EquipmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done separately below so that bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.equipment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup writes id before calling findViewById, so after a break id names the view that
    // was not found; code below this block runs only in that case, since the block's only normal
    // exit is the return.
    missingId: {
      id = R.id.iv_close;
      // findViewById searches rootView and all its descendants; the cast throws ClassCastException
      // if the view with this id has another type.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = (LinearLayout) rootView.findViewById(id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = (LinearLayout) rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = (TextView) rootView.findViewById(id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      TextView tvNoRecord = (TextView) rootView.findViewById(id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = (TextView) rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = (TextView) rootView.findViewById(id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = (LinearLayout) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = (LinearLayout) rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = (LinearLayout) rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = (LinearLayout) rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      LinearLayout view5 = (LinearLayout) rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      LinearLayout view6 = (LinearLayout) rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The root doubles as viewInfo; the same cast to LinearLayout is made for the rootView
      // argument.
      LinearLayout viewInfo = (LinearLayout) rootView;

      return new EquipmentDialogBinding((LinearLayout) rootView, ivClose, llContent, llPlace,
          llRecord, tvCode, tvCount, tvCount2, tvNo, tvNoRecord, tvPlace, tvRecord, tvStatue,
          tvUser, view1, view2, view3, view4, view5, view6, viewInfo);
    }
    // Turns the numeric id back into its resource name, in the form package:id/tv_code, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning a partly filled binding, so no field of a returned binding is
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
