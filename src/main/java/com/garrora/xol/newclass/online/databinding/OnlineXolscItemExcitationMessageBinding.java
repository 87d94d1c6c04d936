/*
 * Binds the online_xolsc_item_excitation_message layout: a ConstraintLayout root with one image
 * and one text for the message. inflate builds the tree and passes its root to bind, and bind can
 * also be called directly on a tree that already exists. bind finds the two children in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

/**
 * Its fields are filled only by bind, once both lookups have succeeded.
 */
public final class OnlineXolscItemExcitationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExcitationMessage;

  @NonNull
  public final TextView tvExcitationMessage;

  private OnlineXolscItemExcitationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExcitationMessage, @NonNull TextView tvExcitationMessage) {
    this.rootView = rootView;
    this.ivExcitationMessage = ivExcitationMessage;
    this.tvExcitationMessage = tvExcitationMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemExcitationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemExcitationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.online_xolsc_item_excitation_message, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemExcitationMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The image is looked up before the text. If the image is found but the text is not, id still
    // holds tv_excitation_message when the block is left, and that is the name reported.
    missingId: {
      id = R.id.iv_excitation_message;
      ImageView ivExcitationMessage = rootView.findViewById(id);
      if (ivExcitationMessage == null) {
        break missingId;
      }

      id = R.id.tv_excitation_message;
      TextView tvExcitationMessage = rootView.findViewById(id);
      if (tvExcitationMessage == null) {
        break missingId;
      }

      // Reached only once both children are found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new OnlineXolscItemExcitationMessageBinding((ConstraintLayout) rootView,
          ivExcitationMessage, tvExcitationMessage);
    }
    // Resolves the remaining id to its resource name, such as package:id/iv_excitation_message
    // when the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
