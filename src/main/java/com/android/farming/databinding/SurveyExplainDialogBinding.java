/*
 * Binds the survey_explain_dialog layout, a LinearLayout root with a close image, a divider view,
 * a title and a WebView. inflate builds the tree and passes it to bind. bind reuses the root
 * itself as the rlPopView field and looks up the other four children by ID in order. A returned
 * instance has all fields non-null; otherwise bind throws naming the first missing ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class SurveyExplainDialogBinding implements ViewBinding {
  /**
   * Same object as rlPopView; both are the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so any view class under line_bottom satisfies the lookup.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Taken from the root, not looked up, despite the rl prefix on its name.
   */
  @NonNull
  public final LinearLayout rlPopView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private SurveyExplainDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull View lineBottom, @NonNull LinearLayout rlPopView, @NonNull TextView tvTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineBottom = lineBottom;
    this.rlPopView = rlPopView;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for binding; attachToParent true adds it after,
    // needing a non-null parent.
    View root = inflater.inflate(R.layout.survey_explain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyExplainDialogBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so a break leaves the first absent ID; with iv_close present
    // but line_bottom absent, the message names line_bottom.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      // No ID lookup and no id update here; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout rlPopView = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new SurveyExplainDialogBinding((LinearLayout) rootView, ivClose, lineBottom, rlPopView,
          tvTitle, webview);
    }
    // Reached only via break; getResourceName turns the saved id into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
