/*
 * Binds the dispatch layout, a FrameLayout root holding a content container and three Lottie
 * animation views, to typed final fields. inflate inflates detached, attaches to the parent only
 * on request, and then calls bind. bind checks each of the four children by id in order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

public final class OnlineXolscPhoneActivityDispatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmContent;

  @NonNull
  public final TALLottieAnimationView lottieIdleView;

  @NonNull
  public final TALLottieAnimationView lottieInView;

  @NonNull
  public final TALLottieAnimationView lottieOutView;

  private OnlineXolscPhoneActivityDispatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmContent, @NonNull TALLottieAnimationView lottieIdleView,
      @NonNull TALLottieAnimationView lottieInView, @NonNull TALLottieAnimationView lottieOutView) {
    this.rootView = rootView;
    this.fmContent = fmContent;
    this.lottieIdleView = lottieIdleView;
    this.lottieInView = lottieInView;
    this.lottieOutView = lottieOutView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneActivityDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivityDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_dispatch, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivityDispatchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.fm_content;
      FrameLayout fmContent = rootView.findViewById(id);
      if (fmContent == null) {
        break missingId;
      }

      id = R.id.lottie_idle_view;
      // findViewById is generic, so a view under this id that is not a TALLottieAnimationView
      // throws ClassCastException here.
      TALLottieAnimationView lottieIdleView = rootView.findViewById(id);
      if (lottieIdleView == null) {
        break missingId;
      }

      id = R.id.lottie_in_view;
      TALLottieAnimationView lottieInView = rootView.findViewById(id);
      if (lottieInView == null) {
        break missingId;
      }

      id = R.id.lottie_out_view;
      TALLottieAnimationView lottieOutView = rootView.findViewById(id);
      if (lottieOutView == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root that is not a
      // FrameLayout throws ClassCastException here.
      return new OnlineXolscPhoneActivityDispatchBinding((FrameLayout) rootView, fmContent,
          lottieIdleView, lottieInView, lottieOutView);
    }
    // The method reaches this line only through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
