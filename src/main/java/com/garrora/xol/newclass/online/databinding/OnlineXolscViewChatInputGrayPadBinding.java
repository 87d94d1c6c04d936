/*
 * Binds the gray pad chat input layout, online_xolsc_view_chat_input_gray_pad, to typed fields for
 * one EditText, one ImageView and two TextViews found by id, plus the root used as a LinearLayout
 * container. Both inflate overloads create the tree and pass its root to bind, which checks the
 * children in a fixed order. A missing child makes bind throw NullPointerException with the
 * resource name, so a returned instance never holds null.
 */
package com.garrora.xol.newclass.online.databinding;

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

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscViewChatInputGrayPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessageBoxInput;

  @NonNull
  public final ImageView ivKeyboardSwitch;

  /**
   * Refers to the same object as getRoot(); bind sets it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFakeHint;

  @NonNull
  public final TextView tvMessageBoxInputNum;

  private OnlineXolscViewChatInputGrayPadBinding(@NonNull LinearLayout rootView,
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
  public static OnlineXolscViewChatInputGrayPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewChatInputGrayPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, when given, only shapes the layout params; addView below
    // attaches only on request and fails on a null parent.
    View root = inflater.inflate(R.layout.online_xolsc_view_chat_input_gray_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewChatInputGrayPadBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // If et_message_box_input is found but iv_keyboard_switch is not, the break leaves id at
      // iv_keyboard_switch and that name goes into the exception; later ids are never checked.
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

      // No lookup here, so this step can never break out; the cast throws ClassCastException if
      // the root is not a LinearLayout.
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

      return new OnlineXolscViewChatInputGrayPadBinding((LinearLayout) rootView, etMessageBoxInput,
          ivKeyboardSwitch, llContainer, tvFakeHint, tvMessageBoxInputNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
