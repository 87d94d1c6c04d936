/*
 * Binds search_teacher_list_item_layout, whose whole tree is a single SearchTeacherCardView with
 * no child lookups. bind only checks for null and casts, so the same card object is returned by
 * getRoot and exposed as stcvTeacherCard.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.search.R;
import com.garrora.xes.business.search.widget.SearchTeacherCardView;

public final class SearchTeacherListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SearchTeacherCardView rootView;

  @NonNull
  public final SearchTeacherCardView stcvTeacherCard;

  private SearchTeacherListItemLayoutBinding(@NonNull SearchTeacherCardView rootView,
      @NonNull SearchTeacherCardView stcvTeacherCard) {
    this.rootView = rootView;
    this.stcvTeacherCard = stcvTeacherCard;
  }

  @Override
  @NonNull
  public SearchTeacherCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTeacherListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTeacherListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent requires it to be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.search_teacher_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTeacherListItemLayoutBinding bind(@NonNull View rootView) {
    // With no ids to resolve, this null check and the cast are the only failure paths, and the
    // message names the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SearchTeacherCardView stcvTeacherCard = (SearchTeacherCardView) rootView;

    return new SearchTeacherListItemLayoutBinding((SearchTeacherCardView) rootView,
        stcvTeacherCard);
  }
}
