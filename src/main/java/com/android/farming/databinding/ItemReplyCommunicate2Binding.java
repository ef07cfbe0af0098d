/*
 * Binds the root RelativeLayout of R.layout.item_reply_communicate2 to a plain View and to a
 * nested ItemReplyCommunicateBinding. The nested binding is built on the child with id ll_layout.
 * inflate creates the tree and calls bind. bind finds both children, turns ll_layout into its own
 * binding, and then builds this one.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ItemReplyCommunicate2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * This holds a binding rather than a view. The child layout's own fields are reached through it,
   * for example llLayout.getRoot().
   */
  @NonNull
  public final ItemReplyCommunicateBinding llLayout;

  private ItemReplyCommunicate2Binding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ItemReplyCommunicateBinding llLayout) {
    this.rootView = rootView;
    this.line = line;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyCommunicate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyCommunicate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params. The addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reply_communicate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyCommunicate2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      // This is fetched as a plain View because it is handed straight to the nested bind below,
      // not stored.
      View llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from the nested bind propagates to the
      // caller instead of going through the missing-view path below.
      ItemReplyCommunicateBinding binding_llLayout = ItemReplyCommunicateBinding.bind(llLayout);

      // The RelativeLayout cast runs only after both children were found and the nested binding
      // built.
      return new ItemReplyCommunicate2Binding((RelativeLayout) rootView, line, binding_llLayout);
    }
    // This path covers only line and ll_layout themselves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
