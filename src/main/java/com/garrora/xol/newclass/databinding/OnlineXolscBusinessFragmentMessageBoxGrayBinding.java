/*
 * Wraps the message-box layout, whose root view is itself a ChatContainerGrayView, so the binding
 * holds that one view under two names. Callers either inflate the layout here or pass an already
 * inflated root to bind, and every inflate path ends in bind.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view.ChatContainerGrayView;

public final class OnlineXolscBusinessFragmentMessageBoxGrayBinding implements ViewBinding {
  @NonNull
  private final ChatContainerGrayView rootView;

  @NonNull
  public final ChatContainerGrayView messageChatGrayBox;

  private OnlineXolscBusinessFragmentMessageBoxGrayBinding(
      @NonNull ChatContainerGrayView rootView, @NonNull ChatContainerGrayView messageChatGrayBox) {
    this.rootView = rootView;
    this.messageChatGrayBox = messageChatGrayBox;
  }

  @Override
  @NonNull
  public ChatContainerGrayView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentMessageBoxGrayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentMessageBoxGrayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params; the root is
    // added by hand below when asked, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_message_box_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentMessageBoxGrayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object; a root of any other class fails here with a
    // ClassCastException.
    ChatContainerGrayView messageChatGrayBox = (ChatContainerGrayView) rootView;

    return new OnlineXolscBusinessFragmentMessageBoxGrayBinding((ChatContainerGrayView) rootView,
        messageChatGrayBox);
  }
}
