/*
 * Binds view_content_disinfo, a LinearLayout root holding an item container and two labels, to
 * typed fields. inflate builds the tree and delegates to bind. bind fetches the three children in
 * order and builds the binding only if all three exist, or throws a NullPointerException that
 * names the first missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewContentDisinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvReplyCount;

  private ViewContentDisinfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvFileName, @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvFileName = tvFileName;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentDisinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything; the caller adds getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentDisinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters, and a requested attach is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_content_disinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentDisinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checking ll_item first means a layout missing both ll_item and tv_reply_count reports only
      // ll_item.
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ViewContentDisinfoBinding((LinearLayout) rootView, llItem, tvFileName,
          tvReplyCount);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
