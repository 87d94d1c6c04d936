/*
 * Binds the course_list_long_term_class_difficult_second layout: a LinearLayout root holding a
 * ConstraintLayout card, a RecyclerView, a show-more group (a RelativeLayout, a LinearLayout and a
 * TextView), a top divider View and a title TextView. Callers get a binding from inflate, which
 * creates the tree, or from bind, which wraps an existing one. bind searches the seven children in
 * declaration order and either returns a binding with all of them set or throws with the first ID
 * not found.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseListLongTermClassDifficultSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout showMore;

  @NonNull
  public final LinearLayout showMoreClass;

  @NonNull
  public final TextView showMoreTitle;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  private CourseListLongTermClassDifficultSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull RecyclerView rv,
      @NonNull RelativeLayout showMore, @NonNull LinearLayout showMoreClass,
      @NonNull TextView showMoreTitle, @NonNull View topLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.rv = rv;
    this.showMore = showMore;
    this.showMoreClass = showMoreClass;
    this.showMoreTitle = showMoreTitle;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListLongTermClassDifficultSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListLongTermClassDifficultSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned View is this layout's root.
    // attachToParent set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.course_list_long_term_class_difficult_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListLongTermClassDifficultSecondBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched. It is set before each lookup so the error path can
    // name it.
    int id;
    missingId: {
      id = R.id.cardRoot;
      // Lookups follow the order of the constructor parameters, so for a layout missing several
      // views the message names the earliest one in this list.
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.showMore;
      RelativeLayout showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.showMoreClass;
      LinearLayout showMoreClass = ViewBindings.findChildViewById(rootView, id);
      if (showMoreClass == null) {
        break missingId;
      }

      id = R.id.showMoreTitle;
      TextView showMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTitle == null) {
        break missingId;
      }

      id = R.id.topLine;
      // topLine is typed as a plain View, so any view with this ID satisfies the check.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element and throws ClassCastException otherwise,
      // after every child lookup has already succeeded.
      return new CourseListLongTermClassDifficultSecondBinding((LinearLayout) rootView, cardRoot, rv,
          showMore, showMoreClass, showMoreTitle, topLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
