/*
 * Wraps the item_new_courselist_line layout, whose root is a single TextView, in a typed holder.
 * Each inflate path ends in bind, and bind stores the same TextView both as the root and as
 * tvOneline.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class ItemNewCourselistLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOneline;

  private ItemNewCourselistLineBinding(@NonNull TextView rootView,
      @NonNull TextView tvOneline) {
    this.rootView = rootView;
    this.tvOneline = tvOneline;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCourselistLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCourselistLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the returned view is the layout root, sized by parent's LayoutParams when
    // parent is given. The manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_new_courselist_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCourselistLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvOneline, so a root that is not a TextView fails this cast rather than
    // a lookup.
    TextView tvOneline = (TextView) rootView;

    return new ItemNewCourselistLineBinding((TextView) rootView, tvOneline);
  }
}
