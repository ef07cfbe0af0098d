/*
 * Holds typed references to the views of the knowledge_dialog layout, so callers can reach them
 * without their own lookups. The static inflate overloads build the layout and hand its root to
 * bind. bind finds each required child by id, builds the nested top section's binding from that
 * section's own root, and throws an exception naming the first id it cannot find. Every field is
 * final and points into the same view tree that getRoot returns.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class KnowledgeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View height;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final View viewCenter;

  /**
   * Binding for the top section, built by KnowledgeDialogTopBinding.bind from the view found under
   * view_top; that section's children are reached through this object.
   */
  @NonNull
  public final KnowledgeDialogTopBinding viewTop;

  @NonNull
  public final WebView webview;

  private KnowledgeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View height, @NonNull View lineBottom,
      @NonNull RelativeLayout rlView, @NonNull View viewCenter,
      @NonNull KnowledgeDialogTopBinding viewTop, @NonNull WebView webview) {
    this.rootView = rootView;
    this.content = content;
    this.height = height;
    this.lineBottom = lineBottom;
    this.rlView = rlView;
    this.viewCenter = viewCenter;
    this.viewTop = viewTop;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards, while the parent still
    // supplies layout params; when attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.knowledge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block ends in a return on success; any break skips it and falls through to the
    // throw, where id holds the last id assigned, which is the one that failed.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.height;
      View height = rootView.findViewById(R.id.height);
      if (height == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(R.id.line_bottom);
      if (lineBottom == null) {
        break missingId;
      }

      // rlView is the root itself rather than a looked-up child, so it needs no null check; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(R.id.view_center);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws for its own missing children before webview
      // is looked up.
      KnowledgeDialogTopBinding binding_viewTop = KnowledgeDialogTopBinding.bind(viewTop);

      id = R.id.webview;
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      return new KnowledgeDialogBinding((RelativeLayout) rootView, content, height, lineBottom,
          rlView, viewCenter, binding_viewTop, webview);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
