/*
 * Exposes the chat list and send label of the enter-classroom message box layout, whose root is a
 * ConstraintLayout. Inflating goes through bind, which looks up the CustomRecyclerView and then
 * the TextView by id. If either is missing, it throws a NullPointerException with the resource
 * name of the first missing id. Otherwise it builds the binding through the private constructor,
 * so both fields always refer to views found under the root.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomRecyclerView;

public final class OnlineXolscBusinessFragmentEnterClassroomMessageBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView enterClassroomMessageChatBox;

  @NonNull
  public final TextView tvSend;

  private OnlineXolscBusinessFragmentEnterClassroomMessageBoxBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView enterClassroomMessageChatBox, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.enterClassroomMessageChatBox = enterClassroomMessageChatBox;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentEnterClassroomMessageBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentEnterClassroomMessageBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout parameters; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_enter_classroom_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentEnterClassroomMessageBoxBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The list is looked up before tv_send, so when both are missing the exception names
      // enter_classroom_message_chat_box.
      id = R.id.enter_classroom_message_chat_box;
      CustomRecyclerView enterClassroomMessageChatBox = rootView.findViewById(id);
      if (enterClassroomMessageChatBox == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once both children were found, so a wrong root type
      // surfaces as ClassCastException here, not as a missing-view error.
      return new OnlineXolscBusinessFragmentEnterClassroomMessageBoxBinding((ConstraintLayout) rootView,
          enterClassroomMessageChatBox, tvSend);
    }
    // Only reached by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
