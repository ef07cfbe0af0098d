/*
 * Binds the widgets of view_multiple_collect1, under a LinearLayout root, to typed fields. The
 * inflate overloads inflate the layout and pass it to bind. bind resolves nine children in a fixed
 * order, throws a NullPointerException naming the first one absent, and otherwise builds the
 * instance. tabPager1 is the root itself, cast after the lookups, so tabPager1 and getRoot return
 * the same object.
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

/**
 * Only bind creates instances; fields are final and assigned once.
 */
public final class ViewMultipleCollect1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etArea1;

  @NonNull
  public final LinearLayout llAddTab1;

  @NonNull
  public final LinearLayout llAddView1;

  @NonNull
  public final LinearLayout llArea1;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContentItem1;

  @NonNull
  public final RadioGroup radioGroup1;

  /**
   * rbNo1 and rbYes1 are found by searching the whole tree, so the binding does not check that
   * they sit inside radioGroup1.
   */
  @NonNull
  public final RadioButton rbNo1;

  @NonNull
  public final RadioButton rbYes1;

  /**
   * Holds the root itself, not a separate child.
   */
  @NonNull
  public final LinearLayout tabPager1;

  /**
   * Performs no checks; bind guarantees every argument is non-null.
   */
  private ViewMultipleCollect1Binding(@NonNull LinearLayout rootView, @NonNull EditText etArea1,
      @NonNull LinearLayout llAddTab1, @NonNull LinearLayout llAddView1,
      @NonNull LinearLayout llArea1, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContentItem1, @NonNull RadioGroup radioGroup1,
      @NonNull RadioButton rbNo1, @NonNull RadioButton rbYes1, @NonNull LinearLayout tabPager1) {
    this.rootView = rootView;
    this.etArea1 = etArea1;
    this.llAddTab1 = llAddTab1;
    this.llAddView1 = llAddView1;
    this.llArea1 = llArea1;
    this.llContent1 = llContent1;
    this.llContentItem1 = llContentItem1;
    this.radioGroup1 = radioGroup1;
    this.rbNo1 = rbNo1;
    this.rbYes1 = rbYes1;
    this.tabPager1 = tabPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleCollect1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleCollect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the inflated root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_multiple_collect1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultipleCollect1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always names the lookup in progress when a break occurs. For example, if rb_no1 is
    // absent, seven lookups succeed and the eighth breaks, so rb_no1 is reported.
    missingId: {
      id = R.id.et_area1;
      EditText etArea1 = rootView.findViewById(id);
      if (etArea1 == null) {
        break missingId;
      }

      id = R.id.ll_add_tab1;
      LinearLayout llAddTab1 = rootView.findViewById(id);
      if (llAddTab1 == null) {
        break missingId;
      }

      id = R.id.ll_add_view1;
      LinearLayout llAddView1 = rootView.findViewById(id);
      if (llAddView1 == null) {
        break missingId;
      }

      id = R.id.ll_area1;
      LinearLayout llArea1 = rootView.findViewById(id);
      if (llArea1 == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      LinearLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content_item1;
      LinearLayout llContentItem1 = rootView.findViewById(id);
      if (llContentItem1 == null) {
        break missingId;
      }

      id = R.id.radio_group1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rb_no1;
      RadioButton rbNo1 = rootView.findViewById(id);
      if (rbNo1 == null) {
        break missingId;
      }

      id = R.id.rb_yes1;
      RadioButton rbYes1 = rootView.findViewById(id);
      if (rbYes1 == null) {
        break missingId;
      }

      // Cast without a null check or lookup; a root of another type throws ClassCastException
      // here.
      LinearLayout tabPager1 = (LinearLayout) rootView;

      return new ViewMultipleCollect1Binding((LinearLayout) rootView, etArea1, llAddTab1,
          llAddView1, llArea1, llContent1, llContentItem1, radioGroup1, rbNo1, rbYes1, tabPager1);
    }
    // Reached only through a break, with id set to the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
