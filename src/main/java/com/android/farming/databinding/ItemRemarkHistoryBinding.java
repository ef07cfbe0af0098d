/*
 * Binds the item_remark_history layout, a RelativeLayout root, to four child views: an ImageView,
 * a plain View, a LinearLayout and a TextView. The inflate overloads build the tree and pass its
 * root to bind. bind finds each id in turn, throws on the first one missing, and otherwise builds
 * the binding through the private constructor.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.farming.R;

/**
 * ItemRemarkHistoryBinding类，用于与item_remark_history.xml布局资源绑定。
 * 该类实现了ViewBinding接口，提供了更方便的方式来访问视图层次结构。
 * 
 * 属性：
 * - rootView: 根视图，即布局文件的根元素。
 * - ivClose: ImageView，用于显示一个关闭按钮。
 * - line: View，用于表示一条线或分隔线。
 * - llContent: LinearLayout，用于容纳一组子视图。
 * - tvName: TextView，用于显示名称。
 * 
 * 方法：
 * - getRoot(): 获取根视图。
 * - inflate(LayoutInflater inflater): 静态方法，用于通过提供的LayoutInflater实例化ItemRemarkHistoryBinding对象。
 * - inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent): 另一个静态方法，提供更多的灵活性，允许指定父视图和附加选项。
 * - bind(View rootView): 静态方法，用于将已存在的视图绑定到ItemRemarkHistoryBinding对象。
 */
public final class ItemRemarkHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as plain View, so bind needs no cast and accepts whatever widget carries the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind calls it, and only after ivClose, line, llContent and tvName have all been
   * found.
   */
  private ItemRemarkHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull LinearLayout llContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent;
    // attaching, when requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_remark_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkHistoryBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // replaces the missing-view error.
      return new ItemRemarkHistoryBinding((RelativeLayout) rootView, ivClose, line, llContent,
          tvName);
    }
    // Only a break reaches here, so id names the first absent view. For example, a layout without
    // ll_content reports ll_content even if tv_name is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
