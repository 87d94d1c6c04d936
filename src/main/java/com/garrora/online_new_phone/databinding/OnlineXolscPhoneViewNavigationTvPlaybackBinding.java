/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, and hands
 * back typed references to 27 child views found under that parent. inflate requires a non-null
 * parent, inflates the layout into it, and then calls bind on the parent itself, so getRoot
 * returns that parent rather than a new standalone view. bind looks up each id in a fixed order
 * and builds the binding only when every lookup succeeds. The first absent id ends the search and
 * is reported by its resource name in a NullPointerException. The constructor is private and is
 * called only from bind, so bind is the single place where an instance is made.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.tencent.smtt.sdk.WebView;

import java.util.Objects;

public final class OnlineXolscPhoneViewNavigationTvPlaybackBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds the parent passed to bind, not a root created by this
   * binding; getRoot hands back this same parent.
   */
  private final View rootView;

  public final ConstraintLayout bodyLayout;

  public final ConstraintLayout bodyTitleLayout;

  /**
   * This WebView type comes from the com.tencent.smtt.sdk package, not android.webkit, so any
   * calls made on this field go through that library's API.
   */
  public final WebView explainWebView;

  public final FrameLayout guideLayout;

  public final Guideline guidelineLeft;

  public final ImageView ivBack;

  public final ImageView ivError;

  public final ImageView ivExplain;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view under iv_guide_close must be
   * that class or a subclass; a plain ImageView there fails the assignment in bind with a
   * ClassCastException.
   */
  public final AppCompatImageView ivGuideClose;

  public final ImageView ivRefresh;

  public final View line;

  public final LinearLayout llLoadError;

  public final ProgressBar progressBar;

  public final ConstraintLayout reBrowserLayout;

  public final RecyclerView recyclerView;

  public final TextView tvErrorBtn;

  public final TextView tvErrorText;

  public final TextView tvWifiCur;

  public final TextView tvWifiName;

  public final TextView tvWifiTip;

  public final TextView txtBreakConnect;

  public final TextView txtExplain;

  public final TextView txtFind;

  public final TextView txtReBrowser;

  public final TextView txtTitle;

  public final ConstraintLayout viewContent;

  public final View viewTouchClose;

  /**
   * Stores each reference as given, with no checks of its own. bind has already proved that every
   * argument is non-null, and the argument order in bind's call must match this parameter list
   * exactly.
   */
  private OnlineXolscPhoneViewNavigationTvPlaybackBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout bodyTitleLayout,
      @NonNull WebView explainWebView, @NonNull FrameLayout guideLayout,
      @NonNull Guideline guidelineLeft, @NonNull ImageView ivBack, @NonNull ImageView ivError,
      @NonNull ImageView ivExplain, @NonNull AppCompatImageView ivGuideClose,
      @NonNull ImageView ivRefresh, @NonNull View line, @NonNull LinearLayout llLoadError,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout reBrowserLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvErrorBtn,
      @NonNull TextView tvErrorText, @NonNull TextView tvWifiCur, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiTip, @NonNull TextView txtBreakConnect,
      @NonNull TextView txtExplain, @NonNull TextView txtFind, @NonNull TextView txtReBrowser,
      @NonNull TextView txtTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewTouchClose) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bodyTitleLayout = bodyTitleLayout;
    this.explainWebView = explainWebView;
    this.guideLayout = guideLayout;
    this.guidelineLeft = guidelineLeft;
    this.ivBack = ivBack;
    this.ivError = ivError;
    this.ivExplain = ivExplain;
    this.ivGuideClose = ivGuideClose;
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
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout is inflated into the parent instead
   * of being returned as a root of its own.
   */
  @NonNull
  public static OnlineXolscPhoneViewNavigationTvPlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent; without this check a null parent would go on to
    // bind, whose first lookup would fail with a less specific error.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; the returned view is ignored because bind searches parent directly.
    inflater.inflate(R.layout.online_xolsc_phone_view_navigation_tv_playback, parent);
    // Binding from parent means all 27 ids are searched among parent and its descendants, and the
    // resulting binding's getRoot is parent.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewNavigationTvPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path after it; reaching
    // the return inside the block means all 27 views were found.
    missingId: {
      id = R.id.bodyLayout;
      // findViewById searches rootView and its descendants, and its generic result is cast at this
      // assignment, so a view of another type under this id throws ClassCastException instead of
      // breaking out.
      ConstraintLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bodyTitleLayout;
      // Example: if bodyLayout was found but this lookup returns null, id still holds
      // R.id.bodyTitleLayout, and that id is the one named in the exception.
      ConstraintLayout bodyTitleLayout = rootView.findViewById(id);
      if (bodyTitleLayout == null) {
        break missingId;
      }

      id = R.id.explainWebView;
      WebView explainWebView = rootView.findViewById(id);
      if (explainWebView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      FrameLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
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

      id = R.id.iv_guide_close;
      AppCompatImageView ivGuideClose = rootView.findViewById(id);
      if (ivGuideClose == null) {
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

      // Every view is known to be non-null here; rootView is passed on without a cast because the
      // field is a plain View.
      return new OnlineXolscPhoneViewNavigationTvPlaybackBinding(rootView, bodyLayout,
          bodyTitleLayout, explainWebView, guideLayout, guidelineLeft, ivBack, ivError, ivExplain,
          ivGuideClose, ivRefresh, line, llLoadError, progressBar, reBrowserLayout, recyclerView,
          tvErrorBtn, tvErrorText, tvWifiCur, tvWifiName, tvWifiTip, txtBreakConnect, txtExplain,
          txtFind, txtReBrowser, txtTitle, viewContent, viewTouchClose);
    }
    // getResourceName turns the stored id into the package:type/entry form, so a missing
    // view_touch_close yields a name that ends in :id/view_touch_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind get no compile-time warning; a
    // layout lacking any of the 27 ids fails here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
