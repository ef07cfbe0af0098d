/*
 * Binds the fragment_village_manage_info layout, giving typed access to two MyListView lists and a
 * LinearLayout content container under a RelativeLayout root. The inflate overloads create the
 * tree and defer to bind. bind checks the three ids one after another and returns an instance only
 * if all of them exist; otherwise it throws a NullPointerException that names the missing id.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyListView;

public final class FragmentVillageManageInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyListView listViewCt;

  @NonNull
  public final MyListView listViewZwfj;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Private: only bind calls this, after every child has been confirmed non-null.
   */
  private FragmentVillageManageInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MyListView listViewCt, @NonNull MyListView listViewZwfj,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.listViewCt = listViewCt;
    this.listViewZwfj = listViewZwfj;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVillageManageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVillageManageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params, while
    // the attach decision stays with the caller's flag.
    View root = inflater.inflate(R.layout.fragment_village_manage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVillageManageInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With list_view_ct present but list_view_zwfj absent, id is left at R.id.list_view_zwfj and
      // ll_content is never looked up.
      id = R.id.list_view_ct;
      MyListView listViewCt = rootView.findViewById(id);
      if (listViewCt == null) {
        break missingId;
      }

      id = R.id.list_view_zwfj;
      MyListView listViewZwfj = rootView.findViewById(id);
      if (listViewZwfj == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all three lookups have succeeded.
      return new FragmentVillageManageInfoBinding((RelativeLayout) rootView, listViewCt,
          listViewZwfj, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
