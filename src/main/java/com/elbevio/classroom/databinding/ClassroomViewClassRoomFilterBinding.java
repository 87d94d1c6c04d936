/*
 * Binds the classroom filter layout, which has a ConstraintLayout root containing a LinearLayout,
 * three TextViews and a RecyclerView. The root is also exposed a second time as rootFilterView.
 * Both inflate overloads hand the layout's root to bind, which finds the five children by ID in
 * order and throws naming the first one missing. The binding holds only these view references and
 * sets nothing on them.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomViewClassRoomFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ConstraintLayout rootFilterView;

  @NonNull
  public final TextView tvClassState;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvYear;

  /**
   * Found by ID like the other children. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView typeList;

  private ClassroomViewClassRoomFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filterLayout, @NonNull ConstraintLayout rootFilterView,
      @NonNull TextView tvClassState, @NonNull TextView tvSubject, @NonNull TextView tvYear,
      @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.rootFilterView = rootFilterView;
    this.tvClassState = tvClassState;
    this.tvSubject = tvSubject;
    this.tvYear = tvYear;
    this.typeList = typeList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomViewClassRoomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewClassRoomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a requested attach happens through addView, so bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.classroom_view_class_room_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewClassRoomFilterBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // Cast after the filter_layout lookup, so a missing filter_layout is reported before a wrong
      // root class could raise ClassCastException.
      ConstraintLayout rootFilterView = (ConstraintLayout) rootView;

      id = R.id.tv_class_state;
      TextView tvClassState = ViewBindings.findChildViewById(rootView, id);
      if (tvClassState == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Last lookup. If only type_list is absent, the four lookups before it succeed and the
      // exception names type_list.
      id = R.id.type_list;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      return new ClassroomViewClassRoomFilterBinding((ConstraintLayout) rootView, filterLayout,
          rootFilterView, tvClassState, tvSubject, tvYear, typeList);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
