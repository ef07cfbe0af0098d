/*
 * Binds the root LinearLayout of R.layout.item_select_expert to six children: two ImageViews, a
 * plain View, two TextViews and a RelativeLayout. inflate creates the tree and passes it to bind.
 * bind checks each id in a fixed order. It returns a binding only when all six exist, and
 * otherwise throws a NullPointerException with the first missing id's name.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemSelectExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is typed as a plain View, so the view with id line may be of any widget type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * The child with id view_content must be a RelativeLayout or a subclass of it, or the implicit
   * cast in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Only bind can build an instance. ivHead and ivSelect share a type, as do tvName and tvType, so
   * swapping either pair in the call below would compile but bind the wrong views.
   */
  private ItemSelectExpertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSelect, @NonNull View line, @NonNull TextView tvName,
      @NonNull TextView tvType, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvName = tvName;
    this.tvType = tvType;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below attaches the view, and a true flag
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_select_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectExpertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      // Checks run iv_head, iv_select, line, tv_name, tv_type, view_content. With both line and
      // view_content missing, only line is reported.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a wrong root type
      // surfaces after any missing child.
      return new ItemSelectExpertBinding((LinearLayout) rootView, ivHead, ivSelect, line, tvName,
          tvType, viewContent);
    }
    // id holds the first missing resource id, and its full name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
