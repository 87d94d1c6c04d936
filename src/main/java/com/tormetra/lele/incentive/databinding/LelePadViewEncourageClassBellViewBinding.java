/*
 * Binds the pad class bell layout, a ConstraintLayout root holding two images and a Lottie
 * animation view. inflate builds the view unattached, adds it to parent only on request, and calls
 * bind. bind finds the three children in a fixed order and throws on the first missing one, naming
 * its resource. classBellRoot and the root are the same view, cast once for each field.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LelePadViewEncourageClassBellViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classBellImage;

  @NonNull
  public final ImageView classBellImageContent;

  @NonNull
  public final TALLottieAnimationView classBellLottie;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout classBellRoot;

  private LelePadViewEncourageClassBellViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classBellImage, @NonNull ImageView classBellImageContent,
      @NonNull TALLottieAnimationView classBellLottie, @NonNull ConstraintLayout classBellRoot) {
    this.rootView = rootView;
    this.classBellImage = classBellImage;
    this.classBellImageContent = classBellImageContent;
    this.classBellLottie = classBellLottie;
    this.classBellRoot = classBellRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewEncourageClassBellViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadViewEncourageClassBellViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the new layout instead of parent. With attachToParent true,
    // parent must not be null for addView.
    View root = inflater.inflate(R.layout.lele_pad_view_encourage_class_bell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadViewEncourageClassBellViewBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, which is the one reported after a break. For example, a missing
    // class_bell_lottie reaches the throw with id still set to it.
    int id;
    missingId: {
      id = R.id.class_bell_image;
      ImageView classBellImage = rootView.findViewById(id);
      if (classBellImage == null) {
        break missingId;
      }

      id = R.id.class_bell_image_content;
      ImageView classBellImageContent = rootView.findViewById(id);
      if (classBellImageContent == null) {
        break missingId;
      }

      id = R.id.class_bell_lottie;
      TALLottieAnimationView classBellLottie = rootView.findViewById(id);
      if (classBellLottie == null) {
        break missingId;
      }

      // The root needs no lookup. If it is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout classBellRoot = (ConstraintLayout) rootView;

      return new LelePadViewEncourageClassBellViewBinding((ConstraintLayout) rootView, classBellImage,
          classBellImageContent, classBellLottie, classBellRoot);
    }
    // Runs only after a break; getResourceName gives the readable name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
