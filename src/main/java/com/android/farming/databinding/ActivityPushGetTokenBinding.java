/*
 * Holds references to two buttons and a TextView of the activity_push_get_token layout, all under
 * a LinearLayout root. An inflate overload builds the layout and passes its root to bind. bind
 * resolves btn_delete_token, btn_get_token and tokeninfo in that order and builds the holder only
 * when all three exist.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityPushGetTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteToken;

  @NonNull
  public final Button btnGetToken;

  @NonNull
  public final TextView tokeninfo;

  private ActivityPushGetTokenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteToken, @NonNull Button btnGetToken, @NonNull TextView tokeninfo) {
    this.rootView = rootView;
    this.btnDeleteToken = btnDeleteToken;
    this.btnGetToken = btnGetToken;
    this.tokeninfo = tokeninfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushGetTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushGetTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root; attaching, if requested,
    // is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_get_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushGetTokenBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when a break leaves the labeled block, it tells which
    // view came back null.
    int id;
    missingId: {
      id = R.id.btn_delete_token;
      Button btnDeleteToken = rootView.findViewById(id);
      if (btnDeleteToken == null) {
        break missingId;
      }

      id = R.id.btn_get_token;
      Button btnGetToken = rootView.findViewById(id);
      if (btnGetToken == null) {
        break missingId;
      }

      id = R.id.tokeninfo;
      TextView tokeninfo = rootView.findViewById(id);
      if (tokeninfo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityPushGetTokenBinding((LinearLayout) rootView, btnDeleteToken, btnGetToken,
          tokeninfo);
    }
    // If tokeninfo were the missing view, the message would end with its resource name, one ending
    // in id/tokeninfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
