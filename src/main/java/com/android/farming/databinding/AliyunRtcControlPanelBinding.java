/*
 * Binds the aliyun_rtc_control_panel layout, giving access to audio, end-call, settings and switch
 * image views plus the panel container. bind looks up only the four image ids, and the panel field
 * needs no lookup of its own. A missing image id stops binding with an exception naming it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class AliyunRtcControlPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnSwitch;

  /**
   * Holds the same object as rootView, so changes made through clControlPanel and through getRoot
   * affect one view; no id is looked up for it.
   */
  @NonNull
  public final LinearLayout clControlPanel;

  private AliyunRtcControlPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAudio, @NonNull ImageView btnEndCall, @NonNull ImageView btnSettings,
      @NonNull ImageView btnSwitch, @NonNull LinearLayout clControlPanel) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnEndCall = btnEndCall;
    this.btnSettings = btnSettings;
    this.btnSwitch = btnSwitch;
    this.clControlPanel = clControlPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunRtcControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunRtcControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's root rather than parent, which keeps the
    // later cast to LinearLayout valid.
    View root = inflater.inflate(R.layout.aliyun_rtc_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunRtcControlPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_audio;
      ImageView btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      // If btn_audio was found but btn_end_call is absent, id is btn_end_call at the break and the
      // message names it; btn_settings and btn_switch are not looked up.
      id = R.id.btn_end_call;
      ImageView btnEndCall = rootView.findViewById(id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ImageView btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      // The control panel is the root layout itself.
      LinearLayout clControlPanel = (LinearLayout) rootView;

      return new AliyunRtcControlPanelBinding((LinearLayout) rootView, btnAudio, btnEndCall,
          btnSettings, btnSwitch, clControlPanel);
    }
    // Reached only after a break; all four image ids must exist in the layout, since none of these
    // fields may be null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
