/*
 * Wraps the group member selector layout: a button, an ImCommonTitleView and two RecyclerViews
 * under a LinearLayout root. inflate creates the tree and bind looks up the four children in a
 * fixed order, throwing an exception with the first missing id's name. A binding that is returned
 * has all four fields set and a root cast to LinearLayout.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupImActivityGroupMemberSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTagView;

  @NonNull
  public final ImCommonTitleView parentGroupMemberTitleview;

  /**
   * Looked up by R.id.recycler_view_parent, an id separate from the one recyclerViewTeacher is
   * found by, so the two fields hold distinct lists.
   */
  @NonNull
  public final RecyclerView recyclerViewParent;

  @NonNull
  public final RecyclerView recyclerViewTeacher;

  private ClassgroupImActivityGroupMemberSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btTagView, @NonNull ImCommonTitleView parentGroupMemberTitleview,
      @NonNull RecyclerView recyclerViewParent, @NonNull RecyclerView recyclerViewTeacher) {
    this.rootView = rootView;
    this.btTagView = btTagView;
    this.parentGroupMemberTitleview = parentGroupMemberTitleview;
    this.recyclerViewParent = recyclerViewParent;
    this.recyclerViewTeacher = recyclerViewTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), leaving the root detached for the caller to
   * place.
   */
  @NonNull
  public static ClassgroupImActivityGroupMemberSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImActivityGroupMemberSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent affects only the root's layout params. Attaching
    // happens once, in the addView below, and passing attachToParent true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.classgroup_im_activity_group_member_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImActivityGroupMemberSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order bt_tag_view, parent_group_member_titleview, recycler_view_parent,
    // recycler_view_teacher decides which id is reported when several are absent. With both lists
    // missing, the message names recycler_view_parent.
    missingId: {
      id = R.id.bt_tag_view;
      Button btTagView = ViewBindings.findChildViewById(rootView, id);
      if (btTagView == null) {
        break missingId;
      }

      id = R.id.parent_group_member_titleview;
      // The lookup's type comes from the variable it is assigned to, so a view with this id that
      // is not an ImCommonTitleView throws ClassCastException here rather than yielding null.
      ImCommonTitleView parentGroupMemberTitleview = ViewBindings.findChildViewById(rootView, id);
      if (parentGroupMemberTitleview == null) {
        break missingId;
      }

      id = R.id.recycler_view_parent;
      RecyclerView recyclerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParent == null) {
        break missingId;
      }

      id = R.id.recycler_view_teacher;
      RecyclerView recyclerViewTeacher = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeacher == null) {
        break missingId;
      }

      return new ClassgroupImActivityGroupMemberSelectorBinding((LinearLayout) rootView, btTagView,
          parentGroupMemberTitleview, recyclerViewParent, recyclerViewTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
