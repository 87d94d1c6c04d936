/*
 * Binds a search history row whose whole layout is one TextView, used both as the root and as
 * searchHisTitle. bind performs a null check and a cast only, with no ID lookups.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.search.R;

  public final class SearchHistoryListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same TextView as rootView.
     */
    @NonNull
    public final TextView searchHisTitle;

    private SearchHistoryListItemBinding(@NonNull TextView rootView,
        @NonNull TextView searchHisTitle) {
      this.rootView = rootView;
      this.searchHisTitle = searchHisTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }

    @NonNull
    public static SearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The false flag stops inflate from attaching. parent, if given, only supplies layout
      // params, and attachment happens explicitly afterwards.
      View root = inflater.inflate(R.layout.search_history_list_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SearchHistoryListItemBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Casting rootView directly means bind accepts any TextView, whatever its ID, and rejects
      // other view types with ClassCastException.
      TextView searchHisTitle = (TextView) rootView;

      return new SearchHistoryListItemBinding((TextView) rootView, searchHisTitle);
    }
  }
