/*
 * Binds the item_course_filter_parent layout: a LinearLayout root holding a title TextView and a
 * RecyclerView. inflate builds the tree and passes its root to bind, which requires both views and
 * throws with the name of the first one absent. The RecyclerView is handed out as found, with no
 * adapter or layout manager set here, so callers must configure it themselves.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemCourseFilterParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitle;

  /**
   * This is found by id under the root. bind checks it after filterTitle, so its absence is
   * reported only when the title exists.
   */
  @NonNull
  public final RecyclerView recycleFilterChild;

  private ItemCourseFilterParentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterTitle, @NonNull RecyclerView recycleFilterChild) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.recycleFilterChild = recycleFilterChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFilterParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_course_filter_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFilterParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.recycle_filter_child;
      RecyclerView recycleFilterChild = ViewBindings.findChildViewById(rootView, id);
      if (recycleFilterChild == null) {
        break missingId;
      }

      return new ItemCourseFilterParentBinding((LinearLayout) rootView, filterTitle, recycleFilterChild);
    }
    // Maps the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
