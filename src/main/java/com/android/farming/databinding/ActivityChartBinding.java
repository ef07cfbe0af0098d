/*
 * Binds the activity_chart layout to typed fields for its send button, message input, bottom bar,
 * RecyclerView, title bar, complaint text and divider. Either inflate overload builds the tree and
 * passes its root to bind, and bind can also be called on an existing tree. bind checks the seven
 * children in a fixed order and stops with a NullPointerException naming the first absent ID. As a
 * result, a returned instance never holds a null field. The root must be a RelativeLayout.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * Instances come only from bind through the private constructor, after every required view has
 * been found.
 */
public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final View viewLine;

  private ActivityChartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etMessage, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvComplaint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvComplaint = tvComplaint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root while still using parent for its
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the throw below can name whichever view was absent.
    int id;
    missingId: {
      // For example, if btn_send and et_message exist but ll_bottom does not, id equals
      // R.id.ll_bottom at the break, and the exception names ll_bottom.
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This lookup is typed as plain View, so a view of any class with this ID passes. The
      // earlier lookups assign to narrower types and throw ClassCastException when the matching
      // view has another class.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityChartBinding((RelativeLayout) rootView, btnSend, etMessage, llBottom,
          recyclerView, rlTitle, tvComplaint, viewLine);
    }
    // getResourceName turns the int ID into its full resource name, so the message identifies the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
