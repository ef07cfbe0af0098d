/*
 * Gives typed references to the views of the item_topic_massage layout: a CardView root with an
 * image view, a linear layout and three text views inside it. Both inflate methods end in bind.
 * bind takes the card straight from the root and looks the five children up by id in a fixed
 * order, throwing with the first missing id's name if any is absent.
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

public final class ItemTopicMassageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imWenZhen;

  @NonNull
  public final LinearLayout llView5;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWenZhen;

  private ItemTopicMassageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imWenZhen, @NonNull LinearLayout llView5, @NonNull TextView text,
      @NonNull TextView tvTag, @NonNull TextView tvWenZhen) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imWenZhen = imWenZhen;
    this.llView5 = llView5;
    this.text = text;
    this.tvTag = tvTag;
    this.tvWenZhen = tvWenZhen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMassageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the CardView root rather than the parent. The parent
    // only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_massage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMassageBinding bind(@NonNull View rootView) {
    // The root view itself is the card view.
    CardView cardView = (CardView) rootView;

    // The cast above runs first, so a root that is not a CardView fails with ClassCastException
    // before any child lookup. The id-based check below covers only the five children.
    int id;
    missingId: {
      id = R.id.im_wen_zhen;
      ImageView imWenZhen = rootView.findViewById(id);
      if (imWenZhen == null) {
        break missingId;
      }

      id = R.id.ll_view5;
      LinearLayout llView5 = rootView.findViewById(id);
      if (llView5 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_wen_zhen;
      TextView tvWenZhen = rootView.findViewById(id);
      if (tvWenZhen == null) {
        break missingId;
      }

      return new ItemTopicMassageBinding((CardView) rootView, cardView, imWenZhen, llView5, text,
          tvTag, tvWenZhen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
