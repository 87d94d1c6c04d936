/*
 * Binds the online_xolsc_business_custom_banner_large_pad layout to typed references for next,
 * previous and close images, an indicator LinearLayout, a tip TextView and a ViewPager. It looks
 * up the same six IDs as the large phone binding but inflates its own layout resource. Inflation
 * flows through the two-argument-free inflate into the three-argument one and then into bind,
 * which either returns a full holder or throws for the first absent ID.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessCustomBannerLargePadBinding implements ViewBinding {
  /**
   * Root view exposed by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerNext;

  @NonNull
  public final ImageView ivBannerPrevious;

  @NonNull
  public final ImageView ivCloseBanner;

  @NonNull
  public final LinearLayout largeBannerIndicator;

  @NonNull
  public final TextView tvFindCoinTip;

  @NonNull
  public final ViewPager vpCustomLargeBanner;

  /**
   * Private, so only bind creates instances, after all six children are found.
   */
  private OnlineXolscBusinessCustomBannerLargePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerNext, @NonNull ImageView ivBannerPrevious,
      @NonNull ImageView ivCloseBanner, @NonNull LinearLayout largeBannerIndicator,
      @NonNull TextView tvFindCoinTip, @NonNull ViewPager vpCustomLargeBanner) {
    this.rootView = rootView;
    this.ivBannerNext = ivBannerNext;
    this.ivBannerPrevious = ivBannerPrevious;
    this.ivCloseBanner = ivCloseBanner;
    this.largeBannerIndicator = largeBannerIndicator;
    this.tvFindCoinTip = tvFindCoinTip;
    this.vpCustomLargeBanner = vpCustomLargeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessCustomBannerLargePadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving layout params to whichever container the
    // caller later adds the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessCustomBannerLargePadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root itself while parent still supplies
    // layout params; bind depends on receiving that root.
    View root = inflater.inflate(R.layout.online_xolsc_business_custom_banner_large_pad, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessCustomBannerLargePadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants; the first null result breaks out with
      // id still naming that view.
      id = R.id.iv_banner_next;
      ImageView ivBannerNext = rootView.findViewById(id);
      if (ivBannerNext == null) {
        break missingId;
      }

      id = R.id.iv_banner_previous;
      ImageView ivBannerPrevious = rootView.findViewById(id);
      if (ivBannerPrevious == null) {
        break missingId;
      }

      id = R.id.iv_close_banner;
      ImageView ivCloseBanner = rootView.findViewById(id);
      if (ivCloseBanner == null) {
        break missingId;
      }

      id = R.id.large_banner_indicator;
      LinearLayout largeBannerIndicator = rootView.findViewById(id);
      if (largeBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_find_coin_tip;
      TextView tvFindCoinTip = rootView.findViewById(id);
      if (tvFindCoinTip == null) {
        break missingId;
      }

      id = R.id.vp_custom_large_banner;
      ViewPager vpCustomLargeBanner = rootView.findViewById(id);
      if (vpCustomLargeBanner == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null.
      return new OnlineXolscBusinessCustomBannerLargePadBinding((ConstraintLayout) rootView,
          ivBannerNext, ivBannerPrevious, ivCloseBanner, largeBannerIndicator, tvFindCoinTip,
          vpCustomLargeBanner);
    }
    // For example, if large_banner_indicator is missing, id is R.id.large_banner_indicator here,
    // and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
