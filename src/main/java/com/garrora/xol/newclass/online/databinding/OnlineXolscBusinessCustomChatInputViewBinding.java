/*
 * Wraps the custom chat input layout. It exposes two nested ConstraintLayouts, a MouseSafeEditText
 * for typing, send and count-tip TextViews, and a plain View for the outside area. inflate builds
 * the tree, then bind looks the six children up in order and returns a binding only if each one is
 * present. All fields are final, so the view references stay fixed for the life of the binding.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.widget.MouseSafeEditText;

public final class OnlineXolscBusinessCustomChatInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clCustomInput;

  @NonNull
  public final MouseSafeEditText etCustomInput;

  @NonNull
  public final TextView tvCustomSend;

  @NonNull
  public final TextView tvTextCountTip;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewOutsideArea;

  private OnlineXolscBusinessCustomChatInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clCustomInput,
      @NonNull MouseSafeEditText etCustomInput, @NonNull TextView tvCustomSend,
      @NonNull TextView tvTextCountTip, @NonNull View viewOutsideArea) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clCustomInput = clCustomInput;
    this.etCustomInput = etCustomInput;
    this.tvCustomSend = tvCustomSend;
    this.tvTextCountTip = tvTextCountTip;
    this.viewOutsideArea = viewOutsideArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessCustomChatInputViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessCustomChatInputViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.online_xolsc_business_custom_chat_input_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessCustomChatInputViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      // Lookups run in field order. The first null result breaks out with id still set to that
      // view's id.
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_custom_input;
      ConstraintLayout clCustomInput = rootView.findViewById(id);
      if (clCustomInput == null) {
        break missingId;
      }

      id = R.id.et_custom_input;
      // findViewById is generic, so the result is cast on assignment; a view with this id of
      // another class throws ClassCastException here instead of breaking out.
      MouseSafeEditText etCustomInput = rootView.findViewById(id);
      if (etCustomInput == null) {
        break missingId;
      }

      id = R.id.tv_custom_send;
      TextView tvCustomSend = rootView.findViewById(id);
      if (tvCustomSend == null) {
        break missingId;
      }

      id = R.id.tv_text_count_tip;
      TextView tvTextCountTip = rootView.findViewById(id);
      if (tvTextCountTip == null) {
        break missingId;
      }

      // Example: when the other five views are present but view_outside_area is missing, the five
      // found references are dropped and the message ends with view_outside_area.
      id = R.id.view_outside_area;
      View viewOutsideArea = rootView.findViewById(id);
      if (viewOutsideArea == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass; a root of another
      // type fails here with ClassCastException.
      return new OnlineXolscBusinessCustomChatInputViewBinding((ConstraintLayout) rootView, clContent,
          clCustomInput, etCustomInput, tvCustomSend, tvTextCountTip, viewOutsideArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
