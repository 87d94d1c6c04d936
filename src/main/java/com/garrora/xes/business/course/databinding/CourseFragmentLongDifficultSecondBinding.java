/*
 * Binds the course_fragment_long_difficult_second layout to typed fields: a LinearLayout root that
 * holds an empty-state view and a recycler view. inflate creates the view tree and passes its root
 * to bind. bind resolves emptyView and then rv by id, and fails at once with the missing view's
 * resource name if either is absent.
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
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.course.R;

public final class CourseFragmentLongDifficultSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final XRecyclerView rv;

  private CourseFragmentLongDifficultSecondBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull XRecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentLongDifficultSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // params, since there is no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentLongDifficultSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_fragment_long_difficult_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentLongDifficultSecondBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This point is reached only when emptyView was found. id is overwritten so that a failure
      // below reports rv rather than emptyView.
      id = R.id.rv;
      XRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException for any
      // other view.
      return new CourseFragmentLongDifficultSecondBinding((LinearLayout) rootView, emptyView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
