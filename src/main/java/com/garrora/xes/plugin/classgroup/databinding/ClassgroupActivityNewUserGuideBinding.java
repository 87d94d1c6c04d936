/*
 * Binds the new user guide page. Its RelativeLayout root holds a full-screen video FrameLayout, a
 * nested network error layout, a LinearLayout web area, a custom title view, a ProgressBar and a
 * VideoEnabledWebView. inflate creates the tree and calls bind, which finds each child by ID. bind
 * wraps the net_error view in its own binding class and reuses the root itself for rlRootview.
 * Only bind calls the private constructor, so each field is set once.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.utils.VideoEnabledWebView;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupActivityNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fullVideo;

  /**
   * Holds a separate binding object for the included network error layout rather than the view
   * itself. The included layout's views are reached through this binding.
   */
  @NonNull
  public final ClassgroupFragmentHomePageNetErrorLayoutBinding netError;

  @NonNull
  public final LinearLayout rlImWeb;

  /**
   * This is the same object that getRoot returns, since bind assigns the root view to it.
   */
  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final ImCommonTitleView titleNewGuideTitle;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final VideoEnabledWebView webView;

  private ClassgroupActivityNewUserGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fullVideo,
      @NonNull ClassgroupFragmentHomePageNetErrorLayoutBinding netError,
      @NonNull LinearLayout rlImWeb, @NonNull RelativeLayout rlRootview,
      @NonNull ImCommonTitleView titleNewGuideTitle, @NonNull ProgressBar webProgress,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.fullVideo = fullVideo;
    this.netError = netError;
    this.rlImWeb = rlImWeb;
    this.rlRootview = rlRootview;
    this.titleNewGuideTitle = titleNewGuideTitle;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.classgroup_activity_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActivityNewUserGuideBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.full_video;
      FrameLayout fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
        break missingId;
      }

      id = R.id.net_error;
      // Looked up as a plain View because it is passed on to the nested binding's bind rather than
      // stored directly.
      View netError = ViewBindings.findChildViewById(rootView, id);
      if (netError == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining
      // lookups run.
      ClassgroupFragmentHomePageNetErrorLayoutBinding binding_netError = ClassgroupFragmentHomePageNetErrorLayoutBinding.bind(netError);

      id = R.id.rl_im_web;
      LinearLayout rlImWeb = ViewBindings.findChildViewById(rootView, id);
      if (rlImWeb == null) {
        break missingId;
      }

      // The root itself is used because findChildViewById searches only beneath rootView. id is
      // not updated, since this step makes no lookup that could come back null.
      RelativeLayout rlRootview = (RelativeLayout) rootView;

      id = R.id.title_new_guide_title;
      ImCommonTitleView titleNewGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleNewGuideTitle == null) {
        break missingId;
      }

      id = R.id.webProgress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ClassgroupActivityNewUserGuideBinding((RelativeLayout) rootView, fullVideo,
          binding_netError, rlImWeb, rlRootview, titleNewGuideTitle, webProgress, webView);
    }
    // For example, a layout missing webProgress but having webView reports webProgress, since id
    // was set to R.id.webProgress when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
