/*
 * Binds the item_teacher_normal_layout tree to typed fields. inflate builds the tree, and bind
 * looks up four required children by id in a fixed order. bind returns a binding, or throws at the
 * first child that is absent. The root is exposed only through getRoot(), not as a named field.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class ItemTeacherNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type under the bottomLine id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Typed as ImageView: the view under this id must be an ImageView or a subclass, otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView name;

  private ItemTeacherNormalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView checkBox, @NonNull ImageView ivHead,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkBox = checkBox;
    this.ivHead = ivHead;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root is added to it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_teacher_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherNormalLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast is the only check of the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException even after all four children were found.
      return new ItemTeacherNormalLayoutBinding((ConstraintLayout) rootView, bottomLine, checkBox,
          ivHead, name);
    }
    // Names the child whose lookup failed, e.g. iv_head when bottomLine and checkBox were found
    // but iv_head was not; the name lookup never runs then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
