/*
 * Gives typed access to the views of the layout online_xolsc_phone_view_navigation_tv. Unlike a
 * binding with its own root, inflate adds the layout's views straight into a caller-supplied
 * parent. It then binds that parent, so the parent becomes this binding's root. bind looks up each
 * required child by ID and fails at the first one missing. The found views go into final fields
 * through the private constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.tencent.smtt.sdk.WebView;

public final class OnlineXolscPhoneViewNavigationTvBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent or view the caller supplied. bind applies no
   * cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout bodyTitleLayout;

  /**
   * Uses the WebView class from com.tencent.smtt.sdk, not android.webkit.WebView. The view at ID
   * explainWebView must be of that class.
   */
  @NonNull
  public final WebView explainWebView;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * A plain View found by ID line. Only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLoadError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout reBrowserLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvErrorBtn;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvWifiCur;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiTip;

  @NonNull
  public final TextView txtBreakConnect;

  @NonNull
  public final TextView txtExplain;

  @NonNull
  public final TextView txtFind;

  @NonNull
  public final TextView txtReBrowser;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewTouchClose;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null. Arguments
   * are stored as given.
   */
  private OnlineXolscPhoneViewNavigationTvBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout bodyTitleLayout,
      @NonNull WebView explainWebView, @NonNull FrameLayout guideLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivError, @NonNull ImageView ivExplain, @NonNull ImageView ivRefresh,
      @NonNull View line, @NonNull LinearLayout llLoadError, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout reBrowserLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvErrorBtn, @NonNull TextView tvErrorText, @NonNull TextView tvWifiCur,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiTip, @NonNull TextView txtBreakConnect,
      @NonNull TextView txtExplain, @NonNull TextView txtFind, @NonNull TextView txtReBrowser,
      @NonNull TextView txtTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewTouchClose) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bodyTitleLayout = bodyTitleLayout;
    this.explainWebView = explainWebView;
    this.guideLayout = guideLayout;
    this.ivBack = ivBack;
    this.ivError = ivError;
    this.ivExplain = ivExplain;
    this.ivRefresh = ivRefresh;
    this.line = line;
    this.llLoadError = llLoadError;
    this.progressBar = progressBar;
    this.reBrowserLayout = reBrowserLayout;
    this.recyclerView = recyclerView;
    this.tvErrorBtn = tvErrorBtn;
    this.tvErrorText = tvErrorText;
    this.tvWifiCur = tvWifiCur;
    this.tvWifiName = tvWifiName;
    this.tvWifiTip = tvWifiTip;
    this.txtBreakConnect = txtBreakConnect;
    this.txtExplain = txtExplain;
    this.txtFind = txtFind;
    this.txtReBrowser = txtReBrowser;
    this.txtTitle = txtTitle;
    this.viewContent = viewContent;
    this.viewTouchClose = viewTouchClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that was bound. After inflate, that is the caller's parent, not a view
    // created from the layout.
    return rootView;
  }

  /**
   * Only this form exists, with a required parent. The layout is always attached, so there is no
   * variant with a null parent or attach flag.
   */
  @NonNull
  public static OnlineXolscPhoneViewNavigationTvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This explicit check fails fast with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
    // return value is not needed here because the next line binds parent directly.
    inflater.inflate(R.layout.online_xolsc_phone_view_navigation_tv, parent);
    // The lookups in bind then search every descendant of parent, including any children it
    // already held before this call.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewNavigationTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Works as in other bindings. id is set before each search, so after a break it names the
    // missing view. For example, if bodyLayout is found but bodyTitleLayout is not, id equals
    // R.id.bodyTitleLayout when control leaves the block.
    missingId: {
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bodyTitleLayout;
      ConstraintLayout bodyTitleLayout = rootView.findViewById(id);
      if (bodyTitleLayout == null) {
        break missingId;
      }

      id = R.id.explainWebView;
      // The result is cast to the com.tencent.smtt.sdk WebView type. A view of another class at
      // this ID throws ClassCastException instead of reaching the missing-view path.
      WebView explainWebView = rootView.findViewById(id);
      if (explainWebView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      FrameLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_load_error;
      LinearLayout llLoadError = rootView.findViewById(id);
      if (llLoadError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reBrowserLayout;
      ConstraintLayout reBrowserLayout = rootView.findViewById(id);
      if (reBrowserLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_error_btn;
      TextView tvErrorBtn = rootView.findViewById(id);
      if (tvErrorBtn == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_cur;
      TextView tvWifiCur = rootView.findViewById(id);
      if (tvWifiCur == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      TextView tvWifiTip = rootView.findViewById(id);
      if (tvWifiTip == null) {
        break missingId;
      }

      id = R.id.txt_break_connect;
      TextView txtBreakConnect = rootView.findViewById(id);
      if (txtBreakConnect == null) {
        break missingId;
      }

      id = R.id.txt_explain;
      TextView txtExplain = rootView.findViewById(id);
      if (txtExplain == null) {
        break missingId;
      }

      id = R.id.txt_find;
      TextView txtFind = rootView.findViewById(id);
      if (txtFind == null) {
        break missingId;
      }

      id = R.id.txt_re_browser;
      TextView txtReBrowser = rootView.findViewById(id);
      if (txtReBrowser == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_touch_close;
      View viewTouchClose = rootView.findViewById(id);
      if (viewTouchClose == null) {
        break missingId;
      }

      // rootView is passed without a cast, matching the View-typed field. Any kind of view can act
      // as the root here.
      return new OnlineXolscPhoneViewNavigationTvBinding(rootView, bodyLayout, bodyTitleLayout,
          explainWebView, guideLayout, ivBack, ivError, ivExplain, ivRefresh, line, llLoadError,
          progressBar, reBrowserLayout, recyclerView, tvErrorBtn, tvErrorText, tvWifiCur,
          tvWifiName, tvWifiTip, txtBreakConnect, txtExplain, txtFind, txtReBrowser, txtTitle,
          viewContent, viewTouchClose);
    }
    // Turns the integer ID left in id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
