/*
 * Binds the course_item_home_long_term_bottom layout, which holds a nested long-term item plus a
 * tvHomeLongMore text view. bind finds the item_long_term view, wraps it with
 * CourseItemHomeLongTermBinding.bind and exposes the result as a nested binding rather than a
 * plain view.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeLongTermBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose fields reach the four children of the included item.
   */
  @NonNull
  public final CourseItemHomeLongTermBinding itemLongTerm;

  @NonNull
  public final TextView tvHomeLongMore;

  private CourseItemHomeLongTermBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseItemHomeLongTermBinding itemLongTerm, @NonNull TextView tvHomeLongMore) {
    this.rootView = rootView;
    this.itemLongTerm = itemLongTerm;
    this.tvHomeLongMore = tvHomeLongMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeLongTermBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeLongTermBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.course_item_home_long_term_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeLongTermBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_long_term;
      View itemLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (itemLongTerm == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own NullPointerException, naming the
      // inner missing id, before tvHomeLongMore is checked.
      CourseItemHomeLongTermBinding binding_itemLongTerm = CourseItemHomeLongTermBinding.bind(itemLongTerm);

      id = R.id.tvHomeLongMore;
      TextView tvHomeLongMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongMore == null) {
        break missingId;
      }

      return new CourseItemHomeLongTermBottomBinding((ConstraintLayout) rootView, binding_itemLongTerm,
          tvHomeLongMore);
    }
    // Reached only when item_long_term or tvHomeLongMore is absent. Failures inside the nested
    // layout never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
