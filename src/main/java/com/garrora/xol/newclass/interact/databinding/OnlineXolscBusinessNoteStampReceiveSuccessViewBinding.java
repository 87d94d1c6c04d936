/*
 * Binds the receive-success layout: a ConstraintLayout root with an ImageView under id img_bjg and
 * a TALLottieAnimationView under tal_animation_view. inflate builds the tree from the layout
 * resource and hands it to bind. bind resolves both children in that order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscBusinessNoteStampReceiveSuccessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgBjg;

  /**
   * The layout must declare a TALLottieAnimationView under this id, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TALLottieAnimationView talAnimationView;

  private OnlineXolscBusinessNoteStampReceiveSuccessViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consRoot,
      @NonNull ImageView imgBjg, @NonNull TALLottieAnimationView talAnimationView) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imgBjg = imgBjg;
    this.talAnimationView = talAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampReceiveSuccessViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampReceiveSuccessViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. When attachToParent
    // is true, the addView below adds it, and a null parent then fails.
    View root = inflater.inflate(R.layout.online_xolsc_business_note_stamp_receive_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessNoteStampReceiveSuccessViewBinding bind(@NonNull View rootView) {
    // The cast comes before both lookups, so a root of the wrong type fails before any
    // missing-child error.
    ConstraintLayout consRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_bjg;
      ImageView imgBjg = rootView.findViewById(id);
      if (imgBjg == null) {
        break missingId;
      }

      // This line is reached only when img_bjg was found, so if both views are missing the error
      // names img_bjg.
      id = R.id.tal_animation_view;
      TALLottieAnimationView talAnimationView = rootView.findViewById(id);
      if (talAnimationView == null) {
        break missingId;
      }

      return new OnlineXolscBusinessNoteStampReceiveSuccessViewBinding((ConstraintLayout) rootView,
          consRoot, imgBjg, talAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
