/*
 * Binds the view_splash_ad layout, whose root is a RelativeLayout, to a FrameLayout, an ImageView
 * and three TextViews. Both inflate overloads inflate the layout and pass the root to bind, and
 * bind can also wrap a root that was inflated elsewhere. bind finds the five children in order and
 * throws on the first missing id, so callers can use every public field without null checks.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ViewSplashAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSplashAdLogo;

  @NonNull
  public final ImageView ivSplashAd;

  @NonNull
  public final TextView tvSplashAd;

  @NonNull
  public final TextView tvSplashAdClose;

  @NonNull
  public final TextView tvSplashAdDetail;

  /**
   * Private, so only bind creates instances, once all five views are found. The three TextView
   * parameters share a type, so their order must follow the assignments below.
   */
  private ViewSplashAdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSplashAdLogo, @NonNull ImageView ivSplashAd,
      @NonNull TextView tvSplashAd, @NonNull TextView tvSplashAdClose,
      @NonNull TextView tvSplashAdDetail) {
    this.rootView = rootView;
    this.flSplashAdLogo = flSplashAdLogo;
    this.ivSplashAd = ivSplashAd;
    this.tvSplashAd = tvSplashAd;
    this.tvSplashAdClose = tvSplashAdClose;
    this.tvSplashAdDetail = tvSplashAdDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater drops the root's layout_ attributes, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, and parent only provides layout params.
    // The explicit addView below attaches on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups are ordered, so the exception reports the first missing id in this sequence. If no
      // child exists at all, it names fl_splash_ad_logo.
      id = R.id.fl_splash_ad_logo;
      // findChildViewById searches beneath rootView and returns null when the id is absent. A view
      // of the wrong class throws ClassCastException at this assignment.
      FrameLayout flSplashAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (flSplashAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_splash_ad;
      ImageView ivSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashAd == null) {
        break missingId;
      }

      id = R.id.tv_splash_ad;
      TextView tvSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashAd == null) {
        break missingId;
      }

      id = R.id.tv_splash_ad_close;
      TextView tvSplashAdClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashAdClose == null) {
        break missingId;
      }

      id = R.id.tv_splash_ad_detail;
      TextView tvSplashAdDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashAdDetail == null) {
        break missingId;
      }

      return new ViewSplashAdBinding((RelativeLayout) rootView, flSplashAdLogo, ivSplashAd,
          tvSplashAd, tvSplashAdClose, tvSplashAdDetail);
    }
    // Example: if tv_splash_ad_close is the first id not found, id holds R.id.tv_splash_ad_close,
    // and the message ends with id/tv_splash_ad_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
