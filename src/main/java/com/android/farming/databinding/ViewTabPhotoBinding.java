/*
 * Binds R.layout.view_tab_photo, a RelativeLayout root with two RecyclerViews, an ImageView, three
 * LinearLayouts, a ProgressBar, four TextViews, and one plain View. inflate builds the tree and
 * passes it to bind, which resolves the twelve children by id in a fixed order and throws
 * NullPointerException on the first one it cannot find. A returned binding therefore has every
 * field non-null. viewPhoto is the root itself rather than a child, so it matches getRoot().
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewTabPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoAlbum;

  @NonNull
  public final LinearLayout llNodataPhoto;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTopPhoto;

  @NonNull
  public final ProgressBar loadingProgressPhoto;

  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final TextView tvAlbumNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNodataPhoto;

  @NonNull
  public final TextView tvPhotoNum;

  /**
   * Typed as plain View, so any widget with id tv_width satisfies the lookup; code that needs
   * TextView methods on it has to cast.
   */
  @NonNull
  public final View tvWidth;

  /**
   * Same object as rootView: bind fills it by casting the root, never by searching.
   */
  @NonNull
  public final RelativeLayout viewPhoto;

  /**
   * Arguments are taken positionally, in the order bind passes them. Two RecyclerViews and four
   * TextViews share types here, so swapping two of them in the call would still compile but bind
   * the wrong views.
   */
  private ViewTabPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoAlbum,
      @NonNull LinearLayout llNodataPhoto, @NonNull LinearLayout llPhoto,
      @NonNull LinearLayout llTopPhoto, @NonNull ProgressBar loadingProgressPhoto,
      @NonNull RecyclerView recyclerViewAlbum, @NonNull RecyclerView recyclerViewPhoto,
      @NonNull TextView tvAlbumNum, @NonNull TextView tvDate, @NonNull TextView tvNodataPhoto,
      @NonNull TextView tvPhotoNum, @NonNull View tvWidth, @NonNull RelativeLayout viewPhoto) {
    this.rootView = rootView;
    this.ivGoAlbum = ivGoAlbum;
    this.llNodataPhoto = llNodataPhoto;
    this.llPhoto = llPhoto;
    this.llTopPhoto = llTopPhoto;
    this.loadingProgressPhoto = loadingProgressPhoto;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.tvAlbumNum = tvAlbumNum;
    this.tvDate = tvDate;
    this.tvNodataPhoto = tvNodataPhoto;
    this.tvPhotoNum = tvPhotoNum;
    this.tvWidth = tvWidth;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. Attaching happens in the addView below, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_tab_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the missing
    // view. For example, if recycler_view_album is absent, the first five lookups have passed, the
    // message names recycler_view_album, and the later six are skipped.
    missingId: {
      id = R.id.iv_go_album;
      ImageView ivGoAlbum = rootView.findViewById(id);
      if (ivGoAlbum == null) {
        break missingId;
      }

      id = R.id.ll_nodata_photo;
      LinearLayout llNodataPhoto = rootView.findViewById(id);
      if (llNodataPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_top_photo;
      LinearLayout llTopPhoto = rootView.findViewById(id);
      if (llTopPhoto == null) {
        break missingId;
      }

      id = R.id.loading_progress_photo;
      ProgressBar loadingProgressPhoto = rootView.findViewById(id);
      if (loadingProgressPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_view_album;
      RecyclerView recyclerViewAlbum = rootView.findViewById(id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      id = R.id.recycler_view_photo;
      RecyclerView recyclerViewPhoto = rootView.findViewById(id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      id = R.id.tv_album_num;
      TextView tvAlbumNum = rootView.findViewById(id);
      if (tvAlbumNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nodata_photo;
      TextView tvNodataPhoto = rootView.findViewById(id);
      if (tvNodataPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      TextView tvPhotoNum = rootView.findViewById(id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      // tv_width is the last id searched, so a layout lacking only this view passes eleven checks
      // before failing here.
      id = R.id.tv_width;
      View tvWidth = rootView.findViewById(id);
      if (tvWidth == null) {
        break missingId;
      }

      // Taking the root by cast means this step cannot break out of the block; a root of another
      // type fails with ClassCastException.
      RelativeLayout viewPhoto = (RelativeLayout) rootView;

      return new ViewTabPhotoBinding((RelativeLayout) rootView, ivGoAlbum, llNodataPhoto, llPhoto,
          llTopPhoto, loadingProgressPhoto, recyclerViewAlbum, recyclerViewPhoto, tvAlbumNum, tvDate,
          tvNodataPhoto, tvPhotoNum, tvWidth, viewPhoto);
    }
    // The int id is converted to its package:type/entry name for the message; getResourceName
    // throws Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
