/*
 * Binds the views of the lele_pad_small_class_encourage_layer layout to typed final fields,
 * including a ViewStub that is held uninflated. The inflate methods build the layout and hand the
 * root to bind. bind looks up seven views by ID, takes the root itself as layerContent, and only
 * then calls the private constructor. The root must be a ConstraintLayout for the casts to
 * succeed.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.incentive.R;

public final class LelePadSmallClassEncourageLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoursewareAreaView encourageLayerCourseArea;

  @NonNull
  public final FrameLayout encourageRightView;

  @NonNull
  public final FrameLayout flEncourageFragment;

  @NonNull
  public final FrameLayout flTeamAwardFullScreen;

  @NonNull
  public final FrameLayout flTeamAwardGrantContent;

  @NonNull
  public final FrameLayout flTeamPkRanking;

  /**
   * Not looked up: bind sets it to the root cast to ConstraintLayout, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  /**
   * Holds the stub, not what it inflates into. After inflate() the stub leaves the hierarchy, so
   * that content has to be reached through the view that inflate() returns.
   */
  @NonNull
  public final ViewStub viewstubEncourageMsgBox;

  private LelePadSmallClassEncourageLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoursewareAreaView encourageLayerCourseArea,
      @NonNull FrameLayout encourageRightView, @NonNull FrameLayout flEncourageFragment,
      @NonNull FrameLayout flTeamAwardFullScreen,
      @NonNull FrameLayout flTeamAwardGrantContent,
      @NonNull FrameLayout flTeamPkRanking, @NonNull ConstraintLayout layerContent,
      @NonNull ViewStub viewstubEncourageMsgBox) {
    this.rootView = rootView;
    this.encourageLayerCourseArea = encourageLayerCourseArea;
    this.encourageRightView = encourageRightView;
    this.flEncourageFragment = flEncourageFragment;
    this.flTeamAwardFullScreen = flTeamAwardFullScreen;
    this.flTeamAwardGrantContent = flTeamAwardGrantContent;
    this.flTeamPkRanking = flTeamPkRanking;
    this.layerContent = layerContent;
    this.viewstubEncourageMsgBox = viewstubEncourageMsgBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadSmallClassEncourageLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadSmallClassEncourageLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true, parent must be non-null, or
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.lele_pad_small_class_encourage_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadSmallClassEncourageLayerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.encourage_layer_course_area;
      CoursewareAreaView encourageLayerCourseArea = rootView.findViewById(id);
      if (encourageLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.encourage_right_view;
      FrameLayout encourageRightView = rootView.findViewById(id);
      if (encourageRightView == null) {
        break missingId;
      }

      id = R.id.fl_encourage_fragment;
      FrameLayout flEncourageFragment = rootView.findViewById(id);
      if (flEncourageFragment == null) {
        break missingId;
      }

      id = R.id.fl_team_award_full_screen;
      FrameLayout flTeamAwardFullScreen = rootView.findViewById(id);
      if (flTeamAwardFullScreen == null) {
        break missingId;
      }

      id = R.id.fl_team_award_grant_content;
      FrameLayout flTeamAwardGrantContent = rootView.findViewById(id);
      if (flTeamAwardGrantContent == null) {
        break missingId;
      }

      id = R.id.fl_team_pk_ranking;
      FrameLayout flTeamPkRanking = rootView.findViewById(id);
      if (flTeamPkRanking == null) {
        break missingId;
      }

      // The cast runs after six lookups, so a root of another type gives a ClassCastException only
      // once those views are found.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.viewstub_encourage_msg_box;
      // Inflating a ViewStub removes it from the tree, so bind expects a root whose stub has not
      // yet been inflated.
      ViewStub viewstubEncourageMsgBox = rootView.findViewById(id);
      if (viewstubEncourageMsgBox == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the binding is null.
      return new LelePadSmallClassEncourageLayerBinding((ConstraintLayout) rootView,
          encourageLayerCourseArea, encourageRightView, flEncourageFragment, flTeamAwardFullScreen,
          flTeamAwardGrantContent, flTeamPkRanking, layerContent, viewstubEncourageMsgBox);
    }
    // id holds the ID that failed; getResourceName turns it into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
