/*
 * Binds the public_menu2 layout, a LinearLayout root holding two menu rows (rlMenu3 and rlMenu4)
 * and the TextViews line1 to line4 and text1 to text4. The two inflate methods differ only in
 * whether a parent is given, and both finish in bind, which can also wrap a view inflated
 * elsewhere. bind looks up the ten children in a fixed order and throws a NullPointerException
 * naming the first missing ID, so a returned binding never holds a null field.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class PublicMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  /**
   * The row fields start at rlMenu3; this binding has no rlMenu1 or rlMenu2.
   */
  @NonNull
  public final RelativeLayout rlMenu3;

  @NonNull
  public final RelativeLayout rlMenu4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private PublicMenu2Binding(@NonNull LinearLayout rootView, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull TextView line3, @NonNull TextView line4,
      @NonNull RelativeLayout rlMenu3, @NonNull RelativeLayout rlMenu4, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.rlMenu3 = rlMenu3;
    this.rlMenu4 = rlMenu4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested. parent is used only for layout params,
    // and it must be non-null if attachToParent is true because addView is called on it below.
    View root = inflater.inflate(R.layout.public_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMenu2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      // A missing row here is reported only if line1 through line4 were all found, since the
      // search stops at the first failure.
      id = R.id.rl_menu3;
      RelativeLayout rlMenu3 = rootView.findViewById(id);
      if (rlMenu3 == null) {
        break missingId;
      }

      id = R.id.rl_menu4;
      RelativeLayout rlMenu4 = rootView.findViewById(id);
      if (rlMenu4 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PublicMenu2Binding((LinearLayout) rootView, line1, line2, line3, line4, rlMenu3,
          rlMenu4, text1, text2, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
