/*
 * Wraps R.layout.course_item_detail_outline_new_curriculum_item, exposing a Barrier, a
 * RecyclerView, two Space views, two text views and the root under a second name. inflate creates
 * the tree and passes it to bind. bind finds the six children by id, takes the root by casting,
 * and constructs the binding when every lookup succeeds. A missing child ends in a
 * NullPointerException that carries that child's resource name.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemDetailOutlineNewCurriculumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, so findChildViewById can find it by id under the
   * root like any other child.
   */
  @NonNull
  public final Barrier barrierDateCurriculum;

  /**
   * Same instance as rootView; it comes from the cast in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout consCurriculumRoot;

  @NonNull
  public final RecyclerView rvCurriculumList;

  @NonNull
  public final Space spaceBottomCurriculum;

  @NonNull
  public final Space spaceRvCurriculumList;

  @NonNull
  public final AppCompatTextView tvDateCurriculum;

  @NonNull
  public final AppCompatTextView tvExtendPart1Curriculum;

  private CourseItemDetailOutlineNewCurriculumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDateCurriculum, @NonNull ConstraintLayout consCurriculumRoot,
      @NonNull RecyclerView rvCurriculumList, @NonNull Space spaceBottomCurriculum,
      @NonNull Space spaceRvCurriculumList, @NonNull AppCompatTextView tvDateCurriculum,
      @NonNull AppCompatTextView tvExtendPart1Curriculum) {
    this.rootView = rootView;
    this.barrierDateCurriculum = barrierDateCurriculum;
    this.consCurriculumRoot = consCurriculumRoot;
    this.rvCurriculumList = rvCurriculumList;
    this.spaceBottomCurriculum = spaceBottomCurriculum;
    this.spaceRvCurriculumList = spaceRvCurriculumList;
    this.tvDateCurriculum = tvDateCurriculum;
    this.tvExtendPart1Curriculum = tvExtendPart1Curriculum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailOutlineNewCurriculumItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached, so any layout params come from the caller's
    // later addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailOutlineNewCurriculumItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps layout params from parent but defers attaching to
    // the addView below; that call fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_detail_outline_new_curriculum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailOutlineNewCurriculumItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The barrier is checked before the root is cast. A layout missing this id therefore reports
      // the missing barrier even when its root is not a ConstraintLayout, because the later casts
      // are never reached.
      id = R.id.barrier_date_curriculum;
      Barrier barrierDateCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (barrierDateCurriculum == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout, which
      // takes precedence over any missing later child.
      ConstraintLayout consCurriculumRoot = (ConstraintLayout) rootView;

      id = R.id.rvCurriculumList;
      RecyclerView rvCurriculumList = ViewBindings.findChildViewById(rootView, id);
      if (rvCurriculumList == null) {
        break missingId;
      }

      id = R.id.space_bottom_curriculum;
      Space spaceBottomCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottomCurriculum == null) {
        break missingId;
      }

      // This id mixes snake_case and camelCase, and the field name differs from it, so edits to
      // the layout id must be matched here.
      id = R.id.space_rvCurriculumList;
      Space spaceRvCurriculumList = ViewBindings.findChildViewById(rootView, id);
      if (spaceRvCurriculumList == null) {
        break missingId;
      }

      id = R.id.tvDateCurriculum;
      AppCompatTextView tvDateCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCurriculum == null) {
        break missingId;
      }

      id = R.id.tvExtendPart1Curriculum;
      AppCompatTextView tvExtendPart1Curriculum = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendPart1Curriculum == null) {
        break missingId;
      }

      // All six lookups are non-null at this point; the root passed twice ends up in both rootView
      // and consCurriculumRoot.
      return new CourseItemDetailOutlineNewCurriculumItemBinding((ConstraintLayout) rootView,
          barrierDateCurriculum, consCurriculumRoot, rvCurriculumList, spaceBottomCurriculum,
          spaceRvCurriculumList, tvDateCurriculum, tvExtendPart1Curriculum);
    }
    // id is the last value assigned before the break. For example, if only tvDateCurriculum is
    // missing, id is R.id.tvDateCurriculum and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
