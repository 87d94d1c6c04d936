/*
 * Binds the item_user_center_banner layout: an AutoSlidingViewPager and a LinearLayout for
 * indicators, inside a RelativeLayout root. Both inflate overloads end in bind, which finds the
 * two children in order and throws on the first one missing. The binding only holds references. It
 * does not start the pager or add indicator views, so callers must do both.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.widget.AutoSlidingViewPager;

public final class ItemUserCenterBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AutoSlidingViewPager, so bind's lookup returns that widget class for the banner_mine
   * ID.
   */
  @NonNull
  public final AutoSlidingViewPager bannerMine;

  /**
   * An empty-or-filled container as the layout defines it; bind neither adds nor removes indicator
   * children.
   */
  @NonNull
  public final LinearLayout llMineBannerIndicator;

  private ItemUserCenterBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSlidingViewPager bannerMine, @NonNull LinearLayout llMineBannerIndicator) {
    this.rootView = rootView;
    this.bannerMine = bannerMine;
    this.llMineBannerIndicator = llMineBannerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build fitting layout params, while the attach is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_user_center_banner, parent, false);
    // If true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is checked before the indicator row, so it is reported first when both are
      // missing.
      id = R.id.banner_mine;
      AutoSlidingViewPager bannerMine = ViewBindings.findChildViewById(rootView, id);
      if (bannerMine == null) {
        break missingId;
      }

      id = R.id.ll_mine_banner_indicator;
      LinearLayout llMineBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llMineBannerIndicator == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ItemUserCenterBannerBinding((RelativeLayout) rootView, bannerMine,
          llMineBannerIndicator);
    }
    // For example, with no ll_mine_banner_indicator the message ends in
    // package:id/ll_mine_banner_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
