/*
 * Provides typed access to the views of the filter_simple_list layout: a RelativeLayout root
 * holding an ImageView, a TextView, a nested RelativeLayout, a ListView, a SideBarView and a plain
 * View. inflate creates the tree and calls bind. bind checks all six children in a fixed order and
 * throws on the first one missing, so a returned binding never has a null field. contentView is
 * the root itself, not a child.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.SideBarView;

public final class FilterSimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView filterListBack;

  @NonNull
  public final TextView filterListTitle;

  @NonNull
  public final RelativeLayout filterTitle;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SideBarView sidebarview1;

  @NonNull
  public final View viewLine;

  private FilterSimpleListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull ImageView filterListBack,
      @NonNull TextView filterListTitle, @NonNull RelativeLayout filterTitle,
      @NonNull ListView listview, @NonNull SideBarView sidebarview1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.filterListBack = filterListBack;
    this.filterListTitle = filterListTitle;
    this.filterTitle = filterTitle;
    this.listview = listview;
    this.sidebarview1 = sidebarview1;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment, when asked for, happens
    // through addView, so bind always sees the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.filter_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSimpleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      RelativeLayout contentView = (RelativeLayout) rootView;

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

      // findChildViewById is generic, so the RelativeLayout type is enforced only by the cast at
      // this assignment; a differently typed view with this id would fail with ClassCastException
      // here.
      id = R.id.filter_title;
      RelativeLayout filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.sidebarview1;
      // The lookup succeeds only if the view with this id is a SideBarView or a subclass of it.
      SideBarView sidebarview1 = ViewBindings.findChildViewById(rootView, id);
      if (sidebarview1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FilterSimpleListBinding((RelativeLayout) rootView, contentView, filterListBack,
          filterListTitle, filterTitle, listview, sidebarview1, viewLine);
    }
    // With six lookups, the message names only the first id whose lookup returned null; later
    // views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
