/*
 * Holds typed references to the views of the activity_equipment_info layout. inflate builds the
 * tree from the layout and passes its root to bind. bind finds each required child by ID, wraps
 * the view_nodata and view_title includes in their own bindings, and fills the private
 * constructor. An instance exists only after every lookup has succeeded, so all public fields are
 * non-null. A missing child ends bind with an exception naming its ID.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityEquipmentInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Declared as a plain View, so the element with this ID may be of any view class; bind checks
   * only that it exists.
   */
  @NonNull
  public final View lineWeixiuyuan;

  @NonNull
  public final LinearLayout llDeviceContent;

  @NonNull
  public final LinearLayout llInsectCatching;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTitleDe;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvCountSort;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvDateSort;

  @NonNull
  public final TextView tvImglist;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPestName;

  /**
   * A nested binding for the included view_nodata layout; its children are reached through its
   * fields.
   */
  @NonNull
  public final ViewNodataBinding viewNodata;

  @NonNull
  public final PublicTitleBinding viewTitle;

  /**
   * Private, so only bind creates instances, and only after all arguments are found.
   */
  private ActivityEquipmentInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull View lineWeixiuyuan, @NonNull LinearLayout llDeviceContent,
      @NonNull LinearLayout llInsectCatching, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llSort, @NonNull LinearLayout llTitleDe,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollview, @NonNull LinearLayout title,
      @NonNull TextView tvCountSort, @NonNull TextView tvCountTitle, @NonNull TextView tvDateSort,
      @NonNull TextView tvImglist, @NonNull TextView tvName, @NonNull TextView tvPestName,
      @NonNull ViewNodataBinding viewNodata, @NonNull PublicTitleBinding viewTitle) {
    this.rootView = rootView;
    this.image = image;
    this.lineWeixiuyuan = lineWeixiuyuan;
    this.llDeviceContent = llDeviceContent;
    this.llInsectCatching = llInsectCatching;
    this.llPhoto = llPhoto;
    this.llSort = llSort;
    this.llTitleDe = llTitleDe;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.scrollview = scrollview;
    this.title = title;
    this.tvCountSort = tvCountSort;
    this.tvCountTitle = tvCountTitle;
    this.tvDateSort = tvDateSort;
    this.tvImglist = tvImglist;
    this.tvName = tvName;
    this.tvPestName = tvPestName;
    this.viewNodata = viewNodata;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root is inflated without container layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the inflated root, not the parent, is what bind
    // receives; the parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_equipment_info, parent, false);
    // This path requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this labeled block past the return; id keeps the ID that failed,
    // for the message below.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_weixiuyuan;
      View lineWeixiuyuan = rootView.findViewById(id);
      if (lineWeixiuyuan == null) {
        break missingId;
      }

      id = R.id.ll_device_content;
      // findViewById is generic, so assigning to LinearLayout casts the result. A view with this
      // ID but of another class throws ClassCastException, not the missing-ID error.
      LinearLayout llDeviceContent = rootView.findViewById(id);
      if (llDeviceContent == null) {
        break missingId;
      }

      id = R.id.ll_insect_catching;
      LinearLayout llInsectCatching = rootView.findViewById(id);
      if (llInsectCatching == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_title_de;
      LinearLayout llTitleDe = rootView.findViewById(id);
      if (llTitleDe == null) {
        break missingId;
      }

      // The same ID name appears in the activity_equipment layout, but each binding searches only
      // within its own root, so the two never collide here.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_count_sort;
      TextView tvCountSort = rootView.findViewById(id);
      if (tvCountSort == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = rootView.findViewById(id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_sort;
      TextView tvDateSort = rootView.findViewById(id);
      if (tvDateSort == null) {
        break missingId;
      }

      id = R.id.tv_imglist;
      TextView tvImglist = rootView.findViewById(id);
      if (tvImglist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pest_name;
      TextView tvPestName = rootView.findViewById(id);
      if (tvPestName == null) {
        break missingId;
      }

      id = R.id.view_nodata;
      View viewNodata = rootView.findViewById(id);
      if (viewNodata == null) {
        break missingId;
      }
      // The nested bind checks the children of the included layout and can throw before view_title
      // is looked up.
      ViewNodataBinding binding_viewNodata = ViewNodataBinding.bind(viewNodata);

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_viewTitle = PublicTitleBinding.bind(viewTitle);

      // The cast requires the layout's root to be a RelativeLayout. It runs after all lookups, so
      // a wrong root type fails only once every child has been found.
      return new ActivityEquipmentInfoBinding((RelativeLayout) rootView, image, lineWeixiuyuan,
          llDeviceContent, llInsectCatching, llPhoto, llSort, llTitleDe, loadingProgress,
          recyclerView, rlTop, scrollview, title, tvCountSort, tvCountTitle, tvDateSort, tvImglist,
          tvName, tvPestName, binding_viewNodata, binding_viewTitle);
    }
    // For example, if every view before tv_pest_name is found but tv_pest_name is not, id equals
    // R.id.tv_pest_name and the name has the form package:id/tv_pest_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
