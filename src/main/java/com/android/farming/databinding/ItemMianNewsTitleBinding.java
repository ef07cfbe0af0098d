/*
 * Binds item_mian_news_title, whose LinearLayout root must contain seven views: a CardView, two
 * ImageViews, a plain View, a LinearLayout and two TextViews. bind resolves card_view_new,
 * icon_new, iv_new, line_left, ll_view_title, tv_name1 and tv_name2 in that order. Each failed
 * lookup exits the labeled block with id naming the view just sought. The private constructor runs
 * only when all seven resolve, so every public field is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemMianNewsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under card_view_new must be an androidx CardView; any other type throws
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CardView cardViewNew;

  @NonNull
  public final ImageView iconNew;

  @NonNull
  public final ImageView ivNew;

  /**
   * Plain View: bind checks only that line_left exists, not its widget type.
   */
  @NonNull
  public final View lineLeft;

  /**
   * Found by ID, unlike the root, so this is a separate reference from rootView unless the root
   * itself carries ll_view_title, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout llViewTitle;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private ItemMianNewsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewNew, @NonNull ImageView iconNew, @NonNull ImageView ivNew,
      @NonNull View lineLeft, @NonNull LinearLayout llViewTitle, @NonNull TextView tvName1,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.cardViewNew = cardViewNew;
    this.iconNew = iconNew;
    this.ivNew = ivNew;
    this.lineLeft = lineLeft;
    this.llViewTitle = llViewTitle;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMianNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMianNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the item root; attachToParent true with a
    // null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_mian_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMianNewsTitleBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.card_view_new;
      CardView cardViewNew = rootView.findViewById(R.id.card_view_new);
      if (cardViewNew == null) {
        break missingId;
      }

      id = R.id.icon_new;
      ImageView iconNew = rootView.findViewById(R.id.icon_new);
      if (iconNew == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(R.id.iv_new);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = rootView.findViewById(R.id.line_left);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.ll_view_title;
      LinearLayout llViewTitle = rootView.findViewById(R.id.ll_view_title);
      if (llViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(R.id.tv_name1);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(R.id.tv_name2);
      if (tvName2 == null) {
        break missingId;
      }

      return new ItemMianNewsTitleBinding((LinearLayout) rootView, cardViewNew, iconNew, ivNew,
          lineLeft, llViewTitle, tvName1, tvName2);
    }
    // Example: a root that has every view except tv_name2 reaches here with id equal to
    // R.id.tv_name2, after six successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
