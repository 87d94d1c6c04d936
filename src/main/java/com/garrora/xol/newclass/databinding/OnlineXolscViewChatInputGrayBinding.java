/*
 * Binds the gray chat input layout: a LinearLayout root holding an edit field, a keyboard switch
 * icon and two text views. inflate builds the layout detached, optionally adds it to a parent,
 * then calls bind. bind checks four children by id and stops at the first missing one. The root
 * itself doubles as llContainer, so two fields reference the same view.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscViewChatInputGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessageBoxInput;

  @NonNull
  public final ImageView ivKeyboardSwitch;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFakeHint;

  @NonNull
  public final TextView tvMessageBoxInputNum;

  private OnlineXolscViewChatInputGrayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMessageBoxInput, @NonNull ImageView ivKeyboardSwitch,
      @NonNull LinearLayout llContainer, @NonNull TextView tvFakeHint,
      @NonNull TextView tvMessageBoxInputNum) {
    this.rootView = rootView;
    this.etMessageBoxInput = etMessageBoxInput;
    this.ivKeyboardSwitch = ivKeyboardSwitch;
    this.llContainer = llContainer;
    this.tvFakeHint = tvFakeHint;
    this.tvMessageBoxInputNum = tvMessageBoxInputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewChatInputGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewChatInputGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, which bind needs for its
    // casts.
    View root = inflater.inflate(R.layout.online_xolsc_view_chat_input_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewChatInputGrayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_message_box_input;
      EditText etMessageBoxInput = rootView.findViewById(id);
      if (etMessageBoxInput == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_switch;
      ImageView ivKeyboardSwitch = rootView.findViewById(id);
      if (ivKeyboardSwitch == null) {
        break missingId;
      }

      // Not looked up by id: the container is the root view cast to LinearLayout, so it needs no
      // null check and is identical to getRoot().
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_fake_hint;
      TextView tvFakeHint = rootView.findViewById(id);
      if (tvFakeHint == null) {
        break missingId;
      }

      id = R.id.tv_message_box_input_num;
      TextView tvMessageBoxInputNum = rootView.findViewById(id);
      if (tvMessageBoxInputNum == null) {
        break missingId;
      }

      // The root and llContainer arguments are the same object here.
      return new OnlineXolscViewChatInputGrayBinding((LinearLayout) rootView, etMessageBoxInput,
          ivKeyboardSwitch, llContainer, tvFakeHint, tvMessageBoxInputNum);
    }
    // id holds the failed lookup, since the llContainer step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
