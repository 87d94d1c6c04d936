/*
 * Binds a layout made of a single FrameLayout that is both the root and the one exposed view, so
 * no child lookup is needed. inflate creates that view and passes it to bind, which casts it and
 * stores it in both fields.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;

/**
 * A view binding class for the "lele_viewstub_enter_classroom_msg_box.xml" layout file.
 */
public final class LeleViewstubEnterClassroomMsgBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  public final @NonNull FrameLayout fragmentEnterClassroomMessageBox;

  private LeleViewstubEnterClassroomMsgBoxBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentEnterClassroomMessageBox) {
    this.rootView = rootView;
    this.fragmentEnterClassroomMessageBox = fragmentEnterClassroomMessageBox;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleViewstubEnterClassroomMsgBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleViewstubEnterClassroomMsgBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only provides LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.lele_viewstub_enter_classroom_msg_box, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleViewstubEnterClassroomMsgBoxBinding bind(@NonNull View rootView) {
    // Checked by hand because the annotation does not stop a caller from passing null. A null root
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done, because the root is the bound view. A root of any other type throws
    // ClassCastException here.
    FrameLayout fragmentEnterClassroomMessageBox = (FrameLayout) rootView;

    return new LeleViewstubEnterClassroomMsgBoxBinding((FrameLayout) rootView,
        fragmentEnterClassroomMessageBox);
  }
}
