/*
 * Binds the classroom_item_study_experience layout and exposes eight required children of a
 * ConstraintLayout root: a background view, a course label, two RecyclerViews and four text views.
 * Both inflate overloads create the tree and pass it to bind, and the constructor is private, so
 * every binding comes from the same lookup sequence. bind resolves each child by id in a fixed
 * order and builds the binding only after all eight succeed. Otherwise it turns the first absent
 * id into a NullPointerException naming that resource.
 */
package com.elbevio.classroom.databinding;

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

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.classroom.R;

public final class ClassroomItemStudyExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View baseBg;

  @NonNull
  public final LabelTextView courseLabel;

  /**
   * Both RecyclerViews are only located here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvClassCourseDes;

  @NonNull
  public final RecyclerView rvClassTeacher;

  @NonNull
  public final TextView tvBuyExperience;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmb;

  private ClassroomItemStudyExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseBg, @NonNull LabelTextView courseLabel,
      @NonNull RecyclerView rvClassCourseDes, @NonNull RecyclerView rvClassTeacher,
      @NonNull TextView tvBuyExperience, @NonNull TextView tvDate, @NonNull TextView tvPrice,
      @NonNull TextView tvRmb) {
    this.rootView = rootView;
    this.baseBg = baseBg;
    this.courseLabel = courseLabel;
    this.rvClassCourseDes = rvClassCourseDes;
    this.rvClassTeacher = rvClassTeacher;
    this.tvBuyExperience = tvBuyExperience;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvRmb = tvRmb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemStudyExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemStudyExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. When attachToParent is true the root is added afterwards, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.classroom_item_study_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemStudyExperienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, on a break, it identifies exactly the view
      // that was not found.
      id = R.id.base_bg;
      View baseBg = ViewBindings.findChildViewById(rootView, id);
      if (baseBg == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      LabelTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.rvClassCourseDes;
      RecyclerView rvClassCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (rvClassCourseDes == null) {
        break missingId;
      }

      id = R.id.rvClassTeacher;
      RecyclerView rvClassTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvClassTeacher == null) {
        break missingId;
      }

      id = R.id.tvBuyExperience;
      TextView tvBuyExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyExperience == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a layout whose children are all
      // present but whose root is not a ConstraintLayout fails here with ClassCastException.
      return new ClassroomItemStudyExperienceBinding((ConstraintLayout) rootView, baseBg,
          courseLabel, rvClassCourseDes, rvClassTeacher, tvBuyExperience, tvDate, tvPrice, tvRmb);
    }
    // If tvDate is absent, the five lookups before it pass and id equals R.id.tvDate at the break.
    // tvPrice and tvRmb are never searched, and getResourceName yields the package-qualified name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
