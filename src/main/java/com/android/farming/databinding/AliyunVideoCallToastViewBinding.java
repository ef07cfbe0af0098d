/*
 * Binds R.layout.aliyun_video_call_toast_view, a LinearLayout root with a single TextView, into
 * one final field. inflate builds the view tree and passes its root to bind. bind looks up that
 * TextView and throws a NullPointerException carrying the resource name if it is absent.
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

public final class AliyunVideoCallToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageToast;

  private AliyunVideoCallToastViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageToast) {
    this.rootView = rootView;
    this.tvMessageToast = tvMessageToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunVideoCallToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunVideoCallToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, not in the inflater; a null parent is accepted only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.aliyun_video_call_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunVideoCallToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_message_toast;
      TextView tvMessageToast = (TextView) rootView.findViewById(id);
      if (tvMessageToast == null) {
        break missingId;
      }

      // With only one lookup, a failure here can only name tv_message_toast.
      return new AliyunVideoCallToastViewBinding((LinearLayout) rootView, tvMessageToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
