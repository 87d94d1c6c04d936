/*
 * Binds the discount course screen to typed references. Its root is a CoordinatorLayout holding an
 * app bar, a collapsing toolbar, tabs and a ViewPager2. Callers inflate the layout or pass an
 * existing root to bind. bind resolves each child by id in order and either returns a holder whose
 * fields are all non-null or throws, naming the first id it could not find. The root is exposed
 * twice, through getRoot and as the coordinator field.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;

public final class CourseActivityDiscountCourseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar activityDiscountToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout baseExpendLayout;

  @NonNull
  public final CollapsingToolbarLayout baseToolbarLayout;

  /**
   * Same instance as the private root: bind assigns the cast root view here instead of searching
   * for an id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView courseToolbarTitleTv;

  @NonNull
  public final EmptyView errorView;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TabLayout tabLayoutCourse;

  @NonNull
  public final ConstraintLayout tbCourseList;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ViewPager2 vpCourseList;

  /**
   * Only bind calls this, after every reference has been checked, so the fields never hold null.
   */
  private CourseActivityDiscountCourseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar activityDiscountToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull RelativeLayout baseExpendLayout,
      @NonNull CollapsingToolbarLayout baseToolbarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView courseToolbarTitleTv, @NonNull EmptyView errorView,
      @NonNull LinearLayout llCity, @NonNull TabLayout tabLayoutCourse,
      @NonNull ConstraintLayout tbCourseList, @NonNull TextView tvCity,
      @NonNull ViewPager2 vpCourseList) {
    this.rootView = rootView;
    this.activityDiscountToolbar = activityDiscountToolbar;
    this.appBarLayout = appBarLayout;
    this.baseExpendLayout = baseExpendLayout;
    this.baseToolbarLayout = baseToolbarLayout;
    this.coordinator = coordinator;
    this.courseToolbarTitleTv = courseToolbarTitleTv;
    this.errorView = errorView;
    this.llCity = llCity;
    this.tabLayoutCourse = tabLayoutCourse;
    this.tbCourseList = tbCourseList;
    this.tvCity = tvCity;
    this.vpCourseList = vpCourseList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params come from the layout alone and the view is left
   * unattached.
   */
  @NonNull
  public static CourseActivityDiscountCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityDiscountCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching, when asked for, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.course_activity_discount_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityDiscountCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block at once, so id keeps the first missing id and no
    // later view is searched.
    missingId: {
      // Ids in the layout mix snake_case and camelCase; each field takes the camelCase form, as
      // with activity_discount_toolbar becoming activityDiscountToolbar.
      id = R.id.activity_discount_toolbar;
      Toolbar activityDiscountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityDiscountToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.baseExpendLayout;
      RelativeLayout baseExpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseExpendLayout == null) {
        break missingId;
      }

      id = R.id.baseToolbarLayout;
      CollapsingToolbarLayout baseToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a CoordinatorLayout or this line
      // throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.course_toolbar_title_tv;
      TextView courseToolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseToolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tabLayoutCourse;
      TabLayout tabLayoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCourse == null) {
        break missingId;
      }

      id = R.id.tbCourseList;
      ConstraintLayout tbCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tbCourseList == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.vpCourseList;
      ViewPager2 vpCourseList = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseList == null) {
        break missingId;
      }

      // Reached only once all eleven child lookups returned non-null views.
      return new CourseActivityDiscountCourseBinding((CoordinatorLayout) rootView,
          activityDiscountToolbar, appBarLayout, baseExpendLayout, baseToolbarLayout, coordinator,
          courseToolbarTitleTv, errorView, llCity, tabLayoutCourse, tbCourseList, tvCity,
          vpCourseList);
    }
    // Example: if tabLayoutCourse were missing, every earlier lookup has passed, id equals
    // R.id.tabLayoutCourse, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
