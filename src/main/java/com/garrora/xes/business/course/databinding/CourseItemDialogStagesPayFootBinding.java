/*
 * Binds the course_item_dialog_stages_pay_foot layout, a ConstraintLayout root holding a
 * LinearLayout and four text views, to typed fields. Both inflate methods create the view and
 * delegate to bind. bind checks the five children one by one in a fixed order and either returns a
 * binding holding all of them or throws, naming the first absent one. The fields are final and set
 * once in the private constructor, so a binding always reflects the view tree it was built from.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemDialogStagesPayFootBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItemStagePayDialogFootTotal;

  @NonNull
  public final AppCompatTextView tvItemStagePayDialogCount;

  @NonNull
  public final AppCompatTextView tvItemStagePayDialogLine;

  @NonNull
  public final AppCompatTextView tvItemStagePayDialogPrice;

  @NonNull
  public final AppCompatTextView tvItemStagePayDialogStage;

  private CourseItemDialogStagesPayFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItemStagePayDialogFootTotal,
      @NonNull AppCompatTextView tvItemStagePayDialogCount,
      @NonNull AppCompatTextView tvItemStagePayDialogLine,
      @NonNull AppCompatTextView tvItemStagePayDialogPrice,
      @NonNull AppCompatTextView tvItemStagePayDialogStage) {
    this.rootView = rootView;
    this.llItemStagePayDialogFootTotal = llItemStagePayDialogFootTotal;
    this.tvItemStagePayDialogCount = tvItemStagePayDialogCount;
    this.tvItemStagePayDialogLine = tvItemStagePayDialogLine;
    this.tvItemStagePayDialogPrice = tvItemStagePayDialogPrice;
    this.tvItemStagePayDialogStage = tvItemStagePayDialogStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDialogStagesPayFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and without attaching it, so the root gets no layout
    // parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDialogStagesPayFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent, when given, only supplies layout
    // parameters, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.course_item_dialog_stages_pay_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDialogStagesPayFootBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and only the first missing view in this order is named. For
    // example, with both the LinearLayout and the line view absent, the message names
    // llItemStagePayDialogFootTotal.
    missingId: {
      id = R.id.llItemStagePayDialogFootTotal;
      LinearLayout llItemStagePayDialogFootTotal = ViewBindings.findChildViewById(rootView, id);
      if (llItemStagePayDialogFootTotal == null) {
        break missingId;
      }

      id = R.id.tvItemStagePayDialogCount;
      AppCompatTextView tvItemStagePayDialogCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStagePayDialogCount == null) {
        break missingId;
      }

      id = R.id.tvItemStagePayDialogLine;
      AppCompatTextView tvItemStagePayDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStagePayDialogLine == null) {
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

      return new CourseItemDialogStagesPayFootBinding((ConstraintLayout) rootView,
          llItemStagePayDialogFootTotal, tvItemStagePayDialogCount, tvItemStagePayDialogLine,
          tvItemStagePayDialogPrice, tvItemStagePayDialogStage);
    }
    // The failure is reported as a NullPointerException whose message carries the full resource
    // name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
