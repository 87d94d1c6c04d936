/*
 * Binds a loading view layout: a ConstraintLayout root that contains a nested ConstraintLayout and
 * three slide images. The inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and pass the root to bind. bind finds each child by id in a fixed order and either
 * returns the binding or throws naming the first one absent.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

/**
 * 对课
 *
 */
public final class CommonBusinessClimbGameClassAfterTpLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root-backed containers in the other bindings, consLoading is a child looked up by
   * id, so it is a distinct view from getRoot and can be the missing one.
   */
  @NonNull
  public final ConstraintLayout consLoading;

  @NonNull
  public final ImageView imSlide1;

  @NonNull
  public final ImageView imSlide2;

  @NonNull
  public final ImageView imSlide3;

  /**
   * Private, used only by bind after all four children have passed their null checks.
   */
  private CommonBusinessClimbGameClassAfterTpLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLoading, @NonNull ImageView imSlide1,
      @NonNull ImageView imSlide2, @NonNull ImageView imSlide3) {
    this.rootView = rootView;
    this.consLoading = consLoading;
    this.imSlide1 = imSlide1;
    this.imSlide2 = imSlide2;
    this.imSlide3 = imSlide3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameClassAfterTpLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameClassAfterTpLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root that bind needs. The manual add that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_business_climb_game_class_after_tp_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting rootView to ConstraintLayout throws ClassCastException when the view comes from a
   * different layout.
   */
  @NonNull
  public static CommonBusinessClimbGameClassAfterTpLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so a break leaves it naming the first missing view. For
    // example, if im_slide2 is absent, im_slide3 is never checked.
    missingId: {
      id = R.id.cons_loading;
      // The generic result is cast on assignment. A view under cons_loading that is not a
      // ConstraintLayout throws ClassCastException rather than reaching the missing-view message.
      ConstraintLayout consLoading = ViewBindings.findChildViewById(rootView, id);
      if (consLoading == null) {
        break missingId;
      }

      id = R.id.im_slide1;
      ImageView imSlide1 = ViewBindings.findChildViewById(rootView, id);
      if (imSlide1 == null) {
        break missingId;
      }

      id = R.id.im_slide2;
      ImageView imSlide2 = ViewBindings.findChildViewById(rootView, id);
      if (imSlide2 == null) {
        break missingId;
      }

      id = R.id.im_slide3;
      ImageView imSlide3 = ViewBindings.findChildViewById(rootView, id);
      if (imSlide3 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new CommonBusinessClimbGameClassAfterTpLoadingViewBinding((ConstraintLayout) rootView,
          consLoading, imSlide1, imSlide2, imSlide3);
    }
    // Converts the int id to its full resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
