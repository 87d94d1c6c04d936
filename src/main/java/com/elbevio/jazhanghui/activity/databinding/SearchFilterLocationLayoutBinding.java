/*
 * Binds the search_filter_location_layout tree: a LinearLayout root, also exposed as contentView,
 * plus a back image, a title text, a title bar and a SecondaryListLayout. The inflate overloads
 * build the tree and pass its root to bind. bind casts the root, then finds the four children in
 * order and throws on the first one it cannot find. The bound fields stay fixed for the life of
 * the object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.secondarylist.SecondaryListLayout;

public final class SearchFilterLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView filterListBack;

  @NonNull
  public final TextView filterListTitle;

  @NonNull
  public final RelativeLayout filterTitle;

  /**
   * Typed as the app's own SecondaryListLayout widget; if the view with this id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SecondaryListLayout secondListAdress;

  /**
   * Private so that only bind, after its checks, can create an instance; every field is therefore
   * non-null.
   */
  private SearchFilterLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView filterListBack,
      @NonNull TextView filterListTitle, @NonNull RelativeLayout filterTitle,
      @NonNull SecondaryListLayout secondListAdress) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.filterListBack = filterListBack;
    this.filterListTitle = filterListTitle;
    this.filterTitle = filterTitle;
    this.secondListAdress = secondListAdress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams without attaching; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.search_filter_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterLocationLayoutBinding bind(@NonNull View rootView) {
    // contentView is the root cast to LinearLayout, not a looked-up child; a root of another type
    // fails before any id check.
    LinearLayout contentView = (LinearLayout) rootView;

    int id;
    missingId: {
      // Lookups run back, title, title bar, then list, and only the first missing one in that
      // order is named.
      id = R.id.filter_list_back;
      ImageView filterListBack = ViewBindings.findChildViewById(rootView, id);
      if (filterListBack == null) {
        break missingId;
      }

      id = R.id.filter_list_title;
      TextView filterListTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterListTitle == null) {
        break missingId;
      }

      id = R.id.filter_title;
      RelativeLayout filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.second_list_adress;
      SecondaryListLayout secondListAdress = ViewBindings.findChildViewById(rootView, id);
      if (secondListAdress == null) {
        break missingId;
      }

      // rootView and contentView refer to the same LinearLayout.
      return new SearchFilterLocationLayoutBinding((LinearLayout) rootView, contentView,
          filterListBack, filterListTitle, filterTitle, secondListAdress);
    }
    // id still holds the failed lookup's value, which is resolved here to its "package:id/name"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
