/*
 * Binds multiple_choice_list_layout: a ConstraintLayout root holding a line view and two
 * RecyclerViews. inflate builds the tree and calls bind, which searches the root's subtree for
 * each of the three ids. bind throws a NullPointerException naming the first id it cannot find, or
 * else returns a binding holding all four views.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class MultipleChoiceListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listLeft;

  @NonNull
  public final RecyclerView listRight;

  private MultipleChoiceListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView listLeft, @NonNull RecyclerView listRight) {
    this.rootView = rootView;
    this.line = line;
    this.listLeft = listLeft;
    this.listRight = listRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.multiple_choice_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceListLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // If list_left is missing, id is left at R.id.list_left when the block is exited, and
    // list_right is never searched for.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_left;
      RecyclerView listLeft = ViewBindings.findChildViewById(rootView, id);
      if (listLeft == null) {
        break missingId;
      }

      id = R.id.list_right;
      RecyclerView listRight = ViewBindings.findChildViewById(rootView, id);
      if (listRight == null) {
        break missingId;
      }

      // Both lists and the line were found non-null by this point, so the binding never holds a
      // null child.
      return new MultipleChoiceListLayoutBinding((ConstraintLayout) rootView, line, listLeft,
          listRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
