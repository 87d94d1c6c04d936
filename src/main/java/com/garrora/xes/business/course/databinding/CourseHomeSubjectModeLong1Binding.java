/*
 * Binds a long subject-mode layout that carries a header image, a main group title area, promotion
 * text, a list, a spacer, and a title and description pair, exposing nine children as typed
 * fields. Inflating creates the layout and passes its root to bind. Bind checks the nine ids one
 * after another in a fixed order and only then calls the private constructor. A missing child ends
 * the lookup at once and raises an exception naming it, so a partly filled binding is never
 * returned.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseHomeSubjectModeLong1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeLongImage;

  @NonNull
  public final TextView mainGroupSubTitle;

  @NonNull
  public final TextView mainGroupTitle;

  @NonNull
  public final LinearLayout mainGroupTitleLayout;

  @NonNull
  public final TextView promotionContent;

  @NonNull
  public final RecyclerView rvModeLong;

  /**
   * The Space is bound as a required field like any other child, so removing it from the layout
   * makes bind fail even though it shows nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvModeLongDesc;

  @NonNull
  public final TextView tvModeLongTitle;

  /**
   * Takes the views in the same order bind finds them, and stores each argument as given without
   * further checks.
   */
  private CourseHomeSubjectModeLong1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeLongImage, @NonNull TextView mainGroupSubTitle,
      @NonNull TextView mainGroupTitle, @NonNull LinearLayout mainGroupTitleLayout,
      @NonNull TextView promotionContent, @NonNull RecyclerView rvModeLong, @NonNull Space space,
      @NonNull TextView tvModeLongDesc, @NonNull TextView tvModeLongTitle) {
    this.rootView = rootView;
    this.ivHomeLongImage = ivHomeLongImage;
    this.mainGroupSubTitle = mainGroupSubTitle;
    this.mainGroupTitle = mainGroupTitle;
    this.mainGroupTitleLayout = mainGroupTitleLayout;
    this.promotionContent = promotionContent;
    this.rvModeLong = rvModeLong;
    this.space = space;
    this.tvModeLongDesc = tvModeLongDesc;
    this.tvModeLongTitle = tvModeLongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeSubjectModeLong1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unless attachToParent is true, parent only lends layout params to the inflated root. When it
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CourseHomeSubjectModeLong1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_subject_mode_long_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeSubjectModeLong1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, image first and title last, so when several views are missing
    // the one reported is the earliest in that order. Example: with both promotionContent and
    // space missing, the message names promotionContent.
    missingId: {
      id = R.id.ivHomeLongImage;
      ImageView ivHomeLongImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLongImage == null) {
        break missingId;
      }

      id = R.id.mainGroupSubTitle;
      TextView mainGroupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupSubTitle == null) {
        break missingId;
      }

      id = R.id.mainGroupTitle;
      TextView mainGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupTitle == null) {
        break missingId;
      }

      id = R.id.mainGroupTitleLayout;
      LinearLayout mainGroupTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupTitleLayout == null) {
        break missingId;
      }

      id = R.id.promotionContent;
      TextView promotionContent = ViewBindings.findChildViewById(rootView, id);
      if (promotionContent == null) {
        break missingId;
      }

      id = R.id.rvModeLong;
      RecyclerView rvModeLong = ViewBindings.findChildViewById(rootView, id);
      if (rvModeLong == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvModeLongDesc;
      TextView tvModeLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLongDesc == null) {
        break missingId;
      }

      id = R.id.tvModeLongTitle;
      TextView tvModeLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLongTitle == null) {
        break missingId;
      }

      // The cast takes the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CourseHomeSubjectModeLong1Binding((ConstraintLayout) rootView, ivHomeLongImage,
          mainGroupSubTitle, mainGroupTitle, mainGroupTitleLayout, promotionContent, rvModeLong,
          space, tvModeLongDesc, tvModeLongTitle);
    }
    // The numeric id is turned into its package:type/entry name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
