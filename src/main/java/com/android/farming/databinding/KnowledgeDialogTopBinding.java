/*
 * Holds typed references to the views of the knowledge_dialog_top layout. The inflate overloads
 * create the layout detached and pass its root to bind. bind looks up four required children in
 * order and throws NullPointerException naming the first missing id. KnowledgeDialogBinding also
 * calls bind on a view that is already inflated, and no inflation happens here in that case.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class KnowledgeDialogTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnKnow;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout viewBg;

  private KnowledgeDialogTopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnKnow, @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeDialogTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDialogTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent; it is added manually just below.
    View root = inflater.inflate(R.layout.knowledge_dialog_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDialogTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in a fixed order (btn_know, cl_top, iv_close, view_bg), so when several are
    // missing only the first is reported.
    missingId: {
      id = R.id.btn_know;
      LinearLayout btnKnow = rootView.findViewById(R.id.btn_know);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(R.id.cl_top);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds; a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new KnowledgeDialogTopBinding((RelativeLayout) rootView, btnKnow, clTop, ivClose,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
