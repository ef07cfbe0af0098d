/*
 * Gives typed access to the child views of the view_gps_convert layout. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up each required
 * child by ID and stops with an exception at the first one that is absent; otherwise it passes
 * every found view, plus the root, into the private constructor. The resulting object holds final
 * references to those views and exposes the root through getRoot. Callers use inflate when they
 * need a new tree and bind when they already have one whose root is a LinearLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Instances are created only through bind, so holding one means every listed view was found under
 * the root at bind time.
 */
public final class ViewGpsConvertBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with ID _du_bottom_title; unlike every other field here, its name starts
   * with a capital letter, so refer to it exactly as written.
   */
  @NonNull
  public final TextView DuBottomTitle;

  @NonNull
  public final TextView duTopTitle;

  /**
   * The sixteen EditText fields from here to etMiaoTop1 come in Du, Fen, Gps and Miao groups, each
   * with top and bottom entries and a plain and a 1-suffixed variant; bind looks them up in this
   * same order.
   */
  @NonNull
  public final EditText etDuBottom;

  @NonNull
  public final EditText etDuBottom1;

  @NonNull
  public final EditText etDuTop;

  @NonNull
  public final EditText etDuTop1;

  @NonNull
  public final EditText etFenBottom;

  @NonNull
  public final EditText etFenBottom1;

  @NonNull
  public final EditText etFenTop;

  @NonNull
  public final EditText etFenTop1;

  @NonNull
  public final EditText etGpsBottom;

  @NonNull
  public final EditText etGpsBottom1;

  @NonNull
  public final EditText etGpsTop;

  @NonNull
  public final EditText etGpsTop1;

  @NonNull
  public final EditText etMiaoBottom;

  @NonNull
  public final EditText etMiaoBottom1;

  @NonNull
  public final EditText etMiaoTop;

  @NonNull
  public final EditText etMiaoTop1;

  @NonNull
  public final TextView gpsBottomTitle;

  @NonNull
  public final TextView gpsTopTitle;

  /**
   * ll1, ll2 and llExchange are LinearLayouts, but llDuBottom, llDuTop, llGpsBottom and llGpsTop
   * are RelativeLayouts despite sharing the ll prefix, so check the type before casting or
   * replacing them.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout llDuBottom;

  @NonNull
  public final RelativeLayout llDuTop;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final RelativeLayout llGpsBottom;

  @NonNull
  public final RelativeLayout llGpsTop;

  /**
   * tvClear and tvConvert are plain TextViews; nothing in this class attaches listeners to them,
   * so any click handling must be set up by whoever holds the binding.
   */
  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConvert;

  /**
   * Only stores views that bind has already resolved and checked; it does no lookups of its own,
   * which is why it is private and is called only from bind.
   */
  private ViewGpsConvertBinding(@NonNull LinearLayout rootView, @NonNull TextView DuBottomTitle,
      @NonNull TextView duTopTitle, @NonNull EditText etDuBottom, @NonNull EditText etDuBottom1,
      @NonNull EditText etDuTop, @NonNull EditText etDuTop1, @NonNull EditText etFenBottom,
      @NonNull EditText etFenBottom1, @NonNull EditText etFenTop, @NonNull EditText etFenTop1,
      @NonNull EditText etGpsBottom, @NonNull EditText etGpsBottom1, @NonNull EditText etGpsTop,
      @NonNull EditText etGpsTop1, @NonNull EditText etMiaoBottom, @NonNull EditText etMiaoBottom1,
      @NonNull EditText etMiaoTop, @NonNull EditText etMiaoTop1, @NonNull TextView gpsBottomTitle,
      @NonNull TextView gpsTopTitle, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull RelativeLayout llDuBottom, @NonNull RelativeLayout llDuTop,
      @NonNull LinearLayout llExchange, @NonNull RelativeLayout llGpsBottom,
      @NonNull RelativeLayout llGpsTop, @NonNull TextView tvClear, @NonNull TextView tvConvert) {
    this.rootView = rootView;
    this.DuBottomTitle = DuBottomTitle;
    this.duTopTitle = duTopTitle;
    this.etDuBottom = etDuBottom;
    this.etDuBottom1 = etDuBottom1;
    this.etDuTop = etDuTop;
    this.etDuTop1 = etDuTop1;
    this.etFenBottom = etFenBottom;
    this.etFenBottom1 = etFenBottom1;
    this.etFenTop = etFenTop;
    this.etFenTop1 = etFenTop1;
    this.etGpsBottom = etGpsBottom;
    this.etGpsBottom1 = etGpsBottom1;
    this.etGpsTop = etGpsTop;
    this.etGpsTop1 = etGpsTop1;
    this.etMiaoBottom = etMiaoBottom;
    this.etMiaoBottom1 = etMiaoBottom1;
    this.etMiaoTop = etMiaoTop;
    this.etMiaoTop1 = etMiaoTop1;
    this.gpsBottomTitle = gpsBottomTitle;
    this.gpsTopTitle = gpsTopTitle;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llDuBottom = llDuBottom;
    this.llDuTop = llDuTop;
    this.llExchange = llExchange;
    this.llGpsBottom = llGpsBottom;
    this.llGpsTop = llGpsTop;
    this.tvClear = tvClear;
    this.tvConvert = tvConvert;
  }

  /**
   * Returns the same root that was given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree: with a null parent, the layout root gets no parent-derived layout
   * params and nothing is attached.
   */
  @NonNull
  public static ViewGpsConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static ViewGpsConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent. It also returns the inflated root itself rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.view_gps_convert, parent, false);
    // The view is attached before bind runs, so if bind throws, the new tree has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout that contains all 29 required IDs, whether
   * it was inflated here or elsewhere.
   */
  @NonNull
  public static ViewGpsConvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // labeled block to the throw below. After a break, id therefore names the view that was not
    // found; reaching the return means all 29 views were found.
    missingId: {
      id = R.id._du_bottom_title;
      TextView DuBottomTitle = rootView.findViewById(id);
      if (DuBottomTitle == null) {
        break missingId;
      }

      id = R.id.du_top_title;
      TextView duTopTitle = rootView.findViewById(id);
      if (duTopTitle == null) {
        break missingId;
      }

      id = R.id.et_du_bottom;
      EditText etDuBottom = rootView.findViewById(id);
      if (etDuBottom == null) {
        break missingId;
      }

      id = R.id.et_du_bottom1;
      EditText etDuBottom1 = rootView.findViewById(id);
      if (etDuBottom1 == null) {
        break missingId;
      }

      id = R.id.et_du_top;
      EditText etDuTop = rootView.findViewById(id);
      if (etDuTop == null) {
        break missingId;
      }

      id = R.id.et_du_top1;
      EditText etDuTop1 = rootView.findViewById(id);
      if (etDuTop1 == null) {
        break missingId;
      }

      id = R.id.et_fen_bottom;
      EditText etFenBottom = rootView.findViewById(id);
      if (etFenBottom == null) {
        break missingId;
      }

      id = R.id.et_fen_bottom1;
      EditText etFenBottom1 = rootView.findViewById(id);
      if (etFenBottom1 == null) {
        break missingId;
      }

      // Example: if the layout lacks et_fen_top, the first eight lookups succeed and this ninth
      // one returns null with id set to R.id.et_fen_top. The exception message then ends with that
      // ID's resource name.
      id = R.id.et_fen_top;
      EditText etFenTop = rootView.findViewById(id);
      if (etFenTop == null) {
        break missingId;
      }

      id = R.id.et_fen_top1;
      EditText etFenTop1 = rootView.findViewById(id);
      if (etFenTop1 == null) {
        break missingId;
      }

      id = R.id.et_gps_bottom;
      EditText etGpsBottom = rootView.findViewById(id);
      if (etGpsBottom == null) {
        break missingId;
      }

      id = R.id.et_gps_bottom1;
      EditText etGpsBottom1 = rootView.findViewById(id);
      if (etGpsBottom1 == null) {
        break missingId;
      }

      id = R.id.et_gps_top;
      EditText etGpsTop = rootView.findViewById(id);
      if (etGpsTop == null) {
        break missingId;
      }

      id = R.id.et_gps_top1;
      EditText etGpsTop1 = rootView.findViewById(id);
      if (etGpsTop1 == null) {
        break missingId;
      }

      id = R.id.et_miao_bottom;
      EditText etMiaoBottom = rootView.findViewById(id);
      if (etMiaoBottom == null) {
        break missingId;
      }

      id = R.id.et_miao_bottom1;
      EditText etMiaoBottom1 = rootView.findViewById(id);
      if (etMiaoBottom1 == null) {
        break missingId;
      }

      id = R.id.et_miao_top;
      EditText etMiaoTop = rootView.findViewById(id);
      if (etMiaoTop == null) {
        break missingId;
      }

      id = R.id.et_miao_top1;
      EditText etMiaoTop1 = rootView.findViewById(id);
      if (etMiaoTop1 == null) {
        break missingId;
      }

      id = R.id.gps_bottom_title;
      TextView gpsBottomTitle = rootView.findViewById(id);
      if (gpsBottomTitle == null) {
        break missingId;
      }

      id = R.id.gps_top_title;
      TextView gpsTopTitle = rootView.findViewById(id);
      if (gpsTopTitle == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_du_bottom;
      RelativeLayout llDuBottom = rootView.findViewById(id);
      if (llDuBottom == null) {
        break missingId;
      }

      id = R.id.ll_du_top;
      RelativeLayout llDuTop = rootView.findViewById(id);
      if (llDuTop == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      LinearLayout llExchange = rootView.findViewById(id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.ll_gps_bottom;
      RelativeLayout llGpsBottom = rootView.findViewById(id);
      if (llGpsBottom == null) {
        break missingId;
      }

      id = R.id.ll_gps_top;
      RelativeLayout llGpsTop = rootView.findViewById(id);
      if (llGpsTop == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = rootView.findViewById(id);
      if (tvConvert == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type makes this throw
      // ClassCastException even though every child was found.
      return new ViewGpsConvertBinding((LinearLayout) rootView, DuBottomTitle, duTopTitle,
          etDuBottom, etDuBottom1, etDuTop, etDuTop1, etFenBottom, etFenBottom1, etFenTop, etFenTop1,
          etGpsBottom, etGpsBottom1, etGpsTop, etGpsTop1, etMiaoBottom, etMiaoBottom1, etMiaoTop,
          etMiaoTop1, gpsBottomTitle, gpsTopTitle, ll1, ll2, llDuBottom, llDuTop, llExchange,
          llGpsBottom, llGpsTop, tvClear, tvConvert);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name so the
    // message is readable. This line is reached only through a break, when id is the missing
    // view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
