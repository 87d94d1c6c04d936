/*
 * Binds the banner_layout layout, rooted at a RelativeLayout, to a LinearLayout indicator and a
 * BannerViewPager from the project's widget.banner package. Both inflate overloads end in bind.
 * bind looks up the two required views in order and throws a NullPointerException with the
 * resource name of the first one absent. A binding is built only when both are found.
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
import com.elbevio.jazhanghui.activity.widget.banner.BannerViewPager;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicator;

  /**
   * The lookup result is cast to BannerViewPager, so a view with this id of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final BannerViewPager bannerViewPager;

  private BannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerIndicator, @NonNull BannerViewPager bannerViewPager) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, root is added to parent next, and
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // If bannerIndicator is absent, the break leaves id as R.id.bannerIndicator and
    // bannerViewPager is not looked up.
    missingId: {
      id = R.id.bannerIndicator;
      LinearLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new BannerLayoutBinding((RelativeLayout) rootView, bannerIndicator, bannerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
