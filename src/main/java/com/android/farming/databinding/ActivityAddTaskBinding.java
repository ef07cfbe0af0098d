/*
 * Binds the four required views of the activity_add_task layout to typed public fields. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind finds each id in
 * order, throws naming the first one missing, and otherwise builds the binding. Callers show
 * getRoot() and work with the button, the content container and the scroll view directly.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * bind is the only caller of the private constructor, so all four view fields are non-null.
 */
public final class ActivityAddTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout viewTitle;

  private ActivityAddTaskBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llContent, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, which bind searches and
    // casts. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findViewById searches the root and its descendants; a null result means the id is absent
      // and ends the lookups.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout, or ClassCastException is
      // thrown.
      return new ActivityAddTaskBinding((RelativeLayout) rootView, btnSubmit, llContent, scrollView,
          viewTitle);
    }
    // id holds the first failed id, e.g. R.id.ll_content if only that is missing. The exception
    // message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
