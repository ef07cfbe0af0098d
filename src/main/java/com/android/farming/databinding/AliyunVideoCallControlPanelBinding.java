/*
 * Wraps the video call control panel layout, a LinearLayout root with six ImageButton children,
 * and keeps a typed reference to each button so callers do not repeat lookups. Callers get an
 * instance from one of the two inflate methods or by calling bind on a view that already exists.
 * Both inflate paths end in bind, and bind is the only caller of the private constructor. Each
 * reference is resolved once into a final field, so the binding reflects the view tree as it was
 * when bind ran.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class AliyunVideoCallControlPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton alivcVideocallImgMute;

  @NonNull
  public final ImageButton btnCameraPreview;

  @NonNull
  public final ImageButton btnHandsfree;

  @NonNull
  public final ImageButton btnHangUp;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final ImageButton btnVoiceMode;

  private AliyunVideoCallControlPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton alivcVideocallImgMute, @NonNull ImageButton btnCameraPreview,
      @NonNull ImageButton btnHandsfree, @NonNull ImageButton btnHangUp,
      @NonNull ImageButton btnSwitchCamera, @NonNull ImageButton btnVoiceMode) {
    this.rootView = rootView;
    this.alivcVideocallImgMute = alivcVideocallImgMute;
    this.btnCameraPreview = btnCameraPreview;
    this.btnHandsfree = btnHandsfree;
    this.btnHangUp = btnHangUp;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnVoiceMode = btnVoiceMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunVideoCallControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout_ attributes on the root get no container to apply to,
    // and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunVideoCallControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is still passed so the root's layout
    // params are built for that container, and attaching is done by hand below. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.aliyun_video_call_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunVideoCallControlPanelBinding bind(@NonNull View rootView) {
    // id always holds the last resource ID looked up, so a break reports the first missing view in
    // lookup order. For example, if btn_handsfree is absent, id stays R.id.btn_handsfree and the
    // last three lookups never run.
    int id;
    missingId: {
      id = R.id.alivc_videocall_img_mute;
      ImageButton alivcVideocallImgMute = (ImageButton) rootView.findViewById(id);
      if (alivcVideocallImgMute == null) {
        break missingId;
      }

      id = R.id.btn_camera_preview;
      ImageButton btnCameraPreview = (ImageButton) rootView.findViewById(id);
      if (btnCameraPreview == null) {
        break missingId;
      }

      id = R.id.btn_handsfree;
      ImageButton btnHandsfree = (ImageButton) rootView.findViewById(id);
      if (btnHandsfree == null) {
        break missingId;
      }

      id = R.id.btn_hang_up;
      ImageButton btnHangUp = (ImageButton) rootView.findViewById(id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageButton btnSwitchCamera = (ImageButton) rootView.findViewById(id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_voice_mode;
      ImageButton btnVoiceMode = (ImageButton) rootView.findViewById(id);
      if (btnVoiceMode == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AliyunVideoCallControlPanelBinding((LinearLayout) rootView, alivcVideocallImgMute,
          btnCameraPreview, btnHandsfree, btnHangUp, btnSwitchCamera, btnVoiceMode);
    }
    // Java keeps labels and local variables apart, so this local can share the label's name. The
    // numeric ID is turned into its resource name so the exception text shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
