/*
 * Binds one class-type filter item, whose ConstraintLayout root holds a type label, an indicator
 * view and a notice label, to typed references. inflate hands the inflated root to bind, which
 * checks class_type, class_type_indicator and class_type_notice in that order and throws a
 * NullPointerException naming the first absent id. classTypeLayout is the root itself, so it and
 * getRoot return the same ConstraintLayout.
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

public final class ClassroomFilterItemClasstypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classType;

  /**
   * Declared as a plain View, so any view class under class_type_indicator passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View classTypeIndicator;

  @NonNull
  public final ConstraintLayout classTypeLayout;

  @NonNull
  public final TextView classTypeNotice;

  private ClassroomFilterItemClasstypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classType, @NonNull View classTypeIndicator,
      @NonNull ConstraintLayout classTypeLayout, @NonNull TextView classTypeNotice) {
    this.rootView = rootView;
    this.classType = classType;
    this.classTypeIndicator = classTypeIndicator;
    this.classTypeLayout = classTypeLayout;
    this.classTypeNotice = classTypeNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomFilterItemClasstypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFilterItemClasstypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned, not the parent; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.classroom_filter_item_classtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFilterItemClasstypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.class_type;
      TextView classType = ViewBindings.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.class_type_indicator;
      View classTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (classTypeIndicator == null) {
        break missingId;
      }

      // Cast before the notice lookup, so a root of another class throws ClassCastException even
      // when class_type_notice is also missing.
      ConstraintLayout classTypeLayout = (ConstraintLayout) rootView;

      id = R.id.class_type_notice;
      TextView classTypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (classTypeNotice == null) {
        break missingId;
      }

      return new ClassroomFilterItemClasstypeBinding((ConstraintLayout) rootView, classType,
          classTypeIndicator, classTypeLayout, classTypeNotice);
    }
    // Reached only through a break, with id still set to the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
