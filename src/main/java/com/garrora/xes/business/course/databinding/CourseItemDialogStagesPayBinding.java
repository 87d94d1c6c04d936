/*
 * Ties the course_item_dialog_stages_pay layout to typed references for its four text views, so
 * callers reach them without their own lookups. Callers either inflate the layout through one of
 * the two inflate methods, which hand the new view to bind, or pass an existing view straight to
 * bind. bind resolves every child once, and the binding keeps those references for its lifetime.
 * No object is built unless all four views are found.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

/**
 * The private constructor means instances come only from bind, so every field is non-null once an
 * instance exists.
 */
public final class CourseItemDialogStagesPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemStagePayDialogCount;

  @NonNull
  public final AppCompatTextView tvItemStagePayDialogDate;

  @NonNull
  public final AppCompatTextView tvItemStagePayDialogPrice;

  @NonNull
  public final AppCompatTextView tvItemStagePayDialogStage;

  private CourseItemDialogStagesPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvItemStagePayDialogCount,
      @NonNull AppCompatTextView tvItemStagePayDialogDate,
      @NonNull AppCompatTextView tvItemStagePayDialogPrice,
      @NonNull AppCompatTextView tvItemStagePayDialogStage) {
    this.rootView = rootView;
    this.tvItemStagePayDialogCount = tvItemStagePayDialogCount;
    this.tvItemStagePayDialogDate = tvItemStagePayDialogDate;
    this.tvItemStagePayDialogPrice = tvItemStagePayDialogPrice;
    this.tvItemStagePayDialogStage = tvItemStagePayDialogStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDialogStagesPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root can take layout parameters from it, with
   * attaching forced off. The root is added through addView only when attachToParent is true, and
   * then bound.
   */
  @NonNull
  public static CourseItemDialogStagesPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_dialog_stages_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDialogStagesPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the first id that was not found. For example, if the count view is present
    // but the date view is missing, id equals R.id.tvItemStagePayDialogDate.
    missingId: {
      id = R.id.tvItemStagePayDialogCount;
      AppCompatTextView tvItemStagePayDialogCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStagePayDialogCount == null) {
        break missingId;
      }

      id = R.id.tvItemStagePayDialogDate;
      AppCompatTextView tvItemStagePayDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStagePayDialogDate == null) {
        break missingId;
      }

      id = R.id.tvItemStagePayDialogPrice;
      AppCompatTextView tvItemStagePayDialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStagePayDialogPrice == null) {
        break missingId;
      }

      id = R.id.tvItemStagePayDialogStage;
      AppCompatTextView tvItemStagePayDialogStage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStagePayDialogStage == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new CourseItemDialogStagesPayBinding((ConstraintLayout) rootView,
          tvItemStagePayDialogCount, tvItemStagePayDialogDate, tvItemStagePayDialogPrice,
          tvItemStagePayDialogStage);
    }
    // Reached only after a failed lookup; it turns the leftover id into its resource name so the
    // thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
