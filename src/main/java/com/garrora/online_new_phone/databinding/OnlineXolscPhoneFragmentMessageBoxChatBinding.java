/*
 * Binds the online_xolsc_phone_fragment_message_box_chat layout, whose RelativeLayout root holds
 * two required ViewStub children. The root appears twice: as the private rootView_ that getRoot
 * returns, and as the public rootView field, which bind sets to the same object. Both inflate
 * overloads end in bind, which throws naming the first stub id it cannot find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneFragmentMessageBoxChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Holds the same object as rootView_, so code using either one reaches the layout root.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound as found; this binding never inflates either stub.
   */
  @NonNull
  public final ViewStub tutorPrivateChatMsgBox;

  @NonNull
  public final ViewStub tutorPrivateChatMsgPre;

  private OnlineXolscPhoneFragmentMessageBoxChatBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull ViewStub tutorPrivateChatMsgBox,
      @NonNull ViewStub tutorPrivateChatMsgPre) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tutorPrivateChatMsgBox = tutorPrivateChatMsgBox;
    this.tutorPrivateChatMsgPre = tutorPrivateChatMsgPre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentMessageBoxChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentMessageBoxChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_message_box_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentMessageBoxChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs first, so a root of another type throws ClassCastException before either
      // stub is looked up.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tutor_private_chat_msg_box;
      ViewStub tutorPrivateChatMsgBox = rootView.findViewById(id);
      if (tutorPrivateChatMsgBox == null) {
        break missingId;
      }

      id = R.id.tutor_private_chat_msg_pre;
      ViewStub tutorPrivateChatMsgPre = rootView.findViewById(id);
      if (tutorPrivateChatMsgPre == null) {
        break missingId;
      }

      // The first argument becomes rootView_ and the second becomes the public rootView, and both
      // are the same cast root.
      return new OnlineXolscPhoneFragmentMessageBoxChatBinding((RelativeLayout) rootView,
          rootView_, tutorPrivateChatMsgBox, tutorPrivateChatMsgPre);
    }
    // id holds whichever stub lookup returned null, so the message names that stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
