/*
 * Holds typed references to the views of the view_law_bottom layout, so callers reach them as
 * fields instead of repeating lookups. Both inflate overloads build the layout and then pass it to
 * bind. bind finds each required view under the root, checks that it is present and hands all of
 * them to the private constructor. The constructor is private and every field is final, so an
 * instance comes only from inflate or bind and its fields never change. A missing view stops
 * binding with a NullPointerException that names the absent ID, so no field is left null.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;
import com.android.farming.widget.MyGridView;

public final class ViewLawBottomBinding implements ViewBinding {
  /**
   * Top view of the layout and the object getRoot returns. bind casts the view it receives to
   * LinearLayout, so this is that same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final Button btnSign1;

  @NonNull
  public final Button btnSign2;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final EditText etIdea;

  @NonNull
  public final EditText etIdeaOther;

  @NonNull
  public final EditText etQustion;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivCheckSelect;

  @NonNull
  public final ImageView ivIdeaSelect;

  @NonNull
  public final ImageView ivQustionSelect;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivSign1;

  @NonNull
  public final ImageView ivSign2;

  @NonNull
  public final ImageView ivUserSelect;

  @NonNull
  public final TextView tvCheckSelect;

  @NonNull
  public final TextView tvIdeaSelect;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvQustionSelect;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvUser1;

  @NonNull
  public final TextView tvUser2;

  @NonNull
  public final TextView tvUserSelect;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null and is
   * simply stored.
   */
  private ViewLawBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnSign,
      @NonNull Button btnSign1, @NonNull Button btnSign2, @NonNull EditText etCheck,
      @NonNull EditText etIdea, @NonNull EditText etIdeaOther, @NonNull EditText etQustion,
      @NonNull MyGridView gridView, @NonNull ImageView ivCheckSelect,
      @NonNull ImageView ivIdeaSelect, @NonNull ImageView ivQustionSelect,
      @NonNull ImageView ivSign, @NonNull ImageView ivSign1, @NonNull ImageView ivSign2,
      @NonNull ImageView ivUserSelect, @NonNull TextView tvCheckSelect,
      @NonNull TextView tvIdeaSelect, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvQustionSelect, @NonNull TextView tvTarget, @NonNull TextView tvUser1,
      @NonNull TextView tvUser2, @NonNull TextView tvUserSelect) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.btnSign1 = btnSign1;
    this.btnSign2 = btnSign2;
    this.etCheck = etCheck;
    this.etIdea = etIdea;
    this.etIdeaOther = etIdeaOther;
    this.etQustion = etQustion;
    this.gridView = gridView;
    this.ivCheckSelect = ivCheckSelect;
    this.ivIdeaSelect = ivIdeaSelect;
    this.ivQustionSelect = ivQustionSelect;
    this.ivSign = ivSign;
    this.ivSign1 = ivSign1;
    this.ivSign2 = ivSign2;
    this.ivUserSelect = ivUserSelect;
    this.tvCheckSelect = tvCheckSelect;
    this.tvIdeaSelect = tvIdeaSelect;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvQustionSelect = tvQustionSelect;
    this.tvTarget = tvTarget;
    this.tvUser1 = tvUser1;
    this.tvUser2 = tvUser2;
    this.tvUserSelect = tvUserSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top view typed as LinearLayout, narrowing the ViewBinding return type so callers
    // can use it without casting.
    return rootView;
  }

  @NonNull
  public static ViewLawBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so layout_
    // attributes on the root element are dropped. Use the three-argument form with a parent to
    // keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLawBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout parameters, and attachment is always false
    // here. Adding is done explicitly below so that root stays the inflated layout itself and not
    // the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.view_law_bottom, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewLawBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labelled block. That skips the return and lands on the
    // throw below, with id still holding the ID just tried. For example, if tv_target is absent,
    // id equals R.id.tv_target and the later lookups never run.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.btn_sign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_sign1;
      Button btnSign1 = rootView.findViewById(id);
      if (btnSign1 == null) {
        break missingId;
      }

      id = R.id.btn_sign2;
      Button btnSign2 = rootView.findViewById(id);
      if (btnSign2 == null) {
        break missingId;
      }

      id = R.id.et_check;
      EditText etCheck = rootView.findViewById(id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.et_idea;
      EditText etIdea = rootView.findViewById(id);
      if (etIdea == null) {
        break missingId;
      }

      id = R.id.et_idea_other;
      EditText etIdeaOther = rootView.findViewById(id);
      if (etIdeaOther == null) {
        break missingId;
      }

      id = R.id.et_qustion;
      EditText etQustion = rootView.findViewById(id);
      if (etQustion == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // findViewById is generic, so its result is cast to MyGridView at this assignment; a view
      // with this ID of another class throws ClassCastException.
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_check_select;
      ImageView ivCheckSelect = rootView.findViewById(id);
      if (ivCheckSelect == null) {
        break missingId;
      }

      id = R.id.iv_idea_select;
      ImageView ivIdeaSelect = rootView.findViewById(id);
      if (ivIdeaSelect == null) {
        break missingId;
      }

      id = R.id.iv_qustion_select;
      ImageView ivQustionSelect = rootView.findViewById(id);
      if (ivQustionSelect == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_sign1;
      ImageView ivSign1 = rootView.findViewById(id);
      if (ivSign1 == null) {
        break missingId;
      }

      id = R.id.iv_sign2;
      ImageView ivSign2 = rootView.findViewById(id);
      if (ivSign2 == null) {
        break missingId;
      }

      id = R.id.iv_user_select;
      ImageView ivUserSelect = rootView.findViewById(id);
      if (ivUserSelect == null) {
        break missingId;
      }

      id = R.id.tv_check_select;
      TextView tvCheckSelect = rootView.findViewById(id);
      if (tvCheckSelect == null) {
        break missingId;
      }

      id = R.id.tv_idea_select;
      TextView tvIdeaSelect = rootView.findViewById(id);
      if (tvIdeaSelect == null) {
        break missingId;
      }

      id = R.id.tv_number1;
      TextView tvNumber1 = rootView.findViewById(id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = rootView.findViewById(id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_qustion_select;
      TextView tvQustionSelect = rootView.findViewById(id);
      if (tvQustionSelect == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_user1;
      TextView tvUser1 = rootView.findViewById(id);
      if (tvUser1 == null) {
        break missingId;
      }

      id = R.id.tv_user2;
      TextView tvUser2 = rootView.findViewById(id);
      if (tvUser2 == null) {
        break missingId;
      }

      id = R.id.tv_user_select;
      TextView tvUserSelect = rootView.findViewById(id);
      if (tvUserSelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even when every child was found.
      return new ViewLawBottomBinding((LinearLayout) rootView, btnSign, btnSign1, btnSign2, etCheck,
          etIdea, etIdeaOther, etQustion, gridView, ivCheckSelect, ivIdeaSelect, ivQustionSelect,
          ivSign, ivSign1, ivSign2, ivUserSelect, tvCheckSelect, tvIdeaSelect, tvNumber1,
          tvNumber2, tvQustionSelect, tvTarget, tvUser1, tvUser2, tvUserSelect);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // layout ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
