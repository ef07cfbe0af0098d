/*
 * Binds the view tree of activity_nongyaofeiqiwu_record: a RelativeLayout root holding a
 * RecyclerView and an included title layout. inflate builds the tree and delegates to bind, which
 * looks up both children and fails fast if either is absent. The title is exposed through its own
 * binding object, so callers reach its views through viewTite rather than through findViewById.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityNongyaofeiqiwuRecordBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this binding only accepts a tree whose root is of
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PublicTitleBinding viewTite;

  private ActivityNongyaofeiqiwuRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PublicTitleBinding viewTite) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewTite = viewTite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNongyaofeiqiwuRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNongyaofeiqiwuRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deliberately false here; the manual addView that follows is the only place the
    // root joins the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_nongyaofeiqiwu_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNongyaofeiqiwuRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, recycler_view then view_tite. On a null result the block is left
    // early, and id keeps the failing ID for the message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_tite;
      View viewTite = rootView.findViewById(id);
      if (viewTite == null) {
        break missingId;
      }
      // Only reached once the included root was found, so the nested bind never receives null.
      PublicTitleBinding binding_viewTite = PublicTitleBinding.bind(viewTite);

      return new ActivityNongyaofeiqiwuRecordBinding((RelativeLayout) rootView, recyclerView,
          binding_viewTite);
    }
    // getResourceName yields the full resource name, so the NullPointerException text identifies
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
