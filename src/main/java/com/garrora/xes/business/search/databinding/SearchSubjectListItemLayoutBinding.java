/*
 * Wraps search_subject_list_item_layout: a ConstraintLayout root with a RecyclerView and two
 * TextViews, all required. inflate creates the view tree and hands it to bind, which checks the
 * three children in a fixed order and returns a holder whose public fields point at those views.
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

public final class SearchSubjectListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSubjectName;

  private SearchSubjectListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCourseList, @NonNull TextView tvSeeMore,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.rvCourseList = rvCourseList;
    this.tvSeeMore = tvSeeMore;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSubjectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSubjectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.search_subject_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSubjectListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order rvCourseList, tvSeeMore, tvSubjectName, and the first one absent
    // decides which id is reported; if both text views were absent, the message names tvSeeMore.
    missingId: {
      id = R.id.rvCourseList;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new SearchSubjectListItemLayoutBinding((ConstraintLayout) rootView, rvCourseList,
          tvSeeMore, tvSubjectName);
    }
    // Reached only by a break, so id holds the last lookup tried, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
