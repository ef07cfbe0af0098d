/*
 * Binds the activity_identify_details layout, casting the root to RelativeLayout. inflate builds
 * the tree, and bind finds, in order, the TextView cuowu, the include wrapped as a
 * PublicTitleBinding, a ProgressBar, the TextView tvXq and a WebView. A missing id stops the
 * lookups and throws with that id's resource name.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityIdentifyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cuowu;

  /**
   * A nested binding for the layout included under the include id, so its children are reached
   * through this field rather than by id lookups here.
   */
  @NonNull
  public final PublicTitleBinding include;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvXq;

  @NonNull
  public final WebView webview;

  private ActivityIdentifyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cuowu, @NonNull PublicTitleBinding include,
      @NonNull ProgressBar progress, @NonNull TextView tvXq, @NonNull WebView webview) {
    this.rootView = rootView;
    this.cuowu = cuowu;
    this.include = include;
    this.progress = progress;
    this.tvXq = tvXq;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identify_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cuowu;
      TextView cuowu = rootView.findViewById(id);
      if (cuowu == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before progress, tvXq and webview are
      // checked, so PublicTitleBinding.bind runs even when a later lookup fails and this method
      // then throws.
      PublicTitleBinding binding_include = PublicTitleBinding.bind(include);

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_xq;
      TextView tvXq = rootView.findViewById(id);
      if (tvXq == null) {
        break missingId;
      }

      id = R.id.webview;
      // Cast to the platform WebView, so a subclass of WebView in the layout also passes.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Pass the children in the constructor's order; cuowu and tvXq are both TextViews and could
      // be swapped without a compile error.
      return new ActivityIdentifyDetailsBinding((RelativeLayout) rootView, cuowu,
          binding_include, progress, tvXq, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
