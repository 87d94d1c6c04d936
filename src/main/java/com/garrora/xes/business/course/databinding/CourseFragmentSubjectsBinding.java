/*
 * Binds the course_fragment_subjects layout to typed references: a LinearLayout root with a plain
 * divider view, a tab layout and a ViewPager2. inflate creates the tree and hands its root to
 * bind. bind finds divSubjects, tabHomeParent and viewpagerHomeParent by id, in that order. If any
 * one is missing, the lookup stops and an exception names it, so no partial binding is ever built.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.business.course.R;

public final class CourseFragmentSubjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so any view class that carries this id in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View divSubjects;

  @NonNull
  public final TabLayout tabHomeParent;

  @NonNull
  public final ViewPager2 viewpagerHomeParent;

  private CourseFragmentSubjectsBinding(@NonNull LinearLayout rootView, @NonNull View divSubjects,
      @NonNull TabLayout tabHomeParent, @NonNull ViewPager2 viewpagerHomeParent) {
    this.rootView = rootView;
    this.divSubjects = divSubjects;
    this.tabHomeParent = tabHomeParent;
    this.viewpagerHomeParent = viewpagerHomeParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflate(inflater, null, false): there is no parent, no attaching, and no layout
    // params from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_fragment_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentSubjectsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    missingId: {
      id = R.id.divSubjects;
      View divSubjects = ViewBindings.findChildViewById(rootView, id);
      if (divSubjects == null) {
        break missingId;
      }

      id = R.id.tabHomeParent;
      TabLayout tabHomeParent = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeParent == null) {
        break missingId;
      }

      id = R.id.viewpagerHomeParent;
      ViewPager2 viewpagerHomeParent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHomeParent == null) {
        break missingId;
      }

      // This point is reached only after all three lookups succeed. The cast requires the layout
      // root to be a LinearLayout.
      return new CourseFragmentSubjectsBinding((LinearLayout) rootView, divSubjects, tabHomeParent,
          viewpagerHomeParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
