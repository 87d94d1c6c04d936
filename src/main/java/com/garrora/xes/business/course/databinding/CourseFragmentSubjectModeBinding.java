/*
 * Binds the course_fragment_subject_mode layout to typed fields: a RelativeLayout root with a
 * contact consultant view, an empty-state view, a recycler view and a tab layout. inflate builds
 * the tree and passes its root to bind. bind resolves the four children by id and throws on the
 * first one that is absent. The public root field refers to the same object that getRoot returns.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.home.view.SubjectModeContactConsultantView;

public final class CourseFragmentSubjectModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubjectModeContactConsultantView contactConsultant;

  @NonNull
  public final EmptyView emptyHomeSubject;

  /**
   * This is the same instance as rootView. bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final XRecyclerView rvHomeSubjectMode;

  @NonNull
  public final TabLayout tabHomeSubjectMode;

  private CourseFragmentSubjectModeBinding(@NonNull RelativeLayout rootView,
      @NonNull SubjectModeContactConsultantView contactConsultant,
      @NonNull EmptyView emptyHomeSubject, @NonNull RelativeLayout root,
      @NonNull XRecyclerView rvHomeSubjectMode, @NonNull TabLayout tabHomeSubjectMode) {
    this.rootView = rootView;
    this.contactConsultant = contactConsultant;
    this.emptyHomeSubject = emptyHomeSubject;
    this.root = root;
    this.rvHomeSubjectMode = rvHomeSubjectMode;
    this.tabHomeSubjectMode = tabHomeSubjectMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentSubjectModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentSubjectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_fragment_subject_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentSubjectModeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below; id holds its resource id.
    int id;
    missingId: {
      id = R.id.contact_consultant;
      SubjectModeContactConsultantView contactConsultant = ViewBindings.findChildViewById(rootView, id);
      if (contactConsultant == null) {
        break missingId;
      }

      id = R.id.emptyHomeSubject;
      EmptyView emptyHomeSubject = ViewBindings.findChildViewById(rootView, id);
      if (emptyHomeSubject == null) {
        break missingId;
      }

      // The root is taken directly rather than through findChildViewById, which searches only the
      // root's descendants and never returns the root itself. id is left untouched here, since
      // this step can fail only with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvHomeSubjectMode;
      XRecyclerView rvHomeSubjectMode = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeSubjectMode == null) {
        break missingId;
      }

      // Example: if the first three views are found but the tab layout is missing, id becomes
      // R.id.tabHomeSubjectMode here and the error reports package:id/tabHomeSubjectMode.
      id = R.id.tabHomeSubjectMode;
      TabLayout tabHomeSubjectMode = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeSubjectMode == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside root, so both constructor arguments are
      // the same RelativeLayout.
      return new CourseFragmentSubjectModeBinding((RelativeLayout) rootView, contactConsultant,
          emptyHomeSubject, root, rvHomeSubjectMode, tabHomeSubjectMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
