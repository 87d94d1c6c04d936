/*
 * Binds the classroom_item_filter layout, a ConstraintLayout root holding one required TextView,
 * and exposes the root a second time as rootFilterView. The inflate overloads inflate the layout
 * and call bind. bind finds the TextView by id and casts the root. A missing TextView ends in a
 * NullPointerException that names its id.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classItem;

  /**
   * Same ConstraintLayout as rootView, reached through the root cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout rootFilterView;

  /**
   * Private; only bind builds instances, after the TextView lookup succeeds.
   */
  private ClassroomItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classItem, @NonNull ConstraintLayout rootFilterView) {
    this.rootView = rootView;
    this.classItem = classItem;
    this.rootFilterView = rootFilterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView, and only when
    // requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.classroom_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Only one lookup exists, so the break can only be taken with id equal to R.id.class_item.
    missingId: {
      id = R.id.class_item;
      TextView classItem = ViewBindings.findChildViewById(rootView, id);
      if (classItem == null) {
        break missingId;
      }

      // The root is not searched for, so this step cannot reach the break; it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootFilterView = (ConstraintLayout) rootView;

      return new ClassroomItemFilterBinding((ConstraintLayout) rootView, classItem,
          rootFilterView);
    }
    // Turns the recorded id into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
