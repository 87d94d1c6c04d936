/*
 * Binds the course_fragment_short_trem_class_second layout to typed fields: a LinearLayout root
 * with a class filter view, an empty-state view and a refreshable recycler view. Inflation and
 * binding are split. inflate creates the tree and optionally attaches it. bind then looks up the
 * three children by id, in the order classFilterView, emptyView, rv, and builds the binding only
 * if all three are present.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.RefreshXRecycleView;
import com.garrora.xes.business.course.widget.screening.ClassFilterView;

public final class CourseFragmentShortTremClassSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassFilterView classFilterView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RefreshXRecycleView rv;

  private CourseFragmentShortTremClassSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ClassFilterView classFilterView, @NonNull EmptyView emptyView,
      @NonNull RefreshXRecycleView rv) {
    this.rootView = rootView;
    this.classFilterView = classFilterView;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentShortTremClassSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentShortTremClassSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the root's layout_ attributes using
    // parent's layout params type. The returned view is then the layout root rather than parent.
    View root = inflater.inflate(R.layout.course_fragment_short_trem_class_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentShortTremClassSecondBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    // Each lookup rewrites id before it searches, so the error below names the view that failed.
    missingId: {
      id = R.id.classFilterView;
      ClassFilterView classFilterView = ViewBindings.findChildViewById(rootView, id);
      if (classFilterView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RefreshXRecycleView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new CourseFragmentShortTremClassSecondBinding((LinearLayout) rootView, classFilterView,
          emptyView, rv);
    }
    // Example: if classFilterView and emptyView are found but rv is not, id equals R.id.rv and the
    // exception message ends in package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
