/*
 * Binds the full-screen emotes layout, a constraint root holding a single Lottie animation view,
 * and exposes that view as fullEmotesLottieView. inflate creates the layout detached, attaches it
 * when asked, and passes the root to bind. bind throws NullPointerException naming the ID when the
 * animation view is not found.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleFullScreenEmotesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TALLottieAnimationView fullEmotesLottieView;

  private LeleFullScreenEmotesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TALLottieAnimationView fullEmotesLottieView) {
    this.rootView = rootView;
    this.fullEmotesLottieView = fullEmotesLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleFullScreenEmotesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFullScreenEmotesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so the returned root is
    // the layout's own root; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.lele_full_screen_emotes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFullScreenEmotesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the missing-view message can name it.
      id = R.id.full_emotes_lottie_view;
      TALLottieAnimationView fullEmotesLottieView = rootView.findViewById(id);
      if (fullEmotesLottieView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the animation view was found, so a wrong root
      // type shows up as ClassCastException after a successful lookup.
      return new LeleFullScreenEmotesLayoutBinding((ConstraintLayout) rootView,
          fullEmotesLottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
