/*
 * Wraps the item_column_parentclass_block layout, whose root is a LinearLayout, and gives typed
 * references to five child views. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id and either returns an immutable holder or throws, naming
 * the first id it could not find. Callers then read the public final fields and getRoot instead of
 * calling findViewById again.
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

public final class ItemColumnParentclassBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView itemParentclassName;

  @NonNull
  public final ImageView itemParentclassPlay;

  @NonNull
  public final TextView itemParentclassTime;

  @NonNull
  public final TextView tvCourseColumnLineNameDaily;

  private ItemColumnParentclassBlockBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView itemParentclassName,
      @NonNull ImageView itemParentclassPlay, @NonNull TextView itemParentclassTime,
      @NonNull TextView tvCourseColumnLineNameDaily) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemParentclassName = itemParentclassName;
    this.itemParentclassPlay = itemParentclassPlay;
    this.itemParentclassTime = itemParentclassTime;
    this.tvCourseColumnLineNameDaily = tvCourseColumnLineNameDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnParentclassBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnParentclassBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params, and attaching is done
    // by hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_column_parentclass_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnParentclassBlockBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still held in "id".
    int id;
    // Lookups run in field order, and only the first missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_parentclass_name;
      TextView itemParentclassName = ViewBindings.findChildViewById(rootView, id);
      if (itemParentclassName == null) {
        break missingId;
      }

      id = R.id.item_parentclass_play;
      ImageView itemParentclassPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemParentclassPlay == null) {
        break missingId;
      }

      id = R.id.item_parentclass_time;
      TextView itemParentclassTime = ViewBindings.findChildViewById(rootView, id);
      if (itemParentclassTime == null) {
        break missingId;
      }

      id = R.id.tv_course_column_line_name_daily;
      TextView tvCourseColumnLineNameDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseColumnLineNameDaily == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, for
      // example when bind is given a child instead of the layout root.
      return new ItemColumnParentclassBlockBinding((LinearLayout) rootView, bottomLine,
          itemParentclassName, itemParentclassPlay, itemParentclassTime, tvCourseColumnLineNameDaily);
    }
    // getResourceName gives a package:type/entry string, so a missing bottom line produces a
    // message ending in id/bottom_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
