/*
 * Exposes the course_dialog_stages_pay view tree as typed fields: a close image, a LinearLayout
 * description area, a RecyclerView and a title text, under a ConstraintLayout root. Every creation
 * path ends in bind, which finds the four children by id in a fixed order and reaches the private
 * constructor only if all are present. Unlike the other dialog bindings, the root is not repeated
 * in a public field; it is reachable only through getRoot.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

/**
 * The annotation silences compiler warnings about members, such as the public view fields, that go
 * unused.
 */
@SuppressWarnings("unused")
public final class CourseDialogStagesPayBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStagePayDialogClose;

  @NonNull
  public final LinearLayout llStagePayDialogDes;

  @NonNull
  public final RecyclerView rvStagePayDialogStages;

  @NonNull
  public final AppCompatTextView tvStagePayDialogTitle;

  /**
   * Called from bind alone, after the four lookups have all returned non-null.
   */
  private CourseDialogStagesPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStagePayDialogClose, @NonNull LinearLayout llStagePayDialogDes,
      @NonNull RecyclerView rvStagePayDialogStages,
      @NonNull AppCompatTextView tvStagePayDialogTitle) {
    this.rootView = rootView;
    this.ivStagePayDialogClose = ivStagePayDialogClose;
    this.llStagePayDialogDes = llStagePayDialogDes;
    this.rvStagePayDialogStages = rvStagePayDialogStages;
    this.tvStagePayDialogTitle = tvStagePayDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogStagesPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogStagesPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_dialog_stages_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogStagesPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so on a null result the break carries that id to the
    // error code below; lookups after the first miss are skipped.
    missingId: {
      id = R.id.ivStagePayDialogClose;
      AppCompatImageView ivStagePayDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStagePayDialogClose == null) {
        break missingId;
      }

      id = R.id.llStagePayDialogDes;
      // The found view is cast to LinearLayout on assignment, so a view with this id of another
      // type throws ClassCastException.
      LinearLayout llStagePayDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (llStagePayDialogDes == null) {
        break missingId;
      }

      id = R.id.rvStagePayDialogStages;
      RecyclerView rvStagePayDialogStages = ViewBindings.findChildViewById(rootView, id);
      if (rvStagePayDialogStages == null) {
        break missingId;
      }

      id = R.id.tvStagePayDialogTitle;
      AppCompatTextView tvStagePayDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStagePayDialogTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only when every child was found.
      return new CourseDialogStagesPayBinding((ConstraintLayout) rootView, ivStagePayDialogClose,
          llStagePayDialogDes, rvStagePayDialogStages, tvStagePayDialogTitle);
    }
    // Converts the failing id to its resource name so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
