/*
 * Wraps the chat input layout, online_xolsc_view_chat_input, and holds direct references to ten
 * required child views so callers need not look them up again. Either inflate overload builds the
 * view tree from the layout and hands its root to bind. bind finds each child by id, casts the
 * root to RelativeLayout and builds the only instance through the private constructor. bind can
 * also be called on a tree inflated elsewhere, and a missing child makes it throw
 * NullPointerException naming the resource, so no instance holds a null field.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;

public final class OnlineXolscViewChatInputBinding implements ViewBinding {
  /**
   * Returned only through getRoot(); it is the same view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBarView circleProgress;

  @NonNull
  public final EditText etMessageBoxInput;

  @NonNull
  public final FrameLayout fmForbidden;

  @NonNull
  public final ImageView ivMessageBoxExpression;

  @NonNull
  public final ImageView ivMessageBoxSend;

  @NonNull
  public final LinearLayout llMessageBoxInfput;

  /**
   * Typed FrameLayout despite its prefix: the view with id ll_message_box_input_script must be a
   * FrameLayout or subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout llMessageBoxInputScript;

  @NonNull
  public final RecyclerView rvMessageBoxInputScript;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMessageBoxInputNum;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * checked for null.
   */
  private OnlineXolscViewChatInputBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBarView circleProgress, @NonNull EditText etMessageBoxInput,
      @NonNull FrameLayout fmForbidden, @NonNull ImageView ivMessageBoxExpression,
      @NonNull ImageView ivMessageBoxSend, @NonNull LinearLayout llMessageBoxInfput,
      @NonNull FrameLayout llMessageBoxInputScript, @NonNull RecyclerView rvMessageBoxInputScript,
      @NonNull TextView tvCountDown, @NonNull TextView tvMessageBoxInputNum) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.etMessageBoxInput = etMessageBoxInput;
    this.fmForbidden = fmForbidden;
    this.ivMessageBoxExpression = ivMessageBoxExpression;
    this.ivMessageBoxSend = ivMessageBoxSend;
    this.llMessageBoxInfput = llMessageBoxInfput;
    this.llMessageBoxInputScript = llMessageBoxInputScript;
    this.rvMessageBoxInputScript = rvMessageBoxInputScript;
    this.tvCountDown = tvCountDown;
    this.tvMessageBoxInputNum = tvMessageBoxInputNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere; the
    // caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the returned
    // view is the layout's own root, which is what bind expects; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.online_xolsc_view_chat_input, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewChatInputBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both circle_progress and tv_count_down are
      // missing, id still holds circle_progress at the break, so that name appears in the
      // exception.
      id = R.id.circle_progress;
      CircleProgressBarView circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.et_message_box_input;
      EditText etMessageBoxInput = rootView.findViewById(id);
      if (etMessageBoxInput == null) {
        break missingId;
      }

      id = R.id.fm_forbidden;
      FrameLayout fmForbidden = rootView.findViewById(id);
      if (fmForbidden == null) {
        break missingId;
      }

      id = R.id.iv_message_box_expression;
      ImageView ivMessageBoxExpression = rootView.findViewById(id);
      if (ivMessageBoxExpression == null) {
        break missingId;
      }

      id = R.id.iv_message_box_send;
      ImageView ivMessageBoxSend = rootView.findViewById(id);
      if (ivMessageBoxSend == null) {
        break missingId;
      }

      id = R.id.ll_message_box_infput;
      LinearLayout llMessageBoxInfput = rootView.findViewById(id);
      if (llMessageBoxInfput == null) {
        break missingId;
      }

      id = R.id.ll_message_box_input_script;
      FrameLayout llMessageBoxInputScript = rootView.findViewById(id);
      if (llMessageBoxInputScript == null) {
        break missingId;
      }

      id = R.id.rv_message_box_input_script;
      RecyclerView rvMessageBoxInputScript = rootView.findViewById(id);
      if (rvMessageBoxInputScript == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_message_box_input_num;
      TextView tvMessageBoxInputNum = rootView.findViewById(id);
      if (tvMessageBoxInputNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind on a root of any other class throws
      // ClassCastException even when every child is found.
      return new OnlineXolscViewChatInputBinding((RelativeLayout) rootView, circleProgress,
          etMessageBoxInput, fmForbidden, ivMessageBoxExpression, ivMessageBoxSend,
          llMessageBoxInfput, llMessageBoxInputScript, rvMessageBoxInputScript, tvCountDown,
          tvMessageBoxInputNum);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, for example
    // with entry et_message_box_input when that view is the one absent, which is easier to trace
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
