package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.view.CommonCourseAdviserCardView;
import com.garrora.xes.app.common.ktx.widget.CourseIntroduceView;
import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

/**
 * Holds typed references to the views of the course_activity_base_select_course layout, whose root
 * is a CoordinatorLayout. Both inflate overloads inflate the layout and pass the root to bind, and
 * bind can also wrap a view tree that already exists. bind checks nine child ids in a fixed order
 * and throws on the first one absent, so a returned binding has every field non-null.
 */
public final class CourseActivityBaseSelectCourseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CommonCourseAdviserCardView addAdviserWechat;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself instead of from a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivToolBarBack;

  @NonNull
  public final RelativeLayout rlCourseListHeader;

  @NonNull
  public final CourseIntroduceView selectCourseHeaderInfo;

  @NonNull
  public final TabLayout tabLayoutCourse;

  @NonNull
  public final Toolbar tbCourseList;

  @NonNull
  public final LabelTextView tvCourseList;

  @NonNull
  public final ViewPager2 vpCourseList;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * against null.
   */
  private CourseActivityBaseSelectCourseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonCourseAdviserCardView addAdviserWechat, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivToolBarBack,
      @NonNull RelativeLayout rlCourseListHeader,
      @NonNull CourseIntroduceView selectCourseHeaderInfo, @NonNull TabLayout tabLayoutCourse,
      @NonNull Toolbar tbCourseList, @NonNull LabelTextView tvCourseList,
      @NonNull ViewPager2 vpCourseList) {
    this.rootView = rootView;
    this.addAdviserWechat = addAdviserWechat;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.ivToolBarBack = ivToolBarBack;
    this.rlCourseListHeader = rlCourseListHeader;
    this.selectCourseHeaderInfo = selectCourseHeaderInfo;
    this.tabLayoutCourse = tabLayoutCourse;
    this.tbCourseList = tbCourseList;
    this.tvCourseList = tvCourseList;
    this.vpCourseList = vpCourseList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityBaseSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and attach is false so the
    // three-argument overload never reaches addView with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityBaseSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is held back here and done by addView below, because inflate with attach true
    // would return parent instead of the layout's root, and bind needs the root to look up its
    // descendants.
    View root = inflater.inflate(R.layout.course_activity_base_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityBaseSelectCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed; when all
    // lookups pass, the block returns and the code after it never runs.
    missingId: {
      id = R.id.addAdviserWechat;
      CommonCourseAdviserCardView addAdviserWechat = ViewBindings.findChildViewById(rootView, id);
      if (addAdviserWechat == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, since findChildViewById searches only
      // the root's descendants and never matches the root itself; this cast and the one at the
      // return throw ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ivToolBarBack;
      ImageView ivToolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBarBack == null) {
        break missingId;
      }

      id = R.id.rlCourseListHeader;
      RelativeLayout rlCourseListHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseListHeader == null) {
        break missingId;
      }

      id = R.id.selectCourseHeaderInfo;
      CourseIntroduceView selectCourseHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (selectCourseHeaderInfo == null) {
        break missingId;
      }

      id = R.id.tabLayoutCourse;
      TabLayout tabLayoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCourse == null) {
        break missingId;
      }

      id = R.id.tbCourseList;
      Toolbar tbCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tbCourseList == null) {
        break missingId;
      }

      id = R.id.tvCourseList;
      LabelTextView tvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseList == null) {
        break missingId;
      }

      id = R.id.vpCourseList;
      ViewPager2 vpCourseList = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseList == null) {
        break missingId;
      }

      return new CourseActivityBaseSelectCourseBinding((CoordinatorLayout) rootView,
          addAdviserWechat, appBarLayout, coordinator, ivToolBarBack, rlCourseListHeader,
          selectCourseHeaderInfo, tabLayoutCourse, tbCourseList, tvCourseList, vpCourseList);
    }
    // getResourceName yields the package:type/entry form, so a missing tabLayoutCourse is reported
    // as the app package followed by :id/tabLayoutCourse; it would itself throw
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
