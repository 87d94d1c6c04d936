/*
 * Binds the views of the ajcourse_activity_course_choose layout to typed fields. Both inflate
 * overloads build the tree and hand its root to bind. bind finds five required children by id and
 * passes them, with the root, to the private constructor. It throws rather than return a partial
 * binding, so every public field is non-null once an instance exists.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.adjust.R;

public final class AjcourseActivityCourseChooseBinding implements ViewBinding {
  /**
   * A RelativeLayout because bind casts the root to that type; getRoot returns it as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classCity;

  @NonNull
  public final View divCourseChoose;

  @NonNull
  public final EmptyView evChooseCourse;

  @NonNull
  public final TabLayout tabCourseChoose;

  @NonNull
  public final ViewPager2 vpCourseChoose;

  private AjcourseActivityCourseChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classCity, @NonNull View divCourseChoose, @NonNull EmptyView evChooseCourse,
      @NonNull TabLayout tabCourseChoose, @NonNull ViewPager2 vpCourseChoose) {
    this.rootView = rootView;
    this.classCity = classCity;
    this.divCourseChoose = divCourseChoose;
    this.evChooseCourse = evChooseCourse;
    this.tabCourseChoose = tabCourseChoose;
    this.vpCourseChoose = vpCourseChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseActivityCourseChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseActivityCourseChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: parent, if given, only supplies layout params.
    // Attaching happens separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.ajcourse_activity_course_choose, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseActivityCourseChooseBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first null leaves the block, so when several views
    // are absent only the earliest is reported.
    missingId: {
      id = R.id.class_city;
      TextView classCity = ViewBindings.findChildViewById(rootView, id);
      if (classCity == null) {
        break missingId;
      }

      id = R.id.divCourseChoose;
      View divCourseChoose = ViewBindings.findChildViewById(rootView, id);
      if (divCourseChoose == null) {
        break missingId;
      }

      id = R.id.evChooseCourse;
      EmptyView evChooseCourse = ViewBindings.findChildViewById(rootView, id);
      if (evChooseCourse == null) {
        break missingId;
      }

      id = R.id.tabCourseChoose;
      TabLayout tabCourseChoose = ViewBindings.findChildViewById(rootView, id);
      if (tabCourseChoose == null) {
        break missingId;
      }

      id = R.id.vpCourseChoose;
      ViewPager2 vpCourseChoose = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseChoose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new AjcourseActivityCourseChooseBinding((RelativeLayout) rootView, classCity,
          divCourseChoose, evChooseCourse, tabCourseChoose, vpCourseChoose);
    }
    // For example, if only divCourseChoose is absent, id holds R.id.divCourseChoose and the
    // message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
