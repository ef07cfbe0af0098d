/*
 * Holds typed references to the views of the view_multiple_collect layout, so callers can reach
 * its area input, yes/no radio group and container layouts without repeating lookups. The inflate
 * overloads build the view tree and pass it to bind. bind can also be called on a tree inflated
 * elsewhere; it resolves each required child by ID and builds the immutable holder. If any lookup
 * returns null, binding stops with a NullPointerException that names the first ID it could not
 * find.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewMultipleCollectBinding implements ViewBinding {
  /**
   * Same object as tabPager. The root must be a LinearLayout, or the casts in bind throw a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final LinearLayout llAddTab;

  @NonNull
  public final LinearLayout llAddView;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentItem;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * Not found by ID: bind assigns the root view itself here, so tabPager and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout tabPager;

  private ViewMultipleCollectBinding(@NonNull LinearLayout rootView, @NonNull EditText etArea,
      @NonNull LinearLayout llAddTab, @NonNull LinearLayout llAddView,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentItem, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull LinearLayout tabPager) {
    this.rootView = rootView;
    this.etArea = etArea;
    this.llAddTab = llAddTab;
    this.llAddView = llAddView;
    this.llArea = llArea;
    this.llContent = llContent;
    this.llContentItem = llContentItem;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tabPager = tabPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and the root is added by hand afterwards. The parent
    // is still passed so the inflater can create layout params that match the parent's type. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_multiple_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultipleCollectBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure message can name it. For example, if
    // et_area and ll_add_tab resolve but ll_add_view does not, id is R.id.ll_add_view when control
    // leaves the block.
    int id;
    missingId: {
      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.ll_add_tab;
      LinearLayout llAddTab = rootView.findViewById(id);
      if (llAddTab == null) {
        break missingId;
      }

      id = R.id.ll_add_view;
      LinearLayout llAddView = rootView.findViewById(id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_item;
      LinearLayout llContentItem = rootView.findViewById(id);
      if (llContentItem == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      LinearLayout tabPager = (LinearLayout) rootView;

      // Reached only when all nine child lookups succeeded. The root is cast only at this point.
      return new ViewMultipleCollectBinding((LinearLayout) rootView, etArea, llAddTab, llAddView,
          llArea, llContent, llContentItem, radioGroup, rbNo, rbYes, tabPager);
    }
    // Converts the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
