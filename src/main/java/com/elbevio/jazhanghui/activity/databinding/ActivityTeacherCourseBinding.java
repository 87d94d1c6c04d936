/*
 * Gives typed access to the activity_teacher_course layout: a RelativeLayout root with a
 * SmartRefreshLayout, a MultipleStatusLayout, a RecyclerView and a TabLayout that are found by id.
 * inflate creates the view tree and passes its root to bind, which looks up the four children in
 * order and hands them to the private constructor. Instances hold only these final references. The
 * first child not found stops bind with a NullPointerException that names its id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityTeacherCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultipleStatusLayout rewardMultipleStatusLayout;

  @NonNull
  public final RecyclerView rvTeacherCourse;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so every instance comes from bind with all four children present.
   */
  private ActivityTeacherCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultipleStatusLayout rewardMultipleStatusLayout,
      @NonNull RecyclerView rvTeacherCourse, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rewardMultipleStatusLayout = rewardMultipleStatusLayout;
    this.rvTeacherCourse = rvTeacherCourse;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityTeacherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root rather than the parent;
    // a given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_teacher_course, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is refreshLayout, reward_MultipleStatusLayout, rv_teacher_course, tabLayout. If
   * both rv_teacher_course and tabLayout were absent, id would still hold R.id.rv_teacher_course
   * when the block breaks, so only that one is reported.
   */
  @NonNull
  public static ActivityTeacherCourseBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reward_MultipleStatusLayout;
      MultipleStatusLayout rewardMultipleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardMultipleStatusLayout == null) {
        break missingId;
      }

      id = R.id.rv_teacher_course;
      RecyclerView rvTeacherCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherCourse == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all four lookups have passed.
      return new ActivityTeacherCourseBinding((RelativeLayout) rootView, refreshLayout,
          rewardMultipleStatusLayout, rvTeacherCourse, tabLayout);
    }
    // Turns the id left by the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
