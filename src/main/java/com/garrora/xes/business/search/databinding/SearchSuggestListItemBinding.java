/*
 * Wraps search_suggest_list_item, a ConstraintLayout row with an icon, a title and a divider view.
 * inflate builds the tree and passes it to bind, which resolves three children by id and exposes
 * the root twice, once through getRoot and once as searchSuggItem, so both names refer to the same
 * object.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.search.R;

public final class SearchSuggestListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIvSuggItem;

  /**
   * Same instance as rootView; it is not looked up but taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout searchSuggItem;

  @NonNull
  public final TextView searchTvSuggTitle;

  /**
   * Typed as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View searchVSuggDivider;

  private SearchSuggestListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIvSuggItem, @NonNull ConstraintLayout searchSuggItem,
      @NonNull TextView searchTvSuggTitle, @NonNull View searchVSuggDivider) {
    this.rootView = rootView;
    this.searchIvSuggItem = searchIvSuggItem;
    this.searchSuggItem = searchSuggItem;
    this.searchTvSuggTitle = searchTvSuggTitle;
    this.searchVSuggDivider = searchVSuggDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; attaching, if asked, happens on the next line and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.search_suggest_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.searchIvSuggItem;
      ImageView searchIvSuggItem = ViewBindings.findChildViewById(rootView, id);
      if (searchIvSuggItem == null) {
        break missingId;
      }

      // findChildViewById searches below the root and never matches the root itself, so the root
      // is bound by casting rather than by lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the title is checked.
      ConstraintLayout searchSuggItem = (ConstraintLayout) rootView;

      id = R.id.searchTvSuggTitle;
      TextView searchTvSuggTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTvSuggTitle == null) {
        break missingId;
      }

      id = R.id.searchVSuggDivider;
      View searchVSuggDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchVSuggDivider == null) {
        break missingId;
      }

      return new SearchSuggestListItemBinding((ConstraintLayout) rootView, searchIvSuggItem,
          searchSuggItem, searchTvSuggTitle, searchVSuggDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
