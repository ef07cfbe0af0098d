/*
 * Wraps the add-prize layout, whose root is a LinearLayout, in an object holding direct references
 * to its eight id-bearing views: six TextViews and two EditTexts. inflate builds the layout from
 * R.layout.activity_add_prize and passes the root to bind. bind checks each id in turn and throws,
 * naming the first one absent, so only a fully resolved set reaches the private constructor.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityAddPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite the btn prefix, so the layout may place a TextView or any subclass,
   * Button included, under these ids.
   */
  @NonNull
  public final TextView btnPrize1;

  @NonNull
  public final TextView btnPrize2;

  @NonNull
  public final TextView btnPrize3;

  @NonNull
  public final TextView btnSubmit1;

  @NonNull
  public final TextView btnSubmit2;

  @NonNull
  public final TextView btnSubmit3;

  @NonNull
  public final EditText edittext1;

  @NonNull
  public final EditText edittext2;

  private ActivityAddPrizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPrize1,
      @NonNull TextView btnPrize2, @NonNull TextView btnPrize3, @NonNull TextView btnSubmit1,
      @NonNull TextView btnSubmit2, @NonNull TextView btnSubmit3, @NonNull EditText edittext1,
      @NonNull EditText edittext2) {
    this.rootView = rootView;
    this.btnPrize1 = btnPrize1;
    this.btnPrize2 = btnPrize2;
    this.btnPrize3 = btnPrize3;
    this.btnSubmit1 = btnSubmit1;
    this.btnSubmit2 = btnSubmit2;
    this.btnSubmit3 = btnSubmit3;
    this.edittext1 = edittext1;
    this.edittext2 = edittext2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_add_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, btn_prize1 first and edittext2 last; if both btn_prize2 and
   * edittext1 are absent, the exception names btn_prize2 because the block exits at the first
   * failure.
   */
  @NonNull
  public static ActivityAddPrizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_prize1;
      TextView btnPrize1 = rootView.findViewById(id);
      if (btnPrize1 == null) {
        break missingId;
      }

      id = R.id.btn_prize2;
      TextView btnPrize2 = rootView.findViewById(id);
      if (btnPrize2 == null) {
        break missingId;
      }

      id = R.id.btn_prize3;
      TextView btnPrize3 = rootView.findViewById(id);
      if (btnPrize3 == null) {
        break missingId;
      }

      id = R.id.btn_submit1;
      TextView btnSubmit1 = rootView.findViewById(id);
      if (btnSubmit1 == null) {
        break missingId;
      }

      id = R.id.btn_submit2;
      TextView btnSubmit2 = rootView.findViewById(id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      id = R.id.btn_submit3;
      TextView btnSubmit3 = rootView.findViewById(id);
      if (btnSubmit3 == null) {
        break missingId;
      }

      id = R.id.edittext1;
      EditText edittext1 = rootView.findViewById(id);
      if (edittext1 == null) {
        break missingId;
      }

      id = R.id.edittext2;
      EditText edittext2 = rootView.findViewById(id);
      if (edittext2 == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout; another root type fails with
      // ClassCastException even when all eight views exist.
      return new ActivityAddPrizeBinding((LinearLayout) rootView, btnPrize1, btnPrize2, btnPrize3,
          btnSubmit1, btnSubmit2, btnSubmit3, edittext1, edittext2);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
