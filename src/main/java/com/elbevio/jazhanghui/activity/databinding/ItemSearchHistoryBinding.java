/*
 * Binds a search-history row made of two text views, a delete icon and the row's own LinearLayout.
 * inflate creates the row and passes it to bind, which finds item_tag, item_tag_title and
 * search_history_del in that order and throws on the first one that is absent. layoutAll needs no
 * lookup because it is the root itself.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final TextView itemTagTitle;

  /**
   * Same object as rootView, typed as LinearLayout for callers that work with the whole row.
   */
  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final ImageView searchHistoryDel;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTag,
      @NonNull TextView itemTagTitle, @NonNull LinearLayout layoutAll,
      @NonNull ImageView searchHistoryDel) {
    this.rootView = rootView;
    this.itemTag = itemTag;
    this.itemTagTitle = itemTagTitle;
    this.layoutAll = layoutAll;
    this.searchHistoryDel = searchHistoryDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only lends layout parameters, since attachToRoot is false. With
    // attachToParent true, the row is added explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_tag_title;
      TextView itemTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTagTitle == null) {
        break missingId;
      }

      // Taking the root directly leaves id holding item_tag_title's ID. This is harmless because
      // the next lookup overwrites id before any break.
      LinearLayout layoutAll = (LinearLayout) rootView;

      id = R.id.search_history_del;
      ImageView searchHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryDel == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, itemTag, itemTagTitle, layoutAll,
          searchHistoryDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
