/*
 * Binds a short-term subject section layout, exposing its list, a promotion text, a "more" text
 * and a title as typed fields. Inflating creates the layout and hands the root to bind. Bind looks
 * up the four children in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws an exception naming the first missing child, so a returned binding never has
 * an unset field.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseHomeSubjectShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubjectShort;

  /**
   * The promotion text is required like every other field, so a layout without it fails bind
   * rather than yielding a binding without it.
   */
  @NonNull
  public final TextView shortTermPromotionContent;

  @NonNull
  public final TextView tvSubjectShortMore;

  @NonNull
  public final TextView tvSubjectShortTitle;

  private CourseHomeSubjectShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubjectShort, @NonNull TextView shortTermPromotionContent,
      @NonNull TextView tvSubjectShortMore, @NonNull TextView tvSubjectShortTitle) {
    this.rootView = rootView;
    this.rvSubjectShort = rvSubjectShort;
    this.shortTermPromotionContent = shortTermPromotionContent;
    this.tvSubjectShortMore = tvSubjectShortMore;
    this.tvSubjectShortTitle = tvSubjectShortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeSubjectShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent used only for layout params, and is then added by
   * hand when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static CourseHomeSubjectShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_subject_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeSubjectShortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if rvSubjectShort is found but shortTermPromotionContent is not, id holds
    // R.id.shortTermPromotionContent when the block is left, and the last two views are never
    // searched.
    missingId: {
      id = R.id.rvSubjectShort;
      RecyclerView rvSubjectShort = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectShort == null) {
        break missingId;
      }

      id = R.id.shortTermPromotionContent;
      TextView shortTermPromotionContent = ViewBindings.findChildViewById(rootView, id);
      if (shortTermPromotionContent == null) {
        break missingId;
      }

      id = R.id.tvSubjectShortMore;
      TextView tvSubjectShortMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectShortMore == null) {
        break missingId;
      }

      id = R.id.tvSubjectShortTitle;
      TextView tvSubjectShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectShortTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new CourseHomeSubjectShortBinding((ConstraintLayout) rootView, rvSubjectShort,
          shortTermPromotionContent, tvSubjectShortMore, tvSubjectShortTitle);
    }
    // getResourceName gives the id's package:type/entry name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
