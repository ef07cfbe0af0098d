/*
 * Binds the activity_setting layout to typed fields: a logout LinearLayout, a RecyclerView, three
 * TextViews, two more LinearLayout containers, and the included title as a PublicTitleBinding.
 * inflate produces the view tree and delegates to bind. bind resolves eight ids in a set order and
 * either returns the holder or throws naming the first id absent from the tree.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoginOut;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppNum;

  @NonNull
  public final TextView tvAppNumTitle;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final LinearLayout viewAppNum;

  @NonNull
  public final LinearLayout viewHost;

  /**
   * Nested binding for the included title, found as a plain View and wrapped during bind.
   */
  @NonNull
  public final PublicTitleBinding viewTitle;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoginOut,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAppNum,
      @NonNull TextView tvAppNumTitle, @NonNull TextView tvButton,
      @NonNull LinearLayout viewAppNum, @NonNull LinearLayout viewHost,
      @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llLoginOut = llLoginOut;
    this.recyclerView = recyclerView;
    this.tvAppNum = tvAppNum;
    this.tvAppNumTitle = tvAppNumTitle;
    this.tvButton = tvButton;
    this.viewAppNum = viewAppNum;
    this.viewHost = viewHost;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; a given parent only supplies layout params, and
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // A break leaves this block for the error path; the only normal exit is the return at its end.
    missingId: {
      id = R.id.ll_login_out;
      LinearLayout llLoginOut = rootView.findViewById(id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_app_num;
      TextView tvAppNum = rootView.findViewById(id);
      if (tvAppNum == null) {
        break missingId;
      }

      id = R.id.tv_app_num_title;
      TextView tvAppNumTitle = rootView.findViewById(id);
      if (tvAppNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.view_app_num;
      LinearLayout viewAppNum = rootView.findViewById(id);
      if (viewAppNum == null) {
        break missingId;
      }

      id = R.id.view_host;
      LinearLayout viewHost = rootView.findViewById(id);
      if (viewHost == null) {
        break missingId;
      }

      // view_title is the last lookup, so PublicTitleBinding.bind runs on it only after the seven
      // direct views are confirmed.
      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, llLoginOut, recyclerView, tvAppNum,
          tvAppNumTitle, tvButton, viewAppNum, viewHost, binding_viewTitle);
    }
    // Example: if ll_login_out and recycler_view resolve but tv_app_num does not, id holds
    // R.id.tv_app_num and the message reports that name; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
