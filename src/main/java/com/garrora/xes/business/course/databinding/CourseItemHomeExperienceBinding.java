/*
 * Binds the course_item_home_experience layout: a ConstraintLayout root with an image and four
 * required text views. Inflation attaches by hand when asked and then calls bind. bind casts the
 * root first, for cardRoot, then looks up the image and text views in a fixed order. The first one
 * absent stops the search, and its id names the failure.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, since bind casts rootView for this field instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJoinIn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private CourseItemHomeExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull ImageView subjectImg, @NonNull TextView tvDesc,
      @NonNull TextView tvJoinIn, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.subjectImg = subjectImg;
    this.tvDesc = tvDesc;
    this.tvJoinIn = tvJoinIn;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.course_item_home_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeExperienceBinding bind(@NonNull View rootView) {
    // Stays unassigned through the root cast and is set before each lookup, so on a break it holds
    // the missing view's id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if child views are also missing.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      // Lookups run image, description, join, price, title; if tv_desc and tv_price are both
      // absent, the error names tv_desc because it is checked first.
      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_join_in;
      TextView tvJoinIn = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinIn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot and cardRoot return the same view.
      return new CourseItemHomeExperienceBinding((ConstraintLayout) rootView, cardRoot,
          subjectImg, tvDesc, tvJoinIn, tvPrice, tvTitle);
    }
    // Turns the id left by the failing lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
