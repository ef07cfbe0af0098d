/*
 * Binds the view_farm_defend layout, whose root is a ScrollView, to eleven child views including a
 * Button and a WebView. Either inflate overload builds the tree without attaching through the
 * inflater and passes it to bind. bind checks the ids in a fixed order and either constructs the
 * binding with all eleven views or throws a NullPointerException naming the first id it could not
 * find. getRoot exposes the ScrollView with its concrete type, so callers need no cast.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ViewFarmDefendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDefend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFangzhi;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDisName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlant;

  @NonNull
  public final TextView tvVer;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only caller, and it supplies every argument already checked for null.
   */
  private ViewFarmDefendBinding(@NonNull ScrollView rootView, @NonNull Button btnDefend,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent, @NonNull LinearLayout llFangzhi,
      @NonNull TextView tvArea, @NonNull TextView tvDisName, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvPlant, @NonNull TextView tvVer,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnDefend = btnDefend;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llFangzhi = llFangzhi;
    this.tvArea = tvArea;
    this.tvDisName = tvDisName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPlant = tvPlant;
    this.tvVer = tvVer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmDefendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmDefendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching is done
    // below with addView.
    View root = inflater.inflate(R.layout.view_farm_defend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmDefendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_defend is checked first, so it is the id reported whenever it is missing, no matter
      // which other views are also absent.
      id = R.id.btn_defend;
      Button btnDefend = (Button) rootView.findViewById(id);
      if (btnDefend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_fangzhi;
      LinearLayout llFangzhi = (LinearLayout) rootView.findViewById(id);
      if (llFangzhi == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_dis_name;
      TextView tvDisName = (TextView) rootView.findViewById(id);
      if (tvDisName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = (TextView) rootView.findViewById(id);
      if (tvPlant == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = (TextView) rootView.findViewById(id);
      if (tvVer == null) {
        break missingId;
      }

      id = R.id.webview;
      // The cast to WebView means a view of another class under this id fails with
      // ClassCastException rather than being reported as missing.
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which follows the alphabetical
      // order of the id names.
      return new ViewFarmDefendBinding((ScrollView) rootView, btnDefend, ivClose, llContent,
          llFangzhi, tvArea, tvDisName, tvMessage, tvName, tvPlant, tvVer, webview);
    }
    // id holds the value set just before the failing lookup, because each break follows directly
    // after its own assignment; for example, a missing tv_plant leaves id at R.id.tv_plant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
