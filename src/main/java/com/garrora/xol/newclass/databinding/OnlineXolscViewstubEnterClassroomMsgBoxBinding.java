/*
 * Binds a layout whose only bound view is its FrameLayout root, which is exposed twice: as
 * getRoot() and as fragmentEnterClassroomMessageBox. Both inflate overloads inflate without
 * attaching, optionally add the result to the parent, and then pass it to bind.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscViewstubEnterClassroomMsgBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, since bind passes one view for both.
   */
  @NonNull
  public final FrameLayout fragmentEnterClassroomMessageBox;

  private OnlineXolscViewstubEnterClassroomMsgBoxBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentEnterClassroomMessageBox) {
    this.rootView = rootView;
    this.fragmentEnterClassroomMessageBox = fragmentEnterClassroomMessageBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewstubEnterClassroomMsgBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewstubEnterClassroomMsgBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params, without adding
    // the view yet.
    View root = inflater.inflate(R.layout.online_xolsc_viewstub_enter_classroom_msg_box, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewstubEnterClassroomMsgBoxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout fragmentEnterClassroomMessageBox = (FrameLayout) rootView;

    return new OnlineXolscViewstubEnterClassroomMsgBoxBinding((FrameLayout) rootView,
        fragmentEnterClassroomMessageBox);
  }
}
