/*
 * Inflates or wraps the works-wall layout and exposes its root ConstraintLayout plus five required
 * children, including a MyWorksImageView and an InteractLottieAnimationView, as final fields.
 * Callers go through inflate or bind, and the private constructor only receives views that bind
 * has already confirmed exist, so every field is non-null for the binding's lifetime.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.workswall.view.sub.MyWorksImageView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractFragmentWorksWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout worksWallLayer;

  @NonNull
  public final ImageView worksWallLayerBg;

  @NonNull
  public final FrameLayout worksWallMaskLayer;

  @NonNull
  public final MyWorksImageView worksWallMyWork;

  @NonNull
  public final InteractLottieAnimationView worksWallSyncScreenStart;

  /**
   * Private so that instances come only from bind, after all five lookups have succeeded.
   */
  private LeleInteractFragmentWorksWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout worksWallLayer, @NonNull ImageView worksWallLayerBg,
      @NonNull FrameLayout worksWallMaskLayer, @NonNull MyWorksImageView worksWallMyWork,
      @NonNull InteractLottieAnimationView worksWallSyncScreenStart) {
    this.rootView = rootView;
    this.worksWallLayer = worksWallLayer;
    this.worksWallLayerBg = worksWallLayerBg;
    this.worksWallMaskLayer = worksWallMaskLayer;
    this.worksWallMyWork = worksWallMyWork;
    this.worksWallSyncScreenStart = worksWallSyncScreenStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractFragmentWorksWallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves layout params to whoever later adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractFragmentWorksWallBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is handed over only for layout params, and attaching is done separately, so bind
    // always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.lele_interact_fragment_works_wall, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractFragmentWorksWallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so only a full pass reaches
    // the return.
    missingId: {
      id = R.id.works_wall_layer;
      ConstraintLayout worksWallLayer = rootView.findViewById(id);
      if (worksWallLayer == null) {
        break missingId;
      }

      id = R.id.works_wall_layer_bg;
      ImageView worksWallLayerBg = rootView.findViewById(id);
      if (worksWallLayerBg == null) {
        break missingId;
      }

      id = R.id.works_wall_mask_layer;
      FrameLayout worksWallMaskLayer = rootView.findViewById(id);
      if (worksWallMaskLayer == null) {
        break missingId;
      }

      id = R.id.works_wall_my_work;
      MyWorksImageView worksWallMyWork = rootView.findViewById(id);
      if (worksWallMyWork == null) {
        break missingId;
      }

      id = R.id.works_wall_syncScreen_start;
      InteractLottieAnimationView worksWallSyncScreenStart = rootView.findViewById(id);
      if (worksWallSyncScreenStart == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after all child lookups have passed.
      return new LeleInteractFragmentWorksWallBinding((ConstraintLayout) rootView, worksWallLayer,
          worksWallLayerBg, worksWallMaskLayer, worksWallMyWork, worksWallSyncScreenStart);
    }
    // Lookups run in field order, so if works_wall_mask_layer and works_wall_my_work are both
    // absent, id is still the mask-layer id here and only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
