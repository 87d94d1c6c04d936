/*
 * Binds a query tag list item whose layout is one QueryTagView, which serves as both the root and
 * qtvQueryTag. inflate creates it detached and adds it to parent on request. bind only null-checks
 * and casts the root.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.search.R;
import com.garrora.xes.business.search.widget.QueryTagView;

  public final class SearchQueryTagListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final QueryTagView rootView;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final QueryTagView qtvQueryTag;

    private SearchQueryTagListItemLayoutBinding(@NonNull QueryTagView rootView,
        @NonNull QueryTagView qtvQueryTag) {
      this.rootView = rootView;
      this.qtvQueryTag = qtvQueryTag;
    }

    @Override
    @NonNull
    public QueryTagView getRoot() {
      return rootView;
    }

    @NonNull
    public static SearchQueryTagListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchQueryTagListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used only for layout params here. The root is attached below only if
      // attachToParent is true, which then requires a non-null parent.
      View root = inflater.inflate(R.layout.search_query_tag_list_item_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SearchQueryTagListItemLayoutBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root of any other type throws ClassCastException here.
      QueryTagView qtvQueryTag = (QueryTagView) rootView;

      return new SearchQueryTagListItemLayoutBinding((QueryTagView) rootView, qtvQueryTag);
    }
  }
