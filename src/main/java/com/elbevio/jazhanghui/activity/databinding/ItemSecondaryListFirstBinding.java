/*
 * Binds a first-level list item made of a LinearLayout root and one text view. bind exposes the
 * root both through getRoot and as llItemSecondaryList, then finds tv_item_secondary_list by ID
 * and throws, naming that ID, if it is absent. The inflate overloads build the layout and delegate
 * to bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemSecondaryListFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemSecondaryList;

  @NonNull
  public final TextView tvItemSecondaryList;

  private ItemSecondaryListFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemSecondaryList, @NonNull TextView tvItemSecondaryList) {
    this.rootView = rootView;
    this.llItemSecondaryList = llItemSecondaryList;
    this.tvItemSecondaryList = tvItemSecondaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryListFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondaryListFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout parameters. The addView below attaches
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_secondary_list_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryListFirstBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the ID of the first required view that is not found.
    int id;
    missingId: {
      // The cast runs before id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception. id is set only by the lookup
      // that follows.
      LinearLayout llItemSecondaryList = (LinearLayout) rootView;

      id = R.id.tv_item_secondary_list;
      TextView tvItemSecondaryList = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSecondaryList == null) {
        break missingId;
      }

      return new ItemSecondaryListFirstBinding((LinearLayout) rootView, llItemSecondaryList,
          tvItemSecondaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
