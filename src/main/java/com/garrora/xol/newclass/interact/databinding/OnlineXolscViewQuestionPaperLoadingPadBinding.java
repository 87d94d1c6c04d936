/*
 * Exposes the online_xolsc_view_question_paper_loading_pad layout as a ViewBinding with a
 * ConstraintLayout root and five child views, among them two ConstraintLayouts and a
 * ShimmerFrameLayout. The phone and phone-small bindings declare the same five fields and lookups
 * and differ only in the layout resource they inflate. bind resolves all five before construction,
 * so the fields are never null.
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

public final class OnlineXolscViewQuestionPaperLoadingPadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a ConstraintLayout.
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

  private OnlineXolscViewQuestionPaperLoadingPadBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscViewQuestionPaperLoadingPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewQuestionPaperLoadingPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back this layout's root, not parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.online_xolsc_view_question_paper_loading_pad, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewQuestionPaperLoadingPadBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control jumps past the return, and id still names that view. If
    // img_try is missing, nothing after it is searched and img_try is reported.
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

      // Only reachable once all five views were found; the cast fails with ClassCastException for
      // a root of another type.
      return new OnlineXolscViewQuestionPaperLoadingPadBinding((ConstraintLayout) rootView, imgTry,
          layoutLoad, layoutTry, shimmerViewContainer, txtTry);
    }
    // Turning the id into its resource name makes the message say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
