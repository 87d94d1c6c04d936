/*
 * Wraps the select-teacher layout's view tree so callers reach its ensure, sideBarView,
 * teacherList, title, toolBar and toolbarLine views as typed fields instead of looking each one up
 * by id. Instances come only from the static factories. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds every required child and calls the private
 * constructor, or throws naming the first id it cannot find. All fields are final, so a binding
 * stays tied to the one tree it was built from.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.SideBarView;

public final class ActivitySelectTeacherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ensure;

  @NonNull
  public final SideBarView sideBarView;

  @NonNull
  public final RecyclerView teacherList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View toolbarLine;

  private ActivitySelectTeacherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ensure, @NonNull SideBarView sideBarView,
      @NonNull RecyclerView teacherList, @NonNull TextView title, @NonNull Toolbar toolBar,
      @NonNull View toolbarLine) {
    this.rootView = rootView;
    this.ensure = ensure;
    this.sideBarView = sideBarView;
    this.teacherList = teacherList;
    this.title = title;
    this.toolBar = toolBar;
    this.toolbarLine = toolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and bind
    // needs that root; the parent is still given so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_select_teacher_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTeacherLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent child, so with both title and
      // toolBar missing only title is reported.
      id = R.id.ensure;
      TextView ensure = ViewBindings.findChildViewById(rootView, id);
      if (ensure == null) {
        break missingId;
      }

      id = R.id.sideBarView;
      SideBarView sideBarView = ViewBindings.findChildViewById(rootView, id);
      if (sideBarView == null) {
        break missingId;
      }

      id = R.id.teacherList;
      RecyclerView teacherList = ViewBindings.findChildViewById(rootView, id);
      if (teacherList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      // This line is reached only when all six children were found; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySelectTeacherLayoutBinding((ConstraintLayout) rootView, ensure, sideBarView,
          teacherList, title, toolBar, toolbarLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
