/*
 * Wraps the item_new_courselist_grid layout, whose root is a single TextView, in a typed holder.
 * Both inflate overloads end in bind, which can also take a root inflated elsewhere, and tvOneline
 * and the root are the same object.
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

public final class ItemNewCourselistGridBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOneline;

  private ItemNewCourselistGridBinding(@NonNull TextView rootView,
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
  public static ItemNewCourselistGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCourselistGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply LayoutParams but returns the
    // layout's own root. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_courselist_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCourselistGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself is the TextView, and a root of any other type
    // fails this cast with ClassCastException.
    TextView tvOneline = (TextView) rootView;

    return new ItemNewCourselistGridBinding((TextView) rootView, tvOneline);
  }
}
