/*
 * Binds the course-list screen layout: a ConstraintLayout root holding an EmptyView, a
 * LinearLayout for help tips, and an XRecyclerView for the list. The inflate overloads build the
 * tree and delegate to bind. bind resolves the three children by id in a fixed order. It returns a
 * fully filled binding or throws naming the first missing view.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.adjust.R;

public final class AjcourseMyCourseActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Found by id inside this screen, so it refers to a LinearLayout in this layout, not to a
   * separately inflated help-tips binding.
   */
  @NonNull
  public final LinearLayout llHelpTips;

  @NonNull
  public final XRecyclerView xrvCourseList;

  private AjcourseMyCourseActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llHelpTips,
      @NonNull XRecyclerView xrvCourseList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llHelpTips = llHelpTips;
    this.xrvCourseList = xrvCourseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseMyCourseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params; the caller attaches the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseMyCourseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means parent affects only layout params; a true attachToParent
    // needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.ajcourse_my_course_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseMyCourseActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view, e.g.
    // xrvCourseList when emptyView and llHelpTips were found.
    missingId: {
      id = R.id.emptyView;
      // The search covers the root's descendants but not the root itself, and the match is cast to
      // EmptyView.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llHelpTips;
      LinearLayout llHelpTips = ViewBindings.findChildViewById(rootView, id);
      if (llHelpTips == null) {
        break missingId;
      }

      id = R.id.xrvCourseList;
      XRecyclerView xrvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (xrvCourseList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found, so a wrong
      // root type surfaces here as a ClassCastException.
      return new AjcourseMyCourseActivityLayoutBinding((ConstraintLayout) rootView, emptyView,
          llHelpTips, xrvCourseList);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
