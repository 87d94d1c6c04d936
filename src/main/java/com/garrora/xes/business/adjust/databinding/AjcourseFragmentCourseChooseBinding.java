/*
 * Binds the views of layout ajcourse_fragment_course_choose, rooted in a RelativeLayout. The two
 * inflate overloads inflate the layout unattached, optionally add the root to a parent, and hand
 * it to bind. bind first takes the root itself as courseChooseRootRl, then finds ten required
 * children in order. These include three EmptyView instances, a RecyclerViewAtViewPager2, a plain
 * RecyclerView and a CourseSelectItemList. Any absent child stops construction with an exception
 * naming it, so a returned binding never holds a null field.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.common.ktx.widget.RecyclerViewAtViewPager2;
import com.garrora.xes.business.adjust.R;

public final class AjcourseFragmentCourseChooseBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout courseChooseRootRl;

  @NonNull
  public final EmptyView evChooseNewClasScreens;

  @NonNull
  public final EmptyView evChooseNewClass;

  @NonNull
  public final EmptyView evNoData;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llNoClass;

  /**
   * Typed as RecyclerViewAtViewPager2, while rvNoClass is a plain RecyclerView. The cast at each
   * lookup's assignment enforces the declared class.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final RecyclerView rvNoClass;

  @NonNull
  public final CourseSelectItemList selectList;

  @NonNull
  public final TextView tvNoClassSubTitle;

  @NonNull
  public final TextView tvNoClassTitle;

  private AjcourseFragmentCourseChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseChooseRootRl, @NonNull EmptyView evChooseNewClasScreens,
      @NonNull EmptyView evChooseNewClass, @NonNull EmptyView evNoData,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout llNoClass,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull RecyclerView rvNoClass,
      @NonNull CourseSelectItemList selectList, @NonNull TextView tvNoClassSubTitle,
      @NonNull TextView tvNoClassTitle) {
    this.rootView = rootView;
    this.courseChooseRootRl = courseChooseRootRl;
    this.evChooseNewClasScreens = evChooseNewClasScreens;
    this.evChooseNewClass = evChooseNewClass;
    this.evNoData = evNoData;
    this.llChoose = llChoose;
    this.llNoClass = llNoClass;
    this.recyclerView = recyclerView;
    this.rvNoClass = rvNoClass;
    this.selectList = selectList;
    this.tvNoClassSubTitle = tvNoClassSubTitle;
    this.tvNoClassTitle = tvNoClassTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseFragmentCourseChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseFragmentCourseChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and parent, if given, only provides its
    // layout params.
    View root = inflater.inflate(R.layout.ajcourse_fragment_course_choose, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseFragmentCourseChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the one that is missing.
    int id;
    // A break leaves this block with id set to the first missing child, skipping the constructor.
    missingId: {
      // The root is cast before any id is assigned, so a root that is not a RelativeLayout fails
      // with ClassCastException and never reaches the missing-view message. Reading id after the
      // block still compiles, because every break follows an assignment to it.
      RelativeLayout courseChooseRootRl = (RelativeLayout) rootView;

      id = R.id.evChooseNewClasScreens;
      EmptyView evChooseNewClasScreens = ViewBindings.findChildViewById(rootView, id);
      if (evChooseNewClasScreens == null) {
        break missingId;
      }

      id = R.id.evChooseNewClass;
      EmptyView evChooseNewClass = ViewBindings.findChildViewById(rootView, id);
      if (evChooseNewClass == null) {
        break missingId;
      }

      id = R.id.evNoData;
      EmptyView evNoData = ViewBindings.findChildViewById(rootView, id);
      if (evNoData == null) {
        break missingId;
      }

      id = R.id.llChoose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.llNoClass;
      LinearLayout llNoClass = ViewBindings.findChildViewById(rootView, id);
      if (llNoClass == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvNoClass;
      RecyclerView rvNoClass = ViewBindings.findChildViewById(rootView, id);
      if (rvNoClass == null) {
        break missingId;
      }

      id = R.id.selectList;
      CourseSelectItemList selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.tvNoClassSubTitle;
      TextView tvNoClassSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClassSubTitle == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all ten children were found.
      id = R.id.tvNoClassTitle;
      TextView tvNoClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClassTitle == null) {
        break missingId;
      }

      // The root was already cast for courseChooseRootRl, so this second cast of the same object
      // cannot fail.
      return new AjcourseFragmentCourseChooseBinding((RelativeLayout) rootView, courseChooseRootRl,
          evChooseNewClasScreens, evChooseNewClass, evNoData, llChoose, llNoClass, recyclerView,
          rvNoClass, selectList, tvNoClassSubTitle, tvNoClassTitle);
    }
    // Maps the id of the first absent child to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
