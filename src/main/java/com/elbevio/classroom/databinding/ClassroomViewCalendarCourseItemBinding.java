/*
 * Holds typed references to the seventeen views of the calendar course item layout, which is
 * inflated straight into a caller's parent rather than into a root of its own. inflate adds the
 * layout's views to the parent and then hands the parent to bind, so the binding's root is that
 * parent. bind looks up each required child by ID and either builds the binding from all of them
 * or throws, naming the ID it failed on. Beyond the final view references the binding holds no
 * state.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.classroom.R;

import java.util.Objects;

public final class ClassroomViewCalendarCourseItemBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever parent the layout was inflated into, or whatever
   * view bind received, not a view of a fixed class declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LabelTextView courseLabelView;

  /**
   * A ConstraintLayout Group references other views by ID rather than containing them, yet it is
   * still found by ID like any ordinary child.
   */
  @NonNull
  public final Group groupChildInfo;

  @NonNull
  public final ImageView ivPhotoChildInfo;

  @NonNull
  public final ImageView ivPurchaseLabel;

  @NonNull
  public final LinearLayout layoutLiveStatus;

  @NonNull
  public final LinearLayout layoutStudyStatus;

  @NonNull
  public final LinearLayout layoutTimeContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIsCurrentChildInfo;

  @NonNull
  public final TextView tvLecture;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNameChildInfo;

  @NonNull
  public final TextView tvTimeState;

  @NonNull
  public final View vSplitLine;

  /**
   * Reached only from bind after every lookup succeeded. The fields are final, so a binding never
   * changes which views it points to.
   */
  private ClassroomViewCalendarCourseItemBinding(@NonNull View rootView,
      @NonNull LabelTextView courseLabelView, @NonNull Group groupChildInfo,
      @NonNull ImageView ivPhotoChildInfo, @NonNull ImageView ivPurchaseLabel,
      @NonNull LinearLayout layoutLiveStatus, @NonNull LinearLayout layoutStudyStatus,
      @NonNull LinearLayout layoutTimeContainer, @NonNull Space space, @NonNull Space topSpace,
      @NonNull TextView tvBeginTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvIsCurrentChildInfo, @NonNull TextView tvLecture,
      @NonNull TextView tvLocation, @NonNull TextView tvNameChildInfo,
      @NonNull TextView tvTimeState, @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.courseLabelView = courseLabelView;
    this.groupChildInfo = groupChildInfo;
    this.ivPhotoChildInfo = ivPhotoChildInfo;
    this.ivPurchaseLabel = ivPurchaseLabel;
    this.layoutLiveStatus = layoutLiveStatus;
    this.layoutStudyStatus = layoutStudyStatus;
    this.layoutTimeContainer = layoutTimeContainer;
    this.space = space;
    this.topSpace = topSpace;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvIsCurrentChildInfo = tvIsCurrentChildInfo;
    this.tvLecture = tvLecture;
    this.tvLocation = tvLocation;
    this.tvNameChildInfo = tvNameChildInfo;
    this.tvTimeState = tvTimeState;
    this.vSplitLine = vSplitLine;
  }

  @NonNull
  @Override
  public View getRoot() {
    // This is the parent given to inflate, or the view given to bind, so it can hold views that do
    // not belong to this layout.
    return rootView;
  }

  /**
   * There is no attachToParent flag because the layout's views are always added to the parent. The
   * two-argument LayoutInflater.inflate attaches to a non-null root, and bind then runs on the
   * parent, not on the value inflate returns.
   */
  @NonNull
  public static ClassroomViewCalendarCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent", instead of later inside
    // the inflater or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.classroom_view_calendar_course_item, parent);
    // Searches the whole parent by ID, so views already in the parent that carry the same IDs can
    // be matched as well.
    return ClassroomViewCalendarCourseItemBinding.bind(parent);
  }

  /**
   * Does not check the class of rootView itself. Any view whose subtree holds all the required IDs
   * is accepted.
   */
  @NonNull
  public static ClassroomViewCalendarCourseItemBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its ID.
    int id;
    // Labeled block. Each failed lookup breaks out with id still holding the ID just tried, so the
    // code after the block can name it. Reaching the return means all seventeen lookups succeeded.
    missingId: {
      // id must be assigned before each lookup. If one assignment were dropped, a failure at that
      // lookup would be reported under the previous view's ID.
      id = R.id.courseLabelView;
      LabelTextView courseLabelView = ViewBindings.findChildViewById(rootView, id);
      if (courseLabelView == null) {
        break missingId;
      }

      id = R.id.groupChildInfo;
      Group groupChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupChildInfo == null) {
        break missingId;
      }

      id = R.id.ivPhotoChildInfo;
      ImageView ivPhotoChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoChildInfo == null) {
        break missingId;
      }

      id = R.id.ivPurchaseLabel;
      ImageView ivPurchaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseLabel == null) {
        break missingId;
      }

      id = R.id.layoutLiveStatus;
      LinearLayout layoutLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveStatus == null) {
        break missingId;
      }

      id = R.id.layoutStudyStatus;
      LinearLayout layoutStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyStatus == null) {
        break missingId;
      }

      id = R.id.layoutTimeContainer;
      LinearLayout layoutTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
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

      id = R.id.tvIsCurrentChildInfo;
      TextView tvIsCurrentChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCurrentChildInfo == null) {
        break missingId;
      }

      // Example: if only tvLecture is absent, the twelve lookups before it succeed, id holds
      // R.id.tvLecture at the break, and the exception names that resource.
      id = R.id.tvLecture;
      TextView tvLecture = ViewBindings.findChildViewById(rootView, id);
      if (tvLecture == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNameChildInfo;
      TextView tvNameChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChildInfo == null) {
        break missingId;
      }

      id = R.id.tvTimeState;
      TextView tvTimeState = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeState == null) {
        break missingId;
      }

      id = R.id.vSplitLine;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      return new ClassroomViewCalendarCourseItemBinding((View) rootView, courseLabelView,
          groupChildInfo, ivPhotoChildInfo, ivPurchaseLabel, layoutLiveStatus, layoutStudyStatus,
          layoutTimeContainer, space, topSpace, tvBeginTime, tvEndTime, tvIsCurrentChildInfo,
          tvLecture, tvLocation, tvNameChildInfo, tvTimeState, vSplitLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // failure surfaces as a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
