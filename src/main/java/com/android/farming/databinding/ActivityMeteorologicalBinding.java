/*
 * Turns the meteorological screen's layout into a set of typed view references rooted at a
 * RelativeLayout, including four RecyclerViews, a ProgressBar, a MyScrollView and an included
 * title held as a PublicTitleBinding. Both inflate overloads load R.layout.activity_meteorological
 * and pass the root to bind. bind looks each ID up in a fixed order, binds the title as soon as
 * its view is found, and constructs the binding only when every lookup succeeds. The first missing
 * ID ends the process with a NullPointerException carrying that ID's resource name.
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
import com.android.farming.widget.MyScrollView;

/**
 * Instances are immutable holders: all public fields are final and assigned once, so a freshly
 * inflated tree needs a fresh binding from bind or inflate.
 */
public final class ActivityMeteorologicalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageWeatherMap;

  @NonNull
  public final LinearLayout llWeatherBu;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Typed as the nested binding for the included title layout, not as a View; bind builds it from
   * the view found under R.id.public_title.
   */
  @NonNull
  public final PublicTitleBinding publicTitle;

  @NonNull
  public final RecyclerView recyclerHoursWeather;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RecyclerView recyclerWeather;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared with the app's own MyScrollView type, so the view under R.id.scrollView must be that
   * class or a subclass; the generic findViewById result is cast on assignment, and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final RelativeLayout tlTop;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvFarmingAdvice;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvVerse;

  @NonNull
  public final TextView tvVerseTitle;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final View viewBarLine;

  @NonNull
  public final View viewTopBar;

  @NonNull
  public final View viewTopBar2;

  /**
   * The argument order must match the field list exactly. Several arguments share a type, so a
   * swap would still compile but wire the wrong view to a field.
   */
  private ActivityMeteorologicalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView imageReturn,
      @NonNull ImageView imageWeatherMap, @NonNull LinearLayout llWeatherBu,
      @NonNull ProgressBar loadingProgress, @NonNull PublicTitleBinding publicTitle,
      @NonNull RecyclerView recyclerHoursWeather, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTop, @NonNull RecyclerView recyclerWeather,
      @NonNull RelativeLayout rlTitle, @NonNull MyScrollView scrollView,
      @NonNull RelativeLayout tlTop, @NonNull TextView tvCurrentTemperature,
      @NonNull TextView tvFarmingAdvice, @NonNull TextView tvPeriod, @NonNull TextView tvRegion,
      @NonNull TextView tvTime, @NonNull TextView tvTitle2, @NonNull TextView tvVerse,
      @NonNull TextView tvVerseTitle, @NonNull TextView tvWeather, @NonNull View viewBarLine,
      @NonNull View viewTopBar, @NonNull View viewTopBar2) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.imageReturn = imageReturn;
    this.imageWeatherMap = imageWeatherMap;
    this.llWeatherBu = llWeatherBu;
    this.loadingProgress = loadingProgress;
    this.publicTitle = publicTitle;
    this.recyclerHoursWeather = recyclerHoursWeather;
    this.recyclerView = recyclerView;
    this.recyclerViewTop = recyclerViewTop;
    this.recyclerWeather = recyclerWeather;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tlTop = tlTop;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvFarmingAdvice = tvFarmingAdvice;
    this.tvPeriod = tvPeriod;
    this.tvRegion = tvRegion;
    this.tvTime = tvTime;
    this.tvTitle2 = tvTitle2;
    this.tvVerse = tvVerse;
    this.tvVerseTitle = tvVerseTitle;
    this.tvWeather = tvWeather;
    this.viewBarLine = viewBarLine;
    this.viewTopBar = viewTopBar;
    this.viewTopBar2 = viewTopBar2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the root is created without layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityMeteorologicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Either overload ends in bind, so a missing view surfaces as the same NullPointerException
   * whichever entry point is used.
   */
  @NonNull
  public static ActivityMeteorologicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes layout parameters
    // here, and the explicit addView below performs any attach.
    View root = inflater.inflate(R.layout.activity_meteorological, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed and stop at the first missing ID, so only one missing view is
   * reported per call even if several are absent.
   */
  @NonNull
  public static ActivityMeteorologicalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Falling out of this block is possible only through a break; the success path returns from
    // inside it.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = rootView.findViewById(id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.image_weatherMap;
      ImageView imageWeatherMap = rootView.findViewById(id);
      if (imageWeatherMap == null) {
        break missingId;
      }

      id = R.id.ll_weatherBu;
      LinearLayout llWeatherBu = rootView.findViewById(id);
      if (llWeatherBu == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // This lookup is the only one followed at once by a nested bind. PublicTitleBinding.bind
      // runs here, before recycler_hoursWeather and the later IDs are even looked up.
      id = R.id.public_title;
      View publicTitle = rootView.findViewById(id);
      if (publicTitle == null) {
        break missingId;
      }
      PublicTitleBinding binding_publicTitle = PublicTitleBinding.bind(publicTitle);

      id = R.id.recycler_hoursWeather;
      RecyclerView recyclerHoursWeather = rootView.findViewById(id);
      if (recyclerHoursWeather == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_top;
      RecyclerView recyclerViewTop = rootView.findViewById(id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.recycler_weather;
      RecyclerView recyclerWeather = rootView.findViewById(id);
      if (recyclerWeather == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tl_top;
      RelativeLayout tlTop = rootView.findViewById(id);
      if (tlTop == null) {
        break missingId;
      }

      id = R.id.tv_currentTemperature;
      TextView tvCurrentTemperature = rootView.findViewById(id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_farmingAdvice;
      TextView tvFarmingAdvice = rootView.findViewById(id);
      if (tvFarmingAdvice == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_verse;
      TextView tvVerse = rootView.findViewById(id);
      if (tvVerse == null) {
        break missingId;
      }

      id = R.id.tv_verse_title;
      TextView tvVerseTitle = rootView.findViewById(id);
      if (tvVerseTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_bar_line;
      View viewBarLine = rootView.findViewById(id);
      if (viewBarLine == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      View viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      id = R.id.view_top_bar2;
      View viewTopBar2 = rootView.findViewById(id);
      if (viewTopBar2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, after all lookups succeed; a tree with
      // another root type fails here with ClassCastException rather than with the missing-ID
      // message.
      return new ActivityMeteorologicalBinding((RelativeLayout) rootView, bgImage, imageReturn,
          imageWeatherMap, llWeatherBu, loadingProgress, binding_publicTitle, recyclerHoursWeather,
          recyclerView, recyclerViewTop, recyclerWeather, rlTitle, scrollView, tlTop,
          tvCurrentTemperature, tvFarmingAdvice, tvPeriod, tvRegion, tvTime, tvTitle2, tvVerse,
          tvVerseTitle, tvWeather, viewBarLine, viewTopBar, viewTopBar2);
    }
    // Example: with every view present except view_top_bar2, id still equals R.id.view_top_bar2
    // and the message ends with a name of the form package:id/view_top_bar2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
