/*
 * Holds typed references to the views of the activity_main layout, so callers reach them as fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up all
 * thirty-one required views by id and hands them to the private constructor. Each reference is
 * final and never changes after construction. If any required view is absent, bind throws instead
 * of returning a partly filled binding.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.CustomViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root view of the layout, kept private and exposed only through getRoot; bind casts the view it
   * is given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addMian;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final LinearLayout ivMessage;

  @NonNull
  public final ImageView ivMessageFeedback;

  @NonNull
  public final ImageView ivMian;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final ImageView ivQuanzi;

  @NonNull
  public final ImageView ivRegionBg;

  @NonNull
  public final ImageView ivRegionImg;

  @NonNull
  public final ImageView ivTian;

  @NonNull
  public final ImageView ivTiwen;

  @NonNull
  public final ImageView ivTocode;

  @NonNull
  public final ImageView ivWenzhen;

  @NonNull
  public final ImageView ivWo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llFarming;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llQuanzi;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llWenzhenCenter;

  @NonNull
  public final RelativeLayout llWo;

  @NonNull
  public final FrameLayout rlLayout;

  @NonNull
  public final TextView tvMian;

  @NonNull
  public final TextView tvQuanzi;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTian;

  @NonNull
  public final TextView tvWenzhen;

  @NonNull
  public final TextView tvWo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private so that instances come only from bind, which calls it after every lookup has
   * succeeded; the arguments are stored without checks, so the non-null guarantee on each field
   * rests on bind.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addMian,
      @NonNull ImageView ivDrag, @NonNull LinearLayout ivMessage,
      @NonNull ImageView ivMessageFeedback, @NonNull ImageView ivMian, @NonNull ImageView ivOval,
      @NonNull ImageView ivQuanzi, @NonNull ImageView ivRegionBg, @NonNull ImageView ivRegionImg,
      @NonNull ImageView ivTian, @NonNull ImageView ivTiwen, @NonNull ImageView ivTocode,
      @NonNull ImageView ivWenzhen, @NonNull ImageView ivWo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llFarming, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llQuanzi, @NonNull LinearLayout llRegion,
      @NonNull LinearLayout llWenzhenCenter, @NonNull RelativeLayout llWo,
      @NonNull FrameLayout rlLayout, @NonNull TextView tvMian, @NonNull TextView tvQuanzi,
      @NonNull TextView tvRegion, @NonNull TextView tvTian, @NonNull TextView tvWenzhen,
      @NonNull TextView tvWo, @NonNull View viewLine, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.addMian = addMian;
    this.ivDrag = ivDrag;
    this.ivMessage = ivMessage;
    this.ivMessageFeedback = ivMessageFeedback;
    this.ivMian = ivMian;
    this.ivOval = ivOval;
    this.ivQuanzi = ivQuanzi;
    this.ivRegionBg = ivRegionBg;
    this.ivRegionImg = ivRegionImg;
    this.ivTian = ivTian;
    this.ivTiwen = ivTiwen;
    this.ivTocode = ivTocode;
    this.ivWenzhen = ivWenzhen;
    this.ivWo = ivWo;
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.llFarming = llFarming;
    this.llMain = llMain;
    this.llQuanzi = llQuanzi;
    this.llRegion = llRegion;
    this.llWenzhenCenter = llWenzhenCenter;
    this.llWo = llWo;
    this.rlLayout = rlLayout;
    this.tvMian = tvMian;
    this.tvQuanzi = tvQuanzi;
    this.tvRegion = tvRegion;
    this.tvTian = tvTian;
    this.tvWenzhen = tvWenzhen;
    this.tvWo = tvWo;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same view bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes are not resolved
   * against any container; callers place getRoot themselves.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end here and then delegate to bind, so view lookup and the missing-view
   * check live in one place.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so lookups cover only this layout's views.
    return bind(root);
  }

  /**
   * Accepts any root holding these ids; a root that is not a RelativeLayout gets through every
   * lookup and then fails at the cast below with ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block acting as a single error exit: any failed lookup breaks out to the throw after
    // the block with id still holding the id that failed; only the return inside it leaves without
    // an error.
    missingId: {
      // id is assigned before each lookup so that, on a break, the error names the view that was
      // actually missing.
      id = R.id.add_mian;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment, so a view with this id but a different class throws ClassCastException
      // rather than giving null.
      ImageView addMian = rootView.findViewById(id);
      if (addMian == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_message;
      LinearLayout ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_feedback;
      ImageView ivMessageFeedback = rootView.findViewById(id);
      if (ivMessageFeedback == null) {
        break missingId;
      }

      id = R.id.iv_mian;
      ImageView ivMian = rootView.findViewById(id);
      if (ivMian == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      ImageView ivOval = rootView.findViewById(id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.iv_quanzi;
      ImageView ivQuanzi = rootView.findViewById(id);
      if (ivQuanzi == null) {
        break missingId;
      }

      id = R.id.iv_region_bg;
      ImageView ivRegionBg = rootView.findViewById(id);
      if (ivRegionBg == null) {
        break missingId;
      }

      id = R.id.iv_region_img;
      ImageView ivRegionImg = rootView.findViewById(id);
      if (ivRegionImg == null) {
        break missingId;
      }

      id = R.id.iv_tian;
      ImageView ivTian = rootView.findViewById(id);
      if (ivTian == null) {
        break missingId;
      }

      id = R.id.iv_tiwen;
      ImageView ivTiwen = rootView.findViewById(id);
      if (ivTiwen == null) {
        break missingId;
      }

      id = R.id.iv_tocode;
      ImageView ivTocode = rootView.findViewById(id);
      if (ivTocode == null) {
        break missingId;
      }

      id = R.id.iv_wenzhen;
      ImageView ivWenzhen = rootView.findViewById(id);
      if (ivWenzhen == null) {
        break missingId;
      }

      id = R.id.iv_wo;
      ImageView ivWo = rootView.findViewById(id);
      if (ivWo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_farming;
      LinearLayout llFarming = rootView.findViewById(id);
      if (llFarming == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_quanzi;
      LinearLayout llQuanzi = rootView.findViewById(id);
      if (llQuanzi == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = rootView.findViewById(id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.ll_wenzhen_center;
      LinearLayout llWenzhenCenter = rootView.findViewById(id);
      if (llWenzhenCenter == null) {
        break missingId;
      }

      id = R.id.ll_wo;
      RelativeLayout llWo = rootView.findViewById(id);
      if (llWo == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      FrameLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_mian;
      TextView tvMian = rootView.findViewById(id);
      if (tvMian == null) {
        break missingId;
      }

      id = R.id.tv_quanzi;
      TextView tvQuanzi = rootView.findViewById(id);
      if (tvQuanzi == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_tian;
      TextView tvTian = rootView.findViewById(id);
      if (tvTian == null) {
        break missingId;
      }

      id = R.id.tv_wenzhen;
      TextView tvWenzhen = rootView.findViewById(id);
      if (tvWenzhen == null) {
        break missingId;
      }

      id = R.id.tv_wo;
      TextView tvWo = rootView.findViewById(id);
      if (tvWo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All thirty-one lookups succeeded, so each argument is non-null; the cast assumes the
      // layout root is a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, addMian, ivDrag, ivMessage,
          ivMessageFeedback, ivMian, ivOval, ivQuanzi, ivRegionBg, ivRegionImg, ivTian, ivTiwen,
          ivTocode, ivWenzhen, ivWo, llBottom, llCenter, llFarming, llMain, llQuanzi, llRegion,
          llWenzhenCenter, llWo, rlLayout, tvMian, tvQuanzi, tvRegion, tvTian, tvWenzhen, tvWo,
          viewLine, viewpager);
    }
    // Turns the numeric id left by the failed lookup into its resource name; for example, if
    // iv_oval is missing, lookups from add_mian through iv_mian pass, the iv_oval lookup returns
    // null, and the message ends with the full resource name of iv_oval.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so only one missing id is reported even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
