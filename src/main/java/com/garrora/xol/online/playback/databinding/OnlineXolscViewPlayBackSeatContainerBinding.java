/*
 * Typed access to the two seat views of the playback seat-container layout. inflate builds the
 * layout and always hands it to bind. bind looks up each required child by ID and either returns
 * an instance holding them or throws naming the first ID it could not find. The root is taken as a
 * LinearLayout, so the layout's top view must be one.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.accompany.seat.MyPlayBackSeatItemView;
import com.garrora.xol.online.playback.common.accompany.seat.TeacherPlayBackSeatItemView;

/**
 * Typed references to online_xolsc_view_play_back_seat_container: the accompanied-learning seats of
 * the learner and the teacher, side by side.
 */
public final class OnlineXolscViewPlayBackSeatContainerBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyPlayBackSeatItemView stuSeatView;

  @NonNull
  public final TeacherPlayBackSeatItemView teacherSeatView;

  /**
   * Private, so instances come only from bind, after both child views have been found.
   */
  private OnlineXolscViewPlayBackSeatContainerBinding(@NonNull LinearLayout rootView,
      @NonNull MyPlayBackSeatItemView stuSeatView,
      @NonNull TeacherPlayBackSeatItemView teacherSeatView) {
    this.rootView = rootView;
    this.stuSeatView = stuSeatView;
    this.teacherSeatView = teacherSeatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewPlayBackSeatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and its layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewPlayBackSeatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false on purpose: the view is added by hand below, so it is
    // added at most once.
    View root = inflater.inflate(R.layout.online_xolsc_view_play_back_seat_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewPlayBackSeatContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.stu_seat_view;
      MyPlayBackSeatItemView stuSeatView = rootView.findViewById(id);
      if (stuSeatView == null) {
        break missingId;
      }

      id = R.id.teacher_seat_view;
      TeacherPlayBackSeatItemView teacherSeatView = rootView.findViewById(id);
      if (teacherSeatView == null) {
        break missingId;
      }

      return new OnlineXolscViewPlayBackSeatContainerBinding((LinearLayout) rootView, stuSeatView,
          teacherSeatView);
    }
    // For example, if teacher_seat_view is absent, id is R.id.teacher_seat_view and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
