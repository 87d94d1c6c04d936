/*
 * Binds the loading view layout: a ConstraintLayout root holding an inner ConstraintLayout and
 * three image views. The inflate overloads build the tree, optionally attach it, and pass the root
 * to bind, which looks the four views up in a fixed order and stops at the first one missing. The
 * binding keeps no state beyond the final view references set in its constructor.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleClassAfterTpLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id under the root, separately from the root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout consLoading;

  /**
   * The three slide images are separate fields numbered in lookup order 1 to 3; bind requires all
   * of them.
   */
  @NonNull
  public final ImageView imSlide1;

  @NonNull
  public final ImageView imSlide2;

  @NonNull
  public final ImageView imSlide3;

  private LeleClassAfterTpLoadingViewBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleClassAfterTpLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassAfterTpLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params and the returned
    // view is the layout's own root.
    View root = inflater.inflate(R.layout.lele_class_after_tp_loading_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassAfterTpLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run cons_loading, im_slide1, im_slide2, im_slide3; if im_slide2 is missing,
    // im_slide3 is never searched and the message names im_slide2.
    missingId: {
      id = R.id.cons_loading;
      ConstraintLayout consLoading = (ConstraintLayout) rootView.findViewById(id);
      if (consLoading == null) {
        break missingId;
      }

      id = R.id.im_slide1;
      ImageView imSlide1 = (ImageView) rootView.findViewById(id);
      if (imSlide1 == null) {
        break missingId;
      }

      id = R.id.im_slide2;
      ImageView imSlide2 = (ImageView) rootView.findViewById(id);
      if (imSlide2 == null) {
        break missingId;
      }

      id = R.id.im_slide3;
      ImageView imSlide3 = (ImageView) rootView.findViewById(id);
      if (imSlide3 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must also be a
      // ConstraintLayout for the cast to succeed.
      return new LeleClassAfterTpLoadingViewBinding((ConstraintLayout) rootView, consLoading,
          imSlide1, imSlide2, imSlide3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
