/*
 * Binds the view tree of activity_notice_detail, holding typed references to nine required
 * children, one of which is the binding of an included title layout. inflate creates the tree and
 * passes it to bind. bind walks the IDs in a fixed order and stops at the first one it cannot
 * find. Two fields use custom widget classes from the app's widget package, so the layout must
 * declare those exact classes. The root must be a RelativeLayout for the final cast to succeed.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyScrollView;
import com.android.farming.widget.MyWebView;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as RelativeLayout because bind casts the incoming view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Holds the binding of the included layout, not the included root view itself, so its children
   * are reached through this object.
   */
  @NonNull
  public final PublicTitleForshareBinding publicTitleForshare;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvUnread;

  /**
   * This viewTitle is a plain RelativeLayout found by ID, not a binding. Its type has to match
   * what the layout declares under view_title.
   */
  @NonNull
  public final RelativeLayout viewTitle;

  @NonNull
  public final MyWebView webview;

  private ActivityNoticeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRead, @NonNull LinearLayout llView,
      @NonNull ProgressBar loadingProgress, @NonNull PublicTitleForshareBinding publicTitleForshare,
      @NonNull MyScrollView scrollView, @NonNull TextView tvRead, @NonNull TextView tvUnread,
      @NonNull RelativeLayout viewTitle, @NonNull MyWebView webview) {
    this.rootView = rootView;
    this.llRead = llRead;
    this.llView = llView;
    this.loadingProgress = loadingProgress;
    this.publicTitleForshare = publicTitleForshare;
    this.scrollView = scrollView;
    this.tvRead = tvRead;
    this.tvUnread = tvUnread;
    this.viewTitle = viewTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens in the next step, so a
    // null parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one exit: the first that returns null breaks out with id naming that
    // view, and the checks after it are skipped.
    missingId: {
      id = R.id.ll_read;
      LinearLayout llRead = rootView.findViewById(id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.public_title_forshare;
      View publicTitleForshare = rootView.findViewById(id);
      if (publicTitleForshare == null) {
        break missingId;
      }
      // Wraps the found include root in its own binding. This step comes after the null check, so
      // the nested bind is never given null.
      PublicTitleForshareBinding binding_publicTitleForshare = PublicTitleForshareBinding.bind(publicTitleForshare);

      id = R.id.scrollView;
      // findViewById infers MyScrollView from the assignment; a view of an unrelated class under
      // this ID would fail with ClassCastException rather than return null.
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      MyWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null,
      // matching the @NonNull fields.
      return new ActivityNoticeDetailBinding((RelativeLayout) rootView, llRead, llView,
          loadingProgress, binding_publicTitleForshare, scrollView, tvRead, tvUnread, viewTitle,
          webview);
    }
    // Maps the failing ID back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
