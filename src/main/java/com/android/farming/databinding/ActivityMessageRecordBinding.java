/*
 * Inflates or wraps the message record screen's layout and exposes its views as typed, final
 * fields, so callers avoid repeated lookups. Control flows one way. Either inflate overload
 * inflates R.layout.activity_message_record and hands the root to bind. bind finds every required
 * child by ID, wraps the included title view in a PublicTitleBinding and builds the instance
 * through the private constructor. If a required view is absent, bind stops at the first one in
 * its lookup order and throws a NullPointerException naming that ID, so a partly filled binding is
 * never returned.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.BadgeView;

public final class ActivityMessageRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeView bageMessage;

  @NonNull
  public final BadgeView bageReply;

  @NonNull
  public final BadgeView bageRepot;

  @NonNull
  public final BadgeView bageSuport;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final ImageView ivRepot;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final View lineRepot;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSuport;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlReply;

  @NonNull
  public final RelativeLayout rlRepot;

  @NonNull
  public final RelativeLayout rlSupport;

  /**
   * Holds a nested binding rather than a View, so the title's own child views are reached through
   * that object's fields, not through this class.
   */
  @NonNull
  public final PublicTitleBinding viewTite;

  /**
   * Private, so the only way to get an instance is bind, which has checked every argument for null
   * before calling it.
   */
  private ActivityMessageRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeView bageMessage, @NonNull BadgeView bageReply, @NonNull BadgeView bageRepot,
      @NonNull BadgeView bageSuport, @NonNull ImageView ivMessage, @NonNull ImageView ivReply,
      @NonNull ImageView ivRepot, @NonNull ImageView ivZan, @NonNull View lineRepot,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llReply, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llSuport, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlReply, @NonNull RelativeLayout rlRepot,
      @NonNull RelativeLayout rlSupport, @NonNull PublicTitleBinding viewTite) {
    this.rootView = rootView;
    this.bageMessage = bageMessage;
    this.bageReply = bageReply;
    this.bageRepot = bageRepot;
    this.bageSuport = bageSuport;
    this.ivMessage = ivMessage;
    this.ivReply = ivReply;
    this.ivRepot = ivRepot;
    this.ivZan = ivZan;
    this.lineRepot = lineRepot;
    this.llMessage = llMessage;
    this.llReply = llReply;
    this.llRight = llRight;
    this.llSuport = llSuport;
    this.rlMessage = rlMessage;
    this.rlReply = rlReply;
    this.rlRepot = rlRepot;
    this.rlSupport = rlSupport;
    this.viewTite = viewTite;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout parameters a container would supply are not
   * applied to the root.
   */
  @NonNull
  public static ActivityMessageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater itself never
    // attaches; a non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_message_record, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at parent.addView,
    // so callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout; findViewById searches the root and
   * all its descendants.
   */
  @NonNull
  public static ActivityMessageRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below. id is set
    // before each lookup, so at that point it still holds the ID that was not found.
    missingId: {
      id = R.id.bage_message;
      BadgeView bageMessage = rootView.findViewById(id);
      if (bageMessage == null) {
        break missingId;
      }

      id = R.id.bage_reply;
      BadgeView bageReply = rootView.findViewById(id);
      if (bageReply == null) {
        break missingId;
      }

      id = R.id.bage_repot;
      BadgeView bageRepot = rootView.findViewById(id);
      if (bageRepot == null) {
        break missingId;
      }

      id = R.id.bage_suport;
      BadgeView bageSuport = rootView.findViewById(id);
      if (bageSuport == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = rootView.findViewById(id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.iv_repot;
      ImageView ivRepot = rootView.findViewById(id);
      if (ivRepot == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.line_repot;
      View lineRepot = rootView.findViewById(id);
      if (lineRepot == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_suport;
      LinearLayout llSuport = rootView.findViewById(id);
      if (llSuport == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_reply;
      RelativeLayout rlReply = rootView.findViewById(id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rl_repot;
      RelativeLayout rlRepot = rootView.findViewById(id);
      if (rlRepot == null) {
        break missingId;
      }

      id = R.id.rl_support;
      RelativeLayout rlSupport = rootView.findViewById(id);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.view_tite;
      View viewTite = rootView.findViewById(id);
      if (viewTite == null) {
        break missingId;
      }
      // Binds the included title view; this runs only after every lookup above has succeeded.
      PublicTitleBinding binding_viewTite = PublicTitleBinding.bind(viewTite);

      // The cast requires the root to be a RelativeLayout; a different root type passes all the
      // lookups and then fails here with a ClassCastException.
      return new ActivityMessageRecordBinding((RelativeLayout) rootView, bageMessage, bageReply,
          bageRepot, bageSuport, ivMessage, ivReply, ivRepot, ivZan, lineRepot, llMessage, llReply,
          llRight, llSuport, rlMessage, rlReply, rlRepot, rlSupport, binding_viewTite);
    }
    // Reached only through a break. Example: if bage_message and bage_reply are found but
    // bage_repot is not, id is R.id.bage_repot and getResourceName yields a name of the form
    // package:id/bage_repot for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
