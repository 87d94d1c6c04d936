/*
 * Binds the classroom_item_class_room_fold_class layout, whose root is a LinearLayout, to eleven
 * public fields: two ConstraintLayouts, two TextViews, three ImageViews, a RecyclerView, two plain
 * Views and the root itself. Both inflate overloads hand the inflated view to bind. bind finds ten
 * children by id in a fixed order and reuses the root for the eleventh field. It stops at the
 * first absent child with a NullPointerException naming that child's resource.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;

public final class ClassroomItemClassRoomFoldClassBinding implements ViewBinding {
  /**
   * getRoot returns this object, and llRoot refers to the same LinearLayout, so the two can be
   * used interchangeably.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout consFoldTitle;

  @NonNull
  public final ConstraintLayout consTopRoot;

  @NonNull
  public final TextView foldTitle;

  @NonNull
  public final ImageView imgFoldTop;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvFoldList;

  @NonNull
  public final View topMsgBottomBlank;

  @NonNull
  public final TextView tvFoldDes;

  @NonNull
  public final View viewTopFoldBlank;

  /**
   * Private; bind supplies every argument only after all ten lookups have succeeded, which is what
   * makes the non-null annotations hold.
   */
  private ClassroomItemClassRoomFoldClassBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consFoldTitle, @NonNull ConstraintLayout consTopRoot,
      @NonNull TextView foldTitle, @NonNull ImageView imgFoldTop, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvFoldList,
      @NonNull View topMsgBottomBlank, @NonNull TextView tvFoldDes,
      @NonNull View viewTopFoldBlank) {
    this.rootView = rootView;
    this.consFoldTitle = consFoldTitle;
    this.consTopRoot = consTopRoot;
    this.foldTitle = foldTitle;
    this.imgFoldTop = imgFoldTop;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.llRoot = llRoot;
    this.rvFoldList = rvFoldList;
    this.topMsgBottomBlank = topMsgBottomBlank;
    this.tvFoldDes = tvFoldDes;
    this.viewTopFoldBlank = viewTopFoldBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemClassRoomFoldClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemClassRoomFoldClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is added to it
    // separately, and only when attachToParent is true, so a null parent is allowed only in the
    // non-attaching case.
    View root = inflater.inflate(R.layout.classroom_item_class_room_fold_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemClassRoomFoldClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The ten lookups run in the order the fields are declared. The first null breaks out with id
    // still set to that view's id: for example, if imgLeft is missing, the message names
    // R.id.imgLeft and imgRight onward are never searched.
    missingId: {
      id = R.id.cons_fold_title;
      ConstraintLayout consFoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (consFoldTitle == null) {
        break missingId;
      }

      id = R.id.cons_top_root;
      ConstraintLayout consTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (consTopRoot == null) {
        break missingId;
      }

      id = R.id.foldTitle;
      TextView foldTitle = ViewBindings.findChildViewById(rootView, id);
      if (foldTitle == null) {
        break missingId;
      }

      id = R.id.img_fold_top;
      ImageView imgFoldTop = ViewBindings.findChildViewById(rootView, id);
      if (imgFoldTop == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // No lookup here, because llRoot is the root itself; id keeps R.id.imgRight, and this step
      // can fail only with ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rvFoldList;
      RecyclerView rvFoldList = ViewBindings.findChildViewById(rootView, id);
      if (rvFoldList == null) {
        break missingId;
      }

      id = R.id.top_msg_bottom_blank;
      View topMsgBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (topMsgBottomBlank == null) {
        break missingId;
      }

      id = R.id.tv_fold_des;
      TextView tvFoldDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldDes == null) {
        break missingId;
      }

      id = R.id.view_top_fold_blank;
      View viewTopFoldBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFoldBlank == null) {
        break missingId;
      }

      // This is the same cast as for llRoot, so rootView and llRoot hold one object.
      return new ClassroomItemClassRoomFoldClassBinding((LinearLayout) rootView, consFoldTitle,
          consTopRoot, foldTitle, imgFoldTop, imgLeft, imgRight, llRoot, rvFoldList,
          topMsgBottomBlank, tvFoldDes, viewTopFoldBlank);
    }
    // Only a break reaches this line, so id names exactly the first child that findChildViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
