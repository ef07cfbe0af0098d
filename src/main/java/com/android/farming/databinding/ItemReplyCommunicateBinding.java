/*
 * Binds the item_reply_communicate layout, a RelativeLayout root, to three LinearLayouts and four
 * TextViews. inflate produces the view tree and passes its root to bind. bind resolves the seven
 * ids in order and throws a NullPointerException naming the first absent one. When all seven are
 * present, bind builds the binding through the private constructor, and getRoot later returns the
 * root.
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
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * ItemReplyCommunicateBinding类，用于绑定item_reply_communicate.xml布局资源。
 * 该类实现了ViewBinding接口，提供了对布局中所有视图组件的直接访问。
 * 
 * 类成员：
 * - rootView:      布局文件的根视图，是一个RelativeLayout。
 * - llReplyName:   一个LinearLayout，用于容纳回复名和相关视图。
 * - llTop:         一个LinearLayout，位于布局的顶部。
 * - llUserRole:    一个LinearLayout，用于展示用户的角色信息。
 * - tvName:        一个TextView，用于显示用户的名字。
 * - tvReplyContent: 另一个TextView，用于显示回复的内容。
 * - tvReplyFirst:  一个TextView，用于回复显示。
 * - tvReplyName:   另一个TextView，用于显示回复的名称。
 * 
 * 方法：
 * - getRoot():      获取布局的根视图。
 * - inflate(LayoutInflater inflater): 静态方法，用于实例化布局的Binding对象。
 * - inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent):  另一个实例化方法，提供了额外的参数用于自定义视图添加到父视图的行为。
 * - bind(View rootView):  将根视图绑定到Binding对象上，并初始化布局中的视图组件。
 */
public final class ItemReplyCommunicateBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot with its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llReplyName;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUserRole;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyFirst;

  @NonNull
  public final TextView tvReplyName;

  /**
   * Private, so instances exist only through bind, which passes seven found children plus the
   * root.
   */
  private ItemReplyCommunicateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llReplyName, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llUserRole, @NonNull TextView tvName, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyFirst, @NonNull TextView tvReplyName) {
    this.rootView = rootView;
    this.llReplyName = llReplyName;
    this.llTop = llTop;
    this.llUserRole = llUserRole;
    this.tvName = tvName;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyFirst = tvReplyFirst;
    this.tvReplyName = tvReplyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyCommunicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyCommunicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root instead of the parent, so bind always
    // receives the layout's own top view; addView handles attaching when asked.
    View root = inflater.inflate(R.layout.item_reply_communicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyCommunicateBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order is ll_reply_name, ll_top, ll_user_role, then the four TextViews; the first null ends
      // the search.
      id = R.id.ll_reply_name;
      LinearLayout llReplyName = (LinearLayout) rootView.findViewById(id);
      if (llReplyName == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_user_role;
      LinearLayout llUserRole = (LinearLayout) rootView.findViewById(id);
      if (llUserRole == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = (TextView) rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_first;
      TextView tvReplyFirst = (TextView) rootView.findViewById(id);
      if (tvReplyFirst == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = (TextView) rootView.findViewById(id);
      if (tvReplyName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or a ClassCastException is thrown after all seven
      // lookups have succeeded.
      return new ItemReplyCommunicateBinding((RelativeLayout) rootView, llReplyName, llTop,
          llUserRole, tvName, tvReplyContent, tvReplyFirst, tvReplyName);
    }
    // id names the view that ended the search. For example, a layout lacking tv_reply_first
    // reports tv_reply_first, and tv_reply_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
