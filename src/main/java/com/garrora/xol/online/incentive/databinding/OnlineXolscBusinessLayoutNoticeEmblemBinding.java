/*
 * Maps the emblem notice layout onto fields: a FrameLayout root plus an animation view, a capsule
 * container, an image and a title text. Callers either inflate the layout, which always routes
 * through bind, or bind an already inflated view directly. bind checks four ids in order and
 * throws on the first one not found under the root.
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
public final class OnlineXolscBusinessLayoutNoticeEmblemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TALLottieAnimationView animationView;

  @NonNull
  public final LinearLayout capsuleContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  private OnlineXolscBusinessLayoutNoticeEmblemBinding(@NonNull FrameLayout rootView,
      @NonNull TALLottieAnimationView animationView, @NonNull LinearLayout capsuleContainer,
      @NonNull ImageView imageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.capsuleContainer = capsuleContainer;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessLayoutNoticeEmblemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached view; because no parent is supplied, the layout params of the root
    // element are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessLayoutNoticeEmblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.online_xolsc_business_layout_notice_emblem, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Works on any view whose subtree holds the four ids, because findViewById searches the root and
   * its descendants. The root itself must be a FrameLayout for the final cast.
   */
  @NonNull
  public static OnlineXolscBusinessLayoutNoticeEmblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnlineXolscBusinessLayoutNoticeEmblemBinding((FrameLayout) rootView, animationView,
          capsuleContainer, imageView, tvTitle);
    }
    // Turns the numeric id into its package-qualified resource name, so the message ends with a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
