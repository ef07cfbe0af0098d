/*
 * Holds typed references to the views of the activity_diseases_insect layout, so callers reach
 * each child without looking it up again. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds each required child by ID, wraps the included
 * weather block in its own binding, and hands everything to the private constructor. bind either
 * returns a fully filled instance or throws, so every public field is non-null once an instance
 * exists; getRoot returns the RelativeLayout the lookups started from.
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

public final class ActivityDiseasesInsectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects; it is the
   * same view that bind searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDefend;

  @NonNull
  public final LinearLayout llLocatin;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerViewPhotoBaike;

  @NonNull
  public final RecyclerView recyclerViewPhotoDis;

  @NonNull
  public final RecyclerView recyclerViewPhotoTuijian;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvDisCount;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStandardTite;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvYongyao;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  /**
   * A nested binding rather than a raw view, so the children of the included weather layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final ViewWeatherFarmBinding viewWeatherFarm;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDiseasesInsectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llContent, @NonNull LinearLayout llDefend,
      @NonNull LinearLayout llLocatin, @NonNull LinearLayout llStandard,
      @NonNull LinearLayout llUser, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerViewPhotoBaike,
      @NonNull RecyclerView recyclerViewPhotoDis, @NonNull RecyclerView recyclerViewPhotoTuijian,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvDisCount,
      @NonNull TextView tvDisTitle, @NonNull TextView tvStandard, @NonNull TextView tvStandardTite,
      @NonNull TextView tvUser, @NonNull TextView tvYongyao, @NonNull LinearLayout view1,
      @NonNull LinearLayout view2, @NonNull ViewWeatherFarmBinding viewWeatherFarm) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llContent = llContent;
    this.llDefend = llDefend;
    this.llLocatin = llLocatin;
    this.llStandard = llStandard;
    this.llUser = llUser;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerViewPhotoBaike = recyclerViewPhotoBaike;
    this.recyclerViewPhotoDis = recyclerViewPhotoDis;
    this.recyclerViewPhotoTuijian = recyclerViewPhotoTuijian;
    this.text1 = text1;
    this.text2 = text2;
    this.tvDisCount = tvDisCount;
    this.tvDisTitle = tvDisTitle;
    this.tvStandard = tvStandard;
    this.tvStandardTite = tvStandardTite;
    this.tvUser = tvUser;
    this.tvYongyao = tvYongyao;
    this.view1 = view1;
    this.view2 = view2;
    this.viewWeatherFarm = viewWeatherFarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseasesInsectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_* attributes on the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseasesInsectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // is passed only so the root gets layout parameters from it. Attaching is done below, because
    // LayoutInflater.inflate returns the parent rather than the inflated root when it attaches,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.activity_diseases_insect, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload never takes
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseasesInsectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // ID that was not found.
    missingId: {
      id = R.id.ll_call;
      // findViewById searches the root and all its descendants and returns the first match, so if
      // two views share this ID, the first one in the tree is the one stored.
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_defend;
      LinearLayout llDefend = rootView.findViewById(id);
      if (llDefend == null) {
        break missingId;
      }

      id = R.id.ll_locatin;
      LinearLayout llLocatin = rootView.findViewById(id);
      if (llLocatin == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_photo_baike;
      RecyclerView recyclerViewPhotoBaike = rootView.findViewById(id);
      if (recyclerViewPhotoBaike == null) {
        break missingId;
      }

      id = R.id.recycler_view_photo_dis;
      RecyclerView recyclerViewPhotoDis = rootView.findViewById(id);
      if (recyclerViewPhotoDis == null) {
        break missingId;
      }

      id = R.id.recycler_view_photo_tuijian;
      RecyclerView recyclerViewPhotoTuijian = rootView.findViewById(id);
      if (recyclerViewPhotoTuijian == null) {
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

      id = R.id.tv_dis_count;
      TextView tvDisCount = rootView.findViewById(id);
      if (tvDisCount == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = rootView.findViewById(id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_standard_tite;
      TextView tvStandardTite = rootView.findViewById(id);
      if (tvStandardTite == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_yongyao;
      TextView tvYongyao = rootView.findViewById(id);
      if (tvYongyao == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_weather_farm;
      // Looked up as a plain View because it is the root of an included layout.
      // ViewWeatherFarmBinding.bind then finds that layout's children and can throw its own
      // missing-view exception.
      View viewWeatherFarm = rootView.findViewById(id);
      if (viewWeatherFarm == null) {
        break missingId;
      }
      ViewWeatherFarmBinding binding_viewWeatherFarm = ViewWeatherFarmBinding.bind(viewWeatherFarm);

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout; any other type throws ClassCastException here, not the missing-ID error.
      return new ActivityDiseasesInsectBinding((RelativeLayout) rootView, llCall, llContent,
          llDefend, llLocatin, llStandard, llUser, recyclerView1, recyclerView2,
          recyclerViewPhotoBaike, recyclerViewPhotoDis, recyclerViewPhotoTuijian, text1, text2,
          tvDisCount, tvDisTitle, tvStandard, tvStandardTite, tvUser, tvYongyao, view1, view2,
          binding_viewWeatherFarm);
    }
    // Turns the numeric ID into its resource name. For example, if ll_call is found but ll_content
    // is not, id still holds R.id.ll_content and the name has the form package:id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time with the ID named, instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
