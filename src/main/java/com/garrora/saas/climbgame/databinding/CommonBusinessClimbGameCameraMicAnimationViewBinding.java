/*
 * Binds the camera and mic animation layout: a ConstraintLayout root with a no-video-permission
 * image, a CardView that holds the mic animation, and two background images. The inflate overloads
 * inflate the layout unattached, optionally add it to the parent, and pass the root to bind. bind
 * checks each required child in turn, either returns the filled binding or throws naming the first
 * absent id. consRoot and getRoot return the same view.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

/**
 * cameraX 相机动画View
 *
 */
public final class CommonBusinessClimbGameCameraMicAnimationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgNoVideoPermission;

  @NonNull
  public final CardView micAnimationRoot;

  @NonNull
  public final ImageView micBg;

  @NonNull
  public final ImageView micCircleBg;

  /**
   * Private, reached only from bind once all five views are known to be non-null.
   */
  private CommonBusinessClimbGameCameraMicAnimationViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consRoot,
      @NonNull ImageView imgNoVideoPermission, @NonNull CardView micAnimationRoot,
      @NonNull ImageView micBg, @NonNull ImageView micCircleBg) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imgNoVideoPermission = imgNoVideoPermission;
    this.micAnimationRoot = micAnimationRoot;
    this.micBg = micBg;
    this.micCircleBg = micCircleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameCameraMicAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameCameraMicAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root. Attaching happens afterwards,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_business_climb_game_camera_mic_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout throws ClassCastException if a different layout's
   * view is passed in.
   */
  @NonNull
  public static CommonBusinessClimbGameCameraMicAnimationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and each stores its id first. On the first missing view the
    // block breaks with id still set to it, and the remaining lookups are skipped.
    missingId: {
      // The root doubles as consRoot, so only the four children below can be missing.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.img_no_video_permission;
      ImageView imgNoVideoPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgNoVideoPermission == null) {
        break missingId;
      }

      id = R.id.micAnimationRoot;
      // micAnimationRoot is typed as CardView. A view with this id of any other class throws
      // ClassCastException at this assignment.
      CardView micAnimationRoot = ViewBindings.findChildViewById(rootView, id);
      if (micAnimationRoot == null) {
        break missingId;
      }

      id = R.id.mic_bg;
      ImageView micBg = ViewBindings.findChildViewById(rootView, id);
      if (micBg == null) {
        break missingId;
      }

      id = R.id.mic_circle_bg;
      ImageView micCircleBg = ViewBindings.findChildViewById(rootView, id);
      if (micCircleBg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new CommonBusinessClimbGameCameraMicAnimationViewBinding((ConstraintLayout) rootView,
          consRoot, imgNoVideoPermission, micAnimationRoot, micBg, micCircleBg);
    }
    // Turns the int id into its full resource name for the message. For example, a missing mic_bg
    // is named in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
