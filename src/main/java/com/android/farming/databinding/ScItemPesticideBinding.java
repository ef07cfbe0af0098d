/*
 * Binds the sc_item_pesticide layout, a CardView root with two images, two button-area layouts and
 * several paired title and value labels. inflate builds the tree and passes it to bind. bind
 * treats the root itself as the cardView field and then looks up twelve children by ID, stopping
 * at the first one that is absent. Only when all are found is the private constructor called, so
 * every public field on a returned instance is non-null.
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

public final class ScItemPesticideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by ID: bind takes it from the root, so changing it changes the root as well.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llview3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * Private: bind is the only path that guarantees every argument was found.
   */
  private ScItemPesticideBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView image, @NonNull ImageView imageDelete, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llview3, @NonNull TextView name, @NonNull TextView tvButton1,
      @NonNull TextView tvButton2, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.imageDelete = imageDelete;
    this.llButton = llButton;
    this.llview3 = llview3;
    this.name = name;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemPesticideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemPesticideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent can shape layout params while the inflated CardView is what
    // gets returned and bound; attachToParent true adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_item_pesticide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemPesticideBinding bind(@NonNull View rootView) {
    // id records each lookup in turn; a break leaves it on the view that was not found, which is
    // what the exception reports.
    int id;
    missingId: {
      // The root is reused as cardView with no ID check, so a root that is not a CardView throws
      // ClassCastException here, before any lookup runs.
      CardView cardView = (CardView) rootView;

      // The remaining children are checked in this fixed order; with image through name present
      // but tv_button1 absent, the loop of checks stops and the message names tv_button1.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llview3;
      LinearLayout llview3 = rootView.findViewById(id);
      if (llview3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_button1;
      TextView tvButton1 = rootView.findViewById(id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button2;
      TextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and cardView point at the same
      // CardView.
      return new ScItemPesticideBinding((CardView) rootView, cardView, image, imageDelete, llButton,
          llview3, name, tvButton1, tvButton2, tvTitle1, tvTitle2, tvTitle3, tvValue1, tvValue2,
          tvValue3);
    }
    // Reached only by a break, with id on the first missing view; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
