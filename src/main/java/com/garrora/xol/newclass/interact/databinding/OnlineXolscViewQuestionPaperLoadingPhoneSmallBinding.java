/*
 * Exposes the online_xolsc_view_question_paper_loading_phone_small layout as a ViewBinding with a
 * ConstraintLayout root and five child views: an ImageView, two ConstraintLayouts, a
 * ShimmerFrameLayout and a TextView. It mirrors the pad and phone bindings field for field, so
 * code written against one can be switched to another by swapping the class. Every creation path
 * ends in bind, which fails with an exception naming the first missing view instead of returning a
 * partial binding.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.shimmer.ShimmerFrameLayout;

public final class OnlineXolscViewQuestionPaperLoadingPhoneSmallBinding implements ViewBinding {
  /**
   * getRoot returns this; the cast in bind requires the layout's outer element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTry;

  @NonNull
  public final ConstraintLayout layoutLoad;

  @NonNull
  public final ConstraintLayout layoutTry;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView txtTry;

  private OnlineXolscViewQuestionPaperLoadingPhoneSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTry, @NonNull ConstraintLayout layoutLoad,
      @NonNull ConstraintLayout layoutTry, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView txtTry) {
    this.rootView = rootView;
    this.imgTry = imgTry;
    this.layoutLoad = layoutLoad;
    this.layoutTry = layoutTry;
    this.shimmerViewContainer = shimmerViewContainer;
    this.txtTry = txtTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewQuestionPaperLoadingPhoneSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionPaperLoadingPhoneSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind rather than the
    // parent container.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_paper_loading_phone_small, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionPaperLoadingPhoneSmallBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the missing view. If
    // shimmer_view_container is absent, the first three views are found, txt_try is never
    // searched, and shimmer_view_container is reported.
    missingId: {
      id = R.id.img_try;
      ImageView imgTry = rootView.findViewById(id);
      if (imgTry == null) {
        break missingId;
      }

      id = R.id.layout_load;
      ConstraintLayout layoutLoad = rootView.findViewById(id);
      if (layoutLoad == null) {
        break missingId;
      }

      id = R.id.layout_try;
      ConstraintLayout layoutTry = rootView.findViewById(id);
      if (layoutTry == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.txt_try;
      TextView txtTry = rootView.findViewById(id);
      if (txtTry == null) {
        break missingId;
      }

      // Only reached after five successful lookups; a root of another type throws
      // ClassCastException.
      return new OnlineXolscViewQuestionPaperLoadingPhoneSmallBinding((ConstraintLayout) rootView,
          imgTry, layoutLoad, layoutTry, shimmerViewContainer, txtTry);
    }
    // The resource name of the failing id forms the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
