/*
 * Exposes the online_xolsc_business_custom_banner_small_phone layout as a ViewBinding holding a
 * banner indicator LinearLayout, a coin TextView and a ViewPager under a ConstraintLayout root. It
 * resolves the same three IDs as the small pad binding from a different layout resource. Both
 * inflate methods end in bind, which either returns a holder with every field filled or throws for
 * the first absent ID.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessCustomBannerSmallPhoneBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicator;

  @NonNull
  public final TextView tvCoinToget;

  @NonNull
  public final ViewPager vpCustomBanner;

  /**
   * Private, so bind is the only way to construct an instance, and only after every lookup
   * succeeds.
   */
  private OnlineXolscBusinessCustomBannerSmallPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerIndicator, @NonNull TextView tvCoinToget,
      @NonNull ViewPager vpCustomBanner) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.tvCoinToget = tvCoinToget;
    this.vpCustomBanner = vpCustomBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessCustomBannerSmallPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until a caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessCustomBannerSmallPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself rather than parent, and parent still
    // determines the layout params; attaching is done below.
    View root = inflater.inflate(R.layout.online_xolsc_business_custom_banner_small_phone, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessCustomBannerSmallPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups stop at the first null, so any views after a missing one are not checked.
      id = R.id.banner_indicator;
      LinearLayout bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_coin_toget;
      TextView tvCoinToget = rootView.findViewById(id);
      if (tvCoinToget == null) {
        break missingId;
      }

      id = R.id.vp_custom_banner;
      ViewPager vpCustomBanner = rootView.findViewById(id);
      if (vpCustomBanner == null) {
        break missingId;
      }

      // Reached only when the indicator, text and pager were all found.
      return new OnlineXolscBusinessCustomBannerSmallPhoneBinding((ConstraintLayout) rootView,
          bannerIndicator, tvCoinToget, vpCustomBanner);
    }
    // If vp_custom_banner were missing, id would be R.id.vp_custom_banner, and getResourceName
    // would give its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
