/*
 * Binds the activity_monitor_group_chat layout: a send button, a message EditText, a more icon, a
 * bottom bar, a RecyclerView, a title row and three further views. inflate creates the tree and
 * hands its root to bind, which resolves nine IDs in a fixed order and throws on the first one
 * absent. The private constructor runs only after all lookups succeed, so every public field of a
 * returned binding is non-null and final. Every field holds a plain view; no included layout is
 * wrapped in a nested binding here.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityMonitorGroupChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are the found views themselves, so callers change them directly, for example
   * setting text on etMessage or a click listener on btnSend.
   */
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewNoin;

  /**
   * Private, so bind is the only way to obtain an instance; the constructor stores the views
   * without checking them.
   */
  private ActivityMonitorGroupChatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etMessage, @NonNull ImageView ivMore, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull View viewContent, @NonNull View viewLine, @NonNull LinearLayout viewNoin) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivMore = ivMore;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
    this.viewNoin = viewNoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is this layout rather than the parent; the parent, if given, only
    // resolves layout parameters.
    View root = inflater.inflate(R.layout.activity_monitor_group_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorGroupChatBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the error path can name the one that failed.
    int id;
    // Any null lookup breaks out of this block and skips construction. For example, if et_message
    // and view_noin are both missing, the break happens at et_message and only that ID is
    // reported.
    missingId: {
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

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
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

      // Typed as plain View, so any widget type under view_content is accepted here without a cast
      // failure.
      id = R.id.view_content;
      View viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_noin;
      LinearLayout viewNoin = rootView.findViewById(id);
      if (viewNoin == null) {
        break missingId;
      }

      // The top element of the layout must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityMonitorGroupChatBinding((RelativeLayout) rootView, btnSend, etMessage,
          ivMore, llBottom, recyclerView, rlTitle, viewContent, viewLine, viewNoin);
    }
    // Only reached through a break, with id holding the ID of the absent view, whose resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
