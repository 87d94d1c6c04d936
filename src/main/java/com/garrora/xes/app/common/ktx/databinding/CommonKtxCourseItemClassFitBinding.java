/*
 * Gives typed access to the common_ktx_course_item_class_fit layout, whose RelativeLayout root
 * also serves as rlRootFit and holds a LinearLayout and an AppCompatTextView. inflate builds the
 * tree and calls bind. bind finds llShowMore, then tvFitDifficult, and constructs the binding only
 * when both exist.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binds the diagnosis result row: a RelativeLayout root (rlRootFit) holding tvFitDifficult and llShowMore.
 */
public final class CommonKtxCourseItemClassFitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llShowMore;

  /**
   * Same object as rootView, so getRoot and rlRootFit return one view.
   */
  @NonNull
  public final RelativeLayout rlRootFit;

  @NonNull
  public final AppCompatTextView tvFitDifficult;

  private CommonKtxCourseItemClassFitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llShowMore, @NonNull RelativeLayout rlRootFit, @NonNull AppCompatTextView tvFitDifficult) {
    this.rootView = rootView;
    this.llShowMore = llShowMore;
    this.rlRootFit = rlRootFit;
    this.tvFitDifficult = tvFitDifficult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxCourseItemClassFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxCourseItemClassFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as the returned view for bind while parent, when non-null, supplies its
    // layout params; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_ktx_course_item_class_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxCourseItemClassFitBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups search below the root and stop at the first miss; with both llShowMore and
      // tvFitDifficult absent, id still holds llShowMore and only that name reaches the message.
      id = R.id.llShowMore;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.tvFitDifficult;
      AppCompatTextView tvFitDifficult = ViewBindings.findChildViewById(rootView, id);
      if (tvFitDifficult == null) {
        break missingId;
      }

      // rlRootFit is the root view itself.
      RelativeLayout rlRootFit = (RelativeLayout) rootView;

      // Both root casts demand a RelativeLayout; another root type throws ClassCastException after
      // the children were found.
      return new CommonKtxCourseItemClassFitBinding((RelativeLayout) rootView, llShowMore, rlRootFit, tvFitDifficult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
