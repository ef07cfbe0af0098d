package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Binds the item_suit layout, whose LinearLayout root contains two nested LinearLayouts and a
 * tv_name text view. inflate creates the tree and passes it to bind. bind resolves ll_addView,
 * ll_suit_content and tv_name in that order and builds the binding only when all three exist.
 * getRoot returns the root view bind received.
 */
public final class ItemSuitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llAddView;

  public final LinearLayout llSuitContent;

  public final TextView tvName;

  private ItemSuitBinding(LinearLayout rootView, LinearLayout llAddView,
      LinearLayout llSuitContent, TextView tvName) {
    this.rootView = rootView;
    this.llAddView = llAddView;
    this.llSuitContent = llSuitContent;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates standalone with a null parent, so the caller must add the returned root to a
   * hierarchy.
   */
  public static ItemSuitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSuitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the result as this layout's root; addView attaches it afterwards
    // and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_suit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuitBinding bind(View rootView) {
    // id is set before each lookup, so after a break it names the first missing child; with
    // ll_addView present and ll_suit_content absent, ll_suit_content is reported.
    int id;
    missingId: {
      id = R.id.ll_addView;
      LinearLayout llAddView = rootView.findViewById(id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.ll_suit_content;
      LinearLayout llSuitContent = rootView.findViewById(id);
      if (llSuitContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and throws ClassCastException for any other type.
      return new ItemSuitBinding((LinearLayout) rootView, llAddView, llSuitContent, tvName);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
