/*
 * Binds the file message item layout, whose root doubles as the detail layout, to three required
 * children: an icon image, a name label and a status label. Both inflate overloads pass their tree
 * to bind. bind casts the root first, then looks up the three children. It builds the instance
 * only when all three exist, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class NimMessageItemFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root itself, so it and getRoot() are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout messageItemFileDetailLayout;

  @NonNull
  public final ImageView messageItemFileIconImage;

  @NonNull
  public final TextView messageItemFileNameLabel;

  @NonNull
  public final TextView messageItemFileStatusLabel;

  /**
   * Private; only bind reaches it, after each child has been found.
   */
  private NimMessageItemFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageItemFileDetailLayout,
      @NonNull ImageView messageItemFileIconImage, @NonNull TextView messageItemFileNameLabel,
      @NonNull TextView messageItemFileStatusLabel) {
    this.rootView = rootView;
    this.messageItemFileDetailLayout = messageItemFileDetailLayout;
    this.messageItemFileIconImage = messageItemFileIconImage;
    this.messageItemFileNameLabel = messageItemFileNameLabel;
    this.messageItemFileStatusLabel = messageItemFileStatusLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without parent-derived layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below, and only on
    // request. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.nim_message_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast runs before any id is assigned or any child is searched. A root of another class
      // fails with ClassCastException before any missing-view check can run.
      RelativeLayout messageItemFileDetailLayout = (RelativeLayout) rootView;

      id = R.id.message_item_file_icon_image;
      // The order is icon, name label, status label. With both labels missing, the exception names
      // message_item_file_name_label.
      ImageView messageItemFileIconImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemFileIconImage == null) {
        break missingId;
      }

      id = R.id.message_item_file_name_label;
      TextView messageItemFileNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemFileNameLabel == null) {
        break missingId;
      }

      id = R.id.message_item_file_status_label;
      TextView messageItemFileStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemFileStatusLabel == null) {
        break missingId;
      }

      // The cast root fills both rootView and messageItemFileDetailLayout.
      return new NimMessageItemFileBinding((RelativeLayout) rootView, messageItemFileDetailLayout,
          messageItemFileIconImage, messageItemFileNameLabel, messageItemFileStatusLabel);
    }
    // id holds the id of the lookup that returned null; getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
