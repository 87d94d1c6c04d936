/*
 * Binds the group row layout: a ConstraintLayout root with a group name text view and a
 * RecyclerView for the group's subject list. Inflation always creates the row detached, optionally
 * adds it to the given parent, and passes the new root to bind. bind resolves both children by ID
 * and throws, naming the first one missing.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.search.R;

  public final class SearchCourseGroupListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSubjectList;

    @NonNull
    public final TextView tvGroupName;

    private SearchCourseGroupListItemLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView rvSubjectList, @NonNull TextView tvGroupName) {
      this.rootView = rootView;
      this.rvSubjectList = rvSubjectList;
      this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and no attachment.
     */
    @NonNull
    public static SearchCourseGroupListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchCourseGroupListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is passed only so it can provide layout params. The false flag keeps inflate from
      // attaching the root, which happens below only on request.
      View root = inflater.inflate(R.layout.search_course_group_list_item_layout, parent, false);
      if (attachToParent) {
        // Requires a non-null parent whenever attachToParent is true.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SearchCourseGroupListItemLayoutBinding bind(@NonNull View rootView) {
      // Leaves the block at the first required child view that is missing.
      int id;
      // rvSubjectList is looked up first, so if both children are missing the exception names
      // rvSubjectList.
      missingId: {
        id = R.id.rvSubjectList;
        RecyclerView rvSubjectList = ViewBindings.findChildViewById(rootView, id);
        if (rvSubjectList == null) {
          break missingId;
        }

        id = R.id.tvGroupName;
        TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
        if (tvGroupName == null) {
          break missingId;
        }

        // Both children were found; the root cast requires bind to receive a ConstraintLayout.
        return new SearchCourseGroupListItemLayoutBinding((ConstraintLayout) rootView, rvSubjectList,
            tvGroupName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
