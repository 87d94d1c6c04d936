/*
 * Binds a smaller counterpart of the seat content layout. Its ConstraintLayout root holds
 * courseware and safety areas, teacher and own-seat areas, and a group container with a name and
 * an icon. Unlike LeleSeatContentLayoutBinding, it has no group mode panel, IM box or private chat
 * views. inflate creates the root detached and optionally attaches it, then calls bind. bind
 * resolves seven children by ID in order and throws, naming the first missing one.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.view.layout.SeatMyItemLayout;
import com.tormetra.lele.seats.view.layout.SeatTeacherItemLayout;

public final class LeleSeatPlaybackContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final SafetyAreaView contentLayerSafeArea;

  @NonNull
  public final ConstraintLayout contentLayerSeatGroup;

  @NonNull
  public final ImageView contentLayerSeatGroupIcon;

  @NonNull
  public final TextView contentLayerSeatGroupName;

  @NonNull
  public final SeatMyItemLayout contentLayerSeatMyArea;

  @NonNull
  public final SeatTeacherItemLayout contentLayerSeatTeacherArea;

  /**
   * This holds the root itself rather than a looked-up child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  private LeleSeatPlaybackContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoursewareAreaView contentLayerCourseArea,
      @NonNull SafetyAreaView contentLayerSafeArea,
      @NonNull ConstraintLayout contentLayerSeatGroup,
      @NonNull ImageView contentLayerSeatGroupIcon, @NonNull TextView contentLayerSeatGroupName,
      @NonNull SeatMyItemLayout contentLayerSeatMyArea,
      @NonNull SeatTeacherItemLayout contentLayerSeatTeacherArea,
      @NonNull ConstraintLayout layerContent) {
    this.rootView = rootView;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.contentLayerSeatGroup = contentLayerSeatGroup;
    this.contentLayerSeatGroupIcon = contentLayerSeatGroupIcon;
    this.contentLayerSeatGroupName = contentLayerSeatGroupName;
    this.contentLayerSeatMyArea = contentLayerSeatMyArea;
    this.contentLayerSeatTeacherArea = contentLayerSeatTeacherArea;
    this.layerContent = layerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters generated by a
   * parent.
   */
  @NonNull
  public static LeleSeatPlaybackContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so inflate returns the layout root, and a given parent only supplies
   * layout parameters. addView attaches the root when attachToParent is true, which then requires
   * parent to be non-null.
   */
  @NonNull
  public static LeleSeatPlaybackContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_seat_playback_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSeatPlaybackContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null with id left at the failing ID. For example, if
    // content_layer_seat_group_name and content_layer_seat_teacher_area are both absent, the
    // message names content_layer_seat_group_name.
    missingId: {
      id = R.id.content_layer_course_area;
      CoursewareAreaView contentLayerCourseArea = rootView.findViewById(id);
      if (contentLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.content_layer_safe_area;
      SafetyAreaView contentLayerSafeArea = rootView.findViewById(id);
      if (contentLayerSafeArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group;
      ConstraintLayout contentLayerSeatGroup = rootView.findViewById(id);
      if (contentLayerSeatGroup == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group_icon;
      ImageView contentLayerSeatGroupIcon = rootView.findViewById(id);
      if (contentLayerSeatGroupIcon == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group_name;
      TextView contentLayerSeatGroupName = rootView.findViewById(id);
      if (contentLayerSeatGroupName == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_my_area;
      SeatMyItemLayout contentLayerSeatMyArea = rootView.findViewById(id);
      if (contentLayerSeatMyArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_teacher_area;
      SeatTeacherItemLayout contentLayerSeatTeacherArea = rootView.findViewById(id);
      if (contentLayerSeatTeacherArea == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a root that is not a ConstraintLayout passes
      // every ID check and then throws ClassCastException here.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new LeleSeatPlaybackContentLayoutBinding((ConstraintLayout) rootView,
          contentLayerCourseArea, contentLayerSafeArea, contentLayerSeatGroup,
          contentLayerSeatGroupIcon, contentLayerSeatGroupName, contentLayerSeatMyArea,
          contentLayerSeatTeacherArea, layerContent);
    }
    // This is reached only through a break. getResourceName renders the numeric ID in
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
