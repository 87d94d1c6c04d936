/*
 * Binds the select-class dialog layout: a FrameLayout root with a close image, a content
 * RecyclerView and a titleLayout TextView. inflate builds the tree and feeds its root to bind,
 * which requires all three children and either builds the binding or throws with the resource name
 * of the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityServiceCenterSelectClassDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selectClassCloseDialogImg;

  @NonNull
  public final RecyclerView selectClassContentRecyclerView;

  @NonNull
  public final TextView titleLayout;

  private ActivityServiceCenterSelectClassDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView selectClassCloseDialogImg,
      @NonNull RecyclerView selectClassContentRecyclerView, @NonNull TextView titleLayout) {
    this.rootView = rootView;
    this.selectClassCloseDialogImg = selectClassCloseDialogImg;
    this.selectClassContentRecyclerView = selectClassContentRecyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCenterSelectClassDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCenterSelectClassDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind the layout's own root; the parent, if given, only shapes its
    // layout params until the optional attach below.
    View root = inflater.inflate(R.layout.activity_service_center_select_class_dialog_layout, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCenterSelectClassDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the resource name can be reported.
    int id;
    missingId: {
      // Order matters only for reporting: if the close image and titleLayout are both absent, the
      // message names select_class_close_dialog_img.
      id = R.id.select_class_close_dialog_img;
      ImageView selectClassCloseDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (selectClassCloseDialogImg == null) {
        break missingId;
      }

      id = R.id.select_class_content_recyclerView;
      RecyclerView selectClassContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectClassContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All three children exist here; the cast still fails with ClassCastException if the root is
      // not a FrameLayout.
      return new ActivityServiceCenterSelectClassDialogLayoutBinding((FrameLayout) rootView,
          selectClassCloseDialogImg, selectClassContentRecyclerView, titleLayout);
    }
    // getResourceName maps the int id back to a readable name, so a missing title_layout gives a
    // message ending in id/title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
