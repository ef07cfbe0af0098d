/*
 * Binds the activity_my_map layout to typed final fields: a RelativeLayout root holding a MapView
 * plus many text, image and container views. The two inflate overloads create the tree without
 * attaching it and pass it to bind. bind looks up every required id in a fixed order and stops at
 * the first one absent; if none is absent, it hands all found views to the private constructor.
 * The view under id menu is wrapped in a ViewMapMenuBinding, so its children are reached through
 * that object. The binding keeps no state beyond these view references.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class ActivityMyMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnAddpoint;

    @NonNull
    public final TextView btnCloseMeasure;

    @NonNull
    public final TextView btnComplete;

    /**
     * Typed as RelativeLayout, not TextView like the other btn fields, so only container methods
     * are available on it without a cast.
     */
    @NonNull
    public final RelativeLayout btnMearure;

    @NonNull
    public final TextView btnPrevious;

    @NonNull
    public final TextView btnSave;

    /**
     * FrameLayout container that the binding only locates; nothing is added to it here.
     */
    @NonNull
    public final FrameLayout flContent;

    /**
     * The ImageView fields give direct access to image methods without casting the result of a
     * lookup.
     */
    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView ivGps;

    @NonNull
    public final ImageView ivSwitch;

    /**
     * LinearLayout containers are exposed by their own ids only; children without ids in the
     * layout get no field here.
     */
    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final LinearLayout llDataInfo;

    @NonNull
    public final LinearLayout llDisease;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final LinearLayout llPointCount;

    @NonNull
    public final LinearLayout llPositionView;

    /**
     * A RelativeLayout despite sharing the ll prefix with the LinearLayout fields, so casting it
     * to LinearLayout would fail.
     */
    @NonNull
    public final RelativeLayout llSearchInfo;

    @NonNull
    public final LinearLayout llSoybean;

    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final LinearLayout llTuli;

    /**
     * ProgressBar located once at bind time; the binding never changes its visibility or progress.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Kept as the map library's MapView type, so callers reach its map methods directly. The
     * binding does no map setup on it.
     */
    @NonNull
    public final MapView mapview;

    /**
     * Binding for the included menu, built by ViewMapMenuBinding.bind from the view found under
     * R.id.menu.
     */
    @NonNull
    public final ViewMapMenuBinding menu;

    @NonNull
    public final RelativeLayout rlFullMap;

    @NonNull
    public final RelativeLayout rlGetLocation;

    /**
     * The text views from here through tvTabDisease are exposed for callers to fill; the binding
     * sets no text on any of them.
     */
    @NonNull
    public final TextView tvAllMe;

    @NonNull
    public final TextView tvAllSuNumber;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvAreaTotal;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDiseaseArea;

    @NonNull
    public final TextView tvGps;

    @NonNull
    public final TextView tvGpsTime;

    @NonNull
    public final TextView tvLeagth;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvMonitorArea;

    @NonNull
    public final TextView tvNumDisease;

    @NonNull
    public final TextView tvPointTitle;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvSoybean;

    @NonNull
    public final TextView tvSuNumber;

    @NonNull
    public final TextView tvSumNumber;

    @NonNull
    public final TextView tvSurveyNumber;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final TextView tvTab;

    @NonNull
    public final TextView tvTabDisease;

    /**
     * A TextView, unlike the View and RelativeLayout fields that share its view prefix, so text
     * methods work on it directly.
     */
    @NonNull
    public final TextView viewMap;

    /**
     * viewTabMeasure, viewTabSelect and viewTabTrack are plain View references, so only View
     * methods such as visibility and click listeners are available without a cast.
     */
    @NonNull
    public final View viewTabMeasure;

    @NonNull
    public final View viewTabSelect;

    @NonNull
    public final View viewTabTrack;

    /**
     * A plain RelativeLayout here, not a nested binding, so its children are not reachable through
     * this object.
     */
    @NonNull
    public final RelativeLayout viewTitle;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every
     * parameter.
     */
    private ActivityMyMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddpoint,
            @NonNull TextView btnCloseMeasure, @NonNull TextView btnComplete,
            @NonNull RelativeLayout btnMearure, @NonNull TextView btnPrevious,
            @NonNull TextView btnSave, @NonNull FrameLayout flContent, @NonNull ImageView img2,
            @NonNull ImageView ivGps, @NonNull ImageView ivSwitch, @NonNull LinearLayout llArea,
            @NonNull LinearLayout llBtn, @NonNull LinearLayout llDataInfo,
            @NonNull LinearLayout llDisease, @NonNull LinearLayout llPoint,
            @NonNull LinearLayout llPointCount, @NonNull LinearLayout llPositionView,
            @NonNull RelativeLayout llSearchInfo, @NonNull LinearLayout llSoybean,
            @NonNull LinearLayout llSwitch, @NonNull LinearLayout llTuli,
            @NonNull ProgressBar loadingProgress, @NonNull MapView mapview,
            @NonNull ViewMapMenuBinding menu, @NonNull RelativeLayout rlFullMap,
            @NonNull RelativeLayout rlGetLocation, @NonNull TextView tvAllMe,
            @NonNull TextView tvAllSuNumber, @NonNull TextView tvArea,
            @NonNull TextView tvAreaTotal, @NonNull TextView tvCount, @NonNull TextView tvDate,
            @NonNull TextView tvDiseaseArea, @NonNull TextView tvGps, @NonNull TextView tvGpsTime,
            @NonNull TextView tvLeagth, @NonNull TextView tvLoading,
            @NonNull TextView tvMonitorArea, @NonNull TextView tvNumDisease,
            @NonNull TextView tvPointTitle, @NonNull TextView tvShow,
            @NonNull TextView tvSoybean, @NonNull TextView tvSuNumber,
            @NonNull TextView tvSumNumber, @NonNull TextView tvSurveyNumber,
            @NonNull TextView tvSwitch, @NonNull TextView tvTab, @NonNull TextView tvTabDisease,
            @NonNull TextView viewMap, @NonNull View viewTabMeasure, @NonNull View viewTabSelect,
            @NonNull View viewTabTrack, @NonNull RelativeLayout viewTitle) {
        // Stores the references as given; the null checks are not repeated here because bind has
        // already made them.
        this.rootView = rootView;
        this.btnAddpoint = btnAddpoint;
        this.btnCloseMeasure = btnCloseMeasure;
        this.btnComplete = btnComplete;
        this.btnMearure = btnMearure;
        this.btnPrevious = btnPrevious;
        this.btnSave = btnSave;
        this.flContent = flContent;
        this.img2 = img2;
        this.ivGps = ivGps;
        this.ivSwitch = ivSwitch;
        this.llArea = llArea;
        this.llBtn = llBtn;
        this.llDataInfo = llDataInfo;
        this.llDisease = llDisease;
        this.llPoint = llPoint;
        this.llPointCount = llPointCount;
        this.llPositionView = llPositionView;
        this.llSearchInfo = llSearchInfo;
        this.llSoybean = llSoybean;
        this.llSwitch = llSwitch;
        this.llTuli = llTuli;
        this.loadingProgress = loadingProgress;
        this.mapview = mapview;
        this.menu = menu;
        this.rlFullMap = rlFullMap;
        this.rlGetLocation = rlGetLocation;
        this.tvAllMe = tvAllMe;
        this.tvAllSuNumber = tvAllSuNumber;
        this.tvArea = tvArea;
        this.tvAreaTotal = tvAreaTotal;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvDiseaseArea = tvDiseaseArea;
        this.tvGps = tvGps;
        this.tvGpsTime = tvGpsTime;
        this.tvLeagth = tvLeagth;
        this.tvLoading = tvLoading;
        this.tvMonitorArea = tvMonitorArea;
        this.tvNumDisease = tvNumDisease;
        this.tvPointTitle = tvPointTitle;
        this.tvShow = tvShow;
        this.tvSoybean = tvSoybean;
        this.tvSuNumber = tvSuNumber;
        this.tvSumNumber = tvSumNumber;
        this.tvSurveyNumber = tvSurveyNumber;
        this.tvSwitch = tvSwitch;
        this.tvTab = tvTab;
        this.tvTabDisease = tvTabDisease;
        this.viewMap = viewMap;
        this.viewTabMeasure = viewTabMeasure;
        this.viewTabSelect = viewTabSelect;
        this.viewTabTrack = viewTabTrack;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes have no parent to build layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // the view is added by hand below.
        View root = inflater.inflate(R.layout.activity_my_map, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException here.
            parent.addView(root);
        }
        // A freshly inflated tree goes through the same checks as any tree passed to bind
        // directly.
        return bind(root);
    }

    @NonNull
    public static ActivityMyMapBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several ids are absent only the first one
            // in this sequence is reported.
            id = R.id.btn_addpoint;
            TextView btnAddpoint = rootView.findViewById(id);
            if (btnAddpoint == null) {
                break missingId;
            }

            id = R.id.btn_close_measure;
            TextView btnCloseMeasure = rootView.findViewById(id);
            if (btnCloseMeasure == null) {
                break missingId;
            }

            id = R.id.btn_complete;
            TextView btnComplete = rootView.findViewById(id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.btn_mearure;
            // The generic findViewById result is cast to RelativeLayout on assignment. A view of
            // another type under btn_mearure throws ClassCastException instead of breaking out of
            // the block.
            RelativeLayout btnMearure = rootView.findViewById(id);
            if (btnMearure == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            TextView btnPrevious = rootView.findViewById(id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.iv_gps;
            ImageView ivGps = rootView.findViewById(id);
            if (ivGps == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = rootView.findViewById(id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ll_area;
            LinearLayout llArea = rootView.findViewById(id);
            if (llArea == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_data_info;
            LinearLayout llDataInfo = rootView.findViewById(id);
            if (llDataInfo == null) {
                break missingId;
            }

            id = R.id.ll_disease;
            LinearLayout llDisease = rootView.findViewById(id);
            if (llDisease == null) {
                break missingId;
            }

            id = R.id.ll_point;
            LinearLayout llPoint = rootView.findViewById(id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.ll_point_count;
            LinearLayout llPointCount = rootView.findViewById(id);
            if (llPointCount == null) {
                break missingId;
            }

            id = R.id.ll_position_view;
            LinearLayout llPositionView = rootView.findViewById(id);
            if (llPositionView == null) {
                break missingId;
            }

            id = R.id.ll_search_info;
            RelativeLayout llSearchInfo = rootView.findViewById(id);
            if (llSearchInfo == null) {
                break missingId;
            }

            id = R.id.ll_soybean;
            LinearLayout llSoybean = rootView.findViewById(id);
            if (llSoybean == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = rootView.findViewById(id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.ll_tuli;
            LinearLayout llTuli = rootView.findViewById(id);
            if (llTuli == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.mapview;
            // Found like any other view; a non-MapView under this id fails the assignment cast.
            MapView mapview = rootView.findViewById(id);
            if (mapview == null) {
                break missingId;
            }

            id = R.id.menu;
            // Looked up as a plain View because its concrete type belongs to the included layout.
            // ViewMapMenuBinding.bind then finds the menu's own children inside it.
            View menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything thrown by the nested bind comes
            // before the checks for rl_full_map and every id after it.
            ViewMapMenuBinding binding_menu = ViewMapMenuBinding.bind(menu);

            id = R.id.rl_full_map;
            RelativeLayout rlFullMap = rootView.findViewById(id);
            if (rlFullMap == null) {
                break missingId;
            }

            id = R.id.rl_get_location;
            RelativeLayout rlGetLocation = rootView.findViewById(id);
            if (rlGetLocation == null) {
                break missingId;
            }

            id = R.id.tv_all_me;
            TextView tvAllMe = rootView.findViewById(id);
            if (tvAllMe == null) {
                break missingId;
            }

            // Ids are matched exactly as declared, mixed case included, so a missing
            // tv_AllSuNumber is reported with that casing in the message.
            id = R.id.tv_AllSuNumber;
            TextView tvAllSuNumber = rootView.findViewById(id);
            if (tvAllSuNumber == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_area_total;
            TextView tvAreaTotal = rootView.findViewById(id);
            if (tvAreaTotal == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_disease_area;
            TextView tvDiseaseArea = rootView.findViewById(id);
            if (tvDiseaseArea == null) {
                break missingId;
            }

            id = R.id.tv_gps;
            TextView tvGps = rootView.findViewById(id);
            if (tvGps == null) {
                break missingId;
            }

            id = R.id.tv_gps_time;
            TextView tvGpsTime = rootView.findViewById(id);
            if (tvGpsTime == null) {
                break missingId;
            }

            id = R.id.tv_leagth;
            TextView tvLeagth = rootView.findViewById(id);
            if (tvLeagth == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_monitor_area;
            TextView tvMonitorArea = rootView.findViewById(id);
            if (tvMonitorArea == null) {
                break missingId;
            }

            id = R.id.tv_num_disease;
            TextView tvNumDisease = rootView.findViewById(id);
            if (tvNumDisease == null) {
                break missingId;
            }

            id = R.id.tv_point_title;
            TextView tvPointTitle = rootView.findViewById(id);
            if (tvPointTitle == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = rootView.findViewById(id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_soybean;
            TextView tvSoybean = rootView.findViewById(id);
            if (tvSoybean == null) {
                break missingId;
            }

            id = R.id.tv_SuNumber;
            TextView tvSuNumber = rootView.findViewById(id);
            if (tvSuNumber == null) {
                break missingId;
            }

            id = R.id.tv_SumNumber;
            TextView tvSumNumber = rootView.findViewById(id);
            if (tvSumNumber == null) {
                break missingId;
            }

            id = R.id.tv_SurveyNumber;
            TextView tvSurveyNumber = rootView.findViewById(id);
            if (tvSurveyNumber == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            TextView tvSwitch = rootView.findViewById(id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.tv_tab;
            TextView tvTab = rootView.findViewById(id);
            if (tvTab == null) {
                break missingId;
            }

            id = R.id.tv_tab_disease;
            TextView tvTabDisease = rootView.findViewById(id);
            if (tvTabDisease == null) {
                break missingId;
            }

            id = R.id.view_map;
            TextView viewMap = rootView.findViewById(id);
            if (viewMap == null) {
                break missingId;
            }

            id = R.id.view_tab_measure;
            // Declared as View, so any widget type under this id passes without a cast failure.
            View viewTabMeasure = rootView.findViewById(id);
            if (viewTabMeasure == null) {
                break missingId;
            }

            id = R.id.view_tab_select;
            View viewTabSelect = rootView.findViewById(id);
            if (viewTabSelect == null) {
                break missingId;
            }

            id = R.id.view_tab_track;
            View viewTabTrack = rootView.findViewById(id);
            if (viewTabTrack == null) {
                break missingId;
            }

            // This is the last lookup; only when it succeeds are all required views known to be
            // present.
            id = R.id.view_title;
            RelativeLayout viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // layout's root is not a RelativeLayout. The arguments must follow the constructor's
            // parameter order: many of them share the TextView type, so a swap would compile and
            // silently bind the wrong views.
            return new ActivityMyMapBinding((RelativeLayout) rootView, btnAddpoint, btnCloseMeasure,
                    btnComplete, btnMearure, btnPrevious, btnSave, flContent, img2, ivGps,
                    ivSwitch, llArea, llBtn, llDataInfo, llDisease, llPoint, llPointCount,
                    llPositionView, llSearchInfo, llSoybean, llSwitch, llTuli, loadingProgress,
                    mapview, binding_menu, rlFullMap, rlGetLocation, tvAllMe, tvAllSuNumber, tvArea,
                    tvAreaTotal, tvCount, tvDate, tvDiseaseArea, tvGps, tvGpsTime, tvLeagth,
                    tvLoading, tvMonitorArea, tvNumDisease, tvPointTitle, tvShow, tvSoybean,
                    tvSuNumber, tvSumNumber, tvSurveyNumber, tvSwitch, tvTab, tvTabDisease, viewMap,
                    viewTabMeasure, viewTabSelect, viewTabTrack, viewTitle);
        }
        // id still holds the last value assigned before the break, which is the first missing
        // view. For example, if ll_point is absent, the earlier lookups succeed, id equals
        // R.id.ll_point and the message ends in id/ll_point.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller receives a binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
