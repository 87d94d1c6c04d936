/*
 * Binds the encourage card pad layout. inflate builds
 * R.layout.lele_business_fragment_encourage_card_pad, and bind resolves the course area view and
 * two notice containers by id. bind throws a NullPointerException that names the first id it
 * cannot find. The root view is exposed both through getRoot and as clParent.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.newclass.base.FullScreenNoticeContainer;
import com.tormetra.lele.incentive.newclass.base.NoticeContainer;

public final class LeleBusinessFragmentEncourageCardPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root directly rather than by id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CoursewareAreaView encourageLayerCourseArea;

  @NonNull
  public final NoticeContainer noticeContainer;

  @NonNull
  public final FullScreenNoticeContainer noticeFullScreenContainer;

  private LeleBusinessFragmentEncourageCardPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent,
      @NonNull CoursewareAreaView encourageLayerCourseArea,
      @NonNull NoticeContainer noticeContainer,
      @NonNull FullScreenNoticeContainer noticeFullScreenContainer) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.encourageLayerCourseArea = encourageLayerCourseArea;
    this.noticeContainer = noticeContainer;
    this.noticeFullScreenContainer = noticeFullScreenContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleBusinessFragmentEncourageCardPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleBusinessFragmentEncourageCardPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's LayoutParams.
    // Attaching is then done by hand, only when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lele_business_fragment_encourage_card_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleBusinessFragmentEncourageCardPadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No null check is needed because this is the root itself, though a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.encourage_layer_course_area;
      CoursewareAreaView encourageLayerCourseArea = rootView.findViewById(id);
      if (encourageLayerCourseArea == null) {
        break missingId;
      }

      // Lookups run in declaration order and the first null stops the rest, leaving id on the
      // failing entry.
      id = R.id.notice_container;
      NoticeContainer noticeContainer = rootView.findViewById(id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice_full_screen_container;
      FullScreenNoticeContainer noticeFullScreenContainer = rootView.findViewById(id);
      if (noticeFullScreenContainer == null) {
        break missingId;
      }

      return new LeleBusinessFragmentEncourageCardPadBinding((ConstraintLayout) rootView, clParent,
          encourageLayerCourseArea, noticeContainer, noticeFullScreenContainer);
    }
    // For example, if notice_container is absent, id still holds R.id.notice_container and
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
