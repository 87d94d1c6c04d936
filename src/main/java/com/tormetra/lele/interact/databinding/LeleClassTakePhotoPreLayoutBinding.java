/*
 * Binds the two child views of the lele_class_take_photo_pre_layout layout, demotionHolder and
 * photoLottieView, to final fields next to the ConstraintLayout root. Inflation always routes
 * through bind. bind fails with a NullPointerException naming the first of the two ids it cannot
 * find.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleClassTakePhotoPreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView demotionHolder;

  @NonNull
  public final InteractLottieAnimationView photoLottieView;

  private LeleClassTakePhotoPreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView demotionHolder,
      @NonNull InteractLottieAnimationView photoLottieView) {
    this.rootView = rootView;
    this.demotionHolder = demotionHolder;
    this.photoLottieView = photoLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassTakePhotoPreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassTakePhotoPreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.lele_class_take_photo_pre_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassTakePhotoPreLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If demotion_holder is missing, the photo_lottie_view lookup never runs, so the message can
    // only name the first missing id of the two.
    missingId: {
      id = R.id.demotion_holder;
      ImageView demotionHolder = rootView.findViewById(id);
      if (demotionHolder == null) {
        break missingId;
      }

      id = R.id.photo_lottie_view;
      InteractLottieAnimationView photoLottieView = rootView.findViewById(id);
      if (photoLottieView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have succeeded.
      return new LeleClassTakePhotoPreLayoutBinding((ConstraintLayout) rootView, demotionHolder,
          photoLottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
