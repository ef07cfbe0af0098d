/*
 * Gives typed references to the views in the activity_pesticide_recog layout. Either inflate
 * overload builds the layout and forwards its root to bind. bind checks thirteen IDs in
 * alphabetical order and passes the views it finds to the private constructor. The view_title
 * include is wrapped in a PublicTitleBinding. getRoot returns the RelativeLayout given to bind. A
 * missing ID stops construction with a NullPointerException that names that ID.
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
import com.cjj.MaterialRefreshLayout;

public final class ActivityPesticideRecogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background1;

  @NonNull
  public final ImageView imgSousuo;

  @NonNull
  public final RelativeLayout llGjsc;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View popView;

  @NonNull
  public final RecyclerView reYou;

  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final LinearLayout rlKuangqu;

  /**
   * Typed RelativeLayout here, while the rlSearch view of activity_pesticide_recog2 is a
   * LinearLayout. Callers must use the type this class declares.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout t4;

  @NonNull
  public final TextView textview;

  @NonNull
  public final EditText tvDengjihao;

  /**
   * Holds a nested binding built from the view under view_title rather than the View itself.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  /**
   * Private, so an instance exists only after bind has found every view. The arguments are taken
   * in the same order bind passes them.
   */
  private ActivityPesticideRecogBinding(@NonNull RelativeLayout rootView,
      @NonNull View background1, @NonNull ImageView imgSousuo, @NonNull RelativeLayout llGjsc,
      @NonNull ProgressBar loadingProgress, @NonNull View popView, @NonNull RecyclerView reYou,
      @NonNull MaterialRefreshLayout refresh, @NonNull LinearLayout rlKuangqu,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout t4, @NonNull TextView textview,
      @NonNull EditText tvDengjihao, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.background1 = background1;
    this.imgSousuo = imgSousuo;
    this.llGjsc = llGjsc;
    this.loadingProgress = loadingProgress;
    this.popView = popView;
    this.reYou = reYou;
    this.refresh = refresh;
    this.rlKuangqu = rlKuangqu;
    this.rlSearch = rlSearch;
    this.t4 = t4;
    this.textview = textview;
    this.tvDengjihao = tvDengjihao;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPesticideRecogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false so it returns the layout root; a non-null
   * parent supplies layout params. If attachToParent is true, parent must not be null, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityPesticideRecogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pesticide_recog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPesticideRecogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so after any break it names the first absent view. The block
    // always ends in either a break or the return.
    missingId: {
      id = R.id.background1;
      View background1 = rootView.findViewById(id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.img_sousuo;
      ImageView imgSousuo = rootView.findViewById(id);
      if (imgSousuo == null) {
        break missingId;
      }

      id = R.id.ll_gjsc;
      RelativeLayout llGjsc = rootView.findViewById(id);
      if (llGjsc == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = rootView.findViewById(id);
      if (popView == null) {
        break missingId;
      }

      id = R.id.re_you;
      RecyclerView reYou = rootView.findViewById(id);
      if (reYou == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_kuangqu;
      LinearLayout rlKuangqu = rootView.findViewById(id);
      if (rlKuangqu == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.t4;
      LinearLayout t4 = rootView.findViewById(id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_dengjihao;
      EditText tvDengjihao = rootView.findViewById(id);
      if (tvDengjihao == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after view_title was found, so PublicTitleBinding.bind never receives null from
      // this call.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The view passed to bind must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityPesticideRecogBinding((RelativeLayout) rootView, background1, imgSousuo,
          llGjsc, loadingProgress, popView, reYou, refresh, rlKuangqu, rlSearch, t4, textview,
          tvDengjihao, binding_viewTitle);
    }
    // Converts the failing numeric ID into its resource name, for example one ending in
    // id/tv_dengjihao, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
