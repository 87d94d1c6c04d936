/*
 * Binds the classroom_view_calendar_accompany_course_item layout and exposes ten child views of a
 * ConstraintLayout root, plus the root again as itemRootView. inflate creates the tree and always
 * hands it to bind. bind resolves the children by id one after another, with the root cast placed
 * between the icAccompanying and layoutTimeContainer lookups, and builds the binding only if every
 * lookup succeeds. The first absent id ends the sequence and is reported by resource name, so the
 * check order decides which view a broken layout is blamed on.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.classroom.R;

public final class ClassroomViewCalendarAccompanyCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accompanyStatus;

  @NonNull
  public final View bgAccompany;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LabelTextView courseLabelView;

  @NonNull
  public final ImageView icAccompanying;

  /**
   * Alias of rootView: bind assigns the root itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final LinearLayout layoutTimeContainer;

  @NonNull
  public final TextView selectClass;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final View vSplitLine;

  private ClassroomViewCalendarAccompanyCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accompanyStatus, @NonNull View bgAccompany, @NonNull Space bottomSpace,
      @NonNull LabelTextView courseLabelView, @NonNull ImageView icAccompanying,
      @NonNull ConstraintLayout itemRootView, @NonNull LinearLayout layoutTimeContainer,
      @NonNull TextView selectClass, @NonNull TextView tvBeginTime, @NonNull TextView tvEndTime,
      @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.accompanyStatus = accompanyStatus;
    this.bgAccompany = bgAccompany;
    this.bottomSpace = bottomSpace;
    this.courseLabelView = courseLabelView;
    this.icAccompanying = icAccompanying;
    this.itemRootView = itemRootView;
    this.layoutTimeContainer = layoutTimeContainer;
    this.selectClass = selectClass;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewCalendarAccompanyCourseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // sizes in the XML are dropped. Adding the root to a container later gives it that container's
    // default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewCalendarAccompanyCourseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true the root is added below,
    // so a null parent then fails.
    View root = inflater.inflate(R.layout.classroom_view_calendar_accompany_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewCalendarAccompanyCourseItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // In a layout lacking both bottomSpace and tvEndTime, accompanyStatus and bgAccompany pass,
      // the break happens at bottomSpace, and tvEndTime is never checked.
      id = R.id.accompanyStatus;
      TextView accompanyStatus = ViewBindings.findChildViewById(rootView, id);
      if (accompanyStatus == null) {
        break missingId;
      }

      id = R.id.bgAccompany;
      View bgAccompany = ViewBindings.findChildViewById(rootView, id);
      if (bgAccompany == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.courseLabelView;
      LabelTextView courseLabelView = ViewBindings.findChildViewById(rootView, id);
      if (courseLabelView == null) {
        break missingId;
      }

      id = R.id.icAccompanying;
      ImageView icAccompanying = ViewBindings.findChildViewById(rootView, id);
      if (icAccompanying == null) {
        break missingId;
      }

      // The cast sits mid-sequence, so a root of the wrong type throws ClassCastException after
      // the first five lookups succeed but before the later children are checked.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.layoutTimeContainer;
      LinearLayout layoutTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeContainer == null) {
        break missingId;
      }

      id = R.id.selectClass;
      TextView selectClass = ViewBindings.findChildViewById(rootView, id);
      if (selectClass == null) {
        break missingId;
      }

      id = R.id.tvBeginTime;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.vSplitLine;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      // Every view here has passed a null check, which keeps the @NonNull constructor parameters
      // satisfied; the root is cast again for the private field.
      return new ClassroomViewCalendarAccompanyCourseItemBinding((ConstraintLayout) rootView, accompanyStatus, bgAccompany,
          bottomSpace, courseLabelView, icAccompanying, itemRootView, layoutTimeContainer,
          selectClass, tvBeginTime, tvEndTime, vSplitLine);
    }
    // getResourceName turns the numeric id held at the break into a package-qualified name, so the
    // message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
