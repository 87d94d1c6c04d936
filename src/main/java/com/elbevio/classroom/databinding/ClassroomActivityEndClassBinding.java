/*
 * Gives typed access to the views of the classroom_activity_end_class layout, whose root is a
 * MultipleStatusLayout and whose four required children are an EmptyOrErrorView, a
 * ClassFilterView, an XRecyclerView and a TextView. Both inflate overloads end in bind, which
 * finds the children in order and throws naming the first missing one, so only a complete set
 * reaches the private constructor.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.classroom.R;
import com.elbevio.classroom.view.ClassFilterView;
import com.elbevio.classroom.view.EmptyOrErrorView;

public final class ClassroomActivityEndClassBinding implements ViewBinding {
  /**
   * The layout root, typed as MultipleStatusLayout; unlike the other fields it comes from a cast
   * in bind, not a child lookup.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final EmptyOrErrorView classEmptyLayout;

  @NonNull
  public final ClassFilterView classFilterLayout;

  @NonNull
  public final XRecyclerView recyclerViewEndList;

  @NonNull
  public final TextView tvTitle;

  private ClassroomActivityEndClassBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull EmptyOrErrorView classEmptyLayout, @NonNull ClassFilterView classFilterLayout,
      @NonNull XRecyclerView recyclerViewEndList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.classEmptyLayout = classEmptyLayout;
    this.classFilterLayout = classFilterLayout;
    this.recyclerViewEndList = recyclerViewEndList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomActivityEndClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomActivityEndClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent below, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.classroom_activity_end_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomActivityEndClassBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the message after the block names the failing one.
    int id;
    missingId: {
      id = R.id.class_empty_layout;
      EmptyOrErrorView classEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (classEmptyLayout == null) {
        break missingId;
      }

      id = R.id.class_filter_layout;
      ClassFilterView classFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (classFilterLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_end_list;
      XRecyclerView recyclerViewEndList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEndList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without checking, so a root of another type throws ClassCastException
      // only after all four children were found.
      return new ClassroomActivityEndClassBinding((MultipleStatusLayout) rootView, classEmptyLayout,
          classFilterLayout, recyclerViewEndList, tvTitle);
    }
    // Resolves the numeric ID to its resource name for the message, e.g. the tvTitle entry when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
