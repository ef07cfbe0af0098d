/*
 * Binds the activity_medium_list layout: an EditText, an ImageView and an included list layout
 * wrapped in ActivityNomalHasrefreshListBinding. Inflation goes through bind like the other
 * bindings, and a missing view stops binding with a NullPointerException naming it.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

public final class ActivityMediumListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ImageView imageAdd;

  /**
   * Nested binding for the included list layout; its inner views are reached through this field.
   */
  @NonNull
  public final ActivityNomalHasrefreshListBinding nomalHasrefreshList;

  private ActivityMediumListBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittext,
      @NonNull ImageView imageAdd,
      @NonNull ActivityNomalHasrefreshListBinding nomalHasrefreshList) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.imageAdd = imageAdd;
    this.nomalHasrefreshList = nomalHasrefreshList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_medium_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediumListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run edittext, image_add, then nomal_hasrefresh_list; the first null breaks out with
    // id still pointing at it.
    missingId: {
      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = rootView.findViewById(id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.nomal_hasrefresh_list;
      View nomalHasrefreshList = rootView.findViewById(id);
      if (nomalHasrefreshList == null) {
        break missingId;
      }
      // Built only once the include's root is known to exist, so a missing include is reported by
      // its id rather than failing inside the nested bind.
      ActivityNomalHasrefreshListBinding binding_nomalHasrefreshList = ActivityNomalHasrefreshListBinding.bind(nomalHasrefreshList);

      return new ActivityMediumListBinding((RelativeLayout) rootView, edittext, imageAdd,
          binding_nomalHasrefreshList);
    }
    // If image_add is missing, edittext passes, the second lookup breaks out, and the message ends
    // with the resource name of image_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
