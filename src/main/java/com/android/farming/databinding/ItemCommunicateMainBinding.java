/*
 * Holds typed references to the views of the item_communicate_main layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, and bind alone can wrap a tree that already exists. bind looks up fifteen child views by
 * ID under a RelativeLayout root. It fails with a NullPointerException naming the first ID it
 * cannot find. Every field is final, so a binding stays tied to the one tree it was built from.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemCommunicateMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llReplyCount;

  @NonNull
  public final LinearLayout llReplyView;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout replyView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewImg1;

  @NonNull
  public final ConstraintLayout viewImg2;

  @NonNull
  public final ConstraintLayout viewImg3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCommunicateMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llReplyCount,
      @NonNull LinearLayout llReplyView, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout replyView, @NonNull TextView tvCount, @NonNull TextView tvReplyCount,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewImg1,
      @NonNull ConstraintLayout viewImg2, @NonNull ConstraintLayout viewImg3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.llImg = llImg;
    this.llReplyCount = llReplyCount;
    this.llReplyView = llReplyView;
    this.llVideo = llVideo;
    this.replyView = replyView;
    this.tvCount = tvCount;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.viewImg1 = viewImg1;
    this.viewImg2 = viewImg2;
    this.viewImg3 = viewImg3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout
    // attributes on the layout's root element are not applied; use the three-argument form when
    // the row will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout parameters; attaching by
    // hand below keeps root pointing at the layout's own root, whereas attaching here would make
    // the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_communicate_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicateMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id holds
    // the ID that failed. Lookups run in declaration order and stop at the first miss: if
    // card_view and the three images are found but ll_img is not, the error names ll_img and
    // nothing after it is searched.
    missingId: {
      id = R.id.card_view;
      // findViewById searches the root and all its descendants and returns the first match, so if
      // an ID is repeated, the first view found is bound.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_reply_count;
      LinearLayout llReplyCount = rootView.findViewById(id);
      if (llReplyCount == null) {
        break missingId;
      }

      id = R.id.ll_reply_view;
      LinearLayout llReplyView = rootView.findViewById(id);
      if (llReplyView == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.reply_view;
      LinearLayout replyView = rootView.findViewById(id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_img1;
      ConstraintLayout viewImg1 = rootView.findViewById(id);
      if (viewImg1 == null) {
        break missingId;
      }

      id = R.id.view_img2;
      ConstraintLayout viewImg2 = rootView.findViewById(id);
      if (viewImg2 == null) {
        break missingId;
      }

      id = R.id.view_img3;
      ConstraintLayout viewImg3 = rootView.findViewById(id);
      if (viewImg3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // every child was found.
      return new ItemCommunicateMainBinding((RelativeLayout) rootView, cardView, image1, image2,
          image3, llImg, llReplyCount, llReplyView, llVideo, replyView, tvCount, tvReplyCount,
          tvTitle, viewImg1, viewImg2, viewImg3);
    }
    // Reached only through a break; the numeric ID becomes its full resource name, for example
    // com.android.farming:id/tv_title, so the message points to the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
