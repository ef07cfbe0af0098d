/*
 * Gives typed access to the article screen, a RelativeLayout root containing a WebView, a
 * MyScrollView, a RecyclerView with a MaterialRefreshLayout, an input field with a send button,
 * image and text views and two progress bars. Both inflate overloads end in bind. bind finds the
 * eighteen required views one by one in a fixed order and stops at the first absent one, throwing
 * with its resource name. Otherwise it passes all eighteen to the private constructor, which
 * stores them in final fields.
 */
package com.android.farming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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
import com.cjj.MaterialRefreshLayout;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llViewBotom;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ProgressBar loadingProgress2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialRefreshLayout refresh;

  /**
   * Typed as MyScrollView, so the view under the scrollView id must be that class or a subclass of
   * it for binding to succeed.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView tvClickAmount;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvSupport;

  /**
   * Unlike bindings that wrap their title in a nested binding, viewTitle here is a bare
   * RelativeLayout, so callers must look up its children themselves.
   */
  @NonNull
  public final RelativeLayout viewTitle;

  @NonNull
  public final WebView webview;

  private ActivityArticleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etInput, @NonNull ImageView ivHead, @NonNull ImageView ivSupport,
      @NonNull LinearLayout llReply, @NonNull LinearLayout llSupport, @NonNull LinearLayout llView,
      @NonNull LinearLayout llViewBotom, @NonNull ProgressBar loadingProgress,
      @NonNull ProgressBar loadingProgress2, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRefreshLayout refresh, @NonNull MyScrollView scrollView,
      @NonNull TextView tvClickAmount, @NonNull TextView tvReplyNum, @NonNull TextView tvSupport,
      @NonNull RelativeLayout viewTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInput = etInput;
    this.ivHead = ivHead;
    this.ivSupport = ivSupport;
    this.llReply = llReply;
    this.llSupport = llSupport;
    this.llView = llView;
    this.llViewBotom = llViewBotom;
    this.loadingProgress = loadingProgress;
    this.loadingProgress2 = loadingProgress2;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.tvClickAmount = tvClickAmount;
    this.tvReplyNum = tvReplyNum;
    this.tvSupport = tvSupport;
    this.viewTitle = viewTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params derived from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params, and attachment happens below, so parent must be
    // non-null when attachToParent is true or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search so that a break leaves it naming the failed view, and this
    // order decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = rootView.findViewById(id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = rootView.findViewById(id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ll_view_botom;
      LinearLayout llViewBotom = rootView.findViewById(id);
      if (llViewBotom == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_progress2;
      ProgressBar loadingProgress2 = rootView.findViewById(id);
      if (loadingProgress2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      MaterialRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findViewById is generic, so the result is cast to MyScrollView on assignment, and a
      // different class under this id throws ClassCastException rather than reaching the
      // missing-id message.
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_click_amount;
      TextView tvClickAmount = rootView.findViewById(id);
      if (tvClickAmount == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = rootView.findViewById(id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = rootView.findViewById(id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the RelativeLayout cast still
      // throws if the layout's root element is another class.
      return new ActivityArticleBinding((RelativeLayout) rootView, btnSend, etInput, ivHead,
          ivSupport, llReply, llSupport, llView, llViewBotom, loadingProgress, loadingProgress2,
          recyclerView, refresh, scrollView, tvClickAmount, tvReplyNum, tvSupport, viewTitle,
          webview);
    }
    // Example: if ll_view_botom is missing but every view before it exists, the exception names
    // ll_view_botom and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
