/*
 * Gives typed access to the five TextViews of the item_repot_result layout, whose root is a
 * LinearLayout. The inflate methods inflate that layout and hand its root to bind, and bind can
 * also be called on a view inflated elsewhere. bind resolves each child by id in a fixed order. It
 * throws NullPointerException naming the first id it cannot find, so any binding it returns has
 * every field set.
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

public final class ItemRepotResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCheckTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  private ItemRepotResultBinding(@NonNull LinearLayout rootView, @NonNull TextView idCheckTime,
      @NonNull TextView tvResult, @NonNull TextView tvStats, @NonNull TextView tvTime,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.idCheckTime = idCheckTime;
    this.tvResult = tvResult;
    this.tvStats = tvStats;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepotResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is a separate step
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_repot_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepotResultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path while id keeps the
    // failing value; for example, with id_check_time and tv_result present but tv_stats absent,
    // the thrown message names tv_stats.
    missingId: {
      id = R.id.id_check_time;
      TextView idCheckTime = rootView.findViewById(id);
      if (idCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = rootView.findViewById(id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemRepotResultBinding((LinearLayout) rootView, idCheckTime, tvResult, tvStats,
          tvTime, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
