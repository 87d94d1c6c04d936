/*
 * Wraps the enter-classroom bubble item layout, a ConstraintLayout root holding one
 * EnterClassRoomItemView, and exposes that child as a field. The inflate methods build the layout
 * and pass its root to bind. bind finds the child by id or throws a NullPointerException naming
 * the id. The private constructor is reached only after that check, so the field is never null.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.view.EnterClassRoomItemView;

public final class OnlineXolscBusinessFragmentEnterClassroomBubbleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnterClassRoomItemView enterClassroomItemView;

  private OnlineXolscBusinessFragmentEnterClassroomBubbleItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EnterClassRoomItemView enterClassroomItemView) {
    this.rootView = rootView;
    this.enterClassroomItemView = enterClassroomItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentEnterClassroomBubbleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout parameters are not tied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentEnterClassroomBubbleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the view handed to bind is the layout root; when attachToParent
    // is true, the parent, which must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_enter_classroom_bubble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentEnterClassroomBubbleItemBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.enter_classroom_item_view;
      EnterClassRoomItemView enterClassroomItemView = rootView.findViewById(id);
      if (enterClassroomItemView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child is found; any other root type
      // throws ClassCastException here.
      return new OnlineXolscBusinessFragmentEnterClassroomBubbleItemBinding((ConstraintLayout) rootView,
          enterClassroomItemView);
    }
    // Reached only by the break, so id still holds enter_classroom_item_view and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
