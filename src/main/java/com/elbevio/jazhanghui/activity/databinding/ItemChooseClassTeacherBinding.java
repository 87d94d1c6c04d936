/*
 * Gives typed access to the item_choose_class_teacher layout: a RelativeLayout root holding a head
 * image and two text views. inflate builds the tree and passes it to bind. bind looks the three
 * children up by id in order and either returns the holder or throws an exception naming the first
 * missing id. layoutall is not looked up at all, since it is the root itself.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemChooseClassTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTeacherHead;

  @NonNull
  public final TextView itemTeacherName;

  @NonNull
  public final TextView itemTeacherType;

  /**
   * The same object as rootView, exposed as a public field. bind takes it by cast instead of
   * searching for it, so it can never trigger the missing-view exception.
   */
  @NonNull
  public final RelativeLayout layoutall;

  private ItemChooseClassTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTeacherHead, @NonNull TextView itemTeacherName,
      @NonNull TextView itemTeacherType, @NonNull RelativeLayout layoutall) {
    this.rootView = rootView;
    this.itemTeacherHead = itemTeacherHead;
    this.itemTeacherName = itemTeacherName;
    this.itemTeacherType = itemTeacherType;
    this.layoutall = layoutall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseClassTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the item root; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_choose_class_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseClassTeacherBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id still holds the failed lookup when the block is left. For example, if item_teacher_head
    // is found but item_teacher_name is absent, the message names item_teacher_name and
    // item_teacher_type is never checked.
    missingId: {
      id = R.id.item_teacher_head;
      ImageView itemTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherHead == null) {
        break missingId;
      }

      id = R.id.item_teacher_name;
      TextView itemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherName == null) {
        break missingId;
      }

      id = R.id.item_teacher_type;
      TextView itemTeacherType = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherType == null) {
        break missingId;
      }

      RelativeLayout layoutall = (RelativeLayout) rootView;

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ItemChooseClassTeacherBinding((RelativeLayout) rootView, itemTeacherHead,
          itemTeacherName, itemTeacherType, layoutall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
