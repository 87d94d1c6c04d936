/*
 * Wraps the screen-share layout in typed references: a root ConstraintLayout, a
 * CountDownCenterView and a nested ConstraintLayout. Both inflate overloads lead into bind, which
 * resolves every child before the constructor runs and throws if one is absent, so a returned
 * binding never holds a null view.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.countdown.CountDownCenterView;
import com.tormetra.lele.interact.R;

public final class LeleInteractFragmentScreenShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownCenterView countDownLottieView;

  @NonNull
  public final ConstraintLayout screenShareParent;

  private LeleInteractFragmentScreenShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownCenterView countDownLottieView,
      @NonNull ConstraintLayout screenShareParent) {
    this.rootView = rootView;
    this.countDownLottieView = countDownLottieView;
    this.screenShareParent = screenShareParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractFragmentScreenShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so whoever adds it
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractFragmentScreenShareBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed but attach is false, so the inflater can build layout params that match
    // parent's type while the attach itself is done below.
    View root = inflater.inflate(R.layout.lele_interact_fragment_screen_share, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractFragmentScreenShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.count_down_lottie_view;
      CountDownCenterView countDownLottieView = rootView.findViewById(id);
      if (countDownLottieView == null) {
        break missingId;
      }

      id = R.id.screen_share_parent;
      ConstraintLayout screenShareParent = rootView.findViewById(id);
      if (screenShareParent == null) {
        break missingId;
      }

      return new LeleInteractFragmentScreenShareBinding((ConstraintLayout) rootView,
          countDownLottieView, screenShareParent);
    }
    // id still holds the lookup that failed, for example R.id.screen_share_parent when only that
    // child is absent, so the message gives it as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
