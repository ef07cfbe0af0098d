/*
 * Binds the activity_social_materials_detail layout to typed fields: two LinearLayout containers,
 * a RecyclerView, three RelativeLayout views and a title TextView. inflate inflates the layout and
 * passes the root to bind. bind resolves seven ids in order and either builds the holder or throws
 * naming the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivitySocialMaterialsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ablHead;

  @NonNull
  public final LinearLayout llEditor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Held as a RelativeLayout found directly by id, not wrapped in a nested binding, so any
   * children inside it must be looked up by the caller.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewTitle;

  private ActivitySocialMaterialsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ablHead, @NonNull LinearLayout llEditor,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout title, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.ablHead = ablHead;
    this.llEditor = llEditor;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.title = title;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialMaterialsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialMaterialsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; addView below does the attaching and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_social_materials_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialMaterialsDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out, and later ids are not checked.
    missingId: {
      id = R.id.abl_head;
      LinearLayout ablHead = rootView.findViewById(id);
      if (ablHead == null) {
        break missingId;
      }

      id = R.id.ll_editor;
      LinearLayout llEditor = rootView.findViewById(id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // title and view_title are distinct ids, and both must resolve to RelativeLayouts.
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown.
      return new ActivitySocialMaterialsDetailBinding((RelativeLayout) rootView, ablHead, llEditor,
          recyclerView, rlBack, title, tvTitle, viewTitle);
    }
    // Example: if abl_head, ll_editor and recycler_view resolve but rl_back does not, id holds
    // R.id.rl_back and the message ends with a name of the form package:id/rl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
