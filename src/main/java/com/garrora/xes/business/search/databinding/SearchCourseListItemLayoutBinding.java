/*
 * Binds a list item whose layout consists of one SearchCourseCardView, exposing that view both as
 * the root and as sccvCourseCard. No child lookup happens, so bind can fail only on a null or
 * wrongly typed root.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.search.R;
import com.garrora.xes.business.search.widget.SearchCourseCardView;

  public final class SearchCourseListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final SearchCourseCardView rootView;

    /**
     * This is the same object as rootView, not a child of it.
     */
    @NonNull
    public final SearchCourseCardView sccvCourseCard;

    private SearchCourseListItemLayoutBinding(@NonNull SearchCourseCardView rootView,
        @NonNull SearchCourseCardView sccvCourseCard) {
      this.rootView = rootView;
      this.sccvCourseCard = sccvCourseCard;
    }

    @Override
    @NonNull
    public SearchCourseCardView getRoot() {
      return rootView;
    }

    @NonNull
    public static SearchCourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchCourseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached, letting parent only supply layout params. Attaching happens below and
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.search_course_list_item_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SearchCourseListItemLayoutBinding bind(@NonNull View rootView) {
      // The explicit check throws a NullPointerException naming rootView before the cast is
      // reached.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root of any other type makes this cast throw ClassCastException.
      SearchCourseCardView sccvCourseCard = (SearchCourseCardView) rootView;

      return new SearchCourseListItemLayoutBinding((SearchCourseCardView) rootView, sccvCourseCard);
    }
  }
