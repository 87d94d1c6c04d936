/*
 * Wraps the classroom_view_topping_guide layout, keeping only its LinearLayout root, so bind needs
 * no child lookups and inflate simply builds the tree and passes the root to it.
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

public final class ClassroomViewToppingGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ClassroomViewToppingGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewToppingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewToppingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; attaching happens in the addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.classroom_view_topping_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewToppingGuideBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ClassroomViewToppingGuideBinding((LinearLayout) rootView);
  }
}
