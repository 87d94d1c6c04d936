/*
 * Binds the class bell layout to typed fields: two images and an animation view found by id, plus
 * classBellRoot, which is the root view itself. Both inflate overloads end in bind. bind throws
 * with the missing view's resource name when a lookup fails.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;

public final class OnlineXolscPhoneViewEncourageClassBellViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classBellImage;

  @NonNull
  public final ImageView classBellImageContent;

  /**
   * Declared as TALLottieAnimationView, so the element under class_bell_lottie must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TALLottieAnimationView classBellLottie;

  /**
   * The same object as rootView. bind assigns the root here and never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout classBellRoot;

  private OnlineXolscPhoneViewEncourageClassBellViewBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscPhoneViewEncourageClassBellViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewEncourageClassBellViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added by hand with addView. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_encourage_class_bell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewEncourageClassBellViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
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

      // The root is reused instead of being looked up. This cast runs only after the three child
      // lookups succeed, so a missing child is reported before a wrong root type.
      ConstraintLayout classBellRoot = (ConstraintLayout) rootView;

      return new OnlineXolscPhoneViewEncourageClassBellViewBinding((ConstraintLayout) rootView,
          classBellImage, classBellImageContent, classBellLottie, classBellRoot);
    }
    // id is left at the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
