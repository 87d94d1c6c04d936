/*
 * Binds the item_course_style layout: inflate builds the tree, and bind finds two TextViews, img
 * and text, inside the RelativeLayout root. The field root and getRoot return the same object,
 * since both come from casts of the one root view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemCourseStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is typed as TextView, and bind looks it up with that type. The view with id img must
   * therefore be a TextView, or the assignment in bind fails.
   */
  @NonNull
  public final TextView img;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView text;

  private ItemCourseStyleBinding(@NonNull RelativeLayout rootView, @NonNull TextView img,
      @NonNull RelativeLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.img = img;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      TextView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This is the root itself, so there is no lookup and no null check.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object as root.
      return new ItemCourseStyleBinding((RelativeLayout) rootView, img, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
