/*
 * Holds typed references to the include_classinfo_stages layout: its RelativeLayout root and the
 * child views found in it, including a RecyclerView, a PYCourseInfoView and a plain View. Both
 * inflate methods create the tree and hand it to bind. bind fetches each child by id in a fixed
 * order and throws on the first one missing; otherwise it builds the instance through the private
 * constructor, so every field of a returned binding is non-null.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYCourseInfoView;

public final class IncludeClassinfoStagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout itemSumPrice;

  @NonNull
  public final RelativeLayout layoutOmoImage;

  /**
   * Same object as rootView, because bind takes it from the root by a cast rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout layoutall;

  @NonNull
  public final PYCourseInfoView pyCourseInfo;

  @NonNull
  public final RecyclerView rvClassStages;

  @NonNull
  public final TextView sumPrice;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vMonthLine;

  private IncludeClassinfoStagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout itemSumPrice, @NonNull RelativeLayout layoutOmoImage,
      @NonNull RelativeLayout layoutall, @NonNull PYCourseInfoView pyCourseInfo,
      @NonNull RecyclerView rvClassStages, @NonNull TextView sumPrice, @NonNull View vMonthLine) {
    this.rootView = rootView;
    this.itemSumPrice = itemSumPrice;
    this.layoutOmoImage = layoutOmoImage;
    this.layoutall = layoutall;
    this.pyCourseInfo = pyCourseInfo;
    this.rvClassStages = rvClassStages;
    this.sumPrice = sumPrice;
    this.vMonthLine = vMonthLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClassinfoStagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters to inflate, since attachToRoot is passed as false.
   * Attaching happens separately and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static IncludeClassinfoStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_classinfo_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClassinfoStagesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // throw below turns that id into a resource name for the message.
    missingId: {
      id = R.id.itemSumPrice;
      ConstraintLayout itemSumPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemSumPrice == null) {
        break missingId;
      }

      id = R.id.layout_omo_image;
      RelativeLayout layoutOmoImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutOmoImage == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup. A root that is not a RelativeLayout throws a
      // ClassCastException here, after the first two lookups have passed.
      RelativeLayout layoutall = (RelativeLayout) rootView;

      id = R.id.py_course_info;
      PYCourseInfoView pyCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (pyCourseInfo == null) {
        break missingId;
      }

      id = R.id.rv_class_stages;
      RecyclerView rvClassStages = ViewBindings.findChildViewById(rootView, id);
      if (rvClassStages == null) {
        break missingId;
      }

      id = R.id.sumPrice;
      TextView sumPrice = ViewBindings.findChildViewById(rootView, id);
      if (sumPrice == null) {
        break missingId;
      }

      id = R.id.v_month_line;
      View vMonthLine = ViewBindings.findChildViewById(rootView, id);
      if (vMonthLine == null) {
        break missingId;
      }

      // rootView and layoutall receive the same root object.
      return new IncludeClassinfoStagesBinding((RelativeLayout) rootView, itemSumPrice,
          layoutOmoImage, layoutall, pyCourseInfo, rvClassStages, sumPrice, vMonthLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
