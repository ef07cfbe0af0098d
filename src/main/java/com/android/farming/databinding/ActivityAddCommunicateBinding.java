/*
 * Holds typed references to each id-bearing view of the add-communicate layout, so callers avoid
 * repeated lookups. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or by calling bind on a root that is already inflated. bind looks up every view in
 * a fixed order and throws a NullPointerException naming the first id it cannot find, so an
 * instance is only built with every reference present. The nested title area is stored as its own
 * PublicTitleBinding rather than as a plain view.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

/**
 * Immutable after construction: each field is final and is set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityAddCommunicateBinding implements ViewBinding {
  /**
   * Filled by bind's cast of the supplied root, so this layout's top-level view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final RelativeLayout ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineExpert;

  @NonNull
  public final LinearLayout llExpert;

  @NonNull
  public final LinearLayout llExpertView;

  @NonNull
  public final LinearLayout llLocatin;

  @NonNull
  public final LinearLayout llSelectExpert;

  @NonNull
  public final LinearLayout llTitleType;

  @NonNull
  public final LinearLayout llTitleType2;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Wrapper for the included title layout, built by bind from the view found under the
   * public_title id.
   */
  @NonNull
  public final PublicTitleBinding publicTitle;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final RecyclerView recyclerViewTag2;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RelativeLayout rlType2;

  @NonNull
  public final TextView tvExpert;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityAddCommunicateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etTitle, @NonNull MyGridView gridView, @NonNull RelativeLayout ivDelete,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVideo, @NonNull View lineExpert,
      @NonNull LinearLayout llExpert, @NonNull LinearLayout llExpertView,
      @NonNull LinearLayout llLocatin, @NonNull LinearLayout llSelectExpert,
      @NonNull LinearLayout llTitleType, @NonNull LinearLayout llTitleType2,
      @NonNull LinearLayout llVideo, @NonNull PublicTitleBinding publicTitle,
      @NonNull RecyclerView recyclerViewTag, @NonNull RecyclerView recyclerViewTag2,
      @NonNull RelativeLayout rlType, @NonNull RelativeLayout rlType2, @NonNull TextView tvExpert,
      @NonNull TextView tvLength, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etTitle = etTitle;
    this.gridView = gridView;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.lineExpert = lineExpert;
    this.llExpert = llExpert;
    this.llExpertView = llExpertView;
    this.llLocatin = llLocatin;
    this.llSelectExpert = llSelectExpert;
    this.llTitleType = llTitleType;
    this.llTitleType2 = llTitleType2;
    this.llVideo = llVideo;
    this.publicTitle = publicTitle;
    this.recyclerViewTag = recyclerViewTag;
    this.recyclerViewTag2 = recyclerViewTag2;
    this.rlType = rlType;
    this.rlType2 = rlType2;
    this.tvExpert = tvExpert;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the same view bind received; attaching it to a window or container is the caller's
   * job.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAddCommunicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it.
   */
  @NonNull
  public static ActivityAddCommunicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params for that container, while the fixed false
    // means attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_communicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, if it is a RelativeLayout containing every id
   * checked below; findViewById searches the whole subtree, so views may sit at any depth.
   */
  @NonNull
  public static ActivityAddCommunicateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so after a break id still holds the id that failed;
    // with several views absent, the search order decides which one is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.grid_view;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // The layout must declare iv_delete as a RelativeLayout; a view of another type under this
      // id fails the implicit cast with a ClassCastException instead of the missing-view error.
      id = R.id.iv_delete;
      RelativeLayout ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line_expert;
      View lineExpert = rootView.findViewById(id);
      if (lineExpert == null) {
        break missingId;
      }

      id = R.id.ll_expert;
      LinearLayout llExpert = rootView.findViewById(id);
      if (llExpert == null) {
        break missingId;
      }

      id = R.id.ll_expert_view;
      LinearLayout llExpertView = rootView.findViewById(id);
      if (llExpertView == null) {
        break missingId;
      }

      id = R.id.ll_locatin;
      LinearLayout llLocatin = rootView.findViewById(id);
      if (llLocatin == null) {
        break missingId;
      }

      id = R.id.ll_select_expert;
      LinearLayout llSelectExpert = rootView.findViewById(id);
      if (llSelectExpert == null) {
        break missingId;
      }

      id = R.id.ll_title_type;
      LinearLayout llTitleType = rootView.findViewById(id);
      if (llTitleType == null) {
        break missingId;
      }

      id = R.id.ll_title_type2;
      LinearLayout llTitleType2 = rootView.findViewById(id);
      if (llTitleType2 == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.public_title;
      View publicTitle = rootView.findViewById(id);
      if (publicTitle == null) {
        break missingId;
      }
      // The found title view is wrapped in its own binding, and the wrapper is what the
      // constructor receives.
      PublicTitleBinding binding_publicTitle = PublicTitleBinding.bind(publicTitle);

      id = R.id.recycler_view_tag;
      RecyclerView recyclerViewTag = rootView.findViewById(id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag2;
      RecyclerView recyclerViewTag2 = rootView.findViewById(id);
      if (recyclerViewTag2 == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.rl_type2;
      RelativeLayout rlType2 = rootView.findViewById(id);
      if (rlType2 == null) {
        break missingId;
      }

      id = R.id.tv_expert;
      TextView tvExpert = rootView.findViewById(id);
      if (tvExpert == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ActivityAddCommunicateBinding((RelativeLayout) rootView, btnSubmit, etTitle,
          gridView, ivDelete, ivPlay, ivVideo, lineExpert, llExpert, llExpertView, llLocatin,
          llSelectExpert, llTitleType, llTitleType2, llVideo, binding_publicTitle, recyclerViewTag,
          recyclerViewTag2, rlType, rlType2, tvExpert, tvLength, tvLocation, tvName, viewTitle);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so a
    // missing submit button yields a message ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
