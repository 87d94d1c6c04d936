/*
 * Exposes the online_xolsc_business_custom_banner_imageview layout as a ViewBinding with typed
 * references to two ConstraintLayout groups, two image views and four text views. The inflate
 * overloads build the view tree and pass it to bind. bind looks up all eight children and either
 * returns a complete holder or throws, so a caller never receives a partly filled binding. Field
 * references are set once in the private constructor and remain bound to that single view tree.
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

public final class OnlineXolscBusinessCustomBannerImageviewBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; it must be a ConstraintLayout because bind casts to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadError;

  @NonNull
  public final ConstraintLayout clTitleAndCoin;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final ImageView ivLoadError;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvLoadError;

  @NonNull
  public final TextView tvLoadRetry;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private OnlineXolscBusinessCustomBannerImageviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadError, @NonNull ConstraintLayout clTitleAndCoin,
      @NonNull ImageView ivBannerImage, @NonNull ImageView ivLoadError, @NonNull TextView tvCoin,
      @NonNull TextView tvLoadError, @NonNull TextView tvLoadRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLoadError = clLoadError;
    this.clTitleAndCoin = clTitleAndCoin;
    this.ivBannerImage = ivBannerImage;
    this.ivLoadError = ivLoadError;
    this.tvCoin = tvCoin;
    this.tvLoadError = tvLoadError;
    this.tvLoadRetry = tvLoadRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until some caller adds it to
   * one.
   */
  @NonNull
  public static OnlineXolscBusinessCustomBannerImageviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessCustomBannerImageviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false keeps the returned view as the layout
    // root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_custom_banner_imageview, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessCustomBannerImageviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so after one missing view is
      // restored, the next missing one may surface.
      id = R.id.cl_load_error;
      ConstraintLayout clLoadError = rootView.findViewById(id);
      if (clLoadError == null) {
        break missingId;
      }

      id = R.id.cl_title_and_coin;
      ConstraintLayout clTitleAndCoin = rootView.findViewById(id);
      if (clTitleAndCoin == null) {
        break missingId;
      }

      id = R.id.iv_banner_image;
      ImageView ivBannerImage = rootView.findViewById(id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.iv_load_error;
      ImageView ivLoadError = rootView.findViewById(id);
      if (ivLoadError == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_load_error;
      TextView tvLoadError = rootView.findViewById(id);
      if (tvLoadError == null) {
        break missingId;
      }

      id = R.id.tv_load_retry;
      TextView tvLoadRetry = rootView.findViewById(id);
      if (tvLoadRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new OnlineXolscBusinessCustomBannerImageviewBinding((ConstraintLayout) rootView,
          clLoadError, clTitleAndCoin, ivBannerImage, ivLoadError, tvCoin, tvLoadError, tvLoadRetry,
          tvTitle);
    }
    // id names the failed lookup; for example, it is R.id.tv_load_retry if only that text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
