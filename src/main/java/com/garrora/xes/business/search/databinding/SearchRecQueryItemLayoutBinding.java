/*
 * Wraps the layout search_rec_query_item_layout, whose root is a LinearLayout holding one required
 * TextView. Both inflate overloads funnel into bind, which looks the text view up below the root
 * and either builds the holder or throws a NullPointerException naming the absent id.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.search.R;

public final class SearchRecQueryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchResultRecommendItem;

  private SearchRecQueryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchResultRecommendItem) {
    this.rootView = rootView;
    this.tvSearchResultRecommendItem = tvSearchResultRecommendItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecQueryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecQueryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent only for layout params;
    // attaching is done by hand next, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_rec_query_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecQueryItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.tvSearchResultRecommendItem;
      TextView tvSearchResultRecommendItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultRecommendItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new SearchRecQueryItemLayoutBinding((LinearLayout) rootView,
          tvSearchResultRecommendItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
