/*
 * Gives typed access to the auto-group notice layout: a FrameLayout root containing an animation
 * view, a capsule container, an image and two text views. Both inflate overloads funnel into bind,
 * which resolves the five children in a fixed order and stops at the first one that is absent.
 * Only when all five are found does it construct the binding, so a returned instance never carries
 * a null view.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.R;

@SuppressWarnings("all")
public final class OnlineXolscBusinessLayoutNoticeAutoGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TALLottieAnimationView animationView;

  @NonNull
  public final LinearLayout capsuleContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private OnlineXolscBusinessLayoutNoticeAutoGroupBinding(@NonNull FrameLayout rootView,
      @NonNull TALLottieAnimationView animationView, @NonNull LinearLayout capsuleContainer,
      @NonNull ImageView imageView, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.capsuleContainer = capsuleContainer;
    this.imageView = imageView;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayoutNoticeAutoGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutNoticeAutoGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout params here. Handing false to the inflater keeps the
    // return value the new root, and the explicit addView below does the attaching, which requires
    // root to be non-null.
    View view = inflater.inflate(R.layout.online_xolsc_business_layout_notice_auto_group, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutNoticeAutoGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: every failed lookup breaks out with id set to the view just tried. For
    // example, if tv_label is absent the exception names tv_label, and tv_title is never checked.
    missingId: {
      id = R.id.animation_view;
      TALLottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.capsule_container;
      LinearLayout capsuleContainer = rootView.findViewById(id);
      if (capsuleContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnlineXolscBusinessLayoutNoticeAutoGroupBinding((FrameLayout) rootView,
          animationView, capsuleContainer, imageView, tvLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
