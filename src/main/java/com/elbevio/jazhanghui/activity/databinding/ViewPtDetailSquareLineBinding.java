/*
 * Wraps the view_pt_detail_square_line layout, a FrameLayout root with no bound children, so the
 * binding exposes only that root. Both inflate overloads end in bind, which checks for null and
 * casts.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ViewPtDetailSquareLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewPtDetailSquareLineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPtDetailSquareLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPtDetailSquareLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in the next step, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_pt_detail_square_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPtDetailSquareLineBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is what rejects a null root. A non-null root that
    // is not a FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPtDetailSquareLineBinding((FrameLayout) rootView);
  }
}
