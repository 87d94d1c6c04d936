/*
 * Binds a tips row whose layout is a single TextView, exposing it as both the root and
 * tvHighlightTips. Both inflate overloads end in bind, which checks the root for null and casts
 * it, with no child lookups.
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

  public final class SearchItemTipsWithHighlightLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * This is the same object as rootView, so setting text through either affects the one view.
     */
    @NonNull
    public final TextView tvHighlightTips;

    private SearchItemTipsWithHighlightLayoutBinding(@NonNull TextView rootView,
        @NonNull TextView tvHighlightTips) {
      this.rootView = rootView;
      this.tvHighlightTips = tvHighlightTips;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false.
     */
    @NonNull
    public static SearchItemTipsWithHighlightLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemTipsWithHighlightLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.search_item_tips_with_highlight_layout, parent, false);
      // Requires parent to be non-null when attachToParent is true.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SearchItemTipsWithHighlightLayoutBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Any TextView passes this cast; other view types throw ClassCastException.
      TextView tvHighlightTips = (TextView) rootView;

      return new SearchItemTipsWithHighlightLayoutBinding((TextView) rootView, tvHighlightTips);
    }
  }
