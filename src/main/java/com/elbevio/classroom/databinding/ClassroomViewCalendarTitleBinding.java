/*
 * Binds a layout whose root is a LinearLayout and which exposes no child views, so the binding
 * gives typed access to that root only.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.classroom.R;

public final class ClassroomViewCalendarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ClassroomViewCalendarTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewCalendarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewCalendarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when asked, so bind always sees the layout's root
    // and never the parent.
    View root = inflater.inflate(R.layout.classroom_view_calendar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewCalendarTitleBinding bind(@NonNull View rootView) {
    // The only check bind makes. The cast that follows throws ClassCastException if the root is
    // not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClassroomViewCalendarTitleBinding((LinearLayout) rootView);
  }
}
