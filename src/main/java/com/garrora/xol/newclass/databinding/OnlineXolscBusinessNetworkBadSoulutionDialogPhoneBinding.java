/*
 * Binds the online_xolsc_business_network_bad_soulution_dialog_phone layout, exposing a close
 * image, a title with images on its left and right, a ConstraintLayout content area and a WebView
 * from com.tencent.smtt.sdk. bind checks six children in order and builds the instance only when
 * all are found, with the root doubling as popRootView. Unlike the pad binding of the same dialog
 * name, contentView here is a ConstraintLayout, not a ScrollView.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.tencent.smtt.sdk.WebView;

public final class OnlineXolscBusinessNetworkBadSoulutionDialogPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  /**
   * Declared as ConstraintLayout, so a view with ID contentView of any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout popRootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleLeftImg;

  @NonNull
  public final ImageView titleRightImg;

  @NonNull
  public final WebView webView;

  private OnlineXolscBusinessNetworkBadSoulutionDialogPhoneBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout popRootView,
      @NonNull TextView title, @NonNull ImageView titleLeftImg, @NonNull ImageView titleRightImg,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.contentView = contentView;
    this.popRootView = popRootView;
    this.title = title;
    this.titleLeftImg = titleLeftImg;
    this.titleRightImg = titleRightImg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessNetworkBadSoulutionDialogPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessNetworkBadSoulutionDialogPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true the inflater would
    // return the parent, and bind would then search that instead.
    View root = inflater.inflate(R.layout.online_xolsc_business_network_bad_soulution_dialog_phone, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessNetworkBadSoulutionDialogPhoneBinding bind(
      @NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The checks run in this order: closeImg, contentView, title, title_left_img, title_right_img,
    // webView. If title_left_img and webView are both absent, the message names title_left_img.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // No lookup is done for popRootView. It is rootView cast, the same object getRoot() returns,
      // so it adds no failure case.
      ConstraintLayout popRootView = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_left_img;
      ImageView titleLeftImg = rootView.findViewById(id);
      if (titleLeftImg == null) {
        break missingId;
      }

      id = R.id.title_right_img;
      ImageView titleRightImg = rootView.findViewById(id);
      if (titleRightImg == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new OnlineXolscBusinessNetworkBadSoulutionDialogPhoneBinding(
          (ConstraintLayout) rootView, closeImg, contentView, popRootView, title, titleLeftImg,
          titleRightImg, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
