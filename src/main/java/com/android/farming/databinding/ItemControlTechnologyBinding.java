/*
 * Wraps the item_control_technology layout: a CardView root plus seven children found by ID,
 * namely an image, two containers of different layout types and four text views. inflate builds
 * the tree and delegates to bind. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The card reference is the root itself,
 * not a separate child.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyTextView;

public final class ItemControlTechnologyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivRight;

  /**
   * llView1 is a RelativeLayout and llView2 a LinearLayout; if a layout tag changes type, the
   * matching assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView type;

  @NonNull
  public final MyTextView value1;

  private ItemControlTechnologyBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivRight, @NonNull RelativeLayout llView1, @NonNull LinearLayout llView2,
      @NonNull MyTextView name, @NonNull TextView tvContent, @NonNull TextView type,
      @NonNull MyTextView value1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRight = ivRight;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.name = name;
    this.tvContent = tvContent;
    this.type = type;
    this.value1 = value1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; attaching happens
    // separately, and with a null parent and attachToParent true, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_control_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlTechnologyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast instead of looked up, so a root that is not a CardView fails with ClassCastException
      // before any ID is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_right;
      // findViewById returns its result cast to the declared type, so a view with this ID but a
      // different class fails here with ClassCastException rather than with the missing-ID error.
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      RelativeLayout llView1 = rootView.findViewById(id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = rootView.findViewById(id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value1;
      MyTextView value1 = rootView.findViewById(id);
      if (value1 == null) {
        break missingId;
      }

      return new ItemControlTechnologyBinding((CardView) rootView, cardView, ivRight, llView1,
          llView2, name, tvContent, type, value1);
    }
    // Reached only by a break; with, say, name found but tv_content missing, id equals
    // R.id.tv_content, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
