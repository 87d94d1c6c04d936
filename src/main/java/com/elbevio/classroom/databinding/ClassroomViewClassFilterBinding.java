/*
 * Binds the class filter layout: a ConstraintLayout root holding five filter entries (have
 * finished, not finished task, subject, type and year) plus a divider. Each entry is a
 * LinearLayout, a TextView, and an ImageView, except not finished task, which uses a CheckBox
 * instead of the ImageView. The inflate overloads create the root and pass it to bind. bind
 * resolves sixteen children by ID in a fixed order, takes the root itself as rootFilterView, and
 * either builds the binding or throws naming the first missing ID.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomViewClassFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView haveFinishedImg;

  @NonNull
  public final LinearLayout haveFinishedLayout;

  @NonNull
  public final TextView haveFinishedTxt;

  /**
   * The only child declared as a CheckBox; every other entry's matching view is an ImageView.
   */
  @NonNull
  public final CheckBox notFinishedTaskImg;

  @NonNull
  public final LinearLayout notFinishedTaskLayout;

  @NonNull
  public final TextView notFinishedTaskTxt;

  /**
   * Refers to the root ConstraintLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootFilterView;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ImageView yearImg;

  @NonNull
  public final LinearLayout yearLayout;

  @NonNull
  public final TextView yearText;

  private ClassroomViewClassFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView haveFinishedImg, @NonNull LinearLayout haveFinishedLayout,
      @NonNull TextView haveFinishedTxt, @NonNull CheckBox notFinishedTaskImg,
      @NonNull LinearLayout notFinishedTaskLayout, @NonNull TextView notFinishedTaskTxt,
      @NonNull ConstraintLayout rootFilterView, @NonNull ImageView subjectImg,
      @NonNull LinearLayout subjectLayout, @NonNull TextView subjectText,
      @NonNull ImageView typeImg, @NonNull LinearLayout typeLayout, @NonNull TextView typeText,
      @NonNull View vDivider, @NonNull ImageView yearImg, @NonNull LinearLayout yearLayout,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.haveFinishedImg = haveFinishedImg;
    this.haveFinishedLayout = haveFinishedLayout;
    this.haveFinishedTxt = haveFinishedTxt;
    this.notFinishedTaskImg = notFinishedTaskImg;
    this.notFinishedTaskLayout = notFinishedTaskLayout;
    this.notFinishedTaskTxt = notFinishedTaskTxt;
    this.rootFilterView = rootFilterView;
    this.subjectImg = subjectImg;
    this.subjectLayout = subjectLayout;
    this.subjectText = subjectText;
    this.typeImg = typeImg;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
    this.vDivider = vDivider;
    this.yearImg = yearImg;
    this.yearLayout = yearLayout;
    this.yearText = yearText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewClassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewClassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens through addView below, so
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.classroom_view_class_filter, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewClassFilterBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order, so when several views are absent the first one in that order
    // is reported. Example: if both subject_text and year_text are missing, the exception names
    // subject_text because it is checked earlier.
    missingId: {
      id = R.id.have_finished_img;
      ImageView haveFinishedImg = ViewBindings.findChildViewById(rootView, id);
      if (haveFinishedImg == null) {
        break missingId;
      }

      id = R.id.have_finished_layout;
      LinearLayout haveFinishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (haveFinishedLayout == null) {
        break missingId;
      }

      id = R.id.have_finished_txt;
      TextView haveFinishedTxt = ViewBindings.findChildViewById(rootView, id);
      if (haveFinishedTxt == null) {
        break missingId;
      }

      id = R.id.not_finished_task_img;
      // findChildViewById is generic, so the cast to CheckBox happens on this assignment. A view
      // of another class with this ID throws ClassCastException rather than breaking to the
      // missing-view error.
      CheckBox notFinishedTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (notFinishedTaskImg == null) {
        break missingId;
      }

      id = R.id.not_finished_task_layout;
      LinearLayout notFinishedTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFinishedTaskLayout == null) {
        break missingId;
      }

      id = R.id.not_finished_task_txt;
      TextView notFinishedTaskTxt = ViewBindings.findChildViewById(rootView, id);
      if (notFinishedTaskTxt == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly. A root that is not a ConstraintLayout fails here
      // with ClassCastException, but only after the six lookups above have succeeded, so a missing
      // earlier child is reported first.
      ConstraintLayout rootFilterView = (ConstraintLayout) rootView;

      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.year_img;
      ImageView yearImg = ViewBindings.findChildViewById(rootView, id);
      if (yearImg == null) {
        break missingId;
      }

      id = R.id.year_layout;
      LinearLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      return new ClassroomViewClassFilterBinding((ConstraintLayout) rootView, haveFinishedImg,
          haveFinishedLayout, haveFinishedTxt, notFinishedTaskImg, notFinishedTaskLayout,
          notFinishedTaskTxt, rootFilterView, subjectImg, subjectLayout, subjectText, typeImg,
          typeLayout, typeText, vDivider, yearImg, yearLayout, yearText);
    }
    // The full resource name of the failing ID is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
