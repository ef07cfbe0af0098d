/*
 * Binds the view tree of activity_ny_my_code, a RelativeLayout root with six required children,
 * including a CardView and an included title layout. The public inflate methods create the tree
 * and then bind it. bind looks up each child in a fixed order and throws NullPointerException
 * naming the first ID that is absent. The title is held as its own binding, so its inner views are
 * reached through viewTitle.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityNyMyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view under btn_save must be a TextView or a subclass; a Button
   * would also satisfy this because Button extends TextView.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgMyCode;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final PublicTitleBinding viewTitle;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found and
   * is non-null.
   */
  private ActivityNyMyCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull CardView cardView, @NonNull ImageView imgMyCode,
      @NonNull ProgressBar loadingProgress, @NonNull TextView tvName,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.imgMyCode = imgMyCode;
    this.loadingProgress = loadingProgress;
    this.tvName = tvName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent used only for layout parameters, then attaches manually
    // when requested.
    View root = inflater.inflate(R.layout.activity_ny_my_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyMyCodeBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one failure exit: breaking out of the labeled block leaves id holding
    // the ID that came back null.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_my_code;
      ImageView imgMyCode = rootView.findViewById(id);
      if (imgMyCode == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Looked up as a plain View because only its binding is kept; its concrete type is left to
      // PublicTitleBinding.bind.
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets the found include
      // root.
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException instead
      // of NullPointerException.
      return new ActivityNyMyCodeBinding((RelativeLayout) rootView, btnSave, cardView, imgMyCode,
          loadingProgress, tvName, binding_viewTitle);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
