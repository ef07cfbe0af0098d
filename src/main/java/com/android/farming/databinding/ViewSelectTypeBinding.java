/*
 * Binds layout view_select_type, whose LinearLayout root holds six required children exposed as
 * final fields. Both inflate overloads create the tree and pass its root to bind. bind finds
 * btn_close, ll_content, radiobutton, rl_other, text and tv_title in that order and builds the
 * binding only when all are present. A missing one stops the search and raises a
 * NullPointerException naming that id.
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

public final class ViewSelectTypeBinding implements ViewBinding {
  /**
   * Root is a LinearLayout here; bind casts to it, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as ImageView despite its id, so the view with id radiobutton must be an ImageView or
   * a subclass.
   */
  @NonNull
  public final ImageView radiobutton;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private ViewSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout llContent, @NonNull ImageView radiobutton,
      @NonNull RelativeLayout rlOther, @NonNull TextView text, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llContent = llContent;
    this.radiobutton = radiobutton;
    this.rlOther = rlOther;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips construction and goes to the throw; if ll_content and text are both missing,
    // only ll_content is reported, since it is searched first.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      ImageView radiobutton = rootView.findViewById(id);
      if (radiobutton == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSelectTypeBinding((LinearLayout) rootView, btnClose, llContent, radiobutton,
          rlOther, text, tvTitle);
    }
    // Builds a name of the form package:id/entry for the failing id; an unknown id makes this
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
