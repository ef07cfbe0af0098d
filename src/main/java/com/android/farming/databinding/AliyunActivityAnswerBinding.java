/*
 * Exposes the views of the aliyun_activity_answer layout: a head image, receive and refuse images,
 * a bottom bar and a name text. inflate creates the tree and delegates to bind, which resolves the
 * five children by id in a fixed sequence and builds the holder only when all are present.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class AliyunActivityAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvName;

  private AliyunActivityAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivReceive, @NonNull ImageView ivRefuse, @NonNull LinearLayout llBottom,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivReceive = ivReceive;
    this.ivRefuse = ivRefuse;
    this.llBottom = llBottom;
    this.tvName = tvName;
  }

  /**
   * Returns the stored RelativeLayout reference itself; it is the view a caller places in the
   * hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aliyun_activity_answer, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach; parent is annotated nullable but must be
      // non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunActivityAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, looks it up and breaks on null, so at most one id is reported even
    // if several views are absent.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      ImageView ivReceive = rootView.findViewById(id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.iv_refuse;
      ImageView ivRefuse = rootView.findViewById(id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new AliyunActivityAnswerBinding((RelativeLayout) rootView, ivHead, ivReceive,
          ivRefuse, llBottom, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
