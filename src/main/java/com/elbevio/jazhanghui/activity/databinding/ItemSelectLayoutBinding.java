/*
 * Binds an item layout that wraps one SelectItemView inside a LinearLayout root. The inflate
 * overloads build the view from item_select_layout and pass its root to bind. bind finds
 * select_item by ID and throws, naming that ID, if it is absent; otherwise it returns the binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectItemView;

public final class ItemSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectItemView selectItem;

  private ItemSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SelectItemView selectItem) {
    this.rootView = rootView;
    this.selectItem = selectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The addView below attaches only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.select_item;
      // The generic lookup casts the found view to SelectItemView, so a different view type under
      // select_item throws ClassCastException.
      SelectItemView selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      return new ItemSelectLayoutBinding((LinearLayout) rootView, selectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
