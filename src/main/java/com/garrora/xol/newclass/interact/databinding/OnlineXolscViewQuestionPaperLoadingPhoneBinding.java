/*
 * Exposes the online_xolsc_view_question_paper_loading_phone layout as a ViewBinding: a
 * ConstraintLayout root plus five typed child references, including a ShimmerFrameLayout from the
 * shimmer package. Its fields, lookup order and failure handling match the pad and phone-small
 * bindings; only the inflated layout resource differs. Callers go through an inflate overload or
 * call bind on an existing view, and both paths return only a fully resolved binding.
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

public final class OnlineXolscViewQuestionPaperLoadingPhoneBinding implements ViewBinding {
  /**
   * Kept private and reachable only via getRoot, so callers add the layout to a hierarchy through
   * that method.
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

  private OnlineXolscViewQuestionPaperLoadingPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscViewQuestionPaperLoadingPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionPaperLoadingPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value equal to the new root, while parent, when given,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_paper_loading_phone, parent, false);
    // Manual attachment follows inflation; a null parent combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionPaperLoadingPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The block is left with a break on the first null result, so id holds the failing lookup's
    // id. With layout_try and txt_try both absent, the report names layout_try, because it is
    // searched first.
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

      // The root cast succeeds only for a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new OnlineXolscViewQuestionPaperLoadingPhoneBinding((ConstraintLayout) rootView,
          imgTry, layoutLoad, layoutTry, shimmerViewContainer, txtTry);
    }
    // The failing id becomes a readable resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
